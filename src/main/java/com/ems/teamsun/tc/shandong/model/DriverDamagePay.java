package com.ems.teamsun.tc.shandong.model;

/**
 * 驾驶证损毁换证 缴费结果
 */
public class DriverDamagePay extends OnlySuccessModle {
}
