/*
 * Runs the face-sign receive step: two agreement checkboxes, a signature card and an upload
 * button. On activity creation the saved request model is requested, and getModel stores it,
 * starts a query for the stored signature image and ticks both boxes. GetImage then downloads that
 * image off the main thread. Tapping the card starts picture capture, whose result arrives through
 * handlerSignature. Upload saves the model and sends the modify request, and its success event
 * triggers submitImg, which uploads three images and shows the closing dialog.
 */
package com.ems.teamsun.tc.shandong.carmag;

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
import com.ems.teamsun.tc.shandong.fragment.BaseFragment;
import com.ems.teamsun.tc.shandong.model.CarManagerFaceRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerFaceRespons;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.ImgFIleUploadNetTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.net.VisaviewModifyNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class ReceiveFaceSignFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public final static String BUS_KEY_REVISE_GET_MODLE = "ReceiveFaceSignFragment_getModel";
    private CheckBox cb1, cb2;
    private TextView tv_1, tv_2;
    private CardView cardView;
    private ImageView img_sign;
    private Button btn_upload;
    /**
     * Null until getModel runs. The upload click does nothing while it is null, and submitImg
     * reads its images and file numbers.
     */
    private CarManagerFaceRequest carManagerFaceRequest;
    /**
     * Signature bitmap, set either by handlerSignature from a capture or by GetImage from the
     * server. Upload is refused with a toast while it is null.
     */
    private Bitmap image;
    private TextView tv_msg, tv_megg;

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_face;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.receive_face;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks for the model stored under KEY_SAVE_MODEL_FACE and names this class's tag, so the
        // result reaches getModel.
        MyApplication.getModel(
                "KEY_SAVE_MODEL_FACE",
                BUS_KEY_REVISE_GET_MODLE);
    }

    @Override
    public void init() {
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);
        String string = "我已阅读并同意《德州市公安局交通警察支队交通安全综合服务管理平台服务协议》  详情:";
        String string2 = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情:";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), string);
        tv_1.setText(textViewFormatUtils.format());
        TextViewFormatUtils textViewFormatUtils12 = new TextViewFormatUtils(getContext(), string2);
        tv_2.setText(textViewFormatUtils12.format());
        // The card starts signature capture and the button starts upload, both through onClick.
        // The checkbox listener is empty, so checkbox state is only read at upload time.
        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }


    /**
     * 初始化dialog有一个是否同意 一个是X
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        // Not cancelable, so the dialog closes only through its X image or its confirm button.
        // Both just dismiss it without ticking any checkbox.
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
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


    @Override
    public void close() {

    }

    /**
     * 提交成功dialog
     *
     * @param respons
     */
    @Subscribe(tags = {@Tag("OrderFaceApplyNetTask_applySucc")})
    public void registerSuccess(CarManagerFaceRespons respons) {
        // Any click on the success dialog closes the activity stack through closeBusActivityStack.
        ShowDialogUtils.showBusSuccDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().closeBusActivityStack();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view:
                // The capture result comes back as message 1 to handlerSignature, which replaces
                // image.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // Checks run in order: both agreements, then a signature, then a loaded model.
                // Unticked boxes show the agreement dialog, a missing signature shows a toast, and
                // a missing model ends with no feedback.
                if (cb1.isChecked() && cb2.isChecked()) {
                    if (image != null) {
                        if (carManagerFaceRequest != null) {
                            // The signature is put into the model and the model is saved again
                            // before the network call, so the saved copy includes it.
                            carManagerFaceRequest.setSignAgreementImg(image);
                            MyApplication.saveModel(
                                    "KEY_SAVE_MODEL_FACE",
                                    carManagerFaceRequest,
                                    null);
                            VisaviewModifyNetTask visaviewModifyNetTask = new VisaviewModifyNetTask(getContext());
                            visaviewModifyNetTask.setOrderNo(carManagerFaceRequest.getOrderNo());
                            visaviewModifyNetTask.setIdCardNo(carManagerFaceRequest.getIdCardNo());
                            visaviewModifyNetTask.setIdCardName(carManagerFaceRequest.getIdCardName());

                            // Sex is sent as a code: 男 becomes "1", 女 becomes "0", and any other
                            // value, null included, is passed unchanged.
                            String CarSex = carManagerFaceRequest.getIdCardSex();
                            if ("男".equals(CarSex)) {
                                CarSex = "1";
                                visaviewModifyNetTask.setIdCardSex(CarSex);
                            } else if ("女".equals(CarSex)) {
                                CarSex = "0";
                                visaviewModifyNetTask.setIdCardSex(CarSex);
                            } else {
                                visaviewModifyNetTask.setIdCardSex(CarSex);
                            }
                            visaviewModifyNetTask.setMailBox(carManagerFaceRequest.getMailBox());
                            visaviewModifyNetTask.setIdCardBirthDate(carManagerFaceRequest.getIdCardBirthDate());
                            visaviewModifyNetTask.setIdCardRegisterAdrs(carManagerFaceRequest.getIdCardRegisterAdrs());
                            visaviewModifyNetTask.setIdCardExpiryStart(carManagerFaceRequest.getIdCardExpiryStart());
                            visaviewModifyNetTask.setIdCardExpiryEnd(carManagerFaceRequest.getIdCardExpiryEnd());
                            visaviewModifyNetTask.setMobilePhone(carManagerFaceRequest.getMobilePhone());
                            visaviewModifyNetTask.setFixPhone(carManagerFaceRequest.getFixPhone());
                            visaviewModifyNetTask.setReceiveDistCode(carManagerFaceRequest.getReceiveDistCode());
                            visaviewModifyNetTask.setReceiveAdrs(carManagerFaceRequest.getReceiveAdrs());
                            // Success posts VisaviewModifyNetTask_ModifySuccess, which getData
                            // handles by uploading the images.
                            visaviewModifyNetTask.execute();
                        }
                    } else {
                        Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //显示协议详细
                    initDialog();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 这里对应的modifyResult 是数据解析完成后的返回值，由它进行下一步操作
     *
     * @param orderNewForAllResult
     */
    @Subscribe(tags = {@Tag("VisaviewModifyNetTask_ModifySuccess")})
    public void getData(OnlySuccessModle orderNewForAllResult) {
        // Runs only after the modify request succeeded, and the result object is not read.
        submitImg();
    }


    /**
     * 提交图片动作
     */
    private void submitImg() {
        // Three independent uploads start one after another: the ID front under getIdCardBefore,
        // the ID back under getIdCardBack, and the signature under getClientSignature. None waits
        // for another, and the dialog below is shown without waiting for them.
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask.setBitmap(carManagerFaceRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(carManagerFaceRequest.getIdCardBefore());
        imgFIleUploadNetTask.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerFaceRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(carManagerFaceRequest.getIdCardBack());
        imgFIleUploadNetTask1.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(carManagerFaceRequest.getSignAgreementImg());// 拍取签字照片
        imgFIleUploadNetTask2.setFileNo(carManagerFaceRequest.getClientSignature());
        imgFIleUploadNetTask2.execute();

        //提交成功dialog
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = "text";
                // Posts a fixed string on KEY_ALL_ORDER_REFURBISH before closing the stack, so
                // subscribers to that tag are notified.
                RxBus.get().post("KEY_ALL_ORDER_REFURBISH", text);
                getBaseActivity().closeBusActivityStack();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    public void protocolClick(View view) {


    }

    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccessFive")})
    public void GetImage(final QueryImageModel queryImageModel) {
        // The image URL arrives encoded and is decoded before download.
        final String imgSignTrueUrl = URLDecoder.decode(queryImageModel.getImgUrl());
        //本图片从服务器端取
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgSignTrueUrl);
                // If the fragment is detached, the views are not updated and image is not
                // assigned.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // A signature already set, for example one just captured through
                            // handlerSignature, wins over the server copy, so a late download
                            // never overwrites it.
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
            }
        }).start();
    }


    //用于处理签字
    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 carries a bitmap in obj, and other codes are ignored. Unlike
            // GetImage, this path replaces any existing image.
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


    /**
     * 接收保存的model，并查询签名图片
     *
     * @param carManagerModle
     */
    @Subscribe(tags = {@Tag(BUS_KEY_REVISE_GET_MODLE)})
    public void getModel(final CarManagerFaceRequest carManagerModle) {
        // A null model leaves the fragment unchanged, so upload stays inert.
        if (carManagerModle != null) {
            this.carManagerFaceRequest = carManagerModle;
            String signature = carManagerFaceRequest.getClientSignature();
            // A query of type 5 answers on QueryImageNetTask_QuerySuccessFive, which GetImage
            // handles.
            QueryImageNetTask queryImageNetTask5 = new QueryImageNetTask(getContext(), 5);
            queryImageNetTask5.setFileNo(signature);
            queryImageNetTask5.execute();
            //两个checked都为true
            cb1.setChecked(true);
            cb2.setChecked(true);
        }
    }
}
