package com.ems.teamsun.tc.shandong.model;

import java.util.List;

/**
 * 消息已读回执的请求体 {data:[{sid, uniqueId}]}
 */
public class BackMessage {

    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 回执的消息,只填 sid 和 uniqueId
     */
    public static class DataBean extends Message {
    }
}
