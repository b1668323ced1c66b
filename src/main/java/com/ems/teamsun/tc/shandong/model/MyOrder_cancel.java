package com.ems.teamsun.tc.shandong.model;

/**
 * 6年免检 删除/支付确认结果
 */
public class MyOrder_cancel extends OnlySuccessModle {
}
