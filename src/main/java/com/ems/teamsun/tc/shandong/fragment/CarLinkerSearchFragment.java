/*
 * Shows one vehicle-business order passed in through the host activity's intent and offers to
 * revise or cancel it. init binds the views and reads the "search" model and the isCancel,
 * cancelStatus and cancel extras. initData then turns the audit status, or the cancellation status
 * when isCancel is set, into a label and fills the text fields. The status it keeps decides
 * whether revise is allowed: revise copies the order into a change request and opens the revise
 * screen. Cancel starts a network task, and the cancel-success event posts a refresh and closes
 * the activity.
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
import com.ems.teamsun.tc.shandong.carmag.ReviseChangeCarIDActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRequest;
import com.ems.teamsun.tc.shandong.model.CarlinkerSearchModel;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.net.CarLinkerCancelNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * 查询界面
 */

public class CarLinkerSearchFragment extends BaseFragment{

    @InjectView(R.id.carlinker_search_state)
    TextView carlinkerSearchState;
    @InjectView(R.id.carlinker_search_orderno)
    TextView carlinkerSearchOrderno;
    @InjectView(R.id.carlinker_search_idno)
    TextView carlinkerSearchIdno;
    @InjectView(R.id.carlinker_search_phoneno)
    TextView carlinkerSearchPhoneno;
    @InjectView(R.id.carlinker_search_name)
    TextView carlinkerSearchName;
    @InjectView(R.id.carlinker_search_receive_adrs)
    TextView carlinkerSearchReceiveAdrs;
    @InjectView(R.id.carlinker_search_revise)
    TextView carlinkerSearchRevise;
    @InjectView(R.id.carlinker_search_cancel)
    TextView carlinkerSearchCancel;
    private CarlinkerSearchModel mModle;
    /**
     * Starts as the audit status and is replaced by cancelStatus when isCancel is true;
     * onViewClicked checks this final value.
     */
    private String status;
    private String orderNo;
    private String cancelStatus;
    /**
     * Any non-null value, including an empty string, hides both action buttons.
     */
    private String cancel;
    private boolean isCancel;

    @Override
    public int settingViewById() {
        return R.layout.fragment_car_linker;
    }
    @Override
    public int settingTitleTextById() {
        return R.string.carLinker_search;
    }
    @Override
    public void init() {
        ButterKnife.inject(this, getMainView());
        //根据接受传过来的mModle判断显示什么界面
        Intent intent=getActivity().getIntent();
        // This local shadows the field, which initData sets. The "search" extra must be present
        // because initData dereferences the model at once.
        CarlinkerSearchModel mModle= (CarlinkerSearchModel) intent.getSerializableExtra("search");
        isCancel=intent.getBooleanExtra("isCancel",false);
        cancelStatus=intent.getStringExtra("cancelStatus");
        cancel=intent.getStringExtra("cancel");
        initData(mModle);
    }

    private void initData(CarlinkerSearchModel model) {
        String str=null;
        mModle=model;
        status=mModle.getResponse().getData().getAuditStatus();
        if(cancel!=null){
            carlinkerSearchRevise.setVisibility(View.GONE);
            carlinkerSearchCancel.setVisibility(View.GONE);
        }

        // This check uses the audit status before the cancel branch overwrites it. Any order not
        // sent back for changes gets the shape_btn_check background on the revise button.
        if(!"AUDIT_RETREAT".equals(status) && !"CONFIRM_RETREAT".equals(status)){
            carlinkerSearchRevise.setBackgroundResource(R.drawable.shape_btn_check);
        }
        //显示界面的状态 显示转换状态
        if(isCancel){
            // With isCancel set, revise can only pass if cancelStatus is itself a retreat status.
            // For example, "CANCEL_APPLY" shows the cancel-application label, and a revise tap
            // just shows the toast.
            status=cancelStatus;
            if("CONFIRM_SUCCESS".equals(status)){
                str="客服通过";
            }else if("CANCEL_APPLY".equals(status)){
                str="撤销申请";
            }else if("CONFIRM_FAIL".equals(status)){
                str="客服不通过";
            }
        }else{
            // A status matching none of these branches leaves str null, and setText(null) shows an
            // empty state field.
            if("CONFIRM_SUCCESS".equals(status)){
                str="客服通过";
            }else if("AUDIT_RETREAT".equals(status)){
                str="初审打回修改";
            }else if("AUDIT_SUCCESS".equals(status)){
                str="初审通过";
            }else if("APP_CREATE".equals(status)){
                str="订单创建";
            }else if("CONFIRM_RETREAT".equals(status)){
                str="客服打回修改";
            }else if("CONFIRM_FAIL".equals(status)){
                str="客服不通过";
            }else if("APP_UPDATE".equals(status)){
                str="APP提交修改";
            }
        }

        // Kept in a field because the cancel task sends it later.
        orderNo = model.getResponse().getData().getOrderNo();

        carlinkerSearchState.setText(str);
        carlinkerSearchOrderno.setText(orderNo);
        carlinkerSearchIdno.setText(model.getResponse().getData().getIdCardNo());
        carlinkerSearchPhoneno.setText(model.getResponse().getData().getMobilePhone());
        carlinkerSearchName.setText(model.getResponse().getData().getIdCardName());
        carlinkerSearchReceiveAdrs.setText(model.getResponse().getData().getReceiveAdrs());
    }



