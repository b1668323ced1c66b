/*
 * Collects the front and back photos of a residence permit for several vehicle-service flows,
 * chosen by the "type" intent extra. init reads the extras and wires the views. onActivityCreated
 * reads type, so init must have set it first; it then registers one RxBus holder class for that
 * type and calls MyApplication.getModel with a save key and that holder's tag. For letter types
 * the holder starts two image queries whose results reach GetImage1 and GetImage2, which fill the
 * photos in advance. Camera pictures reach getImage, which uses imageIndex to pick the side. The
 * upload button writes both bitmaps into the stored model, saves it under the same key and opens
 * the next screen for the type.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarSelectActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingLicenseActivity;
import com.ems.teamsun.tc.shandong.activity.MotoSelectActivity;
import com.ems.teamsun.tc.shandong.activity.OldLicenceActivity;
import com.ems.teamsun.tc.shandong.activity.OrderResidenceActivity;
import com.ems.teamsun.tc.shandong.activity.PayFromCompanyActivity;
import com.ems.teamsun.tc.shandong.activity.VehicleTypeActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerQiyeIdentityRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerShiftToChangeRequest;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

public class ResidencePermitFragment extends BaseFragment implements View.OnClickListener {

    private Button button_upload;
    /**
     * The latest picture passed to getImage. Upload uses bitmap1 and bitmap2, not these fields.
     */
    private byte[] imageBytes;
    private Bitmap bitmap;
    /**
     * Set by onClick just before the camera opens. A value of 1 sends the next picture to the
     * front side, and any other value sends it to the back side.
     */
    int imageIndex = 0;
    private ImageButton imageButton, imageButton2;
    private TextView imageView_wh, imageView_wh2;
    /**
     * The visibility of these two placeholder icons serves as the "photo present" flag. GONE means
     * that side holds a picture. The upload check and both download callbacks test this flag.
     */
    private ImageView imageView_jh, imageView_jh2;
    private TextView textView, textView2;
    private RelativeLayout relativeLayout, relativeLayout2;
    private CarManagerReplacePlateRequest mCarManagerReplacePlateRequest;
    /**
     * bitmap1 holds the front photo and bitmap2 the back photo. Either a camera picture or a
     * downloaded image can fill them, and upload writes them into the model.
     */
    private Bitmap bitmap1;
    private Bitmap bitmap2;
    private Bitmap bitmap3;
    private Bitmap bitmap4;
    /**
     * Plate type code taken from the delivered model, but only for letter types. The "a" branch of
     * upload uses it to choose between the car and motorcycle screens.
     */
    private String carTypeCode;
    /**
     * Business type from the launching intent. It selects the subscriber, the save key, the upload
     * branch and the next screen. Digit values ("1", "2", "4", "5") and their letter partners
     * ("a", "b", "d", "e") share a model, while "01" and "02" use the company model.
     */
    private String type;
    /**
     * RxBus tags. onActivityCreated pairs each tag with one save key, and each subscriber class
     * below listens on exactly one tag.
     */
    public static final String BUS_KEY_GET_RESIDENCE_PERMITT = "car_residessnce_permit";//居住证//这是补换牌照里拿回的暂住证
    public static final String BUS_KEY_GET_RENEWAL_PERMIT = "car_renewal_permit";//这是居住证换证
    public static final String BUS_KEY_GET_RENEWALLICENCE_PERMIT = "car_renewal_licence_permit";//这是居住证补证
    public static final String BUS_KEY_GET_CHANGELICENCE_PERMIT = "car_CHANGE_licence_permit";//这是居住证换证
    public static final String BUS_KEY_GET_SHIFT_IN = "carshiftinchange";//这是转入变更登记
    /**
     * Tag for the company-owner flow, which types "01" and "02" use.
     */
    public static final String BUS_KEY_GET_QIYE_CHEZHU_SURE = "BUS_KEY_GET_QIYE_CHEZHU_SURE";
    /**
     * Subscriber holders. Only the one matching type is created and registered. onDestroyView
     * unregisters that same field, chosen by the same type test.
     */
    MyEventMsg myEventMsg;
    MyEventMsgs myEventMsgs;
    MyEventMsgss myEventMsgss;
    MyEventMsgsss myEventMsgsss;
    /**
     * Request models delivered by the subscribers. Upload adds the permit photos to them and saves
     * them again.
     */
    private CarManagerRenewalRequest mCarManagerRenewalRequest;
    private CarManagerReplaceCarlicenseRequest mCarManagerReplaceCarlicenseRequest;
    private CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest;

    @Override
    public int settingViewById() {
        return R.layout.fragment_residence_permit;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_residence_permit;
    }

    @Override
    public void close() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //  按业务类型注册接收事件,并取出保存的Model
        if (type.equals("1") || type.equals("a")) {
            Log.e("ssss", "type==1");
            myEventMsg = new MyEventMsg();
            RxBus.get().register(myEventMsg);
            // The first argument is the key the model is saved under in upload. The second is the
            // tag that myEventMsg listens on.
            MyApplication.getModel("KEY_SAVE_MODEL_REPLACE", BUS_KEY_GET_RESIDENCE_PERMITT);
        } else if (type.equals("2") || type.equals("b")) {
            Log.e("ssss", "type==2");
            myEventMsgs = new MyEventMsgs();
            RxBus.get().register(myEventMsgs);
            MyApplication.getModel("KEY_SAVE_MODEL_RENEWAL", BUS_KEY_GET_RENEWAL_PERMIT);
        } else if (type.equals("4") || type.equals("d")) {
            Log.e("ssss", "type==4");
            myEventMsgss = new MyEventMsgss();
            RxBus.get().register(myEventMsgss);
            MyApplication.getModel("KEY_SAVE_MODEL_REPLACELICENSE", BUS_KEY_GET_RENEWALLICENCE_PERMIT);

        } else if (type.equals("5") || type.equals("e")) {
            Log.e("ssss", "type==5");
            myEventMsgsss = new MyEventMsgsss();
            RxBus.get().register(myEventMsgsss);
            MyApplication.getModel("KEY_SAVE_MODEL_RENEWALLICENSE", BUS_KEY_GET_CHANGELICENCE_PERMIT);
        } else if (type.equals("01") || type.equals("02")) {
            // The company flow only receives its model and does not download any images in
            // advance.
            eyEvent = new EyEvent();
            RxBus.get().register(eyEvent);
            MyApplication.getModel("KEY_SAVE_MODEL_QIYE_MESG", BUS_KEY_GET_QIYE_CHEZHU_SURE);
        }
    }

    /**
     * Stores the picture on the side chosen by imageIndex and hides that side's hint text and
     * placeholder icon. Hiding the icon marks the side as filled. For example, tapping the back
     * button sets imageIndex to 2, so the next picture fills bitmap2 and imageButton2. Once a side
     * is filled, a later download for it is ignored.
     */
    public void getImage(Bitmap bitmap, byte[] imageBytes) {
        this.bitmap = bitmap;
        this.imageBytes = imageBytes;
        if (imageIndex == 1) {
                bitmap1 = bitmap;
                imageButton.setImageBitmap(bitmap);
                textView.setVisibility(View.GONE);
                imageView_jh.setVisibility(View.GONE);
        } else {
                bitmap2 = bitmap;
                imageButton2.setImageBitmap(bitmap);
                textView2.setVisibility(View.GONE);
                imageView_jh2.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {

        // type is compared with equals() throughout this class, so the intent has to carry it.
        type = getBaseActivity().getIntent().getStringExtra("type");
        company = getBaseActivity().getIntent().getStringExtra("company");
        Log.e("type", type + "+" + company);
        // companyDeliveryTypeDes, car and ownerPhone are only used by the "01" and "02" upload
        // branches, which pass them on to the next screen.
        companyDeliveryTypeDes = getBaseActivity().getIntent().getStringExtra("companyDeliveryTypeDes");
        car = getBaseActivity().getIntent().getStringExtra("car");
        ownerPhone = getBaseActivity().getIntent().getStringExtra("ownerPhone");
        Log.e("重要参数", companyDeliveryTypeDes + "和" + car + "和" + ownerPhone);

        // Front-side views: the layout, the example link, the placeholder icon, the hint text and
        // the tappable image.
        relativeLayout = (RelativeLayout) getMainView().findViewById(R.id.relayout_jzzzm);
        imageView_wh = (TextView) getMainView().findViewById(R.id.wh_2);
        imageView_jh = (ImageView) getMainView().findViewById(R.id.image_2);
        textView = (TextView) getMainView().findViewById(R.id.text_2);
        imageButton = (ImageButton) getMainView().findViewById(R.id.identity_img_jzzzm);

        // Back-side views, with the same roles as the front set.
        relativeLayout2 = (RelativeLayout) getMainView().findViewById(R.id.relayout_jzzfm);
        imageView_wh2 = (TextView) getMainView().findViewById(R.id.wh_22);
        imageView_jh2 = (ImageView) getMainView().findViewById(R.id.image_22);
        textView2 = (TextView) getMainView().findViewById(R.id.text_22);
        imageButton2 = (ImageButton) getMainView().findViewById(R.id.identity_img_jzzfm);

        button_upload = (Button) getMainView().findViewById(R.id.btn_updata);
        // For each side, the example link and the image button both route to the single onClick
        // below.
        imageView_wh.setOnClickListener(this);
        button_upload.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        imageView_wh2.setOnClickListener(this);
        imageButton2.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // imageIndex must be set before the camera starts, because getImage reads it when the
            // picture comes back.
            case R.id.identity_img_jzzzm:
                imageIndex = 1;
                getBaseActivity().getImageFromCamera();
                break;
            case R.id.wh_2:
                // Shows a sample of a correct photo. The dialog cannot be cancelled, so only its
                // button closes it. With Gravity.BOTTOM, lp.y = 200 lifts the window 200 pixels
                // above the bottom edge.
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                Button button = (Button)view.findViewById(R.id.sl_btn_sure);
                ImageView imageView = (ImageView)view.findViewById(R.id.sl_img_set);
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
                Window window = mAlerDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp.y = 200;
                window.setAttributes(lp);
                imageView.setImageResource(R.mipmap.jzz);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlerDialog.dismiss();
                    }
                });
                mAlerDialog.show();
                break;
            case R.id.identity_img_jzzfm:
                // Same as the front button, but imageIndex 2 sends the picture to the back side.
                imageIndex = 2;
                getBaseActivity().getImageFromCamera();

                break;
            case R.id.wh_22:
                // The back side shows the same example dialog, with the same sample image and
                // position as the front side.
                View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                Button button2 = (Button)view2.findViewById(R.id.sl_btn_sure);
                ImageView imageView2 = (ImageView)view2.findViewById(R.id.sl_img_set);
                final AlertDialog mAlerDialog2 = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view2).create();
                Window window2 = mAlerDialog2.getWindow();
                WindowManager.LayoutParams lp2 = window2.getAttributes();
                window2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp2.y = 200;
                window2.setAttributes(lp2);
                imageView2.setImageResource(R.mipmap.jzz);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlerDialog2.dismiss();
                    }
                });
                mAlerDialog2.show();
                break;

            case R.id.btn_updata:
                // Continues only when both placeholder icons are GONE, meaning both sides hold a
                // picture. Otherwise a toast asks the user to add the photos and nothing is saved.
                if(imageView_jh.getVisibility()==View.GONE && imageView_jh2.getVisibility()==View.GONE){
                    if (type.equals("1")) {
                        // Only this branch checks whether a model arrived. The next screen opens
                        // either way.
                        if (mCarManagerReplacePlateRequest != null) {
                            mCarManagerReplacePlateRequest.setResidencePermitImg(bitmap1);
                            mCarManagerReplacePlateRequest.setResidencePermitImgFan(bitmap2);
                            MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerReplacePlateRequest, null);
                        }
                        Intent intent = new Intent(getActivity(), VehicleTypeActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    } else if (type.equals("2")) {
                        mCarManagerRenewalRequest.setResidencePermitImg(bitmap1);
                        mCarManagerRenewalRequest.setResidencePermitImgFan(bitmap2);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
                        Intent intent = new Intent(getActivity(), OldLicenceActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    } else if (type.equals("4")) {
                        mCarManagerReplaceCarlicenseRequest.setResidencePermitImg(bitmap1);
                        mCarManagerReplaceCarlicenseRequest.setResidencePermitImgFan(bitmap2);
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE", mCarManagerReplaceCarlicenseRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingLicenseActivity.class);
                        intent.putExtra("type", "4");
                        startActivity(intent);
                    } else if (type.equals("5")) {
                        mCarManagerChangeCarliceselRequest.setResidencePermitImg(bitmap1);
                        mCarManagerChangeCarliceselRequest.setResidencePermitImgFan(bitmap2);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingLicenseActivity.class);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                    } else if (type.equals("a")) {


                        // Saves first and then routes by carTypeCode. Any of the four CAR_ codes
                        // opens CarSelectActivity, and either MTCYC_ code opens
                        // MotoSelectActivity. For example, "MTCYC_BLUE" opens MotoSelectActivity.
                        // Any other code saves the model and starts nothing.
                        mCarManagerReplacePlateRequest.setResidencePermitImg(bitmap1);
                        mCarManagerReplacePlateRequest.setResidencePermitImgFan(bitmap2);
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerReplacePlateRequest, null);
                        if (carTypeCode.equals("CAR_BLUE") || carTypeCode.equals("CAR_YELLOW") || carTypeCode.equals("CAR_GREEN") || carTypeCode.equals("CAR_YELLOW_GREEN")){
                            Intent intent = new Intent(getActivity(), CarSelectActivity.class);
                            intent.putExtra("type", "a");
                            startActivity(intent);
                        }else if (carTypeCode.equals("MTCYC_BLUE") || carTypeCode.equals("MTCYC_YELLOW")){
                            Intent intent = new Intent(getActivity(), MotoSelectActivity.class);
                            intent.putExtra("type", "a");
                            startActivity(intent);
                        }

                    } else if (type.equals("b")) {
                        // The letter types "b", "d" and "e" mirror "2", "4" and "5". They use the
                        // same model and key but pass the letter type on.
                        mCarManagerRenewalRequest.setResidencePermitImg(bitmap1);
                        mCarManagerRenewalRequest.setResidencePermitImgFan(bitmap2);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
                        Intent intent = new Intent(getActivity(), OldLicenceActivity.class);
                        intent.putExtra("type", "b");
                        startActivity(intent);
                    } else if (type.equals("d")) {
                        mCarManagerReplaceCarlicenseRequest.setResidencePermitImg(bitmap1);
                        mCarManagerReplaceCarlicenseRequest.setResidencePermitImgFan(bitmap2);
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE", mCarManagerReplaceCarlicenseRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingLicenseActivity.class);
                        intent.putExtra("type", "d");
                        startActivity(intent);
                    } else if (type.equals("e")) {
                        mCarManagerChangeCarliceselRequest.setResidencePermitImg(bitmap1);
                        mCarManagerChangeCarliceselRequest.setResidencePermitImgFan(bitmap2);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingLicenseActivity.class);
                        intent.putExtra("type", "e");
                        startActivity(intent);
                    } else if (type.equals("01")) {
                        // The company model takes the photos through setJuzhuzhengZ and
                        // setJuzhuzhengF and is saved under the company key.
                        mCarManagerQiyeIdentityRequest.setJuzhuzhengZ(bitmap1);
                        mCarManagerQiyeIdentityRequest.setJuzhuzhengF(bitmap2);
                        MyApplication.saveModel("KEY_SAVE_MODEL_QIYE_MESG", mCarManagerQiyeIdentityRequest, null);

                        // An exact match on this delivery description opens
                        // PayFromCompanyActivity, which also receives company. Any other value,
                        // including a different spelling, opens OrderResidenceActivity without
                        // company.
                        if (companyDeliveryTypeDes.equals("公司付费")) {
                            Intent intent = new Intent(getActivity(), PayFromCompanyActivity.class);
                            intent.putExtra("type", "01");
                            intent.putExtra("car", car);
                            intent.putExtra("ownerPhone", ownerPhone);
                            intent.putExtra("company", company);
                            startActivity(intent);

                        } else {
                            Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                            intent.putExtra("car", car);
                            intent.putExtra("ownerPhone", ownerPhone);
                            intent.putExtra("type", "01");
                            startActivity(intent);

                        }


                    } else if (type.equals("02")) {
                        // Same as "01", except that "02" is passed on to the next screen.
                        mCarManagerQiyeIdentityRequest.setJuzhuzhengZ(bitmap1);
                        mCarManagerQiyeIdentityRequest.setJuzhuzhengF(bitmap2);
                        MyApplication.saveModel("KEY_SAVE_MODEL_QIYE_MESG", mCarManagerQiyeIdentityRequest, null);

                        if (companyDeliveryTypeDes.equals("公司付费")) {
                            Intent intent = new Intent(getActivity(), PayFromCompanyActivity.class);
                            intent.putExtra("type", "02");
                            intent.putExtra("car", car);
                            intent.putExtra("ownerPhone", ownerPhone);
                            intent.putExtra("company", company);
                            startActivity(intent);

                        } else {
                            Log.e("car", car);
                            Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                            intent.putExtra("car", car);
                            intent.putExtra("ownerPhone", ownerPhone);
                            intent.putExtra("type", "02");
                            startActivity(intent);
                        }
                    }
                }else {Toast.makeText(getActivity(), "请添加您的照片", Toast.LENGTH_SHORT).show();}
                break;
        }

    }

    /**
     * Receives the replace-plate model and keeps it for upload. For type "a" it also reads the
     * plate type and two file numbers. It then starts two QueryImageNetTask queries, with 8 for
     * the front and 9 for the back. Those numbers match the suffixes of the tags that GetImage1
     * and GetImage2 listen on.
     */
    public class MyEventMsg {
        //  标记这个方法用来接收属于"BUS_KEY_GET_RESIDENCE_PERMITT"标签的Model
        @Subscribe(tags = {@Tag(BUS_KEY_GET_RESIDENCE_PERMITT)})
        public void getModelUser(CarManagerReplacePlateRequest replacePlateRequest) {
            // A null delivery leaves the previous model unchanged and only writes a log line.
            if (replacePlateRequest != null) {
                mCarManagerReplacePlateRequest = replacePlateRequest;
                Log.e("SSSS", mCarManagerReplacePlateRequest.getIdCardName());
                if (type.equals("a")) {
                    carTypeCode = mCarManagerReplacePlateRequest.getLicensePlateType();
                    String permitBefore = mCarManagerReplacePlateRequest.getPermitBefore();
                    String permitBack = mCarManagerReplacePlateRequest.getGetPermitBack();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(),8);
                    task1.setFileNo(permitBefore);
                    task1.execute();
                    QueryImageNetTask task2 = new QueryImageNetTask(getContext(),9);
                    task2.setFileNo(permitBack);
                    task2.execute();
                }
            } else {
                Log.e("ssss", "KKKKKKKKK");
            }
        }
    }

    /**
     * The renewal counterpart of MyEventMsg. It prefills only for type "b" and reads the back file
     * number through getPermitBack.
     */
    public class MyEventMsgs {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_RENEWAL_PERMIT)})
        public void getModelUser(CarManagerRenewalRequest carManagerRenewalRequest) {
            if (carManagerRenewalRequest != null) {
                mCarManagerRenewalRequest = carManagerRenewalRequest;
                if (type.equals("b")) {
                    carTypeCode = mCarManagerRenewalRequest.getLicensePlateType();
                    String permitBefore = mCarManagerRenewalRequest.getPermitBefore();
                    String permitBack = mCarManagerRenewalRequest.getPermitBack();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(),8);
                    task1.setFileNo(permitBefore);
                    task1.execute();
                    QueryImageNetTask task2 = new QueryImageNetTask(getContext(),9);
                    task2.setFileNo(permitBack);
                    task2.execute();
                }
            }
        }
    }

    /**
     * The counterpart for types "4" and "d", prefilling only for "d".
     */
    public class MyEventMsgss {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_RENEWALLICENCE_PERMIT)})
        public void getModelUserss(CarManagerReplaceCarlicenseRequest carManagerRenewalRequest) {
            if (carManagerRenewalRequest != null) {
                mCarManagerReplaceCarlicenseRequest = carManagerRenewalRequest;
                Log.e("eeeeeee", mCarManagerReplaceCarlicenseRequest.getIdCardName());
                if (type.equals("d")) {
                    carTypeCode = mCarManagerReplaceCarlicenseRequest.getLicensePlateType();
                    String permitBefore = mCarManagerReplaceCarlicenseRequest.getPermitBefore();
                    String permitBack = mCarManagerReplaceCarlicenseRequest.getPermitBack();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(),8);
                    task1.setFileNo(permitBefore);
                    task1.execute();
                    QueryImageNetTask task2 = new QueryImageNetTask(getContext(),9);
                    task2.setFileNo(permitBack);
                    task2.execute();
                }
            }
        }
    }

    /**
     * The counterpart for types "5" and "e", prefilling only for "e".
     */
    public class MyEventMsgsss {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CHANGELICENCE_PERMIT)})
        public void getModelUserss(CarManagerChangeCarliceselRequest carManagerRenewalRequest) {
            if (carManagerRenewalRequest != null) {
                mCarManagerChangeCarliceselRequest = carManagerRenewalRequest;
                Log.e("eeeeeee", mCarManagerChangeCarliceselRequest.getIdCardName());
                if (type.equals("e")) {
                    carTypeCode = mCarManagerChangeCarliceselRequest.getLicensePlateType();
                    String permitBefore = mCarManagerChangeCarliceselRequest.getPermitBefore();
                    String permitBack = mCarManagerChangeCarliceselRequest.getPermitBack();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(),8);
                    task1.setFileNo(permitBefore);
                    task1.execute();
                    QueryImageNetTask task2 = new QueryImageNetTask(getContext(),9);
                    task2.setFileNo(permitBack);
                    task2.execute();
                }
            }
        }
    }

    /**
     * Shift-in subscriber. For type "k" it queries the front image using getOldDriveNo. It queries
     * the back image using getBodyImg only when that value is not null, so a missing back image
     * leaves the back side for the camera.
     */
    public class MyEventshift {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_SHIFT_IN)})
        public void getModelUserss(CarManagerShiftToChangeRequest carManagerShiftToChangeRequest) {
            if (carManagerShiftToChangeRequest != null) {
                mCarManagerShiftToChangeRequest = carManagerShiftToChangeRequest;
                Log.e("kkkkkk", mCarManagerShiftToChangeRequest.getIdCardName());

                if (type.equals("k")) {
                    String permitBefore = mCarManagerShiftToChangeRequest.getOldDriveNo();
                    String permitBack = mCarManagerShiftToChangeRequest.getBodyImg();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(),8);
                    task1.setFileNo(permitBefore);
                    task1.execute();
                    if (permitBack !=null){
                        QueryImageNetTask task2 = new QueryImageNetTask(getContext(),9);
                        task2.setFileNo(permitBack);
                        task2.execute();
                    }
                }
            }
        }
    }





    private CarManagerShiftToChangeRequest mCarManagerShiftToChangeRequest;

    EyEvent eyEvent;
    private String company;
    private CarManagerQiyeIdentityRequest mCarManagerQiyeIdentityRequest;
    private String companyDeliveryTypeDes;
    private String car;
    private String ownerPhone;
    /**
     * Stores the company-owner model for the "01" and "02" upload branches, and ignores null.
     */
    public class EyEvent {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_QIYE_CHEZHU_SURE)})
        public void getModelUser(CarManagerQiyeIdentityRequest identityRequest) {
            if (identityRequest != null) {
                mCarManagerQiyeIdentityRequest = identityRequest;
            }
        }

    }

    /**
     * Front-image query result. The URL is decoded on the calling thread, and the download then
     * runs on a new thread, because Android does not allow network access on the main thread. View
     * changes return to the UI thread through runOnUiThread.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess8")})
    public void  GetImage1(QueryImageModel model) {
        String imgUrl = model.getImgUrl();
        imgUrl = URLDecoder.decode(imgUrl);
        final String  imgIDZhengUrl = imgUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap downloaded = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                // The fragment may be detached by the time the download finishes. In that case,
                // or when no bitmap was returned, nothing is changed.
                if(downloaded == null || getActivity() == null){
                    return;}
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A photo already taken with the camera is kept.
                        if (imageView_jh.getVisibility() == View.GONE) {
                            return;
                        }
                        bitmap1 = downloaded;
                        imageButton.setImageBitmap(bitmap1);
                        textView.setVisibility(View.GONE);
                        imageView_jh.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    /**
     * The back-side counterpart of GetImage1. It fills bitmap2 and the back views unless a camera
     * picture is already there.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess9")})
    public void  GetImage2(QueryImageModel model) {
        String imgUrl = model.getImgUrl();
        imgUrl = URLDecoder.decode(imgUrl);
        final String imgIDFanUrl = imgUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap downloaded = UrlGetBitmapUtils.returnBitMap(imgIDFanUrl);
                // The same checks as GetImage1 apply: nothing is changed when no bitmap was
                // returned or the screen is gone.
                if(downloaded == null || getActivity() == null){
                    return;}
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (imageView_jh2.getVisibility() == View.GONE) {
                            return;
                        }
                        bitmap2 = downloaded;
                        imageButton2.setImageBitmap(bitmap2);
                        textView2.setVisibility(View.GONE);
                        imageView_jh2.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (type.equals("1") || type.equals("a")){
            RxBus.get().unregister(myEventMsg);
        }else if (type.equals("2") || type.equals("b")){
            RxBus.get().unregister(myEventMsgs);
        }else if (type.equals("4") || type.equals("d")){
            RxBus.get().unregister(myEventMsgss);
        }else if(type.equals("5") || type.equals("e")){
            RxBus.get().unregister(myEventMsgsss);
        } else if (type.equals("01")||type.equals("02")) {
            RxBus.get().unregister(eyEvent);
        }
    }
}
