package com.ems.teamsun.tc.shandong.model;

/**
 * 驾驶证超龄换证等 缴费结果
 */
public class DriverOveragePay extends OnlySuccessModle {
}
