package com.ems.teamsun.tc.shandong.model;

/**
 * 业务员查询抵押企业 response.data[],与 BusinessAllModel 结构相同
 */
public class PledgeStaffModel extends BusinessAllModel {
}
