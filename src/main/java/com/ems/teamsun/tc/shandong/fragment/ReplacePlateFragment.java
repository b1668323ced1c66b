/*
 * Fragment where the user signs a plate-replacement agreement and submits the request. In
 * onActivityCreated it registers MyEvent and asks MyApplication for the saved
 * CarManagerReplacePlateRequest, which MyEvent then stores. A signature bitmap comes either from
 * the picture helper through handlerSignature or, in "a" mode, from a stored image fetched by
 * QueryImageNetTask and handled in GetImage1. The upload button sends the request through
 * ReplaceNetTask for type "1" or OrderReceiveResidenceNeTask for type "a". Bus success events then
 * open payment or close the activity stack. The request object is shared by all steps and re-saved
 * under the same key after each change.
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
import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.ems.teamsun.tc.shandong.model.OrderReceiveResidence;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.Replace;
import com.ems.teamsun.tc.shandong.net.OrderReceiveResidenceNeTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.net.ReplaceNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class ReplacePlateFragment extends BaseFragment implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    /**
     * Bus tag that is handed to MyApplication.getModel and subscribed by MyEvent, so the saved
     * request arrives on this tag.
     */
    public static final String BUS_KEY_PLATE_CAR = "String BUS_KEY_PLATE_CAR";
    private double money;
    private TextView tv_2, tv_msg, tv_megg;
    private CheckBox cb1, cb2;
    private CardView cardView;
    private ImageView img_sign;
    private Button btn_upload;
    /**
     * Signature bitmap; it stays null until handlerSignature or GetImage1 supplies one, and type
     * "1" uploads refuse to proceed while it is null.
     */
    private Bitmap image;
    private CarManagerReplacePlateRequest mCarManagerReplacePlateRequest;
    private String type, qian, addr;
    private String orderNo;


    /**
     * Passed to TakePictrueCommon; only what == 1 is handled and its obj must be a Bitmap, which
     * replaces any current signature and hides both hint texts.
     */
    Handler handlerSignature = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    image = (Bitmap) msg.obj;
                    img_sign.setImageBitmap(image);
                    tv_msg.setVisibility(View.GONE);
                    tv_megg.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };
    private String imgIDZhengUrl;


    /**
     * The tag suffix 10 matches the id given to QueryImageNetTask in MyEvent, so this receives the
     * stored signature image for the "a" resubmission path.
     */
    @Subscribe(tags = @Tag("QueryImageNetTask_QuerySuccess10"))
    public void GetImage1(QueryImageModel respons) {
        imgIDZhengUrl = respons.getImgUrl();
        // The single-argument decode uses the platform default charset.
        imgIDZhengUrl = URLDecoder.decode(imgIDZhengUrl);

        // The download runs off the UI thread because returnBitMap does network I/O, and only the
        // result is posted back to the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                // getActivity() is null once the fragment is detached; the downloaded bitmap is
                // then dropped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed download leaves the view unchanged, and a signature already
                            // taken by the user is not overwritten by the stored one.
                            if (loaded == null || image != null) {
                                return;
                            }
                            image = loaded;
                            img_sign.setImageBitmap(image);
                            tv_msg.setVisibility(View.GONE);
                            tv_megg.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }).start();

    }

    MyEvent myEvent;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // MyEvent is registered before the model is requested so that its subscriber exists when
        // the model is posted; it is unregistered in onDestroyView.
        myEvent = new MyEvent();
        RxBus.get().register(myEvent);
        // Asks for the model saved under KEY_SAVE_MODEL_REPLACE to be delivered on
        // BUS_KEY_PLATE_CAR, the same key that every saveModel call in this class writes.
        MyApplication.getModel("KEY_SAVE_MODEL_REPLACE", BUS_KEY_PLATE_CAR );
    }

    public class MyEvent {
        @Subscribe(tags = @Tag(BUS_KEY_PLATE_CAR))
        public void getModelUser(CarManagerReplacePlateRequest carPlateReplaceRequest) {
            if (carPlateReplaceRequest != null) {
                mCarManagerReplacePlateRequest = carPlateReplaceRequest;
                if (type.equals("a")) {
                    cb1.setChecked(true);
                    cb2.setChecked(true);
                    String signImg = mCarManagerReplacePlateRequest.getSignImg();
                    QueryImageNetTask queryImageNetTask = new QueryImageNetTask(getContext(), 10);
                    queryImageNetTask.setFileNo(signImg);
                    queryImageNetTask.execute();

                }
            }


        }
    }


    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_rep;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        // The type extra picks the upload path: "1" runs the checked new submission and "a" runs
        // the direct resubmission. The qian extra is passed on to PayActivity and
        // ShowFaceActivity.
        type = getBaseActivity().getIntent().getStringExtra("type");
        addr = getBaseActivity().getIntent().getStringExtra("addr");
        Log.e("AAAAA", type);
        // Falls back to 0.1 when the intent has no money extra.
        money = getBaseActivity().getIntent().getDoubleExtra("money", 0.1);
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);
        String s = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情:";
        // The agreement label text is passed through TextViewFormatUtils before display.
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), s);
        tv_2.setText(textViewFormatUtils.format());
        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void close() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view:
                // Tapping the agreement card starts signature capture, and the bitmap comes back
                // through handlerSignature.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // For type "1": if either box is unchecked, the agreement dialog opens; if there
                // is no signature, a toast asks for one; if the model has not arrived, nothing
                // happens; otherwise the signature is saved into the model and the visa-view
                // choice dialog opens.
                if (type.equals("1")) {
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image != null) {
                            if (mCarManagerReplacePlateRequest != null) {

                                mCarManagerReplacePlateRequest.setSignAgreementImg(image);
                                MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerReplacePlateRequest, null);

                                showDialog();
                            }
                        } else {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        initDialog();
                    }
                } else if (type.equals("a")) {
                    mCarManagerReplacePlateRequest.setSignAgreementImg(image);
                    MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerReplacePlateRequest, null);

                    OrderReceiveResidenceNeTask task = new OrderReceiveResidenceNeTask(getContext());
                    task.setCarManagerSixYearRequest(mCarManagerReplacePlateRequest);
                    task.execute();
                }
                break;
        }
    }

    //换牌网络请求成功
    @Subscribe(tags = @Tag("BUS_KEY_REPLACE_SUCSESS"))
    public void registerSuccess(Replace respons) {
        // The order number returned by the replace request is stored in the model and re-saved, so
        // later reads of the saved model carry it.
        orderNo = respons.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo + "SSSS" + qian);
        if (mCarManagerReplacePlateRequest != null) {
            mCarManagerReplacePlateRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerReplacePlateRequest, null);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        // The bus activity stack is closed before PayActivity starts, so payment opens with type
        // "1", this orderNo and qian.
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);
    }

    //提交换牌照片，资料
    @Subscribe(tags = @Tag("ReorderUpData_success"))
    public void registerSuccessa(OrderReceiveResidence respons) {
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String refreshMessage = "成功咯";
                String isAllCome = mCarManagerReplacePlateRequest.getIsAllCome();
                if (isAllCome == null) {
                    RxBus.get().post("KEY_GET_REFURBISH", refreshMessage);
                } else {
                    RxBus.get().post("KEY_ALL_ORDER_REFURBISH", refreshMessage);
                }
                getBaseActivity().closeBusActivityStack();
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }


    /**
     * Opened when the agreement boxes are not both checked. The dialog cannot be cancelled by back
     * or outside taps, and both of its controls only dismiss it.
     */
    private void initDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) dialogView.findViewById(R.id.dialog_cancle);      // 取消 取消后的效果（隐藏）
        Button button = (Button) dialogView.findViewById(R.id.dialog_comfirm);// 确定
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(dialogView).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With bottom gravity, y lifts the dialog 200 pixels above the bottom edge.
        lp.y = 200;
        window.setAttributes(lp);

        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlerDialog.dismiss();

            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlerDialog.dismiss();

            }
        });
        mAlerDialog.show();
    }


    /**
     * Both buttons submit the order and differ only in the flag: submit sends "1" and cancel sends
     * "0". The message text opens ShowFaceActivity without closing the dialog.
     */
    private void showDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
        TextView text1 = (TextView) dialogView.findViewById(R.id.base_dialog_msgshow);
        Button btnSubmit = (Button) dialogView.findViewById(R.id.face_dialog_done);
        Button btnCancle = (Button) dialogView.findViewById(R.id.face_dialog_cancle);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(dialogView).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("qian", qian);
                startActivity(intent);

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyOrder("1");
                mAlerDialog.dismiss();

            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyOrder("0");
                mAlerDialog.dismiss();

            }
        });
        mAlerDialog.show();
    }

    /**
     * Stores the visa-view flag, re-saves the model and sends ReplaceNetTask with id 1; the
     * Replace response is handled by registerSuccess. The model must be non-null here, which the
     * checks in onClick guarantee before showDialog runs.
     */
    private void applyOrder(String isVisaView) {
        mCarManagerReplacePlateRequest.setIsVisaView(isVisaView);
        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerReplacePlateRequest, null);
        ReplaceNetTask replaceNetTask = new ReplaceNetTask(getContext(), 1);
        replaceNetTask.setCarManagerSixYearRequest(mCarManagerReplacePlateRequest);
        replaceNetTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(myEvent);
    }
}
