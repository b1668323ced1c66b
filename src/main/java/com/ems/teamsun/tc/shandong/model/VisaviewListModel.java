package com.ems.teamsun.tc.shandong.model;

/**
 * 面签订单列表 response.data[],与 CarLinkerListModel 结构相同
 */
public class VisaviewListModel extends CarLinkerListModel {
}
