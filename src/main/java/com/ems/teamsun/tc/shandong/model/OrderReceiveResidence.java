package com.ems.teamsun.tc.shandong.model;

/**
 * 补领机动车号牌 修改结果
 */
public class OrderReceiveResidence extends OnlySuccessModle {
}
