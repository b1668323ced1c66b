package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.ems.teamsun.tc.shandong.activity.OrderSearchCancelActivity;
import com.ems.teamsun.tc.shandong.activity.OrderSearchWaitGetActivity;
import com.ems.teamsun.tc.shandong.activity.OrderSearchWaitPayActivity;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.model.AllOrderListModel;
import com.ems.teamsun.tc.shandong.model.OrderSearchModel;
import com.ems.teamsun.tc.shandong.net.ChangecarlicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ChangelicenseplateSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodySearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelaySearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeSearchNetTask;
import com.ems.teamsun.tc.shandong.net.OrderSearchNetTask;
import com.ems.teamsun.tc.shandong.net.QueryMoneyNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacecarlicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacelicenseplateSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacequalifymarkSearchNetTask;
import com.ems.teamsun.tc.shandong.net.SubPaySearchNetTask;
import com.ems.teamsun.tc.shandong.net.TempLicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list adapter. getSearchData starts a per-type search task, and the result comes back on an
 * RxBus tag. Each handler then reads isDetailed: if true it opens a detail screen, otherwise it
 * goes to the fee step.
 */
public class Order_AllAdapter extends RecyclerView.Adapter {

    private List<AllOrderListModel.ResponseBean.DataBean> data;

    private List<Integer> listAllXg = new ArrayList<>();

    private List<Integer> listAllBl = new ArrayList<>();

    private List<Integer> listOther = new ArrayList<>();

    private Context context;

    private Intent intent;

    private boolean isDetailed;//点击类型 查看详情和去缴费

    private String orderNo;

    private String orderTypeName;

    private String state;
    private String payType;

