/*
 * Plain bean for application version data: a version string, a download address and a flag for a
 * newer version, each with a getter and setter and no logic.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 应用版本信息,由 AppUpdateNetTask 填入
 */
public class App {

    private String version;
    private String downUrl;
    private boolean update; //是否有新版本

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
