package com.ems.teamsun.tc.shandong.model;

/**
 * 驾驶证遗失补证 缴费结果
 */
public class DriverLossPay extends OnlySuccessModle {
}
