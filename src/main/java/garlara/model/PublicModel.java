/*
 * Bean for the common request parameters sent as the message header, all held as strings,
 * including the flags for request and response encryption and compression. Most fields have getter
 * and setter pairs, but deviceNo, dataOrigin, charset, interfaceVersion, version and sign have
 * setters only, so those six can be read back only through reflection such as Gson serialization,
 * which with default settings leaves out null fields.
 */
package garlara.model;

/**
 * 公共请求参数(即发送的报文头)
 */
public class PublicModel {
    //设备标识
    private String deviceNo;
    //手机号
    private String mobileNo;
    //Key(混淆串)
    private String key;
    //应用名称
    private String appName;
    //客户端版本号
    private String clientVersion;
    //设备型号
    private String dataOrigin;
    //当前时间
    private String timestamp;
    //编码方式
    private String charset;
    //交易方法
    private String method;
    //接口版本号
    private String interfaceVersion;
    //版本号
    private String version;
    //是否加密请求标识
    private String encryptFlagReq;
    //是否加密响应标识
    private String encryptFlagRes;
    //是否压缩请求标识
    private String requestZipFlag;
    //是否压缩响应标识
    private String responseZipFlag;
    //签名
    private String sign;

    /**
     * Setter only: no getter exists for deviceNo, so code elsewhere cannot read it back directly.
     */
    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    /**
     * dataOrigin is labelled as device model in the field comment; like deviceNo it can be set but
     * not read through a method.
     */
    public void setDataOrigin(String dataOrigin) {
        this.dataOrigin = dataOrigin;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * charset is stored for the header only; nothing here checks that it names a supported
     * encoding.
     */
    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setInterfaceVersion(String interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The four flags are plain strings and are not checked here; any string, including null, is
     * kept.
     */
    public String getEncryptFlagReq() {
        return encryptFlagReq;
    }

    public void setEncryptFlagReq(String encryptFlagReq) {
        this.encryptFlagReq = encryptFlagReq;
    }

    public String getEncryptFlagRes() {
        return encryptFlagRes;
    }

    public void setEncryptFlagRes(String encryptFlagRes) {
        this.encryptFlagRes = encryptFlagRes;
    }

    public String getRequestZipFlag() {
        return requestZipFlag;
    }

    public void setRequestZipFlag(String requestZipFlag) {
        this.requestZipFlag = requestZipFlag;
    }

    public String getResponseZipFlag() {
        return responseZipFlag;
    }

    public void setResponseZipFlag(String responseZipFlag) {
        this.responseZipFlag = responseZipFlag;
    }

    /**
     * sign is stored as given; this bean neither computes nor checks it.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }
}
