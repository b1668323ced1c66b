package com.ems.teamsun.tc.shandong.model;

/**
 * 补领机动车行驶证 缴费结果
 */
public class PayReplaceLicense extends OnlySuccessModle {
}
