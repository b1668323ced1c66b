/*
 * Runs the identity-card step of a multi-screen vehicle and driver service flow: it shows the card
 * holder's name, number and card photos for one business type, lets the user re-photograph either
 * side, and hands the merged data to the next screen. The business type is a one-letter code read
 * from the launching intent. onActivityCreated uses that code to call MyApplication.getModel with
 * a storage key and the bus tag whose subscriber takes that type's request, and that subscriber
 * fills the views and the identity fields. Photos come back through onActivityResult and replace
 * those fields once they pass validation. On upload, startNext copies the fields into the same
 * request object, saves it under the same key, and opens the screen chosen for that code.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarSelectActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingLicenseActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingUseActivity;
import com.ems.teamsun.tc.shandong.activity.IdRecActivity;
import com.ems.teamsun.tc.shandong.activity.MotoSelectActivity;
import com.ems.teamsun.tc.shandong.activity.OldLicenceActivity;
import com.ems.teamsun.tc.shandong.activity.OrderResidenceActivity;
import com.ems.teamsun.tc.shandong.activity.ProofOfValidityActivity;
import com.ems.teamsun.tc.shandong.activity.ResidencePermitActivity;
import com.ems.teamsun.tc.shandong.fragment.BaseFragment;
import com.ems.teamsun.tc.shandong.model.CarManagerBase;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerDamageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerExpirationRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerLossRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerOverageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverBodyRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverCheckRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverInfoRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverPayReuest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverSafeRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerPostPoneChangRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerShiftToChangeRequest;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.DateUtils;
import com.ems.teamsun.tc.shandong.utils.ImageUtils;
import com.ems.teamsun.tc.shandong.utils.Utils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * BaseFragment subclass that overrides the layout, title, init and close hooks. It has sixteen
 * request subscriber methods plus the one in MyEventSubPay, which together cover the seventeen
 * business codes a to q, one each.
 */
public class ReceiveResidenceFragment extends BaseFragment {
    /**
     * Bus tags for the driver-business request types. CHANGE, SHIFT, YANQI, THREE, FOUE and FIVE
     * are paired with codes k through p in onActivityCreated, and each is the tag of one
     * subscriber method below. Each string value is identical to its constant name.
     */
    public static final String BUS_KEY_ZRHZ_CHANGE = "BUS_KEY_ZRHZ_CHANGE";
    public static final String BUS_KEY_ZRHZ_SHIFT = "BUS_KEY_ZRHZ_SHIFT";
    public static final String BUS_KEY_ZRHZ_YANQI = "BUS_KEY_ZRHZ_YANQI";
    public static final String BUS_KEY_ZRHZ_THREE = "BUS_KEY_ZRHZ_THREE";
    public static final String BUS_KEY_ZRHZ_FOUE = "BUS_KEY_ZRHZ_FOUE";
    public static final String BUS_KEY_ZRHZ_FIVE="BUS_KEY_ZRHZ_FIVE";
    /**
     * Tag for code q. Its subscriber is not a fragment method but lives in the inner MyEventSubPay
     * object, which is registered only for that code.
     */
    public static final String BUS_KEY_PAY_SUB_ID="BUS_KEY_PAY_SUB_ID";
    /**
     * Tag for code j, received by the getModelUser overload that takes a
     * CarManagerTemporaryRequest.
     */
    public  static  final  String BUS_KEY_LINP_REVISEFRAGMENT="BUS_KEY_LINP_REVISEFRAGMENT";
    /**
     * Tags for codes b (REW), a (REN) and c (INE). Unlike the other tags, their text differs from
     * the constant names, so a text search for these tags must use the values shown.
     */
    public static final String BUS_KEY_REW_REVISEFRAGMENT = "RevisereWNIDFragment";//本类名中用到的常量
    public static final String BUS_KEY_REN_REVISEFRAGMENT = "ReviserencenIDFragment";
    public static final String BUS_KEY_INE_REVISEFRAGMENT = "ReviserencinenIDFragment";
    /**
     * Tags for codes d through i, in order: CLI d, CHA e, LOSS f, DAMA g, EXPR h, OVER i. Each is
     * listened on by exactly one getModelUser4 to getModelUser9 method.
     */
    public static final String BUS_KEY_CLI_REVISEFRAGMENT = "BUS_KEY_CLI_REVISEFRAGMENT";
    public static final String BUS_KEY_CHA_REVISEFRAGMENT = "BUS_KEY_CHA_REVISEFRAGMENT";
    public  static final String BUS_KEY_LOSS_REVISEFRAGMENT = "BUS_KEY_LOSS_REVISEFRAGMENT";
    public static final String BUS_KEY_DAMA_REVISEFRAGMENT = "BUS_KEY_DAMA_REVISEFRAGMENT";
    public static final String BUS_KEY_EXPR_REVISEFRAGMENT = "BUS_KEY_EXPR_REVISEFRAGMENT";
    public static final String BUS_KEY_OVER_REVISEFRAGMENT = "BUS_KEY_OVER_REVISEFRAGMENT";
/**
 * One request field per business type. Only the one for the current code is expected to be set, by
 * its subscriber, and startNext writes the edited identity back into that same object before
 * saving it. The seven fields down to mCarManagerDriverPayReuest serve codes k through q in order.
 */
private CarManagerShiftToChangeRequest mCarManagerShiftToChangeRequest;
    private CarManagerPostPoneChangRequest mCarManagerPostPoneChangRequest;
    private CarManagerDriverCheckRequest mCarManagerDriverCheckRequest;
    private CarManagerDriverBodyRequest mCarManagerDriverBodyRequest;
    private CarManagerDriverInfoRequest  mCarManagerDriverInfoRequest;
    private CarManagerDriverSafeRequest mCarManagerDriverSafeRequest;
    private CarManagerDriverPayReuest mCarManagerDriverPayReuest;
    /**
     * One-letter business code, a to q, taken from the launching intent's "type" extra. It selects
     * the storage key and bus tag in onActivityCreated and the request branch in startNext, and it
     * is forwarded as the extra to the next screen. It is dereferenced without a null check in
     * several places, so the intent must carry it.
     */
    private String type;
    /**
     * Placeholder views over the front and back photo buttons. GetImage1 and GetImage2 set them
     * GONE once a server image has loaded, and the upload check reads their visibility to tell
     * whether both sides are already shown.
     */
    private ImageView imgView_z;
    private ImageView imgView_f;
    /**
     * Clickable text views bound to wh_3 and wh_4 in init. Each opens an example-photo dialog, the
     * first for the front side and the second for the back.
     */
    private TextView imageView1;
    private TextView imageView2;
    private TextView identityNameTV;
    private TextView identityNoTV;
    /**
     * Buttons that show the card photos and launch the recognition screen when tapped:
     * identity_img_z for the front, identity_img_f for the back.
     */
    private ImageButton identityImgZIB;
    private ImageButton identityImgFIB;
    /**
     * Receives the downscaled camera image returned by getSmallBitmap in onActivityResult.
     */
    private Bitmap bitmap;
    private Button identityUplpadBut;
    /**
     * Request fields for codes a through j: ReplacePlate a, Renewal b, Inspection c,
     * ReplaceCarlicense d, ChangeCarlicesel e, Loss f, Damage g, Overage i, Expiration h,
     * Temporary j. Each is filled by the subscriber for its code and read back in startNext.
     */
    private CarManagerReplacePlateRequest mCarManagerReplacePlateRequest;
    private CarManagerRenewalRequest mCarManagerRenewalRequest;
    private CarManagerInspectionRequest mCarManagerInspectionRequest;
    private CarManagerReplaceCarlicenseRequest mCarManagerReplaceCarlicenseRequest;
    private CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest;
    private CarManagerLossRequest mCarManagerLossRequest;
    private CarManagerDamageRequest mCarManagerDamageRequest;
    private CarManagerOverageRequest mCarManagerOverageRequest;
    private CarManagerExpirationRequest mCarManagerExpirationRequest;
    private CarManagerTemporaryRequest mCarManagerTemporaryRequest;
    /**
     * Front and back bitmaps decoded from a recognition result. They stay null while the card
     * images come only from the server, so upload then passes null for that side.
     */
    private Bitmap identityImgZ;
    private Bitmap identityImgF;
    /**
     * Which side the next recognition result belongs to: 1 for front, 2 for back. The button that
     * starts the scan sets it, and onActivityResult reads it.
     */
    private int identityType;
    /**
     * Current identity values. A subscriber seeds all of them from the saved request. A valid
     * front scan replaces name, number, sex, birth and address, and a valid back scan replaces the
     * two period fields. Upload copies all seven into a CarManagerBase.
     */
    private String identityName;
    private String identityNo;
    private String identitySex;
    private String identityBirth;
    private String identityAddress;
    private String identityStartPeriod;
    private String identityEndPeriod;
    /**
     * Camera file created on each photo tap, named by the current millisecond time. getSmallBitmap
     * reads it and writes the re-encoded image back to it.
     */
    private File outputImage;
    /**
     * Plate type copied from the request by the subscribers for codes a to e. Only startNext's
     * code-a branch reads it, to choose between the car and motorcycle selection screens.
     */
    private String carTypeCode;
    /**
     * birthDate, starDate and endDate hold the part from index 10 onward of the stored date
     * strings, as set by the driver-business subscribers. startNext also overwrites birthDate, and
     * it uses birthDate as the fallback birth value when the current birth is null.
     */
    private String birthDate;
    private String starDate;
    private String endDate;
    /**
     * Separate subscriber object for code q. It is created and registered in onActivityCreated,
     * unregistered in onDestroyView, and stays null for every other code.
     */
    MyEventSubPay  myEventSubPay ;
    /**
     * Layout resource id handed to the base class; init looks up its views under getMainView().
     */
    @Override
    public int settingViewById() {
        return R.layout.fragment_car_manager_identity;
    }

