/*
 * Drives the agreement-signing step of a vehicle damage request, either a new application (type
 * "7") or a modification (type "g"). The saved request is loaded through MyApplication and
 * delivered back over RxBus to MyEvents. In modify mode, that triggers a lookup of the stored
 * signature, which is downloaded off the main thread. The user captures a signature through
 * handlerSignature. The submit button then checks the agreements and the signature and saves the
 * model. A new application runs the create task after a dialog choice and ends in PayActivity; a
 * modification runs the modify task and ends in a success dialog. All handlers share the fields
 * image and mCarManagerRenewalRequest.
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
import android.util.Log;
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
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.activity.ShowFaceActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerDamageRequest;
import com.ems.teamsun.tc.shandong.model.DriverDamageCreate;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.DriverDamageCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageModifyNetTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class SignDamageFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Tag on which MyApplication.getModel is asked to deliver the saved CarManagerDamageRequest,
     * received by MyEvents.getModelUser.
     */
    public static final String BUS_KEY_DAMAGE_CAR = "BUS_KEY_DAMAGE_CAR";

    /**
     * Created with the fragment, so it is bound to the looper of the constructing thread, normally
     * the main thread. Both the signature message and the runnables posted from GetImage1
     * therefore touch views on that thread.
     */
    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A what of 1 carries the captured signature Bitmap in obj; it replaces any
                // earlier image and hides the two prompt texts.
                case 1:
                    image = (Bitmap) msg.obj;
                    img_sign.setImageBitmap(image);
                    tv_msg.setVisibility(View.GONE);
                    tv_megg.setVisibility(View.GONE);
                    break;
            }
        }
    };
    private CardView cardView;

    private ImageView img_sign;
    /**
     * Current signature; null until one is captured or downloaded, and submission is refused while
     * it is null.
     */
    private Bitmap image;
    private Button btn_upload7;
    /**
     * Saved damage request loaded over RxBus; while it is null, the submit paths do nothing.
     */
    private CarManagerDamageRequest mCarManagerRenewalRequest;
    private String orderNo;
    private CheckBox cb1, cb2;
    private String type;
    private TextView tv_1, tv_2;
    private TextView tv_msg;
    private TextView tv_megg;

    /**
     * Extra read from the launching Intent and forwarded unchanged to ShowFaceActivity and
     * PayActivity.
     */
    private String qian;
    private String addr;

    private double money;

    @Subscribe(
            tags = {
                    @Tag("QueryImageNetTask_QuerySuccess10")
            }
    )
    public void GetImage1(QueryImageModel res) {
        // The image URL in the query result is percent-decoded before it is downloaded.
        final String imgIDZhengUrl = URLDecoder.decode(res.getImgUrl());

        // Android forbids network calls on the main thread, so the download runs here and the
        // views are updated through handlerSignature.
        new Thread(new Runnable() {
            @Override
            public void run() {

                final Bitmap downloaded = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);

                handlerSignature.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result means the download produced nothing. A non-null image
                        // means the user signed while the download was running, and that signature
                        // is kept rather than overwritten.
                        if (downloaded == null || image != null) {
                            return;
                        }
                        image = downloaded;
                        img_sign.setImageBitmap(image);

                        tv_msg.setVisibility(View.GONE);
                        tv_megg.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering before calling getModel ensures the subscriber exists when the saved model
        // is posted back on BUS_KEY_DAMAGE_CAR.
        myEvent = new MyEvents();
        RxBus.get().register(myEvent);

        // 读取已保存的车损申请数据，结果通过 BUS_KEY_DAMAGE_CAR 回传
        MyApplication.getModel("KEY_SAVE_MODEL_DAMAGED", BUS_KEY_DAMAGE_CAR);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_damage;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        // type selects the submit path: "7" creates a new request, "g" modifies an existing one,
        // and any other value makes the submit button do nothing.
        type = getBaseActivity().getIntent().getStringExtra("type");

        qian = getBaseActivity().getIntent().getStringExtra("qian");
        money = getBaseActivity().getIntent().getDoubleExtra("money", 0.01);
        Log.e("type", type);

        cb1 = ((CheckBox) getMainView().findViewById(R.id.rb1));
        cb2 = ((CheckBox) getMainView().findViewById(R.id.rb2));

        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);

        btn_upload7 = ((Button) getMainView().findViewById(R.id.btn_upload7));
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);

        String s1 = "我已阅读申告的义务和内容，并承诺本人不具有所列的不准申请的情形" + "  " + "详情:";
        String s2 = "我已同意并委托德州EMS全权代为办理本人申请的业务" + "  " + "详情:";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), s1);
        tv_1.setText(textViewFormatUtils.format());
        TextViewFormatUtils textViewFormatUtils12 = new TextViewFormatUtils(getContext(), s2);
        tv_2.setText(textViewFormatUtils12.format());

        cardView.setOnClickListener(this);
        // onCheckedChanged is empty, so checkbox state matters only when it is read at submit
        // time.
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload7.setOnClickListener(this);
    }

    @Override
    public void close() {

    }


    MyEvents myEvent;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view: //签字栏

                // handlerSignature is handed to the capture utility; its case 1 is where a
                // captured Bitmap is applied to the view.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);

                break;
            case R.id.btn_upload7: //提交按钮
                // 判断是车损申请， 还是车损更改
                if (type.equals("7")) {
                    // New applications require both agreements; the dialog from initDialog only
                    // informs and dismisses, leaving the user on this page.
                    if (!(cb1.isChecked() && cb2.isChecked())) {
                        initDialog();
                        return;
                    }
                    if (image != null) {
                        if (mCarManagerRenewalRequest != null) {
                            mCarManagerRenewalRequest.setSignAgreementImg(image);
                            MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED", mCarManagerRenewalRequest, null);
                            // Submission continues in showDialog, whose button choice feeds
                            // applyOrder.
                            showDialog();
                        }
                    } else {
                        Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                    }
                } else if (type.equals("g")) {
                    // Modification needs only the first agreement and a loaded request; if either
                    // is missing the tap is silently ignored.
                    if (cb1.isChecked() && mCarManagerRenewalRequest != null) {
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        mCarManagerRenewalRequest.setSignAgreementImg(image);
                        // The signature is saved into the stored model before the modify request
                        // is sent.
                        MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED", mCarManagerRenewalRequest, null);

                        DriverDamageModifyNetTask mDriverDamageModifyNetTask = new DriverDamageModifyNetTask(getActivity());
                        mDriverDamageModifyNetTask.setCarManagerDamageRequest(mCarManagerRenewalRequest);
                        mDriverDamageModifyNetTask.execute();
                    }

                }

                break;
        }
    }

    @Subscribe(tags = @Tag("BUS_KEY_DAMAGE_CAR_SUCSEE"))
    public void registerSuccess(DriverDamageCreate respons) {
        //成功后 取得返回的 订单号
        orderNo = respons.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo);

        // 保存返回的 订单号
        if (mCarManagerRenewalRequest != null) {
            // Writing the order number into the stored request keeps it alongside the rest of the
            // saved application.
            mCarManagerRenewalRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED", mCarManagerRenewalRequest, null);
        }

        // 跳转到支付页面
        Intent intent = new Intent(getActivity(), PayActivity.class);
        // This handler follows the create task started in applyOrder, which only the type "7" path
        // reaches, hence the hard-coded type.
        intent.putExtra("type", "7");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);

        // 关闭当前业务的 activity 栈
        getBaseActivity().closeBusActivityStack();

        // The Intent is built before the business stack is closed, then started from this
        // fragment.
        startActivity(intent);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        final ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        final Button button = (Button) view.findViewById(R.id.dialog_comfirm);

        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With bottom gravity, y is the offset in pixels up from the bottom edge, so the dialog
        // sits 200 px above it.
        lp.y = 200;
        window.setAttributes(lp);
        // Both controls only dismiss; the dialog is not cancelable, so the user must tap one of
        // them.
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

    private void showDialog() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
        TextView textView = (TextView) view.findViewById(R.id.base_dialog_msgshow);
        Button b_done = (Button) view.findViewById(R.id.face_dialog_done);
        Button b_cancle = (Button) view.findViewById(R.id.face_dialog_cancle);

        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);

        // Tapping the message text opens ShowFaceActivity without dismissing the dialog or
        // submitting anything.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
                intent.putExtra("type", "7");
                intent.putExtra("qian", qian);
                startActivity(intent);
            }
        });

        b_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Done submits with isVisaView "1" and cancel with "0"; either button creates the
                // request.
                applyOrder("1");

                mAlerDialog.dismiss();
            }
        });

        b_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyOrder("0");

                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();

    }

    private void applyOrder(String s) {

        // Reached only through showDialog, which is called after mCarManagerRenewalRequest was
        // checked non-null, so it is not null here.
        mCarManagerRenewalRequest.setIsVisaView(s);
        MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED", mCarManagerRenewalRequest, null);

        DriverDamageCreateNetTask mDriverDamageCreateNetTask = new DriverDamageCreateNetTask(getContext(), 1);
        mDriverDamageCreateNetTask.setCarManagerDamageRequest(mCarManagerRenewalRequest);

        mDriverDamageCreateNetTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated, so the model subscriber stops
        // receiving once the view is gone.
        RxBus.get().unregister(myEvent);
    }

    /**
     * Subscriber object for the saved-model delivery, registered and unregistered on its own
     * rather than through the fragment instance.
     */
    public class MyEvents {
        @Subscribe(
                tags = {
                        @Tag(BUS_KEY_DAMAGE_CAR)
                }
        )
        public void getModelUser(CarManagerDamageRequest response) {
            // A null response leaves any earlier request in place.
            if (response != null) {
                mCarManagerRenewalRequest = response;

                // In modify mode the boxes are pre-checked, and the stored signature is fetched by
                // the file number saved in the request.
                if (type.equals("g")) {
                    cb1.setChecked(true);
                    cb2.setChecked(true);

                    String signImg = mCarManagerRenewalRequest.getSignImg();

                    // The 10 passed here matches the suffix of the
                    // QueryImageNetTask_QuerySuccess10 tag that GetImage1 listens on.
                    QueryImageNetTask mQueryImageNetTask = new QueryImageNetTask(getContext(), 10);
                    mQueryImageNetTask.setFileNo(signImg);
                    mQueryImageNetTask.execute();
                }
            }
        }

    }


    @Subscribe(tags = @Tag("DriverDamageModifyNetTask_ModifySuccess"))
    public void registerSuccessa(OnlySuccessModle res) {
        // 展示成功对话框 ,点击后刷新订单列表并关闭当前页面
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String refreshMessage = "成功咯";

                // A null isAllCome refreshes through KEY_GET_REFURBISH; any non-null value, even
                // empty, refreshes through KEY_ALL_ORDER_REFURBISH. The business stack is closed
                // after posting.
                String isAllCome = mCarManagerRenewalRequest.getIsAllCome();

                if (isAllCome == null)
                    RxBus.get().post("KEY_GET_REFURBISH", refreshMessage);
                else
                    RxBus.get().post("KEY_ALL_ORDER_REFURBISH", refreshMessage);

                getBaseActivity().closeBusActivityStack();
            }
        });
    }
}
