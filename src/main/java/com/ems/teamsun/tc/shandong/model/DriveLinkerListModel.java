package com.ems.teamsun.tc.shandong.model;

/**
 * 变更驾驶证联系方式订单列表,data[] 直接在顶层
 */
public class DriveLinkerListModel extends CarLinkerListModel.ResponseBean {
}
