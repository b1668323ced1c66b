/*
 * Plain bean for a request header: six string fields, each with a getter and setter and no checks
 * or defaults, so an unset field stays null. Serialized with Gson's default settings, as
 * JSONHelper.toJSON does, null fields are left out of the JSON.
 */
package garlara.model;

/**
 * 请求报文头
 */
public class HeadModel {
    //请求地址
    private String url;
    //Key(混淆串)
    private String key;
    //应用名称
    private String appName;
    //接口版本号
    private String interfaceVersion;
    //版本号
    private String version;
    //服务名称
    private String interfaceMethod;

    public String getUrl() {
        return url;
    }

    /**
     * The setters store values as given; an empty string is kept, unlike null, and is written out
     * when serialized.
     */
    public void setUrl(String url) {
        this.url = url;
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

    public String getInterfaceVersion() {
        return interfaceVersion;
    }

    public void setInterfaceVersion(String interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getInterfaceMethod() {
        return interfaceMethod;
    }

    public void setInterfaceMethod(String interfaceMethod) {
        this.interfaceMethod = interfaceMethod;
    }
}
