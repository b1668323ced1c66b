/*
 * Extends the audit trace bean with the four mail trace fields, so one list element can carry
 * either kind of entry. Only getters exist, so values arrive through deserialization.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 审核轨迹与邮件轨迹混合列表的一项:code 为空时是审核轨迹,否则是邮件轨迹
 */
public class OrderAuditAndMailModer extends OrderAuditStateModel.ResponseBean.TracesBean {

    private String code;
    private String acceptTime;
    private String acceptAddress;
    private String remark;

    public String getCode() {
        return code;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getAcceptAddress() {
        return acceptAddress;
    }

    public String getRemark() {
        return remark;
    }
}
