/*
 * Holds a success flag, error code and error message as strings, with setters only, so the values
 * can be read back only by reflection.
 */
package garlara.model;

/**
 * 通讯层错误返回信息
 */
public class ErrorModel {
    //成功标志
    private String success;
    //错误编码
    private String errorCode;
    //错误描述
    private String errorMsg;

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