    /**
     * Reads the order at position and starts the search task for its type. Order type names are
     * matched by exact string equality. If no name matches, no task is started and isDetailed
     * stays true.
     */
    private void getSearchData(int position) {
        // This must be set before the task runs, because the success handlers read it to choose
        // the detail screen over the fee query.
        isDetailed = true;
        orderNo = data.get(position).getOrderNo();
        orderTypeName = data.get(position).getOrderTypeName();

        if ("6年免检业务".equals(data.get(position).getOrderTypeName())) {
            OrderSearchNetTask netNet = new OrderSearchNetTask(context, 6);
            netNet.setOrderNo(orderNo);
            netNet.execute();
        } else if ("补领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
            ReplacelicenseplateSearchNetTask rlpSNT = new ReplacelicenseplateSearchNetTask(context, 6);
            rlpSNT.setOrderNo(orderNo);
            rlpSNT.execute();
        } else if ("换领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
            ChangelicenseplateSearchNetTask clpSNT = new ChangelicenseplateSearchNetTask(context, 6);
            clpSNT.setOrderNo(orderNo);
            clpSNT.execute();
        } else if ("补领检验合格标志业务".equals(data.get(position).getOrderTypeName())) {
            ReplacequalifymarkSearchNetTask rqmSNT = new ReplacequalifymarkSearchNetTask(context, 6);
            rqmSNT.setOrderNo(orderNo);
            rqmSNT.execute();
        } else if ("补领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
            ReplacecarlicenseSearchNetTask rclSNT = new ReplacecarlicenseSearchNetTask(context, 6);
            rclSNT.setOrderNo(orderNo);
            rclSNT.execute();
        } else if ("换领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
            ChangecarlicenseSearchNetTask cclSNT = new ChangecarlicenseSearchNetTask(context, 6);
            cclSNT.setOrderNo(orderNo);
            cclSNT.execute();
        } else if ("驾驶证业务-遗失补证".equals(data.get(position).getOrderTypeName())) {
            DriverLossSearchNetTask dlSNT = new DriverLossSearchNetTask(context, 6);
            dlSNT.setOrderNo(orderNo);
            dlSNT.setUserName(data.get(position).getUserName());
            dlSNT.execute();
        } else if ("驾驶证业务-损毁换证".equals(data.get(position).getOrderTypeName())) {
            DriverDamageSearchNetTask ddSNT = new DriverDamageSearchNetTask(context, 6);
            ddSNT.setOrderNo(orderNo);
            ddSNT.setUserName(data.get(position).getUserName());
            ddSNT.execute();
        } else if ("驾驶证业务-期满换证".equals(data.get(position).getOrderTypeName())) {
            DriverExpirationSearchNetTask desNT = new DriverExpirationSearchNetTask(context, 6);
            desNT.setOrderNo(orderNo);
            desNT.setUserName(data.get(position).getUserName());
            desNT.execute();
        } else if ("驾驶证业务-超龄换证".equals(data.get(position).getOrderTypeName())) {
            DriverOverageSearchNetTask dosSNT = new DriverOverageSearchNetTask(context, 6);
            dosSNT.setOrderNo(orderNo);
            dosSNT.setUserName(data.get(position).getUserName());
            dosSNT.execute();
        } else if ("车管所业务-核发新车临时牌照".equals(orderTypeName)) {
            TempLicenseSearchNetTask tlSNT = new TempLicenseSearchNetTask(context, 6);
            tlSNT.setOrderNo(orderNo);
            tlSNT.setUserName(data.get(position).getUserName());
            tlSNT.execute();
        } else if ("驾驶证业务-转入换证".equals(data.get(position).getOrderTypeName())) {
            DriverRollinSearchNetTask driSNT = new DriverRollinSearchNetTask(context, 6);
            driSNT.setOrderNo(orderNo);
            driSNT.setUserName(data.get(position).getUserName());
            driSNT.execute();
        } else if ("驾驶证业务-延期换证".equals(orderTypeName)) {
            DriverDelaySearchNetTask ddeSNT = new DriverDelaySearchNetTask(context, 6);
            ddeSNT.setOrderNo(orderNo);
            ddeSNT.setUserName(data.get(position).getUserName());
            ddeSNT.execute();
        } else if ("驾驶证业务-延期审验".equals(data.get(position).getOrderTypeName())) {
            DriverCheckSearchNetTask dcSNT = new DriverCheckSearchNetTask(context, 6);
            dcSNT.setOrderNo(orderNo);
            dcSNT.setUserName(data.get(position).getUserName());
            dcSNT.execute();
        } else if ("驾驶证业务-延期提交身体条件".equals(orderTypeName)) {
            DriverBodySearchNetTask dcSNT = new DriverBodySearchNetTask(context, 6);
            dcSNT.setOrderNo(orderNo);
            dcSNT.setUserName(data.get(position).getUserName());
            dcSNT.execute();
        } else if ("驾驶证业务-开具驾驶人个人信息".equals(data.get(position).getOrderTypeName())) {
            DriverInfoSearchNetTask dinSNT = new DriverInfoSearchNetTask(context, 6);
            dinSNT.setOrderNo(orderNo);
            dinSNT.setUserName(data.get(position).getUserName());
            dinSNT.execute();
        } else if ("驾驶证业务-开具驾驶人安全信用".equals(orderTypeName)) {
            DriverSafeSearchNetTask dssNT = new DriverSafeSearchNetTask(context, 6);
            dssNT.setOrderNo(orderNo);
            dssNT.setUserName(data.get(position).getUserName());
            dssNT.execute();
        } else if ("驾驶人缴纳考试补考费各科目费用".equals(orderTypeName)) {
            SubPaySearchNetTask spsNT = new SubPaySearchNetTask(context, 6);
            spsNT.setOrderNo(orderNo);
            spsNT.setUserName(data.get(position).getUserName());
            spsNT.execute();
        }
    }

    /**
     * Empties the three index lists. data and the pending lookup fields are left as they are.
     */
    public void close() {
        listAllBl.clear();
        listOther.clear();
        listAllXg.clear();
    }

