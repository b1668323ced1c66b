/*
 * Gson result base holding only the success flag, kept as a string.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 只带 success 标志的返回结果(撤销/删除/确认/修改等接口)
 */
public class OnlySuccessModle {

    private String success;

    public String getSuccess() {
        return success;
    }
}
