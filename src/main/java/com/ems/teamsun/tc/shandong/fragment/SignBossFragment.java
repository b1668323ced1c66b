/*
 * Collects one ticked confirmation and a handwritten signature for a company request model, then
 * sends the model with PledgeOwnerSureNetTask, with parameters chosen by the type extra. When the
 * host activity exists, MyEvent is registered and MyApplication.getModel publishes the model saved
 * under KEY_SAVE_MODEL_QIYE_MESG on BUS_KEY_QUEREN_JICHUDIYA, where MyEvent stores it. Tapping the
 * card starts signature capture, and handlerSignature receives the result. Upload puts the Bitmap
 * into the model, saves it and executes the task. A BUS_KEY_SIGN_SUECSS event opens PayActivity,
 * and BUS_KEY_SIGN_CHENGGONG_TWO shows a success dialog that leads to CarManagerGridActivity.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerQiyeIdentityRequest;
import com.ems.teamsun.tc.shandong.model.PledgeOwnerSureModle;
import com.ems.teamsun.tc.shandong.net.PledgeOwnerSureNetTask;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import takepictrue.TakePictrueCommon;

public class SignBossFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private ImageView img_sign;
    private Button btn_upload;
    private CheckBox cb1;
    private CardView cardView;
    private Bitmap image;
    private TextView tv_msg,tv_megg;
    private TextView tv_1;
    /**
     * Launch extra that selects the request: "01" to "04" each send a task, and "03" and "04" also
     * pick the success message.
     */
    private String type;
    /**
     * car and ownerPhone come from the launching Intent and go into every task; orderNo is copied
     * from the model at upload and later passed to PayActivity.
     */
    private String car, orderNo,ownerPhone;
    /**
     * Null until MyEvent receives a non-null model; each change made here is saved back under
     * KEY_SAVE_MODEL_QIYE_MESG.
     */
    private CarManagerQiyeIdentityRequest mCarManagerQiyeIdentityRequest;
    /**
     * Tag on which getModel publishes the stored model back to MyEvent.
     */
    public static final String BUS_KEY_QUEREN_JICHUDIYA = "BUS_KEY_SHENQING_JICHUDIYA";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Created and registered in onActivityCreated, then cleared in onDestroyView.
     */
    MyEvent myEvent;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myEvent = new MyEvent();
        RxBus.get().register(myEvent);
        // Registration comes first so the subscriber exists when the model is published.
        MyApplication.getModel("KEY_SAVE_MODEL_QIYE_MESG", BUS_KEY_QUEREN_JICHUDIYA);
    }

    @Override
    public void onDestroyView() {
        // The null check and the reset make a second call do nothing instead of unregistering the
        // same object again.
        if (myEvent != null) {
            RxBus.get().unregister(myEvent);
            myEvent = null;
        }
        super.onDestroyView();
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_boss;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        // All three extras are read from the host activity's Intent and are null when the launcher
        // did not set them.
        type = getBaseActivity().getIntent().getStringExtra("type");
        car = getBaseActivity().getIntent().getStringExtra("car");
        ownerPhone=getBaseActivity().getIntent().getStringExtra("ownerPhone");
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg=(TextView)getMainView().findViewById(R.id.tv_megg);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);
        String s = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情：";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), s);
        // The agreement line is built by TextViewFormatUtils from its plain string rather than set
        // directly as text.
        tv_1.setText(textViewFormatUtils.format());
        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);

    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.agreement_view:
                // Capture result arrives later in handlerSignature, not in this call.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);

                break;

            case R.id.btn_upload:
                // Checks run in order: the box must be ticked, then a signature must exist. From
                // here on the model must already have been delivered, because it is read directly.
                if (cb1.isChecked()) {
                    if (image != null) {
                        orderNo = mCarManagerQiyeIdentityRequest.getOrderNo();
                        mCarManagerQiyeIdentityRequest.setSignImg(image);
                        MyApplication.saveModel("KEY_SAVE_MODEL_QIYE_MESG", mCarManagerQiyeIdentityRequest, null);
                        // The branches differ only in task mode and company nature: "01" gives
                        // mode 1 with nature "1", "02" mode 1 with "2", "03" mode 2 with "1", and
                        // "04" mode 2 with "2". All of them send auth type "2". Any other type
                        // only saves the model and sends nothing.
                        if (type.equals("01")) {

                            PledgeOwnerSureNetTask netTask = new PledgeOwnerSureNetTask(getContext(), 1);
                            netTask.setCarManagerQiyeIdentityRequest(mCarManagerQiyeIdentityRequest);
                            netTask.setAuthType("2");
                            netTask.setCompanyNature("1");
                            /**车牌号*/
                            netTask.setCar(car);
                            netTask.setOwnerPhone(ownerPhone);
                            netTask.execute();


                        } else if (type.equals("02")) {
                            PledgeOwnerSureNetTask netTask = new PledgeOwnerSureNetTask(getContext(), 1);
                            netTask.setCarManagerQiyeIdentityRequest(mCarManagerQiyeIdentityRequest);
                            netTask.setAuthType("2");
                            netTask.setCompanyNature("2");
                            /**车牌号*/
                            netTask.setCar(car);
                            netTask.setOwnerPhone(ownerPhone);
                            netTask.execute();

                        } else if (type.equals("03")) {
                            PledgeOwnerSureNetTask netTask = new PledgeOwnerSureNetTask(getContext(), 2);
                            netTask.setCarManagerQiyeIdentityRequest(mCarManagerQiyeIdentityRequest);
                            netTask.setAuthType("2");
                            netTask.setCompanyNature("1");
                            /**车牌号*/
                            netTask.setCar(car);
                            netTask.setOwnerPhone(ownerPhone);
                            netTask.execute();
                        } else if (type.equals("04")) {
                            PledgeOwnerSureNetTask netTask = new PledgeOwnerSureNetTask(getContext(), 2);
                            netTask.setCarManagerQiyeIdentityRequest(mCarManagerQiyeIdentityRequest);
                            netTask.setAuthType("2");
                            netTask.setCompanyNature("2");
                            /**车牌号*/
                            netTask.setCar(car);
                            netTask.setOwnerPhone(ownerPhone);
                            netTask.execute();
                        }

                    } else {
                        Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    initDialog();

                }

                break;
        }
    }

    /**
     * Shown when the box is unticked at upload; its close icon and its confirm button both only
     * dismiss it.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        TextView tvText = (TextView) view.findViewById(R.id.tv_Text);

        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With bottom gravity, lp.y = 200 lifts the dialog 200 pixels above the bottom edge.
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();

    }

    /**
     * Cost fee copied from the model when the pay step opens; it is set only in querySuccess.
     */
    private String money;

    /**
     * Runs on the BUS_KEY_SIGN_SUECSS event: opens PayActivity with type "01", the plate number,
     * the order number copied at upload and the model's cost fee under "qian". The bus activity
     * stack is closed only after PayActivity starts.
     */
    @Subscribe(
            tags = {@Tag("BUS_KEY_SIGN_SUECSS")}
    )
    public void querySuccess(PledgeOwnerSureModle modle) {
        money = mCarManagerQiyeIdentityRequest.getCostFee();
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "01");
        intent.putExtra("car", car);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", money);
        startActivity(intent);
        getBaseActivity().closeBusActivityStack();
    }

    /**
     * Handles BUS_KEY_SIGN_CHENGGONG_TWO by showing the success dialog.
     */
    @Subscribe(
            tags = {@Tag("BUS_KEY_SIGN_CHENGGONG_TWO")}
    )
    public void querySuccess2(PledgeOwnerSureModle modle) {
        showSucsess();

    }

    /**
     * Reuses the agreement dialog layout as a success notice. The close icon is made invisible, so
     * confirm is the only way out.
     */
    public void showSucsess() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        TextView tv_Text = (TextView) view.findViewById(R.id.tv_Text);

        img_cancle.setVisibility(View.INVISIBLE);
        // The text is replaced for "03" and "04" only; for other types the layout's own text
        // stays.
        if (type.equals("03")) {
            tv_Text.setText("解除抵押成功");

        } else if (type.equals("04")) {
            tv_Text.setText("解除质押成功");

        }

        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm opens CarManagerGridActivity, then closes the bus activity stack,
                // finishes this activity and dismisses the dialog, in that order.
                gotoActivity(CarManagerGridActivity.class);
                getBaseActivity().closeBusActivityStack();
                getActivity().finish();
                mAlerDialog.dismiss();

            }
        });

        mAlerDialog.show();

    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Receives the capture result: what == 1 carries the Bitmap in obj, which is kept in image and
     * shown in img_sign while both hint texts are hidden; other codes change nothing.
     */
    Handler handlerSignature = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    image = (Bitmap) msg.obj;
                    img_sign.setImageBitmap(image);
                    tv_msg.setVisibility(View.GONE);
                    tv_megg.setVisibility(View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Separate subscriber for the model tag; a null payload leaves any earlier model in place.
     */
    public class MyEvent {

        @Subscribe(tags = {
                @Tag(BUS_KEY_QUEREN_JICHUDIYA)
        })
        public void getModelUser(CarManagerQiyeIdentityRequest carManagerQiyeIdentityRequest) {
            if (carManagerQiyeIdentityRequest != null) {
                mCarManagerQiyeIdentityRequest = carManagerQiyeIdentityRequest;
            }
        }
    }

}
