/*
 * Carries one record of eight String fields with plain getters and setters and no logic, so every
 * value is null until set. Implementing Serializable lets a Message travel through Java
 * serialization, such as an Android Bundle via putSerializable. Each field, being a String, is
 * serializable too.
 */
package com.ems.teamsun.tc.shandong.model;

import java.io.Serializable;

public class Message implements Serializable {

    private String sid;
    private String pushCode;
    private String uniqueId;

    public String getSid ( ) {
        return sid;
    }

    public void setSid (String sid) {
        this.sid = sid;
    }

    public String getPushCode ( ) {
        return pushCode;
    }

    public void setPushCode (String pushCode) {
        this.pushCode = pushCode;
    }

    public String getUniqueId ( ) {
        return uniqueId;
    }

    public void setUniqueId (String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Declared after the first three accessors; field position has no effect on behaviour.
     */
    private String orderNo;
    private String status;
    private String statusDes;
    /**
     * A String, so no date parsing or checking happens here.
     */
    private String auditTime;
    private String nodeSid;

    public String getOrderNo ( ) {
        return orderNo;
    }

    public void setOrderNo (String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatus ( ) {
        return status;
    }

    public void setStatus (String status) {
        this.status = status;
    }

    public String getStatusDes ( ) {
        return statusDes;
    }

    public void setStatusDes (String statusDes) {
        this.statusDes = statusDes;
    }

    public String getAuditTime ( ) {
        return auditTime;
    }

    public void setAuditTime (String auditTime) {
        this.auditTime = auditTime;
    }

    public String getNodeSid ( ) {
        return nodeSid;
    }

    public void setNodeSid (String nodeSid) {
        this.nodeSid = nodeSid;
    }
}
