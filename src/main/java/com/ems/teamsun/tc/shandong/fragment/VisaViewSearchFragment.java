/*
 * Displays one order record passed in through the host activity's intent and offers revise and
 * cancel actions on it. init reads the intent extras. initData then stores the record, chooses
 * which status code to use, maps that code to a label and fills the text views. A revise click
 * copies the record into a CarManagerFaceRequest, saves it under a shared key and opens
 * ReviseFaseIDActivity. A cancel click runs a VisaviewCancel request for the order number. When
 * the cancel-success event arrives, getData shows a toast, posts a refresh event and closes the
 * activity.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.carmag.ReviseFaseIDActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerFaceRequest;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.VisaviewSearchModle;
import com.ems.teamsun.tc.shandong.net.VisaviewCancel;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class VisaViewSearchFragment extends BaseFragment {
    @InjectView(R.id.visaview_search_state) TextView visaviewSearchState;
    @InjectView(R.id.visaview_search_orderno) TextView visaviewSearchOrderno;
    @InjectView(R.id.visaview_search_idno) TextView visaviewSearchIdno;
    @InjectView(R.id.visaview_search_phoneno) TextView visaviewSearchPhoneno;
    @InjectView(R.id.visaview_search_name) TextView visaviewSearchName;
    @InjectView(R.id.visaview_search_receive_adrs) TextView visaviewSearchReceiveAdrs;
    @InjectView(R.id.visaview_search_revise) TextView visaviewSearchRevise;
    @InjectView(R.id.visaview_search_cancel) TextView visaviewSearchCancel;

    /**
     * Holds the record from the intent so the click handlers can read its data after init.
     */
    private VisaviewSearchModle mModle;
    /**
     * When true, the screen shows a cancel request's state, and status is taken from cancelStatus
     * instead of the record's audit status.
     */
    private boolean isCancel;
    /**
     * status is the single code used by both the label and the revise check. cancel only matters
     * as null or non-null.
     */
    private String cancelStatus,cancel,status;

    @Override public int settingViewById() {
        return R.layout.fragment_visaview_search;
    }

    @Override public int settingTitleTextById() {
        return R.string.visaview_search;
    }

    @Override public void init() {
        // Injection must come first, because initData writes into the bound views.
        ButterKnife.inject(this, getMainView());

        Intent intent = getActivity().getIntent();
        // The search extra must be present with a non-null response and data, because initData
        // dereferences them without any check.
        VisaviewSearchModle modle = (VisaviewSearchModle) intent.getSerializableExtra("search");
        isCancel = intent.getBooleanExtra("isCancel",false);
        cancelStatus = intent.getStringExtra("cancelStatus");

        cancel = intent.getStringExtra("cancel");

        initData(modle);
    }

    private void initData(VisaviewSearchModle modle) {
        mModle = modle;

        // Starts as the record's audit status. It is replaced below by cancelStatus when isCancel
        // is set.
        status = modle.getResponse().getData().getAuditStatus();

        // Any non-null cancel extra, even an empty string, hides both action buttons.
        if(cancel != null){
            visaviewSearchRevise.setVisibility(View.GONE);
            visaviewSearchCancel.setVisibility(View.GONE);
        }

        // This check runs before the cancel override, so a record sent back for changes gets the
        // normal button background even in cancel mode.
        if ("AUDIT_RETREAT".equals(status) || "CONFIRM_RETREAT".equals(status)) {
            visaviewSearchRevise.setBackgroundResource(R.drawable.shape_btn_normal);
        }

        String text = null;
        // Example: isCancel true and cancelStatus CANCEL_FAIL give status CANCEL_FAIL and the
        // label 客服不通过. A code that matches no branch leaves text null, so the state view shows no
        // text.
        if(isCancel){// 撤销状态
            status = cancelStatus;

            if("CANCEL_SUCCESS".equals(status)){// 撤销通过
                text = "客服通过";
            }else if("CANCEL_APPLY".equals(status)){ // 撤销申请
                text = "撤销申请";
            }else if("CANCEL_FAIL".equals(status)){  // 撤销不通过
                text = "客服不通过";
            }
        }else{
            if("CONFIRM_SUCCESS".equals(status)){// 客服审核通过
                text = "客服通过";
            }else if("AUDIT_RETREAT".equals(status)){// 初审打回
                text = "初审打回修改";
            }else if("AUDIT_SUCCESS".equals(status)){ // 初审通过
                text = "初审通过";
            }else if("APP_CREATE".equals(status)){// 新建状态
                text = "订单创建";
            }else if("CONFIRM_RETREAT".equals(status)){// 客服面签打回
                text = "客服打回修改";
            }else if("CONFIRM_FAIL".equals(status)){// 客服面签不通过
                text = "客服不通过";
            }else if("APP_UPDATE".equals(status)){
                text = "APP提交修改";
            }
        }

        visaviewSearchState.setText(text);
        visaviewSearchOrderno.setText(modle.getResponse().getData().getOrderNo());
        visaviewSearchIdno.setText(modle.getResponse().getData().getIdCardNo());
        visaviewSearchPhoneno.setText(modle.getResponse().getData().getMobilePhone());
        visaviewSearchName.setText(modle.getResponse().getData().getIdCardName());
        visaviewSearchReceiveAdrs.setText(modle.getResponse().getData().getReceiveAdrs());
    }

    @Override public void close() {

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound views once the view is destroyed, since the fragment object can outlive
        // its view.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.visaview_search_revise,R.id.visaview_search_cancel}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.visaview_search_revise:// 信息修改

                // Only the two retreat codes allow revision. In cancel mode status holds
                // cancelStatus, so revision goes ahead only if that value is one of these two
                // codes.
                if(!"AUDIT_RETREAT".equals(status) && !"CONFIRM_RETREAT".equals(status)){
                    ToastUtils.showShort(getContext(),"该订单不需要修改");
                    return;
                }

                // 保存面签信息并跳转修改页面
                CarManagerFaceRequest request = new CarManagerFaceRequest();

                // Assumes mModle was set by init, which happens before any button can be clicked.
                VisaviewSearchModle.ResponseBean.DataBean data = mModle.getResponse().getData();

                request.setIdCardBefore(data.getIdCardBefore());
                request.setIdCardBack(data.getIdCardBack());
                request.setClientSignature(data.getClientSignature());
                request.setOrderNo(data.getOrderNo());
                request.setIdCardNo(data.getIdCardNo());
                request.setIdCardName(data.getIdCardName());
                request.setIdCardSex(data.getIdCardSex());
                request.setMailBox(data.getMailBox());
                request.setIdCardBirthDate(data.getIdCardBirthDate());
                request.setIdCardRegisterAdrs(data.getIdCardRegisterAdrs());
                request.setIdCardExpiryStart(data.getIdCardExpiryStart());
                request.setIdCardExpiryEnd(data.getIdCardExpiryEnd());
                request.setMobilePhone(data.getMobilePhone());
                request.setFixPhone(data.getFixPhone());
                request.setReceiveDistCode(data.getReceiveDistCode());
                request.setReceiveAdrs(data.getReceiveAdrs());

                // The intent below carries no extras, so the request is handed over by saving it
                // under this key before the activity starts.
                MyApplication.saveModel("KEY_SAVE_MODEL_FACE",request,null);

                Intent intent = new Intent(getContext(), ReviseFaseIDActivity.class);
                getContext().startActivity(intent);

                break;
            case R.id.visaview_search_cancel:

                // This local variable shadows the cancel field. Nothing here reads a result;
                // getData below handles the event tagged for cancel success.
                VisaviewCancel cancel = new VisaviewCancel(getContext());
                cancel.setOrderNo(mModle.getResponse().getData().getOrderNo());
                cancel.execute();

                break;
        }
    }

    /**
     * Runs on the event tagged VisaviewCancel_CancelSuccess and never reads the model's content.
     * It posts the toast text under KEY_VISA_REFURBISH and then finishes the host activity, so
     * nothing after this call should rely on the fragment's views.
     */
    @Subscribe(
            tags = {@Tag("VisaviewCancel_CancelSuccess")}
    )public void getData(OnlySuccessModle modle){
        String text = "面签业务撤销申请成功";
        ToastUtils.showShort(getContext(),text);
        RxBus.get().post("KEY_VISA_REFURBISH",text);
        getActivity().finish();

    }
}
