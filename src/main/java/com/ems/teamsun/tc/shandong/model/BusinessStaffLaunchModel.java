package com.ems.teamsun.tc.shandong.model;

/**
 * 业务人员查询下的发起获取业务及其过程 已废弃
 */
public class BusinessStaffLaunchModel {

}
