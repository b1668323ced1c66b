/*
 * Lets the user confirm two agreements and sign, then submits a revised order built from a cached
 * request model. onActivityCreated asks MyApplication for the saved model, which arrives on the
 * bus tag that getModelUser listens on. That method pre-checks both boxes and asks for the earlier
 * signature image, which GetImage5 downloads and shows. Tapping the card opens signature capture,
 * and the bitmap comes back through handlerSignature. Upload sends the order revision, and only
 * its success event starts submitImag, which uploads the model's images and then offers to close
 * the business screens.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.ImgFIleUploadNetTask;
import com.ems.teamsun.tc.shandong.net.OrderReviseNetTask;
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
 * 订单修改的签字确认页面
 */
public class ReviseSignAgreementFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The request in onActivityCreated and the subscription on getModelUser share this one
     * constant, so changing it moves both together.
     */
    public static final String BUS_KEY_GET_SIX_YEAR = "ReviseSignAgreementFragment";
    String srcPath = "";
    private CheckBox cb1;
    private CheckBox cb2;
    private TextView tv_msg;
    private CardView cardView;
    private ImageView img_sign;
    private TextView tv_megg;
    private TextView tv_1;
    private TextView tv_2;
    private Button btn_upload;
    /**
     * Holds the bitmap that upload submits: either the fresh capture from handlerSignature or the
     * earlier signature downloaded in GetImage5.
     */
    private Bitmap image;


    /**
     * Set only by getModelUser, so it stays null until the bus delivers the model, and tapping
     * upload does nothing while it is null.
     */
    private CarManagerSixYearRequest mCarManagerSixYearRequest;
    private SignAgreementFragment.MyEvent myEvent;

    //签名图片是否已加载
    private boolean imgIsLoad;

    //接收签字完成后的图片
    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is acted on, and its obj must be a Bitmap or the cast throws. Setting
            // imgIsLoad here stops a later download in GetImage5 from replacing the fresh
            // signature.
            switch (msg.what) {
                case 1:
                    image = (Bitmap) msg.obj;
                    img_sign.setImageBitmap(image);
                    imgIsLoad = true;
                    tv_msg.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_agreement;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_revise;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches the request saved under KEY_SAVE_MODEL_SIXYEAR, the same key onClick saves it
        // back under, and passes BUS_KEY_GET_SIX_YEAR as the tag that getModelUser receives it on.
        MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR", BUS_KEY_GET_SIX_YEAR);

    }

    @Override
    public void init() {
        //读取缓存的签字文件路径
        SharedPreferences sp = getContext().getSharedPreferences("File", Context.MODE_PRIVATE);
        // Falls back to an empty string when nothing has been stored under the key.
        srcPath = sp.getString("File", "");

        //对控件进行初始化
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);

        String s = "我已阅知公安交管部门相关提示，并对所需要承诺的事项进行了确认  详情：";
        String s2 = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情：";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), s);
        tv_1.setText(textViewFormatUtils.format());
        TextViewFormatUtils textViewFormatUtils2 = new TextViewFormatUtils(getContext(), s2);
        tv_2.setText(textViewFormatUtils2.format());

        // The card, both checkboxes and the upload button all report to this fragment.
        // onCheckedChanged is empty, so the checkbox state is read only when upload is tapped.
        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    /**
     * Shown when upload is tapped without both boxes checked. Back and outside touches cannot
     * dismiss it, and both the cancel icon and the confirm button only dismiss it; neither one
     * checks the boxes.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With bottom gravity, y is an offset upward from the bottom edge, so the dialog sits 200
        // pixels above it.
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

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view:
                // handlerSignature acts on message 1 only, so a capture result has to use that
                // code to be shown and to mark imgIsLoad.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // The checks run in this order: both agreements, then a signature image, then the
                // model. Missing boxes show the dialog, a missing image shows a toast, and a null
                // model makes the tap do nothing.
                if (cb1.isChecked() && cb2.isChecked()) {
                    if (image != null) {
                        //保存当前签字的图片到内存
                        if (mCarManagerSixYearRequest != null) {
                            // The signature is put into the model before it is saved back under
                            // the same key, so submitImag later uploads this exact bitmap.
                            mCarManagerSixYearRequest.setSignAgreementImg(image);
                            MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", mCarManagerSixYearRequest, null);
                            //进行审核订单的接口调用
                            OrderReviseNetTask task = new OrderReviseNetTask(getContext());
                            task.setOrderNo(mCarManagerSixYearRequest.getOrderNo());
                            task.setUserName(mCarManagerSixYearRequest.getUserName());
                            task.setIdCardNo(mCarManagerSixYearRequest.getIdCardNo());
                            task.setIdCardName(mCarManagerSixYearRequest.getIdCardName());

                                //对sex 进行设置
                                String sex = mCarManagerSixYearRequest.getIdCardSex();
                                // The sex text is turned into a code: 男 becomes 1, 女 becomes 0,
                                // and any other value, null included, is sent unchanged.
                                if ("男".equals(sex)) {
                                    sex = "1";
                                    task.setIdCardSex(sex);
                                } else if ("女".equals(sex)) {
                                    sex = "0";
                                    task.setIdCardSex(sex);
                                }else{
                                    task.setIdCardSex(sex);
                                }

                            task.setIdCardBirthDate(mCarManagerSixYearRequest.getIdCardBirthDate());
                            task.setIdCardRegisterAdrs(mCarManagerSixYearRequest.getIdCardRegisterAdrs());
                            task.setIdCardExpiryStart(mCarManagerSixYearRequest.getIdCardExpiryStart());
                            task.setIdCardExpiryEnd(mCarManagerSixYearRequest.getIdCardExpiryEnd());
                            task.setMobilePhone(mCarManagerSixYearRequest.getMobilePhone());
                            task.setLicensePlateType(mCarManagerSixYearRequest.getLicensePlateType());
                            task.setLicensePlateNo(mCarManagerSixYearRequest.getLicensePlateNo());
                            task.setReceiveLinker(mCarManagerSixYearRequest.getReceiveLinker());
                            task.setReceiveLinkMobile(mCarManagerSixYearRequest.getReceiveLinkMobile());
                            task.setReceiveDistCode(mCarManagerSixYearRequest.getReceiveDistCode());
                            task.setReceiveAddr(mCarManagerSixYearRequest.getReceivetAddr());
                            task.setSendLinker(mCarManagerSixYearRequest.getSendLinker());
                            task.setSendLinkMobile(mCarManagerSixYearRequest.getSendLinkMobile());
                            task.setSendDistCode(mCarManagerSixYearRequest.getSendDistCode());
                            task.setSendAddr(mCarManagerSixYearRequest.getSendtAddr());
                            // Only the revision request is sent here; the images are uploaded
                            // after its success event reaches ModifySuccess.
                            task.execute();
                        }
                    } else {
                        // A signature is required even when both boxes are checked; image is still
                        // null until a capture or a download has set it.
                        Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    initDialog();
                }
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    public void protocolClick(View view) {

    }

    @Subscribe(tags = {@Tag(BUS_KEY_GET_SIX_YEAR)})
    public void getModelUser(CarManagerSixYearRequest carManagerSixYearRequest) {
        // A null model is ignored, which leaves any earlier mCarManagerSixYearRequest in place.
        if (carManagerSixYearRequest != null) {
            mCarManagerSixYearRequest = carManagerSixYearRequest;
            String signatureNo = mCarManagerSixYearRequest.getSignatureNo();

            //获取上次成功后的签字图片
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 5);
            // The lookup uses the signature number stored on the order.
            task.setFileNo(signatureNo);
            task.execute();

            // Both boxes start checked, so an unchanged resubmission passes the agreement check in
            // onClick. Both hint texts are hidden.
            cb1.setChecked(true);
            cb2.setChecked(true);
            tv_megg.setVisibility(View.GONE);
            tv_msg.setVisibility(View.GONE);
        }


    }

    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccessFive")})
    public void GetImage5(QueryImageModel model) {
        //在子线程中下载上次的签字图片，再回到主线程显示
        final String imgSignaTureUrl = URLDecoder.decode(model.getImgUrl());
        // The bitmap is downloaded off the main thread and shown through runOnUiThread. Unless the
        // user has signed already, it also becomes image, so submitting without signing again
        // reuses the downloaded signature.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap downloaded = UrlGetBitmapUtils.returnBitMap(imgSignaTureUrl);
                // getActivity() returns null once the fragment is detached, and in that case the
                // downloaded bitmap is dropped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A signature captured while the download was running has already set
                            // imgIsLoad, so the capture is kept and the download is discarded.
                            if (!imgIsLoad) {
                                image = downloaded;
                                img_sign.setImageBitmap(image);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Subscribe(tags = {@Tag("OrderReviseNetTask_ReviseSuccess")})
    public void ModifySuccess(OnlySuccessModle modle) {
        // Runs only after the revision succeeds. onClick sent that request only with a non-null
        // model, and submitImag reads the model straight away.
        submitImag();
    }

    /**
     * Starts five uploads in turn, each pairing a bitmap from the model with its file number:
     * insurance, ID front, ID back, driving licence and signature. The success dialog follows
     * right after the five execute calls.
     */
    private void submitImag() {
        //上传保险
        ImgFIleUploadNetTask insuranceUploadTask = new ImgFIleUploadNetTask(getBaseActivity());
        insuranceUploadTask.setBitmap(mCarManagerSixYearRequest.getInsuranceImg());
        insuranceUploadTask.setFileNo(mCarManagerSixYearRequest.getInsuranceAcsNo());
        insuranceUploadTask.execute();

        //上传身份证正面
        ImgFIleUploadNetTask idFrontUploadTask = new ImgFIleUploadNetTask(getBaseActivity());
        idFrontUploadTask.setBitmap(mCarManagerSixYearRequest.getIdentityImgZheng());
        idFrontUploadTask.setFileNo(mCarManagerSixYearRequest.getIdCardBeforeNo());
        idFrontUploadTask.execute();

        //上传身份证反面
        ImgFIleUploadNetTask idBackUploadTask = new ImgFIleUploadNetTask(getBaseActivity());
        idBackUploadTask.setBitmap(mCarManagerSixYearRequest.getIdentityImgFan());
        idBackUploadTask.setFileNo(mCarManagerSixYearRequest.getIdCardBackNo());
        idBackUploadTask.execute();

        //上传驾驶证照片
        ImgFIleUploadNetTask licenseUploadTask = new ImgFIleUploadNetTask(getBaseActivity());
        licenseUploadTask.setBitmap(mCarManagerSixYearRequest.getDrivingLicenceImg());
        licenseUploadTask.setFileNo(mCarManagerSixYearRequest.getDrivingLicenseNo());
        licenseUploadTask.execute();

        //上传签字文件
        ImgFIleUploadNetTask signUploadTask = new ImgFIleUploadNetTask(getBaseActivity());
        // This is the bitmap that onClick stored: either the fresh signature or the earlier one
        // downloaded by GetImage5.
        signUploadTask.setBitmap(mCarManagerSixYearRequest.getSignAgreementImg());
        signUploadTask.setFileNo(mCarManagerSixYearRequest.getSignatureNo());
        signUploadTask.execute();

        //提示修改成功，关闭业务页面
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refreshMessage = "成功咯";
                //     标记 订单列表 刷新界面
                String isAllCome = mCarManagerSixYearRequest.getIsAllCome();
                // A null isAllCome posts to KEY_GET_REFURBISH and any non-null value posts to
                // KEY_ALL_ORDER_REFURBISH, so only one order list is told to refresh. The message
                // is the same either way.
                if (isAllCome == null) {
                    RxBus.get().post("KEY_GET_REFURBISH", refreshMessage);
                } else {
                    RxBus.get().post("KEY_ALL_ORDER_REFURBISH", refreshMessage);
                }
                // The business screens close only from this dialog click, so they stay open until
                // the user confirms.
                getBaseActivity().closeBusActivityStack();
            }
        });
    }
}
