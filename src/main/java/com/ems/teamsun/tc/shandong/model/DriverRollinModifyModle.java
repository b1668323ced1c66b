package com.ems.teamsun.tc.shandong.model;

/**
 * 驾驶证转入换证 修改结果
 */
public class DriverRollinModifyModle extends OnlySuccessModle {
}
