package com.ems.teamsun.tc.shandong.model;

/**
 * 工会会员认证结果
 */
public class LaborUnionApprove extends OnlySuccessModle {
}