    /**
     * Title string resource handed to the base class for this screen.
     */
    @Override
    public int settingTitleTextById() {
        return R.string.order_receive;
    }


    /**
     * Chooses the storage key and bus tag for this screen from type. Every key here equals the key
     * startNext passes to MyApplication.saveModel for the same code, and every tag is the one a
     * subscriber for that code's request class listens on, so a change to one side must be
     * mirrored on the other. type must already be set by init, and a code outside a to q matches
     * no branch, so no model is requested.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For example, code a passes KEY_SAVE_MODEL_REPLACE with the REN tag, which is the tag of
        // getModelUser(CarManagerReplacePlateRequest).
        if (type.equals("a")) {
            MyApplication.getModel("KEY_SAVE_MODEL_REPLACE", BUS_KEY_REN_REVISEFRAGMENT);
        }else if(type.equals("b")){
            MyApplication.getModel("KEY_SAVE_MODEL_RENEWAL", BUS_KEY_REW_REVISEFRAGMENT);
        }else if(type.equals("c")){
            MyApplication.getModel("KEY_SAVE_MODEL_INSPECTION", BUS_KEY_INE_REVISEFRAGMENT);
        }else if(type.equals("d")){
                MyApplication.getModel("KEY_SAVE_MODEL_REPLACELICENSE", BUS_KEY_CLI_REVISEFRAGMENT);
                Log.e("ddd","ddd");
            }else if(type.equals("e")) {
                MyApplication.getModel("KEY_SAVE_MODEL_RENEWALLICENSE", BUS_KEY_CHA_REVISEFRAGMENT);
                Log.e("eee", "eee");
            }else if(type.equals("f")){
                MyApplication.getModel("KEY_SAVE_MODEL_LOSTLICENSE",BUS_KEY_LOSS_REVISEFRAGMENT);
                Log.e("fff","fff");
            }else if(type.equals("g")){
                MyApplication.getModel("KEY_SAVE_MODEL_DAMAGED",BUS_KEY_DAMA_REVISEFRAGMENT);
                Log.e("ggg","ggg");
            }else if(type.equals("h")){
                MyApplication.getModel("KEY_SAVE_MODEL_EXPIRE",BUS_KEY_EXPR_REVISEFRAGMENT);
                Log.e("hhh","hhh");
            }else if(type.equals("i")){
                MyApplication.getModel("KEY_SAVE_MODEL_OVER",BUS_KEY_OVER_REVISEFRAGMENT);
                Log.e("iii","iii");
            }else if(type.equals("j")){
                MyApplication.getModel("KEY_SAVE_MODEL_TEMPORARY",BUS_KEY_LINP_REVISEFRAGMENT);
                Log.e("jjj","jjj");
            }else if(type.equals("k")){
            // Codes k to p use the driver-business keys. The tag names do not follow the letters:
            // k goes to getModelUserAAA, l to BBB, m to CCC, n to DDD, o to EEE and p to FFF.
            MyApplication.getModel("KEY_SAVE_MODEL_SHIFT",BUS_KEY_ZRHZ_CHANGE);
            Log.e("kkk","kkk");
        }else if(type.equals("l")){
            MyApplication.getModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE",BUS_KEY_ZRHZ_SHIFT);
            Log.e("LLL","LLL");
        }else if(type.equals("m")){
            MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE",BUS_KEY_ZRHZ_YANQI);
        }else if(type.equals("n")){
            MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT",BUS_KEY_ZRHZ_THREE);
        }else if(type.equals("o")){
            MyApplication.getModel("KEY_SAVE_MODEl_INFO",BUS_KEY_ZRHZ_FOUE);
        }else if(type.equals("p")){
            MyApplication.getModel("KEY_SAVE_MODEL_SAFE",BUS_KEY_ZRHZ_FIVE);
        }else if(type.equals("q")){
            // The pay subscriber is registered before getModel is called, so it is already
            // listening if that call delivers on BUS_KEY_PAY_SUB_ID.
            myEventSubPay = new MyEventSubPay();
            RxBus.get().register(myEventSubPay);
             MyApplication.getModel("KEY_SAVE_MODEL_TESTPAY",BUS_KEY_PAY_SUB_ID);
        }
    }

    /**
     * Subscriber object used for code q only. It repeats the steps of the driver-business
     * handlers, but as its own object it can be registered and unregistered apart from the
     * fragment.
     */
    public class  MyEventSubPay {
        @Subscribe(tags = @Tag(BUS_KEY_PAY_SUB_ID))//接受订阅
        public void getModelUserGGG(CarManagerDriverPayReuest carManagerTemporaryRequest) {
            if (carManagerTemporaryRequest != null) {
                mCarManagerDriverPayReuest = carManagerTemporaryRequest;

                // For each of the three stored dates, this keeps the characters from index 10
                // onward in starDate, endDate or birthDate, and the else branch stores an empty
                // string. A value of exactly 10 characters yields an empty tail, and a shorter
                // non-empty one makes substring throw.
                if (mCarManagerDriverPayReuest.getIdCardExpiryStart() != "") {
                    starDate = mCarManagerDriverPayReuest.getIdCardExpiryStart().substring(10);
                } else {
                    starDate = "";
                }
                if (mCarManagerDriverPayReuest.getIdCardExpiryEnd() != "") {
                    endDate = mCarManagerDriverPayReuest.getIdCardExpiryEnd().substring(10);
                } else {
                    endDate = "";
                }
                if (mCarManagerDriverPayReuest.getIdCardBirthDate() != "") {
                    birthDate = mCarManagerDriverPayReuest.getIdCardBirthDate().substring(10);
                } else {
                    birthDate = "";
                }
                // Name and number go straight to the two text views. The remaining card fields are
                // only stored, since the layout has no views for them.
                Log.e("ceshi", mCarManagerDriverPayReuest.getIdCardName());
                identityNameTV.setText(mCarManagerDriverPayReuest.getIdCardName());
                identityNoTV.setText(mCarManagerDriverPayReuest.getIdCardNo());
                // In this handler the front and back file numbers come from getIdCardBefroeNo and
                // getIdCardBackNo. The code a to i handlers read them through differently named
                // getters.
                String idCardBefore = mCarManagerDriverPayReuest.getIdCardBefroeNo();
                String idCardBack = mCarManagerDriverPayReuest.getIdCardBackNo();
                // Lookup 6 fetches the front image and 7 the back. These numbers match the
                // suffixes of the QuerySuccess6 and QuerySuccess7 tags handled by GetImage1 and
                // GetImage2, which load each result into the matching button.
                QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
                task.setFileNo(idCardBefore);
                task.execute();
                QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
                task2.setFileNo(idCardBack);
                task2.execute();
                // Seeding every identity field from the saved request lets upload send the
                // previous values unchanged when the user does not re-photograph the card.
                identityAddress = mCarManagerDriverPayReuest.getIdCardRegisterAdrs();
                identityStartPeriod = mCarManagerDriverPayReuest.getIdCardExpiryStart();
                identityEndPeriod = mCarManagerDriverPayReuest.getIdCardExpiryEnd();
                identityBirth = mCarManagerDriverPayReuest.getIdCardBirthDate();
                identitySex = mCarManagerDriverPayReuest.getIdCardSex();
                identityNo = mCarManagerDriverPayReuest.getIdCardNo();
                identityName = mCarManagerDriverPayReuest.getIdCardName();
            }
        }
    }
    /**
     * Handler for code p. It repeats the pay handler's steps: store the request, derive the three
     * tail dates, fill the two text views, query both images and seed the identity fields. It also
     * logs the receive district code.
     */
    @Subscribe(tags = @Tag(BUS_KEY_ZRHZ_FIVE))//接受订阅
    public void getModelUserFFF(CarManagerDriverSafeRequest carManagerTemporaryRequest) {
        if (carManagerTemporaryRequest != null) {
            mCarManagerDriverSafeRequest = carManagerTemporaryRequest;

            if (mCarManagerDriverSafeRequest.getIdCardExpiryStart() != "") {
                starDate = mCarManagerDriverSafeRequest.getIdCardExpiryStart().substring(10);
            } else {
                starDate = "";
            }
            if (mCarManagerDriverSafeRequest.getIdCardExpiryEnd() != "") {
                endDate = mCarManagerDriverSafeRequest.getIdCardExpiryEnd().substring(10);
            } else {
                endDate = "";
            }
            if (mCarManagerDriverSafeRequest.getIdCardBirthDate() != "") {
                birthDate = mCarManagerDriverSafeRequest.getIdCardBirthDate().substring(10);
            } else {
                birthDate = "";
            }
            Log.e("ceshi", mCarManagerDriverSafeRequest.getIdCardName());
            identityNameTV.setText(mCarManagerDriverSafeRequest.getIdCardName());
            identityNoTV.setText(mCarManagerDriverSafeRequest.getIdCardNo());
            String idCardBefore = mCarManagerDriverSafeRequest.getIdCardBefroeNo();
            String idCardBack = mCarManagerDriverSafeRequest.getIdCardBackNo();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerDriverSafeRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerDriverSafeRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerDriverSafeRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerDriverSafeRequest.getIdCardBirthDate();
            identitySex = mCarManagerDriverSafeRequest.getIdCardSex();
            identityNo = mCarManagerDriverSafeRequest.getIdCardNo();
            identityName = mCarManagerDriverSafeRequest.getIdCardName();
            Log.e("=====", mCarManagerDriverSafeRequest.getReceiveDistCode());
        }
    }
    /**
     * Handler for code o, for CarManagerDriverInfoRequest. Its body matches the code-p handler
     * line for line, so any change to how dates or images are handled has to be made in each of
     * these copies.
     */
    @Subscribe(tags = @Tag(BUS_KEY_ZRHZ_FOUE))//接受订阅
    public void getModelUserEEE(CarManagerDriverInfoRequest carManagerTemporaryRequest) {
        if (carManagerTemporaryRequest != null) {
            mCarManagerDriverInfoRequest = carManagerTemporaryRequest;

            if (mCarManagerDriverInfoRequest.getIdCardExpiryStart() != "") {
                starDate = mCarManagerDriverInfoRequest.getIdCardExpiryStart().substring(10);
            } else {
                starDate = "";
            }
            if (mCarManagerDriverInfoRequest.getIdCardExpiryEnd() != "") {
                endDate = mCarManagerDriverInfoRequest.getIdCardExpiryEnd().substring(10);
            } else {
                endDate = "";
            }
            if (mCarManagerDriverInfoRequest.getIdCardBirthDate() != "") {
                birthDate = mCarManagerDriverInfoRequest.getIdCardBirthDate().substring(10);
            } else {
                birthDate = "";
            }
            Log.e("ceshi", mCarManagerDriverInfoRequest.getIdCardName());
            identityNameTV.setText(mCarManagerDriverInfoRequest.getIdCardName());
            identityNoTV.setText(mCarManagerDriverInfoRequest.getIdCardNo());
            String idCardBefore = mCarManagerDriverInfoRequest.getIdCardBefroeNo();
            String idCardBack = mCarManagerDriverInfoRequest.getIdCardBackNo();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerDriverInfoRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerDriverInfoRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerDriverInfoRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerDriverInfoRequest.getIdCardBirthDate();
            identitySex = mCarManagerDriverInfoRequest.getIdCardSex();
            identityNo = mCarManagerDriverInfoRequest.getIdCardNo();
            identityName = mCarManagerDriverInfoRequest.getIdCardName();
            Log.e("=====", mCarManagerDriverInfoRequest.getReceiveDistCode());
        }
    }
    /**
     * Handler for code n, for CarManagerDriverBodyRequest, delivered under the BUS_KEY_ZRHZ_THREE
     * tag.
     */
    @Subscribe(tags = @Tag(BUS_KEY_ZRHZ_THREE))//接受订阅
    public void getModelUserDDD(CarManagerDriverBodyRequest carManagerTemporaryRequest) {
        if (carManagerTemporaryRequest != null) {
            mCarManagerDriverBodyRequest = carManagerTemporaryRequest;

            if (mCarManagerDriverBodyRequest.getIdCardExpiryStart() != "") {
                starDate = mCarManagerDriverBodyRequest.getIdCardExpiryStart().substring(10);
            } else {
                starDate = "";
            }
            if (mCarManagerDriverBodyRequest.getIdCardExpiryEnd() != "") {
                endDate = mCarManagerDriverBodyRequest.getIdCardExpiryEnd().substring(10);
            } else {
                endDate = "";
            }
            if (mCarManagerDriverBodyRequest.getIdCardBirthDate() != "") {
                birthDate = mCarManagerDriverBodyRequest.getIdCardBirthDate().substring(10);
            } else {
                birthDate = "";
            }
            Log.e("ceshi", mCarManagerDriverBodyRequest.getIdCardName());
            identityNameTV.setText(mCarManagerDriverBodyRequest.getIdCardName());
            identityNoTV.setText(mCarManagerDriverBodyRequest.getIdCardNo());
            String idCardBefore = mCarManagerDriverBodyRequest.getIdCardBefroeNo();
            String idCardBack = mCarManagerDriverBodyRequest.getIdCardBackNo();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerDriverBodyRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerDriverBodyRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerDriverBodyRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerDriverBodyRequest.getIdCardBirthDate();
            identitySex = mCarManagerDriverBodyRequest.getIdCardSex();
            identityNo = mCarManagerDriverBodyRequest.getIdCardNo();
            identityName = mCarManagerDriverBodyRequest.getIdCardName();
            Log.e("=====", mCarManagerDriverBodyRequest.getReceiveDistCode());
        }
    }
    /**
     * Handler for code m, for CarManagerDriverCheckRequest under the YANQI tag. It keeps each
     * stored date in two forms: the tail from index 10 in the local date fields, and the full
     * value in identityStartPeriod, identityEndPeriod and identityBirth.
     */
    @Subscribe(tags = @Tag(BUS_KEY_ZRHZ_YANQI))//接受订阅
    public void getModelUserCCC(CarManagerDriverCheckRequest carManagerTemporaryRequest) {
        if (carManagerTemporaryRequest != null) {
            mCarManagerDriverCheckRequest = carManagerTemporaryRequest;

            if (mCarManagerDriverCheckRequest.getIdCardExpiryStart() != "") {
                starDate = mCarManagerDriverCheckRequest.getIdCardExpiryStart().substring(10);
            } else {
                starDate = "";
            }
            if (mCarManagerDriverCheckRequest.getIdCardExpiryEnd() != "") {
                endDate = mCarManagerDriverCheckRequest.getIdCardExpiryEnd().substring(10);
            } else {
                endDate = "";
            }
            if (mCarManagerDriverCheckRequest.getIdCardBirthDate() != "") {
                birthDate = mCarManagerDriverCheckRequest.getIdCardBirthDate().substring(10);
            } else {
                birthDate = "";
            }
            Log.e("ceshi", mCarManagerDriverCheckRequest.getIdCardName());
            identityNameTV.setText(mCarManagerDriverCheckRequest.getIdCardName());
            identityNoTV.setText(mCarManagerDriverCheckRequest.getIdCardNo());
            String idCardBefore = mCarManagerDriverCheckRequest.getIdCardBefroeNo();
            String idCardBack = mCarManagerDriverCheckRequest.getIdCardBackNo();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerDriverCheckRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerDriverCheckRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerDriverCheckRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerDriverCheckRequest.getIdCardBirthDate();
            identitySex = mCarManagerDriverCheckRequest.getIdCardSex();
            identityNo = mCarManagerDriverCheckRequest.getIdCardNo();
            identityName = mCarManagerDriverCheckRequest.getIdCardName();

            Log.e("=====", mCarManagerDriverCheckRequest.getReceiveDistCode());
        }
    }
    /**
     * Handler for code l. It listens on the SHIFT tag but takes a CarManagerPostPoneChangRequest,
     * while the code-k CarManagerShiftToChangeRequest arrives on the CHANGE tag.
     */
    @Subscribe(tags = @Tag(BUS_KEY_ZRHZ_SHIFT))//接受订阅
    public void getModelUserBBB(CarManagerPostPoneChangRequest carManagerTemporaryRequest) {
        if (carManagerTemporaryRequest != null) {
            mCarManagerPostPoneChangRequest = carManagerTemporaryRequest;

            if (mCarManagerPostPoneChangRequest.getIdCardExpiryStart() != "") {
                starDate = mCarManagerPostPoneChangRequest.getIdCardExpiryStart().substring(10);
            } else {
                starDate = "";
            }
            if (mCarManagerPostPoneChangRequest.getIdCardExpiryEnd() != "") {
                endDate = mCarManagerPostPoneChangRequest.getIdCardExpiryEnd().substring(10);
            } else {
                endDate = "";
            }
            if (mCarManagerPostPoneChangRequest.getIdCardBirthDate() != "") {
                birthDate = mCarManagerPostPoneChangRequest.getIdCardBirthDate().substring(10);
            } else {
                birthDate = "";
            }
            Log.e("ceshi", mCarManagerPostPoneChangRequest.getIdCardName());
            identityNameTV.setText(mCarManagerPostPoneChangRequest.getIdCardName());
            identityNoTV.setText(mCarManagerPostPoneChangRequest.getIdCardNo());
            String idCardBefore = mCarManagerPostPoneChangRequest.getIdCardBefroeNo();
            String idCardBack = mCarManagerPostPoneChangRequest.getIdCardBackNo();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerPostPoneChangRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerPostPoneChangRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerPostPoneChangRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerPostPoneChangRequest.getIdCardBirthDate();
            identitySex = mCarManagerPostPoneChangRequest.getIdCardSex();
            identityNo = mCarManagerPostPoneChangRequest.getIdCardNo();
            identityName = mCarManagerPostPoneChangRequest.getIdCardName();
            Log.e("=====", mCarManagerPostPoneChangRequest.getReceiveDistCode());
        }
    }
    /**
     * Handler for code k, for CarManagerShiftToChangeRequest. startNext's code-k branch writes
     * into the object stored here, so this handler must have run before upload.
     */
    @Subscribe(tags = @Tag(BUS_KEY_ZRHZ_CHANGE))//接受订阅
    public void getModelUserAAA(CarManagerShiftToChangeRequest carManagerTemporaryRequest) {
        if (carManagerTemporaryRequest != null) {
            mCarManagerShiftToChangeRequest = carManagerTemporaryRequest;

            if (mCarManagerShiftToChangeRequest.getIdCardExpiryStart() != "") {
                starDate = mCarManagerShiftToChangeRequest.getIdCardExpiryStart().substring(10);
            } else {
                starDate = "";
            }
            if (mCarManagerShiftToChangeRequest.getIdCardExpiryEnd() != "") {
                endDate = mCarManagerShiftToChangeRequest.getIdCardExpiryEnd().substring(10);
            } else {
                endDate = "";
            }
            if (mCarManagerShiftToChangeRequest.getIdCardBirthDate() != "") {
                birthDate = mCarManagerShiftToChangeRequest.getIdCardBirthDate().substring(10);
            } else {
                birthDate = "";
            }
            Log.e("ceshi", mCarManagerShiftToChangeRequest.getIdCardName());
            identityNameTV.setText(mCarManagerShiftToChangeRequest.getIdCardName());
            identityNoTV.setText(mCarManagerShiftToChangeRequest.getIdCardNo());
            String idCardBefore = mCarManagerShiftToChangeRequest.getIdCardBefroeNo();
            String idCardBack = mCarManagerShiftToChangeRequest.getIdCardBackNo();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerShiftToChangeRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerShiftToChangeRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerShiftToChangeRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerShiftToChangeRequest.getIdCardBirthDate();
            identitySex = mCarManagerShiftToChangeRequest.getIdCardSex();
            identityNo = mCarManagerShiftToChangeRequest.getIdCardNo();
            identityName = mCarManagerShiftToChangeRequest.getIdCardName();
            Log.e("=====", mCarManagerShiftToChangeRequest.getReceiveDistCode());
        }
    }
    /**
     * Handler for code j. Unlike the driver-business handlers, it does not derive tail dates, so
     * birthDate keeps whatever value it already had. startNext uses that value only when no birth
     * value is present.
     */
    @Subscribe(tags = @Tag(BUS_KEY_LINP_REVISEFRAGMENT))//接受订阅
    public void getModelUser(CarManagerTemporaryRequest carManagerTemporaryRequest) {
        if (carManagerTemporaryRequest != null) {
            mCarManagerTemporaryRequest = carManagerTemporaryRequest;
            Log.e("ceshi", mCarManagerTemporaryRequest.getIdCardName());
            identityNameTV.setText(mCarManagerTemporaryRequest.getIdCardName());
            identityNoTV.setText(mCarManagerTemporaryRequest.getIdCardNo());
            String idCardBefore = mCarManagerTemporaryRequest.getIdCardBefroeNo();
            String idCardBack = mCarManagerTemporaryRequest.getIdCardBackNo();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerTemporaryRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerTemporaryRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerTemporaryRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerTemporaryRequest.getIdCardBirthDate();
            identitySex = mCarManagerTemporaryRequest.getIdCardSex();
            identityNo = mCarManagerTemporaryRequest.getIdCardNo();
            identityName = mCarManagerTemporaryRequest.getIdCardName();
            Log.e("=====", mCarManagerTemporaryRequest.getReceiveDistCode());
        }
    }
    /**
     * Handler for code a. Besides seeding the identity fields, it copies the plate type into
     * carTypeCode, which startNext needs to choose between the car and motorcycle selection
     * screens. The image file numbers come from getIdCardBefore and getIdCardBack.
     */
    @Subscribe(tags = @Tag(BUS_KEY_REN_REVISEFRAGMENT))//接受订阅
    public void getModelUser(CarManagerReplacePlateRequest carManagerReplacePlateRequest) {
        if (carManagerReplacePlateRequest != null) {
            mCarManagerReplacePlateRequest = carManagerReplacePlateRequest;
            Log.e("ceshi", mCarManagerReplacePlateRequest.getIdCardName());
            identityNameTV.setText(mCarManagerReplacePlateRequest.getIdCardName());
            identityNoTV.setText(mCarManagerReplacePlateRequest.getIdCardNo());
            String idCardBefore = mCarManagerReplacePlateRequest.getIdCardBefore();
            String idCardBack = mCarManagerReplacePlateRequest.getIdCardBack();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerReplacePlateRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerReplacePlateRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerReplacePlateRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerReplacePlateRequest.getIdCardBirthDate();
            identitySex = mCarManagerReplacePlateRequest.getIdCardSex();
            identityNo = mCarManagerReplacePlateRequest.getIdCardNo();
            identityName = mCarManagerReplacePlateRequest.getIdCardName();
            carTypeCode = mCarManagerReplacePlateRequest.getLicensePlateType();
            Log.e("=====", mCarManagerReplacePlateRequest.getReceiveDistCode());
        }
    }


