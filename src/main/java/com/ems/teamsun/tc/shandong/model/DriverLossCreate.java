package com.ems.teamsun.tc.shandong.model;

/**
 * 驾驶证遗失补证  新建,与 DriverOverageCreate 结构相同
 */
public class DriverLossCreate extends DriverOverageCreate {
}