    @Override
    public void close() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so this fragment holds none of them after its view is destroyed.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.carlinker_search_revise, R.id.carlinker_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //判断是否为打回修改的订单
            case R.id.carlinker_search_revise:
                // Only AUDIT_RETREAT and CONFIRM_RETREAT may be revised. For example, APP_CREATE
                // gets the toast and returns before any request is built.
                if (!"AUDIT_RETREAT".equals(status) && !"CONFIRM_RETREAT".equals(status)) {
                    ToastUtils.showShort(getContext(), "该订单不需要修改");
                    return;
                } else {
                    //跳转到指定界面 并保存参数
                    CarManagerChangeCarRequest request = new CarManagerChangeCarRequest();
                    CarlinkerSearchModel.ResponseBean.DataBean bean = mModle.getResponse().getData();

                    request.setIdCardBefore(bean.getIdCardBefore());
                    request.setIdCardBack(bean.getIdCardBack());
                    request.setClientSignature(bean.getClientSignature());
                    request.setOrderNo(bean.getOrderNo());
                    request.setIdCardNo(bean.getIdCardNo());
                    request.setIdCardName(bean.getIdCardName());
                    request.setIdCardSex(bean.getIdCardSex());
                    request.setMailBox(bean.getMailBox());
                    request.setIdCardBirthDate(bean.getIdCardBirthDate());
                    request.setIdCardRegisterAdrs(bean.getIdCardRegisterAdrs());
                    request.setIdCardExpiryStart(bean.getIdCardExpiryStart());
                    request.setIdCardExpiryEnd(bean.getIdCardExpiryEnd());
                    request.setMobilePhone(bean.getMobilePhone());
                    request.setFixPhone(bean.getFixPhone());
                    request.setReceiveDistCode(bean.getReceiveDistCode());
                    request.setReceiveAdrs(bean.getReceiveAdrs());
                    request.setCarLicense(bean.getCarLicense());

                    // The intent below carries no extras; the copied order is stored under this
                    // key instead, with null as the third argument.
                    MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", request, null);
                    Intent intent = new Intent(getContext(), ReviseChangeCarIDActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.carlinker_search_cancel:
                // Sends the orderNo stored by initData; no status check guards the cancel path.
                CarLinkerCancelNetTask carLinkerCancelNetTask = new CarLinkerCancelNetTask(getContext());
                carLinkerCancelNetTask.setOrderNo(orderNo);
                carLinkerCancelNetTask.execute();
                break;
        }
    }

    @Subscribe(tags = {@Tag("CarLinkerCancelNetTask_CancelSuccess")})
    public void getData(OnlySuccessModle modle) {
        String msg = "机动车业务撤销申请成功";
        ToastUtils.showShort(getContext(), msg);
        // Posts the success message under the refresh tag, then closes the host activity.
        RxBus.get().post("KEY_VEHICLE_REFURBISH", msg);
        getActivity().finish();
    }
}
