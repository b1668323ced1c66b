/*
 * Fragment screen where the user ticks two consent checkboxes, supplies a signature image and
 * submits a vehicle shift-in change request, either as a new order or as a modification. In
 * onActivityCreated it registers a MyEvent subscriber and calls MyApplication.getModel with the
 * BUS_KEY_SIGN_SHIFT tag. MyEvent stores the delivered model and, in modify mode, pre-ticks the
 * boxes and fetches the stored signature, which GetImage1 shows. A signature drawn by the user
 * comes back through handlerSignature instead. On upload, type "11" saves the model and opens a
 * dialog whose buttons create the order through applyOrder, and success moves to PayActivity. Type
 * "k" sends a modify task, and its success dialog posts a refresh event and closes the activity
 * stack.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.app.Activity;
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
import com.ems.teamsun.tc.shandong.model.DriveRollinCreateModle;
import com.ems.teamsun.tc.shandong.model.DriverRollinModifyModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerShiftToChangeRequest;
import com.ems.teamsun.tc.shandong.net.DriveRollinCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinModifyNetTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

/**
 * 签署规范车辆动迁协议
 */

public class SignShiftInChangeFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Tapping this card starts signature capture through TakePictrueCommon.
     */
    private CardView cardView;
    /**
     * Signature bitmap, null until handlerSignature or the download in GetImage1 fills it; both
     * upload branches refuse to continue while it is null.
     */
    private Bitmap image;
    private TextView tv_1, tv_2, tv_msg, tv_megg;
    private CheckBox cb1, cb2;
    private Button btn_upload;
    /**
     * type selects the upload flow ("11" creates an order, "k" modifies one, any other value makes
     * upload do nothing). qian is forwarded to ShowFaceActivity and PayActivity. orderNo is set
     * only after an order is created.
     */
    private String type,orderNo,qian;
    /**
     * Request model received through MyEvent; stays null until the bus delivers it, and while null
     * the upload button has no effect.
     */
    private CarManagerShiftToChangeRequest mCarManagerTemporaryRequest;
    private String addr;
    private ImageView img_sign;
    private double money;
    /**
     * Separate subscriber object registered in onActivityCreated and unregistered in
     * onDestroyView.
     */
    MyEvent myEvent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_shift_in_change;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        // type must be present in the intent, since onClick and MyEvent call type.equals on it.
        type = getBaseActivity().getIntent().getStringExtra("type");
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        // Falls back to 0.01 when the intent carries no money extra.
        money = getBaseActivity().getIntent().getDoubleExtra("money",0.01);
        Log.e("+type+",type);
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView)getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);
        String s1 = "我已阅读申告的义务和内容，并承诺本人不具有所列的不准申请的情形  详情：";
        String s2 = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情:";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), s1);
        tv_1.setText(textViewFormatUtils.format());
        TextViewFormatUtils textViewFormatUtils12 = new TextViewFormatUtils(getContext(), s2);
        tv_2.setText(textViewFormatUtils12.format());
        cardView.setOnClickListener(this);
        // onCheckedChanged is empty, so checkbox state is read only when upload is pressed.
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myEvent = new MyEvent();
        // MyEvent listens on BUS_KEY_SIGN_SHIFT, the same tag passed to getModel together with the
        // save key, so the saved model is delivered to getModelUser.
        RxBus.get().register(myEvent);
        MyApplication.getModel("KEY_SAVE_MODEL_SHIFT",BUS_KEY_SIGN_SHIFT);
    }
    /**
     * Tag suffix 10 matches the QueryImageNetTask built with 10 in MyEvent.getModelUser.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess10")})
    public void GetImage1(QueryImageModel model) {
        // The URL arrives encoded and is decoded before download.
        String imgIDZhengUrl= URLDecoder.decode(model.getImgUrl());
        // The bitmap is downloaded on a worker thread, and the view update is posted back with
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                Activity activity = SignShiftInChangeFragment.this.getActivity();
                // The fragment may already be detached when the download finishes; the result is
                // then dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An image that is already set, for example one drawn while the download
                        // ran, takes precedence and the downloaded bitmap is discarded.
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
    public void close() {

    }

    /**
     * Bus tag shared by getModel in onActivityCreated and the MyEvent subscriber.
     */
    public static final String BUS_KEY_SIGN_SHIFT = "BUS_KEY_SIGN_SHIFT";

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.agreement_view:
                // handlerSignature receives the captured signature as a message with what 1.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                if (type.equals("11")){
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image != null) {

                            // With no model loaded, this branch ends silently with no toast.
                            if (mCarManagerTemporaryRequest != null) {
                                mCarManagerTemporaryRequest.setSignAgreementImg(image);
                                // The signature is stored on the model and saved before the dialog
                                // opens, so applyOrder sends a request that already carries it.
                                MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT", mCarManagerTemporaryRequest, null);
                                showDialog();
                            }
                        } else {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Shown when either checkbox is unticked.
                        initDialog();
                    }

                }else if (type.equals("k")){
                    // A missing signature shows a toast and a missing model does nothing, so a null
                    // image is never stored on the request.
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        } else if (mCarManagerTemporaryRequest != null) {
                            mCarManagerTemporaryRequest.setSignAgreementImg(image);
                            MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT", mCarManagerTemporaryRequest, null);
                            String sex = mCarManagerTemporaryRequest.getIdCardSex();
                            // Sex is normalised to a code: "男" or "1" gives "1", "女" or "0" gives
                            // "0", and any other value is passed to the task unchanged.
                            if ("男".equals(sex) || "1".equals(sex)) {
                                sex = "1";
                            }else if("女".equals(sex) || "0".equals(sex)){
                                sex = "0";
                            }
                            String code = mCarManagerTemporaryRequest.getReceiveDistCode();
                            Log.e("code",code);
                            DriverRollinModifyNetTask task = new DriverRollinModifyNetTask(getContext());
                            task.setCarManagerSixYearRequest(mCarManagerTemporaryRequest);
                            task.setIdCardSex(sex);
                            task.execute();
                        }
                    } else {
                        initDialog();
                    }

                }

                break;
        }
    }
    // 修改成功后调用的方法
    @Subscribe(tags = {@Tag("BUS_BUS_KEY_QUERY_XG_SUCCESS")})
    public void registerSuccessa(DriverRollinModifyModle orderReceiveResidence) {
        // Runs after a successful modify. The dialog's handler picks the refresh event from
        // isAllCome (null posts KEY_GET_REFURBISH, otherwise KEY_ALL_ORDER_REFURBISH) and then
        // closes the business activity stack.
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  refreshMessage = "成功咯";
                // The model is non-null here because the "k" branch sends the modify task only
                // after checking it.
                String isAllCome = mCarManagerTemporaryRequest.getIsAllCome();
                if (isAllCome == null){
                    RxBus.get().post("KEY_GET_REFURBISH",refreshMessage);
                }else {
                    RxBus.get().post("KEY_ALL_ORDER_REFURBISH",refreshMessage);

                }
                getBaseActivity().closeBusActivityStack();

            }
        });
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Reminder dialog for missing consent; both the cross and the confirm button only dismiss it.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With BOTTOM gravity, lp.y = 200 lifts the dialog 200 pixels above the bottom edge.
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        /**
         *叉号按钮
         */
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });
        /**
         * 确认按钮
         */
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }
    /**
     * Both buttons create the order and differ only in the isVisaView flag ("1" for confirm, "0"
     * for cancel). Tapping the message opens ShowFaceActivity without closing the dialog, and
     * setCancelable(false) leaves the buttons as the only way out.
     */
    private void showDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
        TextView textView = (TextView) view.findViewById(R.id.base_dialog_msgshow);
        Button button = (Button) view.findViewById(R.id.face_dialog_done);
        Button button1 = (Button) view.findViewById(R.id.face_dialog_cancle);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
                intent.putExtra("type", "11");
                intent.putExtra("qian",qian);
                startActivity(intent);
            }
        });
    /**
     *确认按钮
     */
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyOrder("1");
                mAlerDialog.dismiss();
            }

        });
    /**
     *取消按钮
     */
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyOrder("0");
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }
    // 签名完成后显示签名图片
    Handler handlerSignature = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled, and obj must be a Bitmap. Unlike GetImage1, this always
            // overwrites the current image, so drawing again replaces a downloaded signature.
            switch (msg.what){
                case 1:
                    image  = (Bitmap)msg.obj;
                    img_sign.setImageBitmap(image);
                    tv_msg.setVisibility(View.GONE);
                    tv_megg.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * 创建订单请求
     * *
     */
    private void applyOrder(String isVisaView) {
        // Needs a non-null model; showDialog, the only caller path, is reached only after that
        // check in onClick.
        mCarManagerTemporaryRequest.setIsVisaView(isVisaView);
        // Saved under KEY_SAVE_MODEL_TEMPORARY, not the KEY_SAVE_MODEL_SHIFT key used elsewhere in
        // this screen.
        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
        DriveRollinCreateNetTask netTask = new DriveRollinCreateNetTask(getContext(), 1);
        netTask.setCarManagerSixYearRequest(mCarManagerTemporaryRequest);
        netTask.execute();
    }

    // 下单成功后跳转支付
    @Subscribe(tags = {@Tag("BUS_BUS_KEY_QUERY_SUCCESS")})
    public void registerSuccess(DriveRollinCreateModle respons) {
        // The order number is read from response.data and written back into the saved model before
        // the payment screen opens.
        orderNo = respons.getResponse().getData().getOrderNo();
        Log.e("orderNo",orderNo);
        if (mCarManagerTemporaryRequest != null){
            mCarManagerTemporaryRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT",mCarManagerTemporaryRequest,null);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        // PayActivity always receives type "11" here, since only the create flow reaches this
        // handler.
        intent.putExtra("type","11");
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("qian",qian);
        // The business activity stack is closed first, then PayActivity is started with the order
        // number and qian.
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated; a recreated view registers a fresh
        // MyEvent.
        RxBus.get().unregister(myEvent);
    }

    public class MyEvent{

        @Subscribe(tags = {@Tag(SignShiftInChangeFragment.BUS_KEY_SIGN_SHIFT)})
        public void getModelUser(CarManagerShiftToChangeRequest carManagerTemporaryRequest) {
            if (carManagerTemporaryRequest != null) {
                mCarManagerTemporaryRequest = carManagerTemporaryRequest;
                // In modify mode, consent is taken as already given and the boxes are pre-ticked.
                // The stored signature is fetched by its number through QueryImageNetTask with id
                // 10, and GetImage1 receives the result.
                if (type.equals("k")){
                    cb1.setChecked(true);
                    cb2.setChecked(true);
                    String signImg = mCarManagerTemporaryRequest.getSignImgNo();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(),10);
                    task1.setFileNo(signImg);
                    task1.execute();
                }

            }

        }
    }


}
