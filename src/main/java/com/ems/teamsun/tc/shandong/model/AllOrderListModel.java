package com.ems.teamsun.tc.shandong.model;

/**
 * 全部订单列表 response.data[],与 MyOrder 结构相同
 */
public class AllOrderListModel extends MyOrder {
}
