package com.ems.teamsun.tc.shandong.model;

/**
 * 驾驶证转入换证 缴费结果
 */
public class DriverRollinPayModle extends OnlySuccessModle {
}