    /**
     * Handler for code b, on the RevisereWNIDFragment tag. It also sets carTypeCode, though only
     * code a's branch in startNext reads it.
     */
    @Subscribe(tags = @Tag(BUS_KEY_REW_REVISEFRAGMENT))//RevisereWNIDFragment
    public void getModelUser2(CarManagerRenewalRequest carManagerRenewalRequest) {
        if (carManagerRenewalRequest != null) {
            mCarManagerRenewalRequest = carManagerRenewalRequest;
            identityNameTV.setText(mCarManagerRenewalRequest.getIdCardName());
            identityNoTV.setText(mCarManagerRenewalRequest.getIdCardNo());
            String idCardBefore = mCarManagerRenewalRequest.getIdCardBefroe();
            String idCardBack = mCarManagerRenewalRequest.getIdCardBack();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerRenewalRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerRenewalRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerRenewalRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerRenewalRequest.getIdCardBirthDate();
            identitySex = mCarManagerRenewalRequest.getIdCardSex();
            identityNo = mCarManagerRenewalRequest.getIdCardNo();
            identityName = mCarManagerRenewalRequest.getIdCardName();
            carTypeCode = mCarManagerRenewalRequest.getLicensePlateType();
            Log.e("==", mCarManagerRenewalRequest.getReceiveDistCode());
        }

    }

