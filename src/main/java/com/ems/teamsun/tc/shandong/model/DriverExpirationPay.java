package com.ems.teamsun.tc.shandong.model;

/**
 * 驾驶证期满换证 缴费结果
 */
public class DriverExpirationPay extends OnlySuccessModle {
}
