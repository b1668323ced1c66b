package com.ems.teamsun.tc.shandong.model;

/**
 * 换领机动车行驶证 缴费结果
 */
public class PayReplaceChange extends OnlySuccessModle {
}
