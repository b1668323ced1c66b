/*
 * Shows one order's cancellation details, filled from whichever of two serialized models the host
 * activity's intent carries, plus a latest-status row fetched over the network. init binds the
 * views, reads the "other", "six" and "orderNo" extras, fills the fields and starts a mail-track
 * query. The mail-track handler shows the newest return, send or collection entry; if all three
 * lists are empty it starts an audit-state query, whose handler shows the first trace instead.
 * orderNo is shared by both queries and by the result screen opened from the look text or image,
 * and the status row rl stays hidden until one handler fills it.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.Order_LookResultActivity;
import com.ems.teamsun.tc.shandong.model.OrderAuditStateModel;
import com.ems.teamsun.tc.shandong.model.OrderMailTrackModel;
import com.ems.teamsun.tc.shandong.model.OrderSearchModel;
import com.ems.teamsun.tc.shandong.model.SixYearSearchModel;
import com.ems.teamsun.tc.shandong.net.OrderAuditStateNetTask;
import com.ems.teamsun.tc.shandong.net.OrderMailTrackNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

public class OrderSearchCancelFragment extends BaseFragment {

    private ImageView iv_look;
    private TextView search_state,search_state_time,search_receiveLinker,searct_sendLinkerMobile,search_receivetAddr,search_receiveLinkMobile;
    private TextView searct_sendLinker,search_orderno,tv_audit_status,search_look,tv_creat_time,tv_pay_time,tv_send_time;
    private LinearLayout rl,ll_send,sender;
    private String orderNo;
    /**
     * Holds the traces of the latest audit-state result; it is written and read only inside the
     * audit-state handler.
     */
    private List<OrderAuditStateModel.ResponseBean.TracesBean> traces;

    @Override
    public int settingViewById() {
        return R.layout.fragment_order_search_cancel;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_title;
    }

    @Override
    public void init() {
        search_state= (TextView) getMainView().findViewById(R.id.search_cancel_state);
        search_state_time= (TextView) getMainView().findViewById(R.id.search_cancel_state_time);
        search_receiveLinker= (TextView) getMainView().findViewById(R.id.search_cancel_receiveLinker);
        search_receiveLinkMobile= (TextView) getMainView().findViewById(R.id.search_cancel_receiveLinkMobile);
        search_receivetAddr= (TextView) getMainView().findViewById(R.id.search_cancel_receivetAddr);
        searct_sendLinker= (TextView) getMainView().findViewById(R.id.search_cancel_sendLinker);
        searct_sendLinkerMobile= (TextView) getMainView().findViewById(R.id.search_cancel_sendLinkMobile);
        search_orderno= (TextView) getMainView().findViewById(R.id.search_cancel_orderno);
        iv_look = (ImageView) getMainView().findViewById(R.id.search_cancel_iv);
        tv_audit_status = (TextView) getMainView().findViewById(R.id.search_cancel_audit_status);
        search_look= (TextView) getMainView().findViewById(R.id.search_cancel_look);
        rl = (LinearLayout) getMainView().findViewById(R.id.search_cancel_ll);
        tv_creat_time = (TextView) getMainView().findViewById(R.id.search_cancel_new_time);
        tv_pay_time = (TextView) getMainView().findViewById(R.id.searh_cancel_pay_time);
        tv_send_time = (TextView) getMainView().findViewById(R.id.search_cancel_send);
        ll_send = (LinearLayout) getMainView().findViewById(R.id.search_cancel_send_ll);
        sender = (LinearLayout) getMainView().findViewById(R.id.cancel_ll_send);

        Intent intent = getActivity().getIntent();
        OrderSearchModel orderModle= (OrderSearchModel) intent.getSerializableExtra("other");
        SixYearSearchModel sixModle= (SixYearSearchModel) intent.getSerializableExtra("six");
        orderNo = intent.getStringExtra("orderNo");
        // Exactly one model must be present for a filler to run; with both or neither, the detail
        // fields keep their layout defaults, but the mail-track query below still starts.
        if(sixModle==null&&orderModle!=null){
            initData(orderModle);
        }else if(orderModle==null&&sixModle!=null){
            initSixData(sixModle);
        }
        // Runs whatever model arrived, so it depends only on the "orderNo" extra; if that extra is
        // absent, setOrderNo receives null.
        OrderMailTrackNetTask otask = new OrderMailTrackNetTask(getContext(),3);
        otask.setOrderNo(orderNo);
        otask.execute();
        search_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLookResult();
            }
        });
        iv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLookResult();
            }
        });
    }

    /**
     * Takes the first trace as the current status, so it needs at least one trace; with an empty
     * list, get(0) throws.
     */
    @Subscribe(tags = { @Tag("OrderAuditStateNetTask_SuccessThree") })
    public void getMailData(OrderAuditStateModel modle){
        traces = modle.getResponse().getTraces();
        rl.setVisibility(View.VISIBLE);
        search_state.setText(traces.get(0).getStatusDes());
        search_state_time.setText(traces.get(0).getCreateTime());
    }
    @Subscribe(tags = { @Tag("OrderMailTrackNetTask_SuccessThree") })
    public void getMailData(OrderMailTrackModel modle){
        // No mail tracks at all: fall back to the audit state query
        if(modle.getClctTs().size()==0&&modle.getReturnTs().size()==0&&modle.getSendTs().size()==0){
            OrderAuditStateNetTask otask = new OrderAuditStateNetTask(getContext(),3);
            otask.setOrderNo(orderNo);
            otask.execute();
        }else{
            if(modle.getReturnTs().size()!=0){
                rl.setVisibility(View.VISIBLE);
                search_state.setText(modle.getReturnTs().get(modle.getReturnTs().size()-1).getRemark());
                search_state_time.setText(modle.getReturnTs().get(modle.getReturnTs().size()-1).getAcceptTime());
            }else if(modle.getSendTs().size()!=0){
                rl.setVisibility(View.VISIBLE);
                search_state.setText(modle.getSendTs().get(modle.getSendTs().size()-1).getRemark());
                search_state_time.setText(modle.getSendTs().get(modle.getSendTs().size()-1).getAcceptTime());
            }else{
                rl.setVisibility(View.VISIBLE);
                search_state.setText(modle.getClctTs().get(modle.getClctTs().size()-1).getRemark());
                search_state_time.setText(modle.getClctTs().get(modle.getClctTs().size()-1).getAcceptTime());
            }
        }

    }
    /**
     * Passes only the order number on, so the result screen looks the order up by that value
     * alone.
     */
    private void goToLookResult() {
        Intent intent = new Intent(getContext(),Order_LookResultActivity.class);
        intent.putExtra("orderNo",orderNo);
        getContext().startActivity(intent);
    }

    @Override
    public void close() {

    }

    /**
     * Only this path shows the sender block. The send row is hidden only when the pickup time
     * equals the empty string; any other value, null included, shows the row and sets that value.
     */
    private void initSixData(SixYearSearchModel sixModle) {
        sender.setVisibility(View.VISIBLE);
        SixYearSearchModel.ResponseBean.DataBean sixData = sixModle.getResponse().getData();
        if("".equals(sixData.getPickupTime())){
            ll_send.setVisibility(View.GONE);
        }else{
            ll_send.setVisibility(View.VISIBLE);
            tv_send_time.setText(sixData.getPickupTime());
        }
        search_receiveLinker.setText(sixData.getReceiveLinker());
        search_receiveLinkMobile.setText(sixData.getReceiveLinkMobile());

        // Maps known cancel codes to labels. An unmatched code, or null, leaves the status text
        // unchanged, and unlike initData there is no "0" case here.
        String auditStatus = sixData.getCancelStatus();
        if("CANCEL_CAIWU_FAIL".equals(auditStatus)){
            tv_audit_status.setText("财务不通过");
        }else if("CANCEL_FAIL".equals(auditStatus)){
            tv_audit_status.setText("客服不通过");
        }else if("CANCEL_SUCCESS".equals(auditStatus)){
            tv_audit_status.setText("客服通过");
        }else if("CANCEL_APPLY".equals(auditStatus)){
            tv_audit_status.setText("撤销申请");
        }else if("CANCEL_CAIWU_SUCCESS".equals(auditStatus)){
            tv_audit_status.setText("财务通过");
        }else if("CANCEL_KF_CLOSE".equals(auditStatus)){
            tv_audit_status.setText("客服关闭订单");
        }

        searct_sendLinker.setText(sixData.getSendLinker());
        searct_sendLinkerMobile.setText(sixData.getSendLinkMobile());

        search_receivetAddr.setText(sixData.getReceiveAddr());
        search_orderno.setText(orderNo);
        tv_creat_time.setText(sixData.getCreateDate());
        tv_pay_time.setText(sixData.getPayTime());
    }

    /**
     * Fills the same receiver, address, order number and time fields as initSixData, but never
     * touches the sender block or the send row, and it also maps status "0".
     */
    private void initData(OrderSearchModel otherModle) {
        OrderSearchModel.ResponseBean.DataBean otherData = otherModle.getResponse().getData();
        search_receiveLinker.setText(otherData.getReceiveLinker());
        search_receiveLinkMobile.setText(otherData.getReceiveMobilePhone());
        String auditStatus = otherData.getCancelStatus();

        if("CANCEL_CAIWU_FAIL".equals(auditStatus)){
            tv_audit_status.setText("财务不通过");
        }else if("0".equals(auditStatus)){
            tv_audit_status.setText("未撤销");
        }else if("CANCEL_FAIL".equals(auditStatus)){
            tv_audit_status.setText("客服不通过");
        }else if("CANCEL_SUCCESS".equals(auditStatus)){
            tv_audit_status.setText("客服通过");
        }else if("CANCEL_APPLY".equals(auditStatus)){
            tv_audit_status.setText("撤销申请");
        }else if("CANCEL_CAIWU_SUCCESS".equals(auditStatus)){
            tv_audit_status.setText("财务通过");
        }else if("CANCEL_KF_CLOSE".equals(auditStatus)){
            tv_audit_status.setText("客服关闭订单");
        }
        search_receivetAddr.setText(otherData.getReceiveAdrs());
        search_orderno.setText(orderNo);
        tv_creat_time.setText(otherData.getCreateDate());
        tv_pay_time.setText(otherData.getPayTime());
    }
}
