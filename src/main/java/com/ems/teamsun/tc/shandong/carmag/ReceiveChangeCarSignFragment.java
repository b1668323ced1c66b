/*
 * Collects the applicant's signature and two consent checkboxes for a change-of-car order, then
 * sends the order's contact data and its images. onActivityCreated asks MyApplication for the
 * saved order, which comes back over the bus to getModel. getModel keeps the order, queries the
 * stored signature image (handled in GetImage1) and ticks both boxes. Tapping the card starts
 * signature capture, whose result reaches handlerSignature. The upload button saves the order and
 * runs CarLinkerModifyNetTask, and its success event reaches getData, which calls submitImg to
 * send four images.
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
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRespons;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.CarLinkerModifyNetTask;
import com.ems.teamsun.tc.shandong.net.ImgFIleUploadNetTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class ReceiveChangeCarSignFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Tag handed to MyApplication.getModel as the reply tag; getModel subscribes to the same
     * value, so the saved order is delivered back to this fragment.
     */
    public static final String BUS_KEY_GET_MODLE = "ChangeCarSignFragment_getModel";
    private CardView cardView;
    private ImageView img_sign;
    /**
     * Signature bitmap, set by handlerSignature (always replaces) or by GetImage1 (only when still
     * null); the upload button refuses to proceed while it is null.
     */
    private Bitmap image;
    private Button btn_upload;
    private CheckBox cb1;
    private CheckBox cb2;
    private TextView tv_1;
    private TextView tv_2;
    /**
     * Order model supplied by getModel; while it is null the upload button passes its checks but
     * sends nothing and shows no message.
     */
    private CarManagerChangeCarRequest carManagerChangeCarRequest;
    private TextView tv_msg;
    private TextView tv_megg;
    private Button button;

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_agreement;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The model is not returned here; it arrives asynchronously through the BUS_KEY_GET_MODLE
        // subscriber getModel.
        MyApplication.getModel("KEY_SAVE_MODEL_CHANGE_CAR", BUS_KEY_GET_MODLE);
    }

    @Override
    public void init() {
        cb1 = (CheckBox)getMainView().findViewById(R.id.rb1);
        cb2 = (CheckBox)getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = getMainView().findViewById(R.id.tv_msg);
        tv_megg = getMainView().findViewById(R.id.tv_megg);
        tv_1 = getMainView().findViewById(R.id.agreement_btn1);
        tv_2 = getMainView().findViewById(R.id.agreement_btn2);
        tv_1.setText("我已确认自行填写的联系方式准确无误");
        tv_1.setEnabled(false);
        String s = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情：";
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

    //申请
    @Subscribe(tags = {@Tag("OrderChangeCarApplyNetTask_applySucc")})
    public void registerSuccess(CarManagerChangeCarRespons carManagerChangeCarRespons) {
        // Runs on the apply-success bus event; the response object is not read, and confirming the
        // dialog closes the whole business activity stack.
        ShowDialogUtils.showBusSuccDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBaseActivity().closeBusActivityStack();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_view:
                // The captured signature comes back asynchronously as a what == 1 message on
                // handlerSignature, not as a return value.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // Checks run in order: both boxes, then a signature, then a loaded order. Missing
                // consent opens the agreement dialog and a missing signature shows a toast.
                if (cb1.isChecked() && cb2.isChecked()) {
                    if (image != null) {
                        if (carManagerChangeCarRequest != null) {
                            carManagerChangeCarRequest.setSignAgreementImg(image);
                            // The signature is stored in the model and the model saved before any
                            // network call, so the saved copy already holds the image.
                            MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", carManagerChangeCarRequest, null);
                            CarLinkerModifyNetTask carLinkerModifyNetTask = new CarLinkerModifyNetTask(getContext());
                            carLinkerModifyNetTask.setOrderNo(carManagerChangeCarRequest.getOrderNo());
                            carLinkerModifyNetTask.setIdCardNo(carManagerChangeCarRequest.getIdCardNo());
                            carLinkerModifyNetTask.setIdCardName(carManagerChangeCarRequest.getIdCardName());
                            String idCardSex = carManagerChangeCarRequest.getIdCardSex();
                            // Sex text is mapped to a code: "男" becomes "1", "女" becomes "0", and
                            // any other value, including null, is passed on unchanged.
                            if("男".equals(idCardSex)){
                                idCardSex = "1";
                                carLinkerModifyNetTask.setIdCardSex(idCardSex);
                            }else if("女".equals(idCardSex)){
                                idCardSex = "0";
                                carLinkerModifyNetTask.setIdCardSex(idCardSex);
                            }else{
                                carLinkerModifyNetTask.setIdCardSex(idCardSex);
                            }
                            carLinkerModifyNetTask.setMailBox(carManagerChangeCarRequest.getMailNum());
                            carLinkerModifyNetTask.setIdCardBirthDate(carManagerChangeCarRequest.getIdCardBirthDate());
                            carLinkerModifyNetTask.setIdCardRegisterAdrs(carManagerChangeCarRequest.getIdCardRegisterAdrs());
                            carLinkerModifyNetTask.setIdCardExpiryStart(carManagerChangeCarRequest.getIdCardExpiryStart());
                            carLinkerModifyNetTask.setIdCardExpiryEnd(carManagerChangeCarRequest.getIdCardExpiryEnd());
                            carLinkerModifyNetTask.setMobilePhone(carManagerChangeCarRequest.getMobilePhone());
                            carLinkerModifyNetTask.setFixPhone(carManagerChangeCarRequest.getFixPhone());
                            carLinkerModifyNetTask.setReceiveDistCode(carManagerChangeCarRequest.getReceiveDistCode());
                            carLinkerModifyNetTask.setReceiveAdrs(carManagerChangeCarRequest.getReceiveAdrs());
                            // Images are not sent here; submitImg runs only after this task's
                            // ModifySuccess event reaches getData.
                            carLinkerModifyNetTask.execute();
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

    @Subscribe(tags = @Tag("CarLinkerModifyNetTask_ModifySuccess"))
    public void getData(OnlySuccessModle simleMdoel){
        submitImg();
    }

    /**
     * Starts four independent uploads back to back: ID front, ID back, signature and car licence,
     * each tagged with the file number the model holds for it. Nothing waits for them; the dialog
     * appears at once. Reached from the upload path, the model is non-null because the button
     * checked it.
     */
    private void submitImg() {
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask( getBaseActivity());
        imgFIleUploadNetTask.setBitmap(carManagerChangeCarRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(carManagerChangeCarRequest.getIdCardBefore());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask( getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerChangeCarRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(carManagerChangeCarRequest.getIdCardBack());
        imgFIleUploadNetTask1.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask( getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(carManagerChangeCarRequest.getSignAgreementImg());
        imgFIleUploadNetTask2.setFileNo(carManagerChangeCarRequest.getClientSignature());
        imgFIleUploadNetTask2.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask( getBaseActivity());
        imgFIleUploadNetTask3.setBitmap(carManagerChangeCarRequest.getBitmap());
        imgFIleUploadNetTask3.setFileNo(carManagerChangeCarRequest.getCarLicense());
        imgFIleUploadNetTask3.execute();
         ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 String text = "text";
                 // Posts on KEY_ALL_ORDER_REFURBISH before closing the stack; the string sent
                 // carries no data the code here reads.
                 RxBus.get().post("KEY_ALL_ORDER_REFURBISH", text);
                 getBaseActivity().closeBusActivityStack();
             }
         });

    }

    /**
     * A no-argument Handler binds to the creating thread's Looper, so view updates here and the
     * posted Runnable in GetImage1 run on that thread. Only what == 1 is handled, with the Bitmap
     * in obj.
     */
    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    image = (Bitmap) msg.obj;
                    img_sign.setImageBitmap(image);
                    tv_megg.setVisibility(View.GONE);
                    tv_msg.setVisibility(View.GONE);
                    break;

            }
        }
    };

    /**
     * Intentionally empty; the upload button reads isChecked directly, so checkbox changes need no
     * handling.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }

    public void protocolClick(View view) {
    }
    /**
     * Builds the consent reminder shown when a box is unchecked. With setCancelable(false) only
     * its two controls close it, and both just dismiss.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement,null,false);
        ImageView img_cancle =  view.findViewById(R.id.dialog_cancle);
        Button button =  view.findViewById(R.id.dialog_comfirm);
        AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        //获取对话框当前的参数值
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With bottom gravity, y is the offset up from the bottom edge, so the dialog sits 200
        // pixels above it.
        lp.y = 200;
        window.setAttributes(lp);
        //取消
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlerDialog.dismiss();
            }
        });
        //确定
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }
    @Subscribe(tags = @Tag("QueryImageNetTask_QuerySuccessFive"))
    public void GetImage1(QueryImageModel queryImageModel) {
        final String imgSignTrueUrl = URLDecoder.decode(queryImageModel.getImgUrl());
        // The download runs off the main thread because Android forbids network calls there. The
        // result is written to image on the main thread, unless a signature is already there, and
        // the upload button then treats it as a finished signature.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgSignTrueUrl);
                handlerSignature.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed download (null) is dropped, and a signature already present,
                        // such as one just drawn, is never replaced by the server copy.
                        if (image != null || bitmap == null) {
                            return;
                        }
                        image = bitmap;
                        // image is still set when the fragment has no activity, so a later upload
                        // can use it; only the view updates are skipped.
                        if (getActivity() != null) {
                            img_sign.setImageBitmap(image);
                            tv_msg.setVisibility(View.GONE);
                            tv_megg.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).start();
    }
    @Subscribe(tags = {@Tag(BUS_KEY_GET_MODLE)})
    public void getModel(CarManagerChangeCarRequest carManagerChangeCarRequest) {
        // A null model is ignored and the fragment keeps whatever it had.
        if (carManagerChangeCarRequest != null) {
            this.carManagerChangeCarRequest = carManagerChangeCarRequest;
            String  getClientSignature = carManagerChangeCarRequest.getClientSignature();
            // Queries the stored signature by its file number; the result is expected on the
            // QuerySuccessFive tag that GetImage1 listens to.
            QueryImageNetTask getImg1 = new QueryImageNetTask(getContext(), 5);
            getImg1.setFileNo(getClientSignature);
            getImg1.execute();
            // Ticking both boxes means a restored order needs only a signature before upload.
            cb1.setChecked(true);
            cb2.setChecked(true);
        }
    }
}
