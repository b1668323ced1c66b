package com.ems.teamsun.tc.shandong.model;

/**
 * 业务员查询抵押车辆 response.data[],与 OwnerSearchModel 结构相同
 */
public class PledgeStaffSearchModle extends OwnerSearchModel {
}
