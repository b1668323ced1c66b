package com.ems.teamsun.tc.shandong.model;

/**
 * 补领检验合格标志 修改结果
 */
public class OrderReceiveInspenction extends OnlySuccessModle {
}
