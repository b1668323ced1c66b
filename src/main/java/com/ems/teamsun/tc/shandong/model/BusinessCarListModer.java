package com.ems.teamsun.tc.shandong.model;

/**
 * 企业业务查询下的车辆拟稿去查询model 已废弃
 */
public class BusinessCarListModer {

}
