package com.ems.teamsun.tc.shandong.model;

/**
 * 核发新车临时牌照 缴费结果
 */
public class TemplicensePay extends OnlySuccessModle {
}