    /**
     * Handler for code c. A null request is only logged, leaving fields and views unchanged, so
     * mCarManagerInspectionRequest then keeps its earlier value, which startNext relies on being
     * set.
     */
    @Subscribe(tags = @Tag(BUS_KEY_INE_REVISEFRAGMENT))//ReviserencinenIDFragment
    public void getModelUser3(CarManagerInspectionRequest carManagerReplacePlateRequest) {
        if (carManagerReplacePlateRequest != null) {
            mCarManagerInspectionRequest = carManagerReplacePlateRequest;
            identityNameTV.setText(mCarManagerInspectionRequest.getIdCardName());
            identityNoTV.setText(mCarManagerInspectionRequest.getIdCardNo());
            String idCardBefore = mCarManagerInspectionRequest.getIdCardBefroe();
            String idCardBack = mCarManagerInspectionRequest.getIdCardBack();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerInspectionRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerInspectionRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerInspectionRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerInspectionRequest.getIdCardBirthDate();
            identitySex = mCarManagerInspectionRequest.getIdCardSex();
            identityNo = mCarManagerInspectionRequest.getIdCardNo();
            identityName = mCarManagerInspectionRequest.getIdCardName();
            carTypeCode = mCarManagerInspectionRequest.getLicensePlateType();
            Log.e("==", mCarManagerInspectionRequest.getLicensePlateType());
        } else {
            Log.e("ceshi", "modal=null");

        }
    }

    /**
     * Handler for code d. As with code c, a null request is only logged and nothing else changes.
     */
    @Subscribe(tags = @Tag(BUS_KEY_CLI_REVISEFRAGMENT))//BUS_KEY_CLI_REVISEFRAGMENT
    public void getModelUser4(CarManagerReplaceCarlicenseRequest carManagerReplaceCarlicenseRequest) {
        if (carManagerReplaceCarlicenseRequest != null) {
            mCarManagerReplaceCarlicenseRequest = carManagerReplaceCarlicenseRequest;
            identityNameTV.setText(mCarManagerReplaceCarlicenseRequest.getIdCardName());
            identityNoTV.setText(mCarManagerReplaceCarlicenseRequest.getIdCardNo());
            String idCardBefore = mCarManagerReplaceCarlicenseRequest.getIdCardBefroe();
            String idCardBack = mCarManagerReplaceCarlicenseRequest.getIdCardBack();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerReplaceCarlicenseRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerReplaceCarlicenseRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerReplaceCarlicenseRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerReplaceCarlicenseRequest.getIdCardBirthDate();
            identitySex = mCarManagerReplaceCarlicenseRequest.getIdCardSex();
            identityNo = mCarManagerReplaceCarlicenseRequest.getIdCardNo();
            identityName = mCarManagerReplaceCarlicenseRequest.getIdCardName();
            carTypeCode = mCarManagerReplaceCarlicenseRequest.getLicensePlateType();
            Log.e("==", mCarManagerReplaceCarlicenseRequest.getLicensePlateType());
        } else {
            Log.e("ceshi", "modal=null");

        }
    }

    /**
     * Handler for code e, for CarManagerChangeCarliceselRequest, delivered under
     * BUS_KEY_CHA_REVISEFRAGMENT. Its image file numbers come from getIdCardBefroe and
     * getIdCardBack.
     */
    @Subscribe(tags = @Tag(BUS_KEY_CHA_REVISEFRAGMENT))//BUS_KEY_CHA_REVISEFRAGMENT
    public void getModelUser5(CarManagerChangeCarliceselRequest carManagerChangeCarliceselRequest) {
        if (carManagerChangeCarliceselRequest != null) {
            mCarManagerChangeCarliceselRequest = carManagerChangeCarliceselRequest;
            Log.e("ceshi", mCarManagerChangeCarliceselRequest.getIdCardName() + "ssss");
            identityNameTV.setText(mCarManagerChangeCarliceselRequest.getIdCardName());
            identityNoTV.setText(mCarManagerChangeCarliceselRequest.getIdCardNo());
            String idCardBefore = mCarManagerChangeCarliceselRequest.getIdCardBefroe();
            String idCardBack = mCarManagerChangeCarliceselRequest.getIdCardBack();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerChangeCarliceselRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerChangeCarliceselRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerChangeCarliceselRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerChangeCarliceselRequest.getIdCardBirthDate();
            identitySex = mCarManagerChangeCarliceselRequest.getIdCardSex();
            identityNo = mCarManagerChangeCarliceselRequest.getIdCardNo();
            identityName = mCarManagerChangeCarliceselRequest.getIdCardName();
            carTypeCode = mCarManagerChangeCarliceselRequest.getLicensePlateType();
            Log.e("==", mCarManagerChangeCarliceselRequest.getLicensePlateType());
        } else {
            Log.e("ceshi", "modal=null");
        }
    }

