/*
 * Carries the settings of one interface entry as a mutable bean: method name, encryption and
 * compression for request and response, description, entry flag and logging flag.
 */
package garlara.model;

/**
 * Every field is a String, including the yes/no style settings, so callers compare text; no field
 * is initialised, so each getter returns null until its setter has run.
 */
public class InterfeceModel {
    //接口方法
    private String interfaceMethod;
    //接口请求加密
    private String reqencrypt;
    //接口响应加密
    private String resencrypt;
    //接口请求是否压缩
    private String reqZip;
    //接口响应是否压缩
    private String resZip;
    //接口说明
    private String description;
    //接口入口标志
    private String enterFlag;
    //接口是否记录请求日志
    private String actionLog;


    /**
     * Plain accessors with no checks: any string, including null or empty, is stored and returned
     * exactly as given.
     */
    public String getInterfaceMethod() {
        return interfaceMethod;
    }

    public void setInterfaceMethod(String interfaceMethod) {
        this.interfaceMethod = interfaceMethod;
    }

    public String getReqencrypt() {
        return reqencrypt;
    }

    public void setReqencrypt(String reqencrypt) {
        this.reqencrypt = reqencrypt;
    }

    public String getResencrypt() {
        return resencrypt;
    }

    public void setResencrypt(String resencrypt) {
        this.resencrypt = resencrypt;
    }

    public String getReqZip() {
        return reqZip;
    }

    public void setReqZip(String reqZip) {
        this.reqZip = reqZip;
    }

    public String getResZip() {
        return resZip;
    }

    public void setResZip(String resZip) {
        this.resZip = resZip;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEnterFlag() {
        return enterFlag;
    }

    public void setEnterFlag(String enterFlag) {
        this.enterFlag = enterFlag;
    }

    public String getActionLog() {
        return actionLog;
    }

    public void setActionLog(String actionLog) {
        this.actionLog = actionLog;
    }
}
