/*
 * Flat pair of Strings, a success value and imgUrl, each null until set. Unlike the other models
 * there is no nested response object to unwrap.
 */
package com.ems.teamsun.tc.shandong.model;

public class QueryImageModel {

    private String success;
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
