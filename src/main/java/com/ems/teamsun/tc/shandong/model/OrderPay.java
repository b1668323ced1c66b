package com.ems.teamsun.tc.shandong.model;

/**
 * 6年免检 缴费结果
 */
public class OrderPay extends OnlySuccessModle {
}
