/*
 * Gson target whose three top-level lists reuse MailModel's trace entry type. Each getter returns
 * null, not an empty list, when its JSON key is absent.
 */
package com.ems.teamsun.tc.shandong.model;

import java.util.List;

/**
 * 订单邮件轨迹:一程(clctTs)、二程(sendTs)、返单(returnTs),各项与 MailModel 的轨迹相同
 */
public class OrderMailTrackModel {

    private List<MailModel.ResponseBean.TracesBean> clctTs;
    private List<MailModel.ResponseBean.TracesBean> sendTs;
    private List<MailModel.ResponseBean.TracesBean> returnTs;

    public List<MailModel.ResponseBean.TracesBean> getClctTs() {
        return clctTs;
    }

    public List<MailModel.ResponseBean.TracesBean> getSendTs() {
        return sendTs;
    }

    public List<MailModel.ResponseBean.TracesBean> getReturnTs() {
        return returnTs;
    }
}
