package com.ems.teamsun.tc.shandong.model;

/**
 * 抵押企业 缴费结果
 */
public class PledgeOwnerPayModle extends OnlySuccessModle {
}
