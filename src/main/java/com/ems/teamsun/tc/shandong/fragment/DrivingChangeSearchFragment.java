/*
 * Shows the details of one order passed in through the hosting activity's intent, maps its status
 * code to a Chinese label, and offers two actions. init has to run first: it injects the views and
 * reads the extras, then initData stores the model and status that the click handler later reads.
 * Revise copies the order into a CarManagerChangeCarRequest, saves it under a key and opens
 * ReviseChangeDriveIDActivity. Cancel sends a DriveLinkerCancel request, and the RxBus subscriber
 * getData reports success, posts a refresh event and closes the activity.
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
import com.ems.teamsun.tc.shandong.carmag.ReviseChangeDriveIDActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRequest;
import com.ems.teamsun.tc.shandong.model.DriveLinkerSearchModel;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.net.DriveLinkerCancel;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class DrivingChangeSearchFragment extends BaseFragment {

    @InjectView(R.id.driving_change_search_state)
    TextView drivingChangeSearchState;
    @InjectView(R.id.driving_change_search_orderno)
    TextView drivingChangeSearchOrderno;
    @InjectView(R.id.driving_change_search_idno)
    TextView drivingChangeSearchIdno;
    @InjectView(R.id.driving_change_search_phoneno)
    TextView drivingChangeSearchPhoneno;
    @InjectView(R.id.driving_change_search_name)
    TextView drivingChangeSearchName;
    @InjectView(R.id.driving_change_search_receive_adrs)
    TextView drivingChangeSearchReceiveAdrs;
    @InjectView(R.id.driving_change_search_revise)
    TextView drivingChangeSearchRevise;
    @InjectView(R.id.driving_change_search_cancel)
    TextView drivingChangeSearchCancel;

    /**
     * Order model from the intent; the revise branch reads its data to build the change request,
     * and cancel reads its order number.
     */
    private DriveLinkerSearchModel mModle;
    /**
     * Status that onViewClicked checks: the order's audit status, or cancelStatus when isCancel is
     * set.
     */
    private String status;


    public DrivingChangeSearchFragment() {
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_driving_change_search;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.driving_change_search;
    }

    @Override
    public void init() {
        // The views have to be injected before initData writes to them.
        ButterKnife.inject(this, getMainView());
        Intent intent = getActivity().getIntent();
        // initData dereferences this model and its data without a null check, so the intent is
        // expected to carry a "search" extra.
        DriveLinkerSearchModel modle = (DriveLinkerSearchModel) intent.getSerializableExtra("search");

        // cancelStatus and cancel may be null, and isCancel defaults to false when its extra is
        // absent.
        cancelStatus = intent.getStringExtra("cancelStatus");
        cancel = intent.getStringExtra("cancel");
        isCancel = intent.getBooleanExtra("isCancel", false);

        initData(modle);
    }

    private String cancelStatus;
    private String cancel;
    private boolean isCancel;

    private void initData(DriveLinkerSearchModel modle) {
        this.mModle = modle;
        status = modle.getData().getAuditStatus();
        // Any non-null "cancel" extra, whatever its value, hides both action views.
        if (cancel != null) {
            drivingChangeSearchRevise.setVisibility(View.GONE);
            drivingChangeSearchCancel.setVisibility(View.GONE);
        }
        // Uses the audit status before any cancel override below. For example, "APP_CREATE" gets
        // the shape_btn_check background, while "AUDIT_RETREAT" keeps the layout's default.
        if (!"AUDIT_RETREAT".equals(status) && !"CONFIRM_RETREAT".equals(status)) {
            drivingChangeSearchRevise.setBackgroundResource(R.drawable.shape_btn_check);
        }
        String stateStr = null;
        if (isCancel) {
            // From here on, status holds cancelStatus, so the revise check in onViewClicked
            // compares the cancel status rather than the audit status.
            status = cancelStatus;
            if ("CONFIRM_SUCCESS".equals(status)) {
                stateStr = "客服通过";
            } else if ("CANCEL_APPLY".equals(status)) {
                stateStr = "撤销申请";
            } else if ("CONFIRM_FAIL".equals(status)) {
                stateStr = "客服不通过";
            }
        } else {
            if ("CONFIRM_SUCCESS".equals(status)) {
                stateStr = "客服通过";
            } else if ("AUDIT_RETREAT".equals(status)) {
                stateStr = "初审打回修改";
            } else if ("AUDIT_SUCCESS".equals(status)) {
                stateStr = "初审通过";
            } else if ("APP_CREATE".equals(status)) {
                stateStr = "订单创建";
            } else if ("CONFIRM_RETREAT".equals(status)) {
                stateStr = "客服打回修改";
            } else if ("CONFIRM_FAIL".equals(status)) {
                stateStr = "客服不通过";
            } else if ("APP_UPDATE".equals(status)) {
                stateStr = "APP提交修改";
            }
        }
        // A status that matches none of the branches, including a null one, leaves stateStr null.
        drivingChangeSearchState.setText(stateStr);
        drivingChangeSearchOrderno.setText(modle.getData().getOrderNo());
        drivingChangeSearchIdno.setText(modle.getData().getIdCardNo());
        drivingChangeSearchPhoneno.setText(modle.getData().getMobilePhone());
        drivingChangeSearchName.setText(modle.getData().getIdCardName());
        drivingChangeSearchReceiveAdrs.setText(modle.getData().getReceiveAdrs());
    }

    @Override
    public void close() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields through the generated reset.
        ButterKnife.reset(this);
    }
    @OnClick({R.id.driving_change_search_revise, R.id.driving_change_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.driving_change_search_revise:
                // Only the two retreat states open the revise screen; for example, "AUDIT_SUCCESS"
                // shows the no-change-needed toast instead.
                if ("AUDIT_RETREAT".equals(status) || "CONFIRM_RETREAT".equals(status)) {
                    CarManagerChangeCarRequest changeCarRequest = new CarManagerChangeCarRequest();
                    DriveLinkerSearchModel.DataBean data = mModle.getData();
                    changeCarRequest.setIdCardBefore(data.getIdCardBefore());
                    changeCarRequest.setIdCardBack(data.getIdCardBack());
                    changeCarRequest.setClientSignature(data.getClientSignature());
                    changeCarRequest.setOrderNo(data.getOrderNo());
                    changeCarRequest.setIdCardNo(data.getIdCardNo());
                    changeCarRequest.setIdCardName(data.getIdCardName());
                    changeCarRequest.setIdCardSex(data.getIdCardSex());
                    changeCarRequest.setMailBox(data.getMailBox());
                    changeCarRequest.setIdCardBirthDate(data.getIdCardBirthDate());
                    changeCarRequest.setIdCardRegisterAdrs(data.getIdCardRegisterAdrs());
                    changeCarRequest.setIdCardExpiryStart(data.getIdCardExpiryStart());
                    changeCarRequest.setIdCardExpiryEnd(data.getIdCardExpiryEnd());
                    changeCarRequest.setMobilePhone(data.getMobilePhone());
                    changeCarRequest.setFixPhone(data.getFixPhone());
                    changeCarRequest.setReceiveDistCode(data.getReceiveDistCode());
                    changeCarRequest.setReceiveAdrs(data.getReceiveAdrs());
                    changeCarRequest.setDriveLicense(data.getDriveLicense());
                    // The request is passed to MyApplication under this key, and the intent below
                    // carries no extras.
                    MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", changeCarRequest, null);
                    Intent intent = new Intent(getContext(), ReviseChangeDriveIDActivity.class);
                    getContext().startActivity(intent);
                } else {
                    ToastUtils.showShort(getContext(), "该订单不需要修改");
                }
                break;
            case R.id.driving_change_search_cancel:

                // Only the order number is sent; the outcome arrives on the bus tag handled by
                // getData, not as a return value here.
                DriveLinkerCancel driveLinkerCancel = new DriveLinkerCancel(getContext());
                driveLinkerCancel.setOrderNo(mModle.getData().getOrderNo());
                driveLinkerCancel.execute();
                break;
        }
    }

    /**
     * Handles the DriveLinkerCancel_CancelSuccess bus tag; the payload is not read.
     */
    @Subscribe(tags = {
            @Tag("DriveLinkerCancel_CancelSuccess")
    })
    public void getData(OnlySuccessModle data) {
        String cancelSuccess = "行驶证业务撤销申请成功";
        ToastUtils.showShort(getContext(), cancelSuccess);
        // Posts the same message under KEY_DRIVING_REFURBISH so subscribers to that tag can
        // refresh, then finishes the hosting activity.
        RxBus.get().post("KEY_DRIVING_REFURBISH", cancelSuccess);
        getActivity().finish();
    }
}
