package com.ems.teamsun.tc.shandong.model;

/**
 * 换领机动车号牌 修改结果
 */
public class OrderRenewalResidence extends OnlySuccessModle {
}