    /**
     * In every handler below, the number passed to queryMoney must match the table in queryMoney.
     * For example, 6 selects "SDCGS-DLO" and 1 selects "SDCGS-RLP".
     */
    @Subscribe(tags = {@Tag("DriverLossSearchNetTask_SuccessSix")})
    public void getSearchData6(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 6);
        }
    }

    @Subscribe(tags = {@Tag("DriverDamageSearchNetTask_SuccessSix")})
    public void getSearchData7(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 7);
        }
    }

    @Subscribe(tags = {@Tag("DriverExpirationSearchNetTask_SuccessSix")})
    public void getSearchData8(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 8);
        }
    }

    @Subscribe(tags = {@Tag("DriverOverageSearchNetTask_SuccessSix")})
    public void getSearchData9(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 9);
        }
    }

    @Subscribe(tags = {@Tag("TempLicenseSearch_SuccessSix")})
    public void getSearchData10(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 10);
        }
    }

    @Subscribe(tags = {@Tag("DriverRollinSearchNetTask_SuccessSix")})
    public void getSearchData11(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 11);
        }
    }

    @Subscribe(tags = {@Tag("DriverDelaySearchNetTask_SuccessSix")})
    public void getSearchData12(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 12);
        }
    }

    @Subscribe(tags = {@Tag("DriverCheckSearchNetTask_SuccessSix")})
    public void getSearchData13(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 13);
        }
    }

    @Subscribe(tags = {@Tag("DriverBodySearchNetTask_SuccessSix")})
    public void getSearchData14(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 14);
        }
    }

    @Subscribe(tags = {@Tag("DriverInfoSearchNetTask_SuccessSix")})
    public void getSearchData15(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 15);
        }
    }

    /**
     * This listens on a different tag from getSearchData16 (lowercase "success"). In the fee
     * branch it skips queryMoney and opens PayActivity directly with the order's payFee.
     */
    @Subscribe(tags = {@Tag("DriverSafeSearchNetTasksuccessSix")})
    public void getSearchDatas(OrderSearchModel modle) {//查询详情
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            // qian is taken from the search result. orderNo is the value cached by the last
            // getSearchData call, not a value from modle.
            String qian = modle.getResponse().getData().getPayFee();
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("qian", qian);//缴纳费用
            intent.putExtra("orderNo", orderNo);//订单号
            intent.putExtra("type", payType);
            // "come" tells PayActivity that it was opened from the all-orders list.
            intent.putExtra("come", "全部");
            context.startActivity(intent);
        }
    }

    @Subscribe(tags = {@Tag("DriverSafeSearchNetTask_SuccessSix")})
    public void getSearchData16(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 16);
        }
    }

    @Subscribe(tags = {@Tag("ReplacelicenseplateSearch_Success_Six")})
    public void getSearchData1(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);
        } else {
            queryMoney(modle, 1);
        }
    }

    /**
     * Opens the detail screen chosen by state, passing the search result along with the cached
     * orderNo and orderTypeName.
     */
    private void gotoSearchActivity(OrderSearchModel modle) {
        // This is reset before the state check, so it returns to false even when the error path
        // below returns early. Any later success event is then treated as a fee request.
        isDetailed = false;
        Intent intent;
        // state "1" opens the wait-pay screen, "2" the wait-get screen, and "3" the cancel screen.
        // Any other value, including null, shows an error toast and opens nothing.
        if (state != null && "1".equals(state)) {
            intent = new Intent(context, OrderSearchWaitPayActivity.class);
        } else if (state != null && "2".equals(state)) {
            intent = new Intent(context, OrderSearchWaitGetActivity.class);
        } else if (state != null && "3".equals(state)) {
            intent = new Intent(context, OrderSearchCancelActivity.class);
        } else {
            ToastUtils.showShort(context, "代码错误,请联系开发人员");
            return;
        }
        // state is cleared only after a screen has been chosen, so each state value is used once.
        // On the toast path it is kept.
        state = null;
        intent.putExtra("other", modle);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderTypeName", orderTypeName);
        intent.putExtra("all", "全部");
        context.startActivity(intent);
    }

    @Subscribe(tags = {@Tag("ChangelicenseplateSearch_SuccessSix")})
    public void getSearchData2(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);
        } else {
            queryMoney(modle, 2);
        }
    }

    @Subscribe(tags = {@Tag("ReplacequalifymarkSearch_SuccessSix")})
    public void getSearchData3(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);
        } else {
            queryMoney(modle, 3);
        }
    }

    @Subscribe(tags = {@Tag("ReplacecarlicenseSearchNetTask_SuccessSix")})
    public void getSearchData4(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);
        } else {
            queryMoney(modle, 4);
        }
    }

    @Subscribe(tags = {@Tag("ChangecarlicenseSearchNetTask_SuccessSix")})
    public void getSearchData5(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);
        } else {
            queryMoney(modle, 5);
        }
    }

    /**
     * Derives the car type, the region flag and the order type code, then starts the fee query. If
     * modle is null, nothing happens.
     */
    private void queryMoney(OrderSearchModel modle, int i) {
        if (modle != null) {
            // Once modle is non-null, getResponse() and getData() are assumed to be non-null too.
            String licensePlateType = modle.getResponse().getData().getLicensePlateType();
            String distCode = modle.getResponse().getData().getReceiveDistCode();
            String isShangHai;
            // distCode must be non-null and at least two characters long, or substring throws. For
            // example, "310115" gives "1" and "370102" gives "0".
            if (distCode.substring(0, 2).equals("31")) {
                isShangHai = "1";
            } else {
                isShangHai = "0";
            }
            String type = "";
            // Only these four plate types map to "CAR". Every other value, including null, is sent
            // as "MOTORBIKE".
            if ("CAR_BLUE".equals(licensePlateType) || "CAR_YELLOW".equals(licensePlateType)
                    || "CAR_GREEN".equals(licensePlateType) || "CAR_YELLOW_GREEN".equals(licensePlateType)) {
                type = "CAR";
            } else {
                type = "MOTORBIKE";
            }
            // If i is outside 1..16, orderTypeCode stays null and the query is still sent with a
            // null code.
            String orderTypeCode = null;
            if (i == 1) {
                orderTypeCode = "SDCGS-RLP";
            } else if (i == 2) {
                orderTypeCode = "SDCGS-CLP";
            } else if (i == 3) {
                orderTypeCode = "SDCGS-RQM";
            } else if (i == 4) {
                orderTypeCode = "SDCGS-RCL";
            } else if (i == 5) {
                orderTypeCode = "SDCGS-CCL";
            } else if (i == 6) {
                orderTypeCode = "SDCGS-DLO";
            } else if (i == 7) {
                orderTypeCode = "SDCGS-DDA";
            } else if (i == 8) {
                orderTypeCode = "SDCGS-DEX";
            } else if (i == 9) {
                orderTypeCode = "SDCGS-DOV";
            } else if (i == 10) {
                orderTypeCode = "SDCGS-CTL";
            } else if (i == 11) {
                orderTypeCode = "SDCGS-DRI";
            } else if (i == 12) {
                orderTypeCode = "SDCGS-DDE";
            } else if (i == 13) {
                orderTypeCode = "SDCGS-DDC";
            } else if (i == 14) {
                orderTypeCode = "SDCGS-DDB";
            } else if (i == 15) {
                orderTypeCode = "SDCGS-DIN";
            } else if (i == 16) {
                orderTypeCode = "SDCGS-DSA";
            }
            QueryMoneyNetTask money = new QueryMoneyNetTask(context, 1);
            money.setOrderTypeCode(orderTypeCode);
            money.setCarType(type);
            money.setIsShanghai(isShangHai);
            money.execute();
        }
    }

}
