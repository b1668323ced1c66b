package com.ems.teamsun.tc.shandong.model;

/**
 * 号牌/检验合格标志 缴费结果
 */
public class PayReplace extends OnlySuccessModle {
}