    /**
     * Handler for code f, the loss request. From here through code i the handlers do not copy a
     * plate type, which only code a's routing reads.
     */
    @Subscribe(tags = @Tag(BUS_KEY_LOSS_REVISEFRAGMENT))//BUS_KEY_LOSS_REVISEFRAGMENT
    public void getModelUser6(CarManagerLossRequest carManagerChangeCarliceselRequest) {
        if (carManagerChangeCarliceselRequest != null) {
            mCarManagerLossRequest = carManagerChangeCarliceselRequest;
            Log.e("ceshi", mCarManagerLossRequest.getIdCardName() + "ssss");
            identityNameTV.setText(mCarManagerLossRequest.getIdCardName());
            identityNoTV.setText(mCarManagerLossRequest.getIdCardNo());
            String idCardBefore = mCarManagerLossRequest.getIdCardBefroe();
            String idCardBack = mCarManagerLossRequest.getIdCardBack();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerLossRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerLossRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerLossRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerLossRequest.getIdCardBirthDate();
            identitySex = mCarManagerLossRequest.getIdCardSex();
            identityNo = mCarManagerLossRequest.getIdCardNo();
            identityName = mCarManagerLossRequest.getIdCardName();
            Log.e("==", mCarManagerLossRequest.getIdCardName());
        }
    }
    /**
     * Handler for code g. Its first log runs before the null check, so it records every delivery,
     * null ones included, while the else branch logs the null case separately.
     */
    @Subscribe(tags = @Tag(BUS_KEY_DAMA_REVISEFRAGMENT))//BUS_KEY_DAMA_REVISEFRAGMENT
    public void getModelUser7(CarManagerDamageRequest carManagerDamageRequest) {
        Log.e("dfsdf", "dfsdf");
        if (carManagerDamageRequest != null) {
            mCarManagerDamageRequest = carManagerDamageRequest;
            Log.e("TEST", mCarManagerDamageRequest.getIdCardName() + "ssss");
            identityNameTV.setText(mCarManagerDamageRequest.getIdCardName());
            identityNoTV.setText(mCarManagerDamageRequest.getIdCardNo());
            String idCardBefore = mCarManagerDamageRequest.getIdCardBefroe();
            String idCardBack = mCarManagerDamageRequest.getIdCardBack();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerDamageRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerDamageRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerDamageRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerDamageRequest.getIdCardBirthDate();
            identitySex = mCarManagerDamageRequest.getIdCardSex();
            identityNo = mCarManagerDamageRequest.getIdCardNo();
            identityName = mCarManagerDamageRequest.getIdCardName();
            Log.e("==", mCarManagerDamageRequest.getIdCardName());
        }else{
            Log.e("TEST","mCarManagerDamageRequest==null");
        }
    }
        /**
         * Handler for code h, the expiration request, on the EXPR tag. Its steps match the loss
         * and damage handlers.
         */
        @Subscribe(tags = @Tag(BUS_KEY_EXPR_REVISEFRAGMENT))//BUS_KEY_EXPR_REVISEFRAGMENT
        public void getModelUser8(CarManagerExpirationRequest carManagerExpirationRequest) {
            if (carManagerExpirationRequest != null) {
                mCarManagerExpirationRequest = carManagerExpirationRequest;
                Log.e("ceshi", mCarManagerExpirationRequest.getIdCardName() + "ssss");
                identityNameTV.setText(mCarManagerExpirationRequest.getIdCardName());
                identityNoTV.setText(mCarManagerExpirationRequest.getIdCardNo());
                String idCardBefore = mCarManagerExpirationRequest.getIdCardBefroe();
                String idCardBack = mCarManagerExpirationRequest.getIdCardBack();
                QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
                task.setFileNo(idCardBefore);
                task.execute();
                QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
                task2.setFileNo(idCardBack);
                task2.execute();
                identityAddress = mCarManagerExpirationRequest.getIdCardRegisterAdrs();
                identityStartPeriod = mCarManagerExpirationRequest.getIdCardExpiryStart();
                identityEndPeriod = mCarManagerExpirationRequest.getIdCardExpiryEnd();
                identityBirth = mCarManagerExpirationRequest.getIdCardBirthDate();
                identitySex = mCarManagerExpirationRequest.getIdCardSex();
                identityNo = mCarManagerExpirationRequest.getIdCardNo();
                identityName = mCarManagerExpirationRequest.getIdCardName();
                Log.e("==", mCarManagerExpirationRequest.getIdCardName());
            }
        }
    /**
     * Handler for code i, the overage request, on the OVER tag. It seeds the same seven identity
     * fields as the other handlers for codes a to j.
     */
    @Subscribe(tags = @Tag(BUS_KEY_OVER_REVISEFRAGMENT))//BUS_KEY_OVER_REVISEFRAGMENT
    public void getModelUser9(CarManagerOverageRequest carManagerOverageRequest) {
        if (carManagerOverageRequest != null) {
            mCarManagerOverageRequest = carManagerOverageRequest;
            Log.e("ceshi", mCarManagerOverageRequest.getIdCardName() + "ssss");
            identityNameTV.setText(mCarManagerOverageRequest.getIdCardName());
            identityNoTV.setText(mCarManagerOverageRequest.getIdCardNo());
            String idCardBefore = mCarManagerOverageRequest.getIdCardBefroe();
            String idCardBack = mCarManagerOverageRequest.getIdCardBack();
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 6);
            task.setFileNo(idCardBefore);
            task.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 7);
            task2.setFileNo(idCardBack);
            task2.execute();
            identityAddress = mCarManagerOverageRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerOverageRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerOverageRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerOverageRequest.getIdCardBirthDate();
            identitySex = mCarManagerOverageRequest.getIdCardSex();
            identityNo = mCarManagerOverageRequest.getIdCardNo();
            identityName = mCarManagerOverageRequest.getIdCardName();
            Log.e("==", mCarManagerOverageRequest.getIdCardName());
        }
    }
    /**
     * Receives the lookup result for the front side, task code 6. It URL-decodes the returned
     * image address, lets Picasso load it asynchronously into the front button and hides the front
     * placeholder. Hiding the placeholder is what lets the upload check pass for a side shown only
     * from the server, because identityImgZ is not set here.
     */
    @Subscribe(tags = @Tag("QueryImageNetTask_QuerySuccess6"))//订阅
    public void GetImage1(QueryImageModel model) {
        // The one-argument URLDecoder.decode turns percent escapes back into characters, so %2F
        // becomes / and + becomes a space.
        String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        Picasso.with(getContext()).load(imgIDZhengUrl).into(identityImgZIB);
        imgView_z.setVisibility(View.GONE);
    }
    /**
     * Back-side counterpart for task code 7. It loads into identityImgFIB and hides imgView_f.
     */
    @Subscribe(tags = @Tag("QueryImageNetTask_QuerySuccess7"))//订阅
    public void GetImage2(QueryImageModel model) {
        String imgIDFanUrl = URLDecoder.decode(model.getImgUrl());
        Picasso.with(getContext()).load(imgIDFanUrl).into(identityImgFIB);
        imgView_f.setVisibility(View.GONE);
    }


    /**
     * Reads the business code from the host activity's intent and binds the views. One ButOnClick
     * instance serves all five clickable views and dispatches on view id. The rest of the class
     * reads type, so this must run before onActivityCreated, the subscribers and startNext.
     */
    @Override
    public void init() {
        type=getBaseActivity().getIntent().getStringExtra("type");
        Log.e("type",type);
        identityNameTV = (TextView) getMainView().findViewById(R.id.identity_name);//获取名字控件
        identityNoTV = (TextView) getMainView().findViewById(R.id.identity_no);
        imgView_z = (ImageView) getMainView().findViewById(R.id.imgView_z);
        imgView_f = (ImageView) getMainView().findViewById(R.id.imgView_f);
        ButOnClick butOnClick = new ButOnClick();
        identityImgZIB = (ImageButton) getMainView().findViewById(R.id.identity_img_z);
        identityImgZIB.setOnClickListener(butOnClick);

        identityImgFIB = (ImageButton) getMainView().findViewById(R.id.identity_img_f);
        identityImgFIB.setOnClickListener(butOnClick);

        identityUplpadBut = (Button) getMainView().findViewById(R.id.identity_upload);
        identityUplpadBut.setOnClickListener(butOnClick);

        imageView1 = (TextView) getMainView().findViewById(R.id.wh_3);
        imageView1.setOnClickListener(butOnClick);
        imageView2 = (TextView) getMainView().findViewById(R.id.wh_4);
        imageView2.setOnClickListener(butOnClick);
    }

    /**
     * No cleanup is done here. The only bus object this class registers itself is released in
     * onDestroyView.
     */
    @Override
    public void close() {

    }

    /**
     * Handles the recognition result for request code 100, the code ButOnClick uses, and processes
     * only RESULT_OK, so a cancelled scan leaves every field unchanged. The camera file is first
     * downscaled toward 400 wide by 600 high. identityType then routes the extras to the front or
     * back handler, and any other value does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100:
                if (resultCode == getBaseActivity().RESULT_OK) {
                    // getSmallBitmap also rewrites outputImage. The bitmap it returns is kept in
                    // the bitmap field, while the images shown and uploaded come from the
                    // imgByteArray extra.
                    bitmap = getSmallBitmap(outputImage, 400, 600);
                    if (identityType == 1) {
                        handlerIdentityZheng(data);
                    } else if (identityType == 2) {
                        handlerIdentityFan(data);
                    }
                }
                break;
        }
    }

    /**
     * Handles a back-side scan. It splits the idCardPeriod extra at '-' into start and end and
     * turns each '.' into '-', so "A.B.C-D.E.F" gives start "A-B-C" and end "D-E-F". If the extra
     * is empty, has no '-', or either half is empty, a toast is shown and nothing is stored, so
     * the previous periods and image remain.
     */
    private void handlerIdentityFan(Intent data) {

        String identityStartPeriod = null;

        String identityEndPeriod = null;
        String time = data.getExtras().getString("idCardPeriod");
        // String.split drops trailing empty strings, so "A-" yields one element and fails the
        // length check. "-B" yields two elements with an empty start and is rejected below.
        if (!TextUtils.isEmpty(time)) {
            String[] identityPeriod = data.getExtras().getString("idCardPeriod").split("-");

            if (identityPeriod.length > 1) {
                identityStartPeriod = identityPeriod[0].replace(".", "-");

                identityEndPeriod = identityPeriod[1].replace(".", "-");
            }
        }

        if (TextUtils.isEmpty(identityStartPeriod) || TextUtils.isEmpty(identityEndPeriod)) {
            Toast.makeText(getContext(), "您拍摄的照片有误", Toast.LENGTH_SHORT).show();
            return;
        }
        // The fields are written only after validation, which is why locals of the same names hold
        // the values until this point.
        this.identityStartPeriod = identityStartPeriod;
        this.identityEndPeriod = identityEndPeriod;
        // The image bytes come from the imgByteArray extra and are decoded by ImageUtils.getBitmap
        // with 0 as its second argument. The result is both kept for upload and shown on the back
        // button.
        byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
        identityImgF = ImageUtils.getBitmap(idcardA, 0);
        identityImgFIB.setImageBitmap(identityImgF);
    }

    /**
     * Handles a front-side scan. It reads the name, number, sex, birth and address extras and
     * converts birth from the yyyy年MM月dd日 pattern to yyyy-MM-dd through DateUtils.formatDate. A
     * parse failure sets birth to null, which then fails the emptiness check. Any empty field
     * shows a toast and returns before touching state, so a partial scan never overwrites values
     * already seeded.
     */
    private void handlerIdentityZheng(Intent data) {
        String identityName = data.getExtras().getString("idCardName");
        String identityNo = data.getExtras().getString("idCardNo");
        String identitySex = data.getExtras().getString("idCardSex");
        String identityBirth = data.getExtras().getString("idCardBirth");
        String identityAddress = data.getExtras().getString("idCardAddress");
        // SimpleDateFormat is lenient by default, so a recognised month or day out of range rolls
        // over into the next unit instead of failing the parse.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            if (!TextUtils.isEmpty(identityBirth)) {
                Date time = format.parse(identityBirth);
                identityBirth = DateUtils.formatDate("yyyy-MM-dd", time);
            }
        } catch (ParseException e) {
            identityBirth = null;
        }

        if (TextUtils.isEmpty(identityName) || TextUtils.isEmpty(identityNo) || TextUtils.isEmpty(identitySex) || TextUtils.isEmpty(identityBirth) || TextUtils.isEmpty(identityAddress)) {
            Toast.makeText(getContext(), "您拍摄的信息有误", Toast.LENGTH_SHORT).show();
            return;
        }
        // The five fields are committed together only after every check has passed, so they always
        // come from one scan.
        this.identityName = identityName;
        this.identityNo = identityNo;
        this.identitySex = identitySex;
        this.identityBirth = identityBirth;
        this.identityAddress = identityAddress;
        byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
        identityImgZ = ImageUtils.getBitmap(idcardA, 0);
        identityImgZIB.setImageBitmap(identityImgZ);
        // The front handler refreshes the text views because name and number are displayed. The
        // back handler has nothing to refresh since the periods are not shown.
        identityNameTV.setText(identityName);
        identityNoTV.setText(identityNo);

    }



    /**
     * Packs the seven current identity fields and both scanned bitmaps into a new CarManagerBase
     * and passes it to startNext. No check is made here beyond the photo check the upload button
     * runs first.
     */
    private void upload() {
        CarManagerBase carManagerBase = new CarManagerBase();
        carManagerBase.setIdentityAddress(identityAddress);
        carManagerBase.setIdentityStartPeriod(identityStartPeriod);
        carManagerBase.setIdentityEndPeriod(identityEndPeriod);
        carManagerBase.setIdentityBirth(identityBirth);
        carManagerBase.setIdentitySex(identitySex);
        carManagerBase.setIdentityNo(identityNo);
        carManagerBase.setIdentityName(identityName);
        carManagerBase.setIdentityImgZ(identityImgZ);
        carManagerBase.setIdentityImgF(identityImgF);
        startNext(carManagerBase);

    }

    /**
     * Writes the identity in carManagerBase into the request held for the current code, saves it
     * under the same key onActivityCreated used, and starts the next activity with the same type
     * extra. Each branch assumes its request field was set by that code's subscriber, and a code
     * outside a to q does nothing. In every branch the user name comes from User.getUser().
     */
    public void startNext(CarManagerBase carManagerBase) {
        User user = User.getUser();
        if (type.equals("a")) {
            mCarManagerReplacePlateRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerReplacePlateRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerReplacePlateRequest.setUserName(user.getUserName());
            mCarManagerReplacePlateRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerReplacePlateRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerReplacePlateRequest.setIdCardSex(carManagerBase.getIdentitySex());
            // Birth handling, repeated in every branch: a non-null birth keeps its first 10
            // characters, the length of a yyyy-MM-dd value, both in birthDate and, after
            // Utils.ConverToDate, in the request. A null birth reuses birthDate instead. A
            // non-null birth shorter than 10 characters makes substring throw.
            if (carManagerBase.getIdentityBirth() != null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerReplacePlateRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerReplacePlateRequest.setIdCardBirthDate(birthDate);
            }

            mCarManagerReplacePlateRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            // The two period values get the same 10-character cut and conversion. A null period is
            // sent as an empty string rather than an earlier value.
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerReplacePlateRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerReplacePlateRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerReplacePlateRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerReplacePlateRequest.setIdCardExpiryEnd("");
            }
            // Saved under the same key onActivityCreated passes to getModel for code a, before the
            // next activity is started.
            MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerReplacePlateRequest, null);
            String adrs = mCarManagerReplacePlateRequest.getIdCardRegisterAdrs();
            Log.e("dddd", adrs);
            // Routing for code a. If the address starts with the fixed five-character region
            // prefix, the plate type decides: the four CAR_ codes open CarSelectActivity, the two
            // MTCYC_ codes open MotoSelectActivity, and any other plate type opens nothing. Other
            // addresses open ResidencePermitActivity. The address must be at least five characters
            // long, and carTypeCode must be non-null when the prefix matches.
            if (adrs.substring(0, 5).equals("山东省德州")) {
                if (carTypeCode.equals("CAR_BLUE")||carTypeCode.equals("CAR_YELLOW")||carTypeCode.equals("CAR_GREEN")||carTypeCode.equals("CAR_YELLOW_GREEN")) {
                    Intent intent = new Intent(getActivity(), CarSelectActivity.class);
                    intent.putExtra("type", "a");
                    startActivity(intent);
                }else if(carTypeCode.equals("MTCYC_BLUE")||carTypeCode.equals("MTCYC_YELLOW")){
                    Intent intent=new Intent(getActivity(),MotoSelectActivity.class);
                    intent.putExtra("type","a");
                    startActivity(intent);
                }
            }else {
                Intent intent = new Intent(getActivity(), ResidencePermitActivity.class);
                intent.putExtra("type", "a");
                startActivity(intent);
            }
        }else if(type.equals("b")){
            mCarManagerRenewalRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerRenewalRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerRenewalRequest.setUserName(user.getUserName());
            mCarManagerRenewalRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerRenewalRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerRenewalRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth() != null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerRenewalRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerRenewalRequest.setIdCardBirthDate(birthDate);
            }

            mCarManagerRenewalRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerRenewalRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerRenewalRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerRenewalRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerRenewalRequest.setIdCardExpiryEnd("");
            }
            MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
            String adrs = mCarManagerRenewalRequest.getIdCardRegisterAdrs();
            Log.e("dddddddddddd",adrs);
            // Code b compares a six-character prefix, one character longer than code a's check.
            // Matching addresses go to OldLicenceActivity and all others to
            // ResidencePermitActivity, with "b" forwarded either way.
            if(adrs.substring(0,6).equals("山东省德州市")){
                Intent intent=new Intent(getActivity(),OldLicenceActivity.class);
                intent.putExtra("type","b");
                startActivity(intent);
            }else{
                Intent intent=new Intent(getActivity(),ResidencePermitActivity.class);
                intent.putExtra("type","b");
                startActivity(intent);
            }
        }else if(type.equals("c")){
            mCarManagerInspectionRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerInspectionRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerInspectionRequest.setUserName(user.getUserName());
            mCarManagerInspectionRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerInspectionRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerInspectionRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth() != null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerInspectionRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerInspectionRequest.setIdCardBirthDate(birthDate);
            }

            mCarManagerInspectionRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerInspectionRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerInspectionRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerInspectionRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerInspectionRequest.setIdCardExpiryEnd("");
            }
            // Code c saves and goes straight to DrivingActivity with no address check.
            MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION", mCarManagerInspectionRequest, null);
            Intent intent = new Intent(getActivity(),DrivingActivity.class);
            intent.putExtra("type","c");
            startActivity(intent);
        }else if(type.equals("d")){
            mCarManagerReplaceCarlicenseRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerReplaceCarlicenseRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerReplaceCarlicenseRequest.setUserName(user.getUserName());
            mCarManagerReplaceCarlicenseRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerReplaceCarlicenseRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerReplaceCarlicenseRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth() != null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerReplaceCarlicenseRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerReplaceCarlicenseRequest.setIdCardBirthDate(birthDate);
            }

            mCarManagerReplaceCarlicenseRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerReplaceCarlicenseRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerReplaceCarlicenseRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerReplaceCarlicenseRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerReplaceCarlicenseRequest.setIdCardExpiryEnd("");
            }
            MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE", mCarManagerReplaceCarlicenseRequest, null);
            String adrs = mCarManagerReplaceCarlicenseRequest.getIdCardRegisterAdrs();
            Log.e("dddddddddddd",adrs);
            // Codes d and e use the same six-character prefix check: a match opens
            // DrivingLicenseActivity, anything else ResidencePermitActivity. The code is forwarded
            // in the extra in both cases.
            if(adrs.substring(0,6).equals("山东省德州市")){
                Intent intent=new Intent(getActivity(),DrivingLicenseActivity.class);
                intent.putExtra("type","d");
                startActivity(intent);
            }else{
                Intent intent=new Intent(getActivity(),ResidencePermitActivity.class);
                intent.putExtra("type","d");
                startActivity(intent);
            }

        }else if(type.equals("e")){
            mCarManagerChangeCarliceselRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerChangeCarliceselRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerChangeCarliceselRequest.setUserName(user.getUserName());
            mCarManagerChangeCarliceselRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerChangeCarliceselRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerChangeCarliceselRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth() != null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerChangeCarliceselRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerChangeCarliceselRequest.setIdCardBirthDate(birthDate);
            }

            mCarManagerChangeCarliceselRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerChangeCarliceselRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerChangeCarliceselRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerChangeCarliceselRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerChangeCarliceselRequest.setIdCardExpiryEnd("");
            }
            MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
            String adrs = mCarManagerChangeCarliceselRequest.getIdCardRegisterAdrs();
            Log.e("dddddddddddd",adrs);
            if(adrs.substring(0,6).equals("山东省德州市")){
                Intent intent=new Intent(getActivity(),DrivingLicenseActivity.class);
                intent.putExtra("type","e");
                startActivity(intent);
            }else{
                Intent intent=new Intent(getActivity(),ResidencePermitActivity.class);
                intent.putExtra("type","e");
                startActivity(intent);
            }
        }else if (type.equals("f")){
            mCarManagerLossRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerLossRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerLossRequest.setUserName(user.getUserName());
            mCarManagerLossRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerLossRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerLossRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth() != null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerLossRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerLossRequest.setIdCardBirthDate(birthDate);
            }
            mCarManagerLossRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerLossRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerLossRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerLossRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerLossRequest.setIdCardExpiryEnd("");
            }
            // Code f saves and opens DrivingUseActivity without any address check, as do g and k
            // to p.
            MyApplication.saveModel("KEY_SAVE_MODEL_LOSTLICENSE", mCarManagerLossRequest, null);
            Intent intent = new Intent(getActivity(),DrivingUseActivity.class);
            intent.putExtra("type","f");
            startActivity(intent);
        }else if(type.equals("g")) {
            mCarManagerDamageRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerDamageRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerDamageRequest.setUserName(user.getUserName());
            mCarManagerDamageRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerDamageRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerDamageRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth() != null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerDamageRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerDamageRequest.setIdCardBirthDate(birthDate);
            }
            mCarManagerDamageRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerDamageRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerDamageRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerDamageRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerDamageRequest.setIdCardExpiryEnd("");
            }
            // Code g follows the same path as f; only the request field, the key and the forwarded
            // code differ.
            MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED", mCarManagerDamageRequest, null);
            Intent intent = new Intent(getActivity(), DrivingUseActivity.class);
            intent.putExtra("type", "g");
            startActivity(intent);
        }else if(type.equals("h")){
            mCarManagerExpirationRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerExpirationRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerExpirationRequest.setUserName(user.getUserName());
            mCarManagerExpirationRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerExpirationRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerExpirationRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth() != null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerExpirationRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerExpirationRequest.setIdCardBirthDate(birthDate);
            }
            mCarManagerExpirationRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerExpirationRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerExpirationRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerExpirationRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerExpirationRequest.setIdCardExpiryEnd("");
            }
            // Codes h, i and j all lead to ProofOfValidityActivity, each forwarding its own
            // letter.
            MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", mCarManagerExpirationRequest, null);
            Intent intent = new Intent(getActivity(), ProofOfValidityActivity.class);
            intent.putExtra("type", "h");
            startActivity(intent);
        }else if(type.equals("i")){
            mCarManagerOverageRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerOverageRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerOverageRequest.setUserName(user.getUserName());
            mCarManagerOverageRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerOverageRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerOverageRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth() != null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerOverageRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerOverageRequest.setIdCardBirthDate(birthDate);
            }
            mCarManagerOverageRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerOverageRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerOverageRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerOverageRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerOverageRequest.setIdCardExpiryEnd("");
            }
            MyApplication.saveModel("KEY_SAVE_MODEL_OVER", mCarManagerOverageRequest, null);
            Intent intent = new Intent(getActivity(), ProofOfValidityActivity.class);
            intent.putExtra("type", "i");
            startActivity(intent);
        }else if(type.equals("j")){
            mCarManagerTemporaryRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerTemporaryRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerTemporaryRequest.setUserName(user.getUserName());
            mCarManagerTemporaryRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerTemporaryRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerTemporaryRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth() != null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerTemporaryRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerTemporaryRequest.setIdCardBirthDate(birthDate);
            }
            mCarManagerTemporaryRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerTemporaryRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerTemporaryRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerTemporaryRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerTemporaryRequest.setIdCardExpiryEnd("");
            }
            MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
            Intent intent = new Intent(getActivity(), ProofOfValidityActivity.class);
            intent.putExtra("type", "j");
            startActivity(intent);
        }else if(type.equals("k")){
            // From code k on, the requests are the driver-business types seeded by the AAA to GGG
            // handlers. Their branch bodies are identical apart from the field, key and forwarded
            // code.
            mCarManagerShiftToChangeRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerShiftToChangeRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerShiftToChangeRequest.setUserName(user.getUserName());
            mCarManagerShiftToChangeRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerShiftToChangeRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerShiftToChangeRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth()!= null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerShiftToChangeRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerShiftToChangeRequest.setIdCardBirthDate(birthDate);
            }
            mCarManagerShiftToChangeRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerShiftToChangeRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerShiftToChangeRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerShiftToChangeRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerShiftToChangeRequest.setIdCardExpiryEnd("");
            }
            // KEY_SAVE_MODEL_SHIFT pairs with BUS_KEY_ZRHZ_CHANGE in onActivityCreated, not with
            // the SHIFT tag.
            MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT", mCarManagerShiftToChangeRequest, null);
            Intent intent = new Intent(getActivity(), DrivingUseActivity.class);
            intent.putExtra("type", "k");
            startActivity(intent);
        }else if(type.equals("l")){
            mCarManagerPostPoneChangRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerPostPoneChangRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerPostPoneChangRequest.setUserName(user.getUserName());
            mCarManagerPostPoneChangRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerPostPoneChangRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerPostPoneChangRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth()!= null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerPostPoneChangRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerPostPoneChangRequest.setIdCardBirthDate(birthDate);
            }
            mCarManagerPostPoneChangRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerPostPoneChangRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerPostPoneChangRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerPostPoneChangRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerPostPoneChangRequest.setIdCardExpiryEnd("");
            }
            MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", mCarManagerPostPoneChangRequest, null);
            Intent intent = new Intent(getActivity(), DrivingUseActivity.class);
            intent.putExtra("type", "l");
            startActivity(intent);
        }else if(type.equals("m")){
            mCarManagerDriverCheckRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerDriverCheckRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerDriverCheckRequest.setUserName(user.getUserName());
            mCarManagerDriverCheckRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerDriverCheckRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerDriverCheckRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth()!= null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerDriverCheckRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerDriverCheckRequest.setIdCardBirthDate(birthDate);
            }
            mCarManagerDriverCheckRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerDriverCheckRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerDriverCheckRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerDriverCheckRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerDriverCheckRequest.setIdCardExpiryEnd("");
            }
            // This key keeps its MODLE spelling and must stay character for character identical to
            // the one in onActivityCreated's code-m branch.
            MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", mCarManagerDriverCheckRequest, null);
            Intent intent = new Intent(getActivity(), DrivingUseActivity.class);
            intent.putExtra("type", "m");
            startActivity(intent);
        }else if(type.equals("n")){
            mCarManagerDriverBodyRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerDriverBodyRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerDriverBodyRequest.setUserName(user.getUserName());
            mCarManagerDriverBodyRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerDriverBodyRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerDriverBodyRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth()!= null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerDriverBodyRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerDriverBodyRequest.setIdCardBirthDate(birthDate);
            }
            mCarManagerDriverBodyRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerDriverBodyRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerDriverBodyRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod()!= null) {
                mCarManagerDriverBodyRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerDriverBodyRequest.setIdCardExpiryEnd("");
            }
            MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", mCarManagerDriverBodyRequest, null);
            Intent intent = new Intent(getActivity(), DrivingUseActivity.class);
            intent.putExtra("type", "n");
            startActivity(intent);
        }else if(type.equals("o")){
            mCarManagerDriverInfoRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerDriverInfoRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerDriverInfoRequest.setUserName(user.getUserName());
            mCarManagerDriverInfoRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerDriverInfoRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerDriverInfoRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth()!= null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerDriverInfoRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerDriverInfoRequest.setIdCardBirthDate(birthDate);
            }
            mCarManagerDriverInfoRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerDriverInfoRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerDriverInfoRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerDriverInfoRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerDriverInfoRequest.setIdCardExpiryEnd("");
            }
            // KEY_SAVE_MODEl_INFO has a lower-case l and must stay character for character
            // identical to code o's key in onActivityCreated.
            MyApplication.saveModel("KEY_SAVE_MODEl_INFO", mCarManagerDriverInfoRequest, null);
            Intent intent = new Intent(getActivity(), DrivingUseActivity.class);
            intent.putExtra("type", "o");
            startActivity(intent);
        }else if(type.equals("p")){
            mCarManagerDriverSafeRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerDriverSafeRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerDriverSafeRequest.setUserName(user.getUserName());
            mCarManagerDriverSafeRequest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerDriverSafeRequest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerDriverSafeRequest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth()!= null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerDriverSafeRequest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerDriverSafeRequest.setIdCardBirthDate(birthDate);
            }
            mCarManagerDriverSafeRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerDriverSafeRequest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerDriverSafeRequest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod() != null) {
                mCarManagerDriverSafeRequest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerDriverSafeRequest.setIdCardExpiryEnd("");
            }
            MyApplication.saveModel("KEY_SAVE_MODEL_SAFE", mCarManagerDriverSafeRequest, null);
            Intent intent = new Intent(getActivity(), DrivingUseActivity.class);
            intent.putExtra("type", "p");
            startActivity(intent);
        }else if(type.equals("q")){
            // Code q is the only one that ends on OrderResidenceActivity. Its request is stored by
            // the MyEventSubPay object rather than by a fragment method.
            mCarManagerDriverPayReuest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
            mCarManagerDriverPayReuest.setIdentityImgFan(carManagerBase.getIdentityImgF());
            mCarManagerDriverPayReuest.setUserName(user.getUserName());
            mCarManagerDriverPayReuest.setIdCardNo(carManagerBase.getIdentityNo());
            mCarManagerDriverPayReuest.setIdCardName(carManagerBase.getIdentityName());
            mCarManagerDriverPayReuest.setIdCardSex(carManagerBase.getIdentitySex());
            if (carManagerBase.getIdentityBirth()!= null) {
                birthDate = carManagerBase.getIdentityBirth().substring(0, 10);
                mCarManagerDriverPayReuest.setIdCardBirthDate(Utils.ConverToDate(carManagerBase.getIdentityBirth().substring(0, 10)));
            } else {
                mCarManagerDriverPayReuest.setIdCardBirthDate(birthDate);
            }
            mCarManagerDriverPayReuest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
            if (carManagerBase.getIdentityStartPeriod() != null) {
                mCarManagerDriverPayReuest.setIdCardExpiryStart(Utils.ConverToDate(carManagerBase.getIdentityStartPeriod().substring(0, 10)));
            } else {
                mCarManagerDriverPayReuest.setIdCardExpiryStart("");
            }
            if (carManagerBase.getIdentityEndPeriod()!= null) {
                mCarManagerDriverPayReuest.setIdCardExpiryEnd(Utils.ConverToDate(carManagerBase.getIdentityEndPeriod().substring(0, 10)));
            } else {
                mCarManagerDriverPayReuest.setIdCardExpiryEnd("");
            }
            MyApplication.saveModel("KEY_SAVE_MODEL_TESTPAY", mCarManagerDriverPayReuest, null);
            Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
            intent.putExtra("type", "q");
            startActivity(intent);
        }
    }

    /**
     * Downscales the image at file and writes it back. A bounds-only decode reads the size,
     * calculateInSampleSize picks an integer factor, and the second decode loads the reduced
     * bitmap. That bitmap is re-encoded as JPEG at quality 100 into outputImage, not into file.
     * Any exception, including a missing file or a null decode, is logged and yields null.
     */
    public Bitmap getSmallBitmap(File file, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            final String filePath = file.getAbsolutePath();
            //第一次解析将inJustDecodeBounds设置为true，来获取图片大小
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds true the decoder returns no bitmap and only fills outWidth
            // and outHeight, which is all the factor calculation needs.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            //调用下面定义的方法计算inSampleSize值
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            //使用获取到的inSampleSize值再次解析图片
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(filePath, options);
            // The stream is closed in finally, so the file handle is released even if compress
            // throws.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outputImage));
            try {
                // Quality 100 keeps compression loss lowest. Only the sample factor reduces the
                // size here.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } finally {
                bos.close();
            }
        } catch (Exception e) {
            Log.d("wzc", "类:" + getClass().getName() + " 方法：" + Thread.currentThread().getStackTrace()[0].getMethodName() + " 异常 " + e);
            bitmap = null;
        }
        return bitmap;
    }

    //计算图片的缩放值
    public int calculateInSampleSize(BitmapFactory.Options options,
                                     int reqWidth, int reqHeight) {
        // Returns 1 when the image already fits within reqWidth by reqHeight, and otherwise the
        // smaller of the two rounded ratios. Example: a photo 3000 wide and 4000 high, with the
        // 400 by 600 request, gives heightRatio round(6.67)=7 and widthRatio round(7.5)=8, so 7. A
        // 300 by 500 image returns 1, and non-positive sizes never exceed the request, so they
        // also give 1.
        int inSampleSize = 1;
        try {
            final int height = options.outHeight;
            final int width = options.outWidth;
            //如果大于要求的宽高
            if (height > reqHeight || width > reqWidth) {
                // Float division followed by Math.round rounds to the nearest integer, so a ratio
                // of 1.4 gives 1 and 1.5 gives 2. A side only slightly larger than requested can
                // therefore still yield a factor of 1.
                final int heightRatio = Math.round((float) height / (float) reqHeight);
                final int widthRatio = Math.round((float) width / (float) reqWidth);
                //选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
                //一定都会大于等于目标的宽和高。
                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            }
        } catch (Exception e) {
            Log.d("wzc", "类:" + getClass().getName() + " 方法：" + Thread.currentThread().getStackTrace()[0].getMethodName() + " 异常 " + e);
        }
        return inSampleSize;
    }

    /**
     * Re-encodes image as JPEG at falling quality until the output is at most 100 KB counted in
     * whole kilobytes, writes those bytes to filepath, and returns the same bitmap. An IOException
     * returns null. Example: if quality 100 gives 250 KB, 90 gives 140 KB and 80 gives 95 KB, the
     * loop stops at 80 after two retries.
     */
    private Bitmap compressImage(Bitmap image, String filepath) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            int quality = 100;
            // Integer division means any output up to 103423 bytes, which is 101*1024-1, counts as
            // 100 KB and ends the loop.
            while (baos.toByteArray().length / 1024 > 100) {
                // reset empties the buffer so each pass measures only the latest encoding.
                baos.reset();
                quality -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            FileOutputStream fos = new FileOutputStream(filepath);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            image = null;
        }
        return image;
    }

    /**
     * Single click handler for the two photo buttons, the two example links and the upload button,
     * dispatched by view id.
     */
    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.identity_img_z:
                    // A fresh file for each tap, named by the current millisecond time, in the
                    // external storage root. identityType is set before launching so
                    // onActivityResult knows which handler to run.
                    outputImage = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                    identityType = 1;
                    // Started through the host activity with request code 100, the code
                    // onActivityResult checks.
                    getBaseActivity().startActivityForResult(new Intent(getBaseActivity(), IdRecActivity.class), 100);
                    break;
                case R.id.wh_3:
                    // Shows an example dialog for the front side using the sfzz image. The window
                    // is placed bottom centre, and lp.y of 200 raises it 200 pixels from the
                    // bottom edge, since y is measured from the gravity edge.
                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    Button button = (Button) view.findViewById(R.id.sl_btn_sure);
                    ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);
                    // setCancelable(false) blocks dismissal by the back key or an outside tap, so
                    // the confirm button is the only way to close it.
                    final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
                    Window window = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    lp.y = 200;
                    window.setAttributes(lp);
                    imageView.setImageResource(R.mipmap.sfzz);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialog.dismiss();
                        }
                    });
                    mAlerDialog.show();
                    break;
                case R.id.identity_img_f:
                    outputImage = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                    identityType = 2;
                    getBaseActivity().startActivityForResult(new Intent(getBaseActivity(), IdRecActivity.class), 100);
                    break;
                case R.id.wh_4:
                    // Same dialog for the back side, built identically but showing the sfzf image.
                    final View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    Button button2 = (Button) view2.findViewById(R.id.sl_btn_sure);
                    ImageView imageView2 = (ImageView) view2.findViewById(R.id.sl_img_set);
                    final AlertDialog mAlerDialog2 = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view2).create();
                    Window window2 = mAlerDialog2.getWindow();
                    WindowManager.LayoutParams lp2 = window2.getAttributes();
                    window2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    lp2.y = 200;
                    imageView2.setImageResource(R.mipmap.sfzf);
                    window2.setAttributes(lp2);
                    button2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialog2.dismiss();
                        }
                    });
                    mAlerDialog2.show();
                    break;
                case R.id.identity_upload:
                    // Upload is refused unless both sides are present: either both scanned bitmaps
                    // exist, or both placeholders are hidden because both server images loaded. A
                    // mix of one scanned side and one server-only side passes only if both
                    // placeholders were hidden anyway, because scanning does not hide a
                    // placeholder.
                    if ((identityImgZ == null || identityImgF == null) && (imgView_z.getVisibility() != View.GONE || imgView_f.getVisibility() != View.GONE)) {
                        Toast.makeText(getContext(), "请拍摄身份证正反面", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    upload();
                    break;
            }
        }

    }

    /**
     * Unregisters the pay subscriber only for code q, the one case in which onActivityCreated
     * registered it. type must still be non-null here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(type.equals("q")){
            RxBus.get().unregister(myEventSubPay);
        }
    }
}
