package com.ems.teamsun.tc.shandong.model;

/**
 * 业务员解除抵押结果
 */
public class PledgeStaffRemoveModle extends OnlySuccessModle {
}
