/*
 * Collects a signature and consent for a vehicle-license change request, then submits it as a new
 * order or as a modification. init reads type, qian and money from the host intent.
 * onActivityCreated asks MyApplication for the saved request model, which MyEvent receives over
 * RxBus. A signature bitmap reaches the shared image field from the drawing screen through
 * handlerSignature or, for type "e", by downloading the stored one. The upload button writes image
 * onto the model, saves it, and runs either the face dialog and ChangeCarliceselNetTask (type "5")
 * or ChangecarlicenseModifyNetTask (type "e").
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
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.ChangeCarlicesel;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.ChangeCarliceselNetTask;
import com.ems.teamsun.tc.shandong.net.ChangecarlicenseModifyNetTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class SignChangeLicnseFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private CardView cardView;
    private ImageView img_sign;
    private Button btn_upload;
    /**
     * Signature bitmap shared by handlerSignature, the download in GetImage1 and the upload
     * button; null means no signature has arrived yet, and both upload paths refuse to submit in
     * that case.
     */
    private Bitmap image;
    /**
     * Request model delivered by MyEvent.getModelUser; it stays null until that bus event arrives,
     * and while it is null the upload button saves and submits nothing.
     */
    private CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest;

    /**
     * Bus tag linking the getModel call in onActivityCreated to MyEvent.getModelUser; both use
     * this one constant, so changing the value keeps them in step.
     */
    public static final String BUS_KEY_RENEWALLICEC_CAR = "String BUS_KEY_renSSSewCal_CAR";
    private TextView tv_msg;
    /**
     * Filled from the order-creation response in registerSuccess and passed on to PayActivity.
     */
    private String orderNo;
    /**
     * Read from the intent and forwarded unchanged to ShowFaceActivity and PayActivity.
     */
    private String qian;
    private double money;
    private TextView tv_megg;
    private TextView tv_1;
    private CheckBox cb1;
    /**
     * Selects the upload path: "5" goes through the face dialog and ChangeCarliceselNetTask, "e"
     * through ChangecarlicenseModifyNetTask, and any other value makes the upload button do
     * nothing.
     */
    private String type;
    private String userName;
    private String addr;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view:
                // Tapping the card starts signature capture; the drawn bitmap comes back
                // asynchronously through handlerSignature rather than as a return value.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // Type "5" checks in order the consent box, then the signature, then the model; an
                // unchecked box shows the agreement dialog instead of a toast.
                if (type.equals("5")) {
                    if (cb1.isChecked()) {
                        if (image != null) {
                            if (mCarManagerChangeCarliceselRequest != null) {
                                // The signature is stored and the model saved before the dialog
                                // opens, so the later applyOrder call saves a model that already
                                // carries it.
                                mCarManagerChangeCarliceselRequest.setSignAgreementImg(image);
                                MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                                showDialog();
                            }
                        } else {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        initDialog();
                    }
                } else if (type.equals("e")) {
                    // Type "e" sends the modification once the box is checked and both the model
                    // and a signature in image are present, whether drawn or fetched; with no
                    // signature it asks for one instead.
                    if (cb1.isChecked()) {
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        } else if (mCarManagerChangeCarliceselRequest != null) {
                            mCarManagerChangeCarliceselRequest.setSignAgreementImg(image);
                            MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                            ChangecarlicenseModifyNetTask changecarlicenseModifyNetTask = new ChangecarlicenseModifyNetTask(getActivity());
                            changecarlicenseModifyNetTask.setmCarManagerChangeCarliceselRequest(mCarManagerChangeCarliceselRequest);
                            changecarlicenseModifyNetTask.execute();
                        }
                    }
                }

                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }


    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess10")})
    public void GetImage1(QueryImageModel getImageModel) {
        final String IMgUrl = getImageModel.getImgUrl();
        // Decoded with the single-argument URLDecoder.decode, which uses the platform default
        // charset, before being handed to the download helper.
        final String imgIDZhengUrl = URLDecoder.decode(IMgUrl);
        // The download runs on a worker thread, and the views are updated back on the UI thread
        // through runOnUiThread. The fetched bitmap fills image there only if no signature is
        // present yet, so a later upload sends it without replacing a fresh drawing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                // The fragment may have been detached while the download ran; getActivity then
                // returns null and the fetched bitmap is dropped.
                android.app.Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (image != null) {
                            return;
                        }
                        image = bitmap;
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
        // A fresh MyEvent is registered on each activity creation and unregistered in
        // onDestroyView, so the two calls must stay paired.
        myEvent = new MyEvent();
        RxBus.get().register(myEvent);
        // The bus tag is passed along with the storage key so the loaded model is posted back to
        // MyEvent.getModelUser.
        MyApplication.getModel("KEY_SAVE_MODEL_RENEWALLICENSE", BUS_KEY_RENEWALLICEC_CAR);
    }

    /**
     * Receives drawn signatures on the main thread; unlike GetImage1 it always replaces image, so
     * a new drawing overrides a downloaded signature.
     */
    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only what == 1 carries a Bitmap in obj; other message codes are ignored.
                case 1:
                    image = (Bitmap) msg.obj;
                    img_sign.setImageBitmap(image);
                    tv_msg.setVisibility(View.GONE);
                    tv_megg.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_change_licnse;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        type = getBaseActivity().getIntent().getStringExtra("type");
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        // When no money extra is present, the value defaults to 0.01.
        money = getBaseActivity().getIntent().getDoubleExtra("money", 0.01);
        Log.e("type", type);

        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);

        String s1 = "我已同意并委托德州EMS全权代为办理本人申请的业务" + "  详情：";
        // The consent sentence ends with a details label and is passed through TextViewFormatUtils
        // before being shown in tv_1.
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), s1);

        tv_1.setText(textViewFormatUtils.format());
        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);


    }

    @Override
    public void close() {
    }


    /**
     * Shown when type "5" uploads without the consent box checked; both the close icon and the
     * confirm button only dismiss it, and the box stays unchecked.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        // setCancelable(false) means the back key cannot close the dialog, so only its own buttons
        // do.
        final android.support.v7.app.AlertDialog mAlerDialog = new android.support.v7.app.AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With bottom gravity, y lifts the dialog 200 pixels above the bottom edge.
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
     * Final step for type "5": the message text opens the face screen, and either button submits
     * the order, differing only in the isVisaView flag.
     */
    private void showDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
        TextView textView = (TextView) view.findViewById(R.id.base_dialog_msgshow);
        Button button = (Button) view.findViewById(R.id.face_dialog_done);
        Button button1 = (Button) view.findViewById(R.id.face_dialog_cancle);
        final android.support.v7.app.AlertDialog mAlerDialog = new android.support.v7.app.AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        // Opening ShowFaceActivity leaves this dialog open, so the user returns to it and still
        // has to pick a button.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
                intent.putExtra("type", "5");
                intent.putExtra("qian", qian);

                startActivity(intent);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The done button submits with isVisaView "1"; the cancel button below submits
                // "0", so both choices create an order.
                applyOrder("1");
                mAlerDialog.dismiss();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyOrder("0");
                mAlerDialog.dismiss();
            }
        });

        mAlerDialog.show();
    }

    /**
     * Assumes a non-null model; this holds because showDialog is reached only after the upload
     * button checked the model.
     */
    private void applyOrder(String isVisaView) {
        mCarManagerChangeCarliceselRequest.setIsVisaView(isVisaView);
        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
        ChangeCarliceselNetTask replaceNetTask = new ChangeCarliceselNetTask(getContext(), 1);
        replaceNetTask.setmCarManagerChangeCarliceselRequest(mCarManagerChangeCarliceselRequest);
        replaceNetTask.execute();
    }

    /**
     * Handles the order-creation success: stores the returned order number on the model, saves it,
     * and moves to payment.
     */
    @Subscribe(tags = {@Tag("BUS_KEY_REnPLACE_lice_SUCSESS")})
    public void registerSuccess(ChangeCarlicesel respons) {
        orderNo = respons.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo);
        if (mCarManagerChangeCarliceselRequest != null) {
            mCarManagerChangeCarliceselRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
        }
        //跳转到支付
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "5");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        // The bus activity stack is closed before PayActivity starts, so returning from payment
        // does not land back on this form.
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);
    }

    /**
     * Handles modify success by showing a dialog whose click posts a refresh event and then closes
     * the bus activity stack.
     */
    @Subscribe(tags = {@Tag("ChangecarlicenseModifyNetTask_ModifySuccess")})
    public void registerSuccess(OnlySuccessModle respons) {
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refreshMessage = "成功咯";
                // A null isAllCome sends the refresh on KEY_GET_REFURBISH; any other value, even
                // an empty string, uses KEY_ALL_ORDER_REFURBISH.
                String isAllCome = mCarManagerChangeCarliceselRequest.getIsAllCome();
                    if(isAllCome==null) {
                        RxBus.get().post("KEY_GET_REFURBISH", refreshMessage );
                    }else {
                        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", refreshMessage );
                    }
                getBaseActivity().closeBusActivityStack();
            }
        });
    }

    MyEvent myEvent;

    /**
     * The subscriber object registered with RxBus in onActivityCreated; it receives the request
     * model loaded from MyApplication.
     */
    public class MyEvent {
        @Subscribe(
                tags = {
                        @Tag(BUS_KEY_RENEWALLICEC_CAR)
                })
        public void getModelUser(CarManagerChangeCarliceselRequest carManagerChangeCarliceselRequest) {
            if (carManagerChangeCarliceselRequest != null) {
                mCarManagerChangeCarliceselRequest = carManagerChangeCarliceselRequest;


                // For type "e" consent is taken as already given, and the stored signature is
                // fetched; the id 10 matches the tag suffix on GetImage1, which handles the
                // result.
                if (type.equals("e")) {
                    cb1.setChecked(true);
                    String signImg = mCarManagerChangeCarliceselRequest.getSignImg();
                    QueryImageNetTask queryImageNetTask1 = new QueryImageNetTask(getContext(), 10);
                    queryImageNetTask1.setFileNo(signImg);
                    queryImageNetTask1.execute();
                }

            } else {
                // A null model keeps any earlier model and only shows a toast, leaving the upload
                // paths blocked if none was set before.
                Toast.makeText(getContext(), "carManagerChangeCarliceselRequest=null", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onActivityCreated, so a destroyed view
        // gets no further model events.
        super.onDestroyView();
        //销毁
        RxBus.get().unregister(myEvent);
    }
}
