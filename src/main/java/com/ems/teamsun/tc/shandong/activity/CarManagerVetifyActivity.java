/*
 * Runs the identity-check step for a set of numbered vehicle and driver services. An int service
 * index arrives in the launching intent and selects the page title, the order type code and the
 * branch taken. The public startNext takes a CarManagerBase with the captured identity fields and
 * images. It copies them, with the current user's name, into the request model for that service.
 * It saves the model through MyApplication.saveModel under a fixed string key, then starts the
 * next screen, usually with a numeric "type" extra. setHintContent picks the hint text from the
 * same index, and leaving by the back key or the toolbar arrow always goes through a confirmation
 * dialog.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.carmag.ChangeCarInfoActivity;
import com.ems.teamsun.tc.shandong.carmag.ChangeDriveInfoActivity;
import com.ems.teamsun.tc.shandong.carmag.FaceActivity;
import com.ems.teamsun.tc.shandong.fragment.CarManagerVetifyFragment;
import com.ems.teamsun.tc.shandong.model.CarManagerBase;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerDamageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerExpirationRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerFaceRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerLossRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerOverageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverBodyRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverCheckRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverInfoRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverPayReuest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverSafeRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerPostPoneChangRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerShiftToChangeRequest;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;

/**
 * Extends BaseActivity, which supplies replaceFragment, setTitleText, getTbTitleBar, gotoActivity,
 * closeBusActivityStack and the isScroll and isBusActivity hooks answered below.
 */
public class CarManagerVetifyActivity extends BaseActivity {

    /**
     * Intent extra key for the service index. onCreate reads it as an int with default 0, and it
     * also reaches the fragment inside the forwarded extras bundle.
     */
    public static final String BUNDLE_KEY_SID = "bundle_key_sid";
    /**
     * Service index read from the intent, 0 when the extra is absent. It indexes both string
     * arrays and chooses the branch in startNext and setHintContent, so it must be a valid index
     * into car_manager_item_title and car_manager_item_type_code; only 0 to 20 have branches.
     */
    private int businessId = 0;
    private String type;
    /**
     * Order type codes indexed by businessId. The array is filled in onCreate, so every builder
     * that reads it depends on onCreate having run first; before that the field is null.
     */
    private String[] orderTypeCodeArr;
    /**
     * Returns the index stored in onCreate: 0 before onCreate runs or when the launching intent
     * carried no BUNDLE_KEY_SID.
     */
    public int getBusinessId() {
        return businessId;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because the title lookup and, later, every builder depend on it.
        businessId = getIntent().getIntExtra(BUNDLE_KEY_SID, 0);

        CarManagerVetifyFragment fragment = new CarManagerVetifyFragment();
        // The whole extras bundle is handed over, so the fragment sees BUNDLE_KEY_SID and any
        // other extra the caller added. The fragment is added before the title is set; neither
        // step reads what the other produces.
        fragment.setArguments(getIntent().getExtras());
        replaceFragment(fragment);
        // The title is the entry at businessId in the title array; for example id 4 shows the
        // fifth entry. An index past the array's end throws here, during onCreate.
        setTitleText(getResources().getStringArray(R.array.car_manager_item_title)[businessId]);
        // Loaded once and never changed afterwards; the builders read it only at positions equal
        // to businessId.
        orderTypeCodeArr = getResources().getStringArray(R.array.car_manager_item_type_code);
        // The toolbar arrow does not finish directly: it opens the same confirmation dialog as the
        // back key, so both exits behave alike.
        getTbTitleBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialogUtils.showBackBusDialog(CarManagerVetifyActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only inside the listener handed to the dialog, so dismissing the
                        // dialog any other way leaves this activity open. closeBusActivityStack is
                        // called before finish().
                        closeBusActivityStack();
                        finish();
                    }
                });
            }
        });
    }

    /**
     * BaseActivity hook; this screen answers true. The effect of the value is decided in
     * BaseActivity.
     */
    @Override
    public boolean isScroll() {
        return true;
    }

    /**
     * BaseActivity hook answered true, which places this screen in whatever BaseActivity treats as
     * the business activity group that closeBusActivityStack acts on.
     */
    @Override
    public boolean isBusActivity() {
        return true;
    }

    /**
     * Intercepts only the back key; every other key code is passed to the superclass unchanged and
     * its result returned as is.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Shows the same dialog as the toolbar arrow, with a listener that clears the business
            // stack and then finishes.
            ShowDialogUtils.showBackBusDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeBusActivityStack();
                    finish();
                }
            });
            // Returning true consumes the back key, so the default back handling never runs; the
            // activity closes only through the dialog listener.
            handled = true;
        } else {
            // Non-back keys keep their normal behaviour, including whatever BaseActivity adds.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Dispatches on businessId to one builder per service. Each builder fills a fresh request
     * model, saves it and starts the next screen. An index outside 0 to 20 matches no case, so
     * nothing is saved and nothing starts. Example: businessId 7 runs applyNextChangeCarlicense,
     * which writes orderTypeCodeArr[7] into its model and sends type "5".
     */
    public void startNext(CarManagerBase carManagerBase) {
        // Fetched once and handed to the chosen builder. Most builders call getUserName on it
        // unconditionally; applyNextIssueProveNo and applyNextIssueSafeNo do so only when a front
        // ID image exists, so a null user throws in all other branches.
        final User user = User.getUser();
        switch (businessId) {
            case 0://六年免检
                applyNextSixYear(carManagerBase, user);
                break;
            case 1://换车 更改车辆信息
                applyNextChangeCar(carManagerBase, user);
                break;
            case 2://换车 更改设备信息
                applyNextChangeDrive(carManagerBase, user);
                break;
            case 3://更换号牌
                applyNextReplace(carManagerBase, user);
                break;
            case 4://换证
                applyNextRenewal(carManagerBase, user);
                break;
            case 5://年检
                applyNextInspenction(carManagerBase, user);
                break;
            case 6://补证
                applyNextReplaceCarlicense(carManagerBase, user);
                break;
            case 7://更改使用性质
                applyNextChangeCarlicense(carManagerBase, user);
                break;
            case 8://遗失补证
                applyNextLoss(carManagerBase, user);
                break;
            case 9://行驶证损毁补点
                applyNextDamage(carManagerBase, user);
                break;
            case 10://异地有效期延期换证
                applyNextExpiration(carManagerBase, user);
                break;
            case 11://异地超龄
                applyNextOverAge(carManagerBase, user);
                break;
            case 12://临牌申请
                applyNextTemporary(carManagerBase, user);
                break;
            case 13://转入换证
                applyNextShiftToChang(carManagerBase, user);
                break;
            case 14://延期换证
                applyNextPostPoneChang(carManagerBase, user);
                break;
            case 15://延期申验
                applyNextPostPoneExamine(carManagerBase, user);
                break;
            case 16://延期提交
                applyNextPostPoneSubmit(carManagerBase, user);
                break;
            case 17://开具无犯罪记录证明申请
                applyNextIssueProveNo(carManagerBase, user);
                break;
            case 18://驾驶人安全承诺申请签署
                applyNextIssueSafeNo(carManagerBase, user);
                break;
            case 19://补缴费用业务介绍
                applyNextDriverPay(carManagerBase, user);
                break;
            case 20://人证核验
                applyNextFace(carManagerBase, user);
                break;
        }
    }

    /**
     * Writes the hint for the current businessId into a view supplied by the caller, using the
     * same index-to-service numbering as startNext. Case 19 sets a literal string, not a resource
     * id. An index with no case leaves the view's existing text unchanged.
     */
    public void setHintContent(TextView hintTV) {
        switch (businessId) {
            case 0://六年免检
                hintTV.setText(R.string.car_manager_vetify);
                break;
            case 1://换车
                hintTV.setText(R.string.car_manager_verify_change_car);
                break;
            case 2://换设备
                hintTV.setText(R.string.car_manager_verify_change_device);
                break;
            case 3://更换号牌
                hintTV.setText(R.string.car_manager_replace);
                break;
            case 4://换证
                hintTV.setText(R.string.car_manager_renewal);
                break;
            case 5://年检
                hintTV.setText(R.string.car_manager_inspection);
                break;
            case 6://补证
                hintTV.setText(R.string.car_manager_repcliction);
                break;
            case 7://更改使用性质
                hintTV.setText(R.string.car_manager_changecliction);
                break;
            case 8://遗失补证
                hintTV.setText(R.string.car_manager_loss);
                break;
            case 9://行驶证损毁补点
                hintTV.setText(R.string.car_manager_damage);
                break;
            case 10://异地有效期延期换证
                hintTV.setText(R.string.car_manager_expr);
                break;
            case 11://异地超龄
                hintTV.setText(R.string.car_manager_over);
                break;
            case 12://临牌申请
                hintTV.setText(R.string.car_manager_vetify_linpai);
                break;
            case 13://转入换证
                hintTV.setText(R.string.car_manager_zhuanruhuanzheng);
                break;
            case 14://延期换证
                hintTV.setText(R.string.car_manager_yanqihuanzheng);
                break;
            case 15://延期申验
                hintTV.setText(R.string.car_manager_yanqishenyan);
                break;
            case 16://延期提交
                hintTV.setText(R.string.car_manager_yanqitijiao);
                break;
            case 17://开具无犯罪记录证明申请
                hintTV.setText(R.string.car_manager_kaijuqingkuang);
                break;
            case 18://驾驶人安全承诺申请签署
                hintTV.setText(R.string.car_manager_kaijuanquan);
                break;
            case 19://补缴费用业务介绍
                hintTV.setText("补缴费用业务介绍");
                break;
            case 20://人证核验
                hintTV.setText(R.string.car_manager_verify_face);
                break;
        }
    }

    //跳转换车
    private void applyNextChangeCar(CarManagerBase carMagerEntity, User user) {
        // Builds the change-car model. The getIdBitmap image goes into the IdentityImgBan slot,
        // and the Z and F images go into the Zheng and Fan slots. Like applyNextChangeDrive and
        // applyNextFace, this builder sets no order type code.
        CarManagerChangeCarRequest modelChangeCar = new CarManagerChangeCarRequest();
        //身份证
        modelChangeCar.setIdentityImgBan(carMagerEntity.getIdBitmap());
        modelChangeCar.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        modelChangeCar.setIdentityImgFan(carMagerEntity.getIdentityImgF());

        // User name comes from the logged-in user. Every other field below is a one-to-one copy
        // from the CarManagerBase getters: number, name, sex, birth date, registered address and
        // the start and end of the validity period.
        modelChangeCar.setUserName(user.getUserName());
        modelChangeCar.setIdCardNo(carMagerEntity.getIdentityNo());
        modelChangeCar.setIdCardName(carMagerEntity.getIdentityName());
        modelChangeCar.setIdCardSex(carMagerEntity.getIdentitySex());
        modelChangeCar.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        modelChangeCar.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        modelChangeCar.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        modelChangeCar.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        //保存换车信息
        MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", modelChangeCar, null);
        // Runs only after the model is saved, under the same key that applyNextChangeDrive uses.
        // Both services therefore write the same slot, and the two differ only in the screen
        // opened here. gotoActivity is used, not an Intent with a "type" extra.
        gotoActivity(ChangeCarInfoActivity.class);
    }

    //跳转更换设备确认信息页面
    private void applyNextChangeDrive(CarManagerBase carMagerEntity, User user) {
        // Same request class and the same field copy as applyNextChangeCar, including the shared
        // save key; only the destination, ChangeDriveInfoActivity, differs.
        CarManagerChangeCarRequest modelChangeCar = new CarManagerChangeCarRequest();
        //身份证
        modelChangeCar.setIdentityImgBan(carMagerEntity.getIdBitmap());
        modelChangeCar.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        modelChangeCar.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        //用户信息
        modelChangeCar.setUserName(user.getUserName());
        modelChangeCar.setIdCardNo(carMagerEntity.getIdentityNo());
        modelChangeCar.setIdCardName(carMagerEntity.getIdentityName());
        modelChangeCar.setIdCardSex(carMagerEntity.getIdentitySex());
        modelChangeCar.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        modelChangeCar.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        modelChangeCar.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        modelChangeCar.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        //保存换车信息
        MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", modelChangeCar, null);
        gotoActivity(ChangeDriveInfoActivity.class);
    }

    //跳转人证核验
    private void applyNextFace(CarManagerBase carMagerEntity, User user) {
        // Uses CarManagerFaceRequest with the same copy pattern as the change-car builders and no
        // order type code. It saves under its own key and opens FaceActivity through gotoActivity.
        CarManagerFaceRequest modelChangeCar = new CarManagerFaceRequest();
        //身份证
        modelChangeCar.setIdentityImgBan(carMagerEntity.getIdBitmap());
        modelChangeCar.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        modelChangeCar.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        //用户信息
        modelChangeCar.setUserName(user.getUserName());
        modelChangeCar.setIdCardNo(carMagerEntity.getIdentityNo());
        modelChangeCar.setIdCardName(carMagerEntity.getIdentityName());
        modelChangeCar.setIdCardSex(carMagerEntity.getIdentitySex());
        modelChangeCar.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        modelChangeCar.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        modelChangeCar.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        modelChangeCar.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        //保存人证核验信息
        MyApplication.saveModel("KEY_SAVE_MODEL_FACE", modelChangeCar, null);
        gotoActivity(FaceActivity.class);
    }

    //跳转更改使用性质
    private void applyNextChangeCarlicense(CarManagerBase carMagerEntity, User user) {
        // Here the getIdBitmap image is stored with setFaceRecognImg, not setIdentityImgBan. The
        // user name is set before the images, which has no effect on the result since each setter
        // fills a separate field.
        CarManagerChangeCarliceselRequest modelChangeCar = new CarManagerChangeCarliceselRequest();
        //身份证
        modelChangeCar.setUserName(user.getUserName());
        modelChangeCar.setFaceRecognImg(carMagerEntity.getIdBitmap());
        modelChangeCar.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        modelChangeCar.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        modelChangeCar.setIdCardNo(carMagerEntity.getIdentityNo());
        modelChangeCar.setIdCardName(carMagerEntity.getIdentityName());
        modelChangeCar.setIdCardSex(carMagerEntity.getIdentitySex());
        modelChangeCar.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        modelChangeCar.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        modelChangeCar.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        modelChangeCar.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        // Reached only through startNext, so the index is always 7 here, and the model carries
        // orderTypeCodeArr[7].
        modelChangeCar.setOrderTypeCode(orderTypeCodeArr[businessId]);

        // The model is saved before the address test, so it is stored even when the test throws.
        // The test calls substring(0, 6) on the registered address, which must be non-null and at
        // least six characters long; a shorter value throws StringIndexOutOfBoundsException.
        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", modelChangeCar, null);
        //身份证地址在山东省德州市走本地流程，否则先提交居住证
        if (modelChangeCar.getIdCardRegisterAdrs().substring(0, 6).equals("山东省德州市")) {
            // Both branches send type "5"; the first six characters of the address choose only the
            // target: DrivingLicenseActivity on a match, ResidencePermitActivity otherwise.
            Intent intent = new Intent(this, DrivingLicenseActivity.class);
            intent.putExtra("type", "5");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ResidencePermitActivity.class);
            intent.putExtra("type", "5");
            startActivity(intent);
        }
    }

    //补证
    private void applyNextReplaceCarlicense(CarManagerBase carMagerEntity, User user) {
        // Mirrors applyNextChangeCarlicense field for field, including setFaceRecognImg for the
        // getIdBitmap image. It differs only in the save key and in sending type "4"; its order
        // code is orderTypeCodeArr[6].
        CarManagerReplaceCarlicenseRequest modelChangeCar = new CarManagerReplaceCarlicenseRequest();
        //身份证
        modelChangeCar.setUserName(user.getUserName());
        modelChangeCar.setFaceRecognImg(carMagerEntity.getIdBitmap());
        modelChangeCar.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        modelChangeCar.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        modelChangeCar.setIdCardNo(carMagerEntity.getIdentityNo());
        modelChangeCar.setIdCardName(carMagerEntity.getIdentityName());
        modelChangeCar.setIdCardSex(carMagerEntity.getIdentitySex());
        modelChangeCar.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        modelChangeCar.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        modelChangeCar.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        modelChangeCar.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        modelChangeCar.setOrderTypeCode(orderTypeCodeArr[businessId]);

        // Saved before the six-character address test, which has the same precondition as in
        // applyNextChangeCarlicense: a non-null address of at least six characters.
        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE", modelChangeCar, null);
        //身份证地址在山东省德州市走本地流程，否则先提交居住证
        if (modelChangeCar.getIdCardRegisterAdrs().substring(0, 6).equals("山东省德州市")) {
            // Same branch rule as applyNextChangeCarlicense: a matching prefix goes to
            // DrivingLicenseActivity, otherwise ResidencePermitActivity, both with type "4".
            Intent intent = new Intent(this, DrivingLicenseActivity.class);
            intent.putExtra("type", "4");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ResidencePermitActivity.class);
            intent.putExtra("type", "4");
            startActivity(intent);
        }
    }


    //跳转年检
    private void applyNextInspenction(CarManagerBase carMagerEntity, User user) {
        // Has no address test, so every run of this builder opens DrivingActivity with type "3".
        // The getIdBitmap image is stored with setFaceRecognImg, and the identity text fields are
        // set before the images.
        CarManagerInspectionRequest manangerInspection = new CarManagerInspectionRequest();
        manangerInspection.setUserName(user.getUserName());
        manangerInspection.setIdCardNo(carMagerEntity.getIdentityNo());
        manangerInspection.setIdCardName(carMagerEntity.getIdentityName());
        manangerInspection.setIdCardSex(carMagerEntity.getIdentitySex());
        manangerInspection.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        manangerInspection.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        manangerInspection.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        manangerInspection.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        manangerInspection.setFaceRecognImg(carMagerEntity.getIdBitmap());
        manangerInspection.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        manangerInspection.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        // Index 5 when reached through startNext.
        manangerInspection.setOrderTypeCode(orderTypeCodeArr[businessId]);
        MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION", manangerInspection, null);
        // Sent after the model is saved, so the model is stored before the next screen is created.
        Intent intent = new Intent(this, DrivingActivity.class);
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    //跳转换证
    private void applyNextRenewal(CarManagerBase carMagerEntity, User user) {
        // Renewal model. The getIdBitmap image goes into IdentityImgBan, as in the change-car
        // builders.
        final CarManagerRenewalRequest renewalRequest = new CarManagerRenewalRequest();
        renewalRequest.setIdentityImgBan(carMagerEntity.getIdBitmap());
        renewalRequest.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        renewalRequest.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        renewalRequest.setUserName(user.getUserName());
        renewalRequest.setIdCardNo(carMagerEntity.getIdentityNo());
        renewalRequest.setIdCardName(carMagerEntity.getIdentityName());
        renewalRequest.setIdCardSex(carMagerEntity.getIdentitySex());
        renewalRequest.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        renewalRequest.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        renewalRequest.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        renewalRequest.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        renewalRequest.setOrderTypeCode(orderTypeCodeArr[businessId]);
        // The prefix is taken before saveModel. A null or shorter-than-six address therefore
        // throws before anything is saved, the reverse of the order in the two licence builders
        // above.
        String userNativePlace = renewalRequest.getIdCardRegisterAdrs().substring(0, 6);
        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", renewalRequest, null);
        //身份证地址在山东省德州市走本地流程，否则先提交居住证
        if (userNativePlace.equals("山东省德州市")) {
            // A matching prefix opens OldLicenceActivity, otherwise ResidencePermitActivity; both
            // carry type "2" although the service index here is 4.
            Intent intent = new Intent(this, OldLicenceActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ResidencePermitActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        }
    }

    //跳转更换号牌
    private void applyNextReplace(CarManagerBase carMagerEntity, User user) {
        // Replace-plate model, filled like the renewal one, with the order code
        // orderTypeCodeArr[3] when reached through startNext.
        CarManagerReplacePlateRequest replacePlate = new CarManagerReplacePlateRequest();
        replacePlate.setIdentityImgBan(carMagerEntity.getIdBitmap());
        replacePlate.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        replacePlate.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        replacePlate.setUserName(user.getUserName());
        replacePlate.setIdCardNo(carMagerEntity.getIdentityNo());
        replacePlate.setIdCardName(carMagerEntity.getIdentityName());
        replacePlate.setIdCardSex(carMagerEntity.getIdentitySex());
        replacePlate.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        replacePlate.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        replacePlate.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        replacePlate.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        replacePlate.setOrderTypeCode(orderTypeCodeArr[businessId]);
        String adrs =replacePlate.getIdCardRegisterAdrs();
        Log.e("dddd",adrs);
        // Cut before saving, as in applyNextRenewal, so a short or null address stops the method
        // before the model is stored or any screen starts.
        String userNativePlace = adrs.substring(0, 6);
        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", replacePlate, null);
        //身份证地址在山东省德州市走本地流程，否则先提交居住证
        if (userNativePlace.equals("山东省德州市")) {
            // A match opens VehicleTypeActivity, otherwise ResidencePermitActivity, both with type
            // "1". applyNextSixYear also sends "1", to DrivingActivity, so the same type value is
            // paired with different target classes.
            Intent intent = new Intent(this, VehicleTypeActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ResidencePermitActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        }
    }

    //六年免检
    private void applyNextSixYear(CarManagerBase carMagerEntity, User user) {
        // Only builder that fills contact fields. The user's phone number is written to both
        // mobile and fixed phone, and mail box, agent name and agent mobile phone are set to empty
        // strings.
        CarManagerSixYearRequest manangerSixYear = new CarManagerSixYearRequest();
        manangerSixYear.setIdentityImgBan(carMagerEntity.getIdBitmap());
        manangerSixYear.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        manangerSixYear.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        manangerSixYear.setUserName(user.getUserName());
        manangerSixYear.setIdCardNo(carMagerEntity.getIdentityNo());
        manangerSixYear.setIdCardName(carMagerEntity.getIdentityName());
        manangerSixYear.setIdCardSex(carMagerEntity.getIdentitySex());
        manangerSixYear.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        manangerSixYear.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        manangerSixYear.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        manangerSixYear.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        manangerSixYear.setMobilePhone(user.getPhone_num());
        manangerSixYear.setFixPhone(user.getPhone_num());
        manangerSixYear.setMailBox("");
        manangerSixYear.setAgentName("");
        manangerSixYear.setAgentMobilePhone("");
        // Index 0 when reached through startNext, the default index when the intent had no
        // BUNDLE_KEY_SID.
        manangerSixYear.setOrderTypeCode(orderTypeCodeArr[businessId]);
        MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", manangerSixYear, null);
        //跳转六年免检业务确认页面
        Intent intent = new Intent(this, DrivingActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    //跳转遗失补证
    private void applyNextLoss(CarManagerBase carMagerEntity, User user) {
        // Lost-licence model, filled like the others, with the getIdBitmap image in
        // IdentityImgBan.
        CarManagerLossRequest managerLoss = new CarManagerLossRequest();
        managerLoss.setIdentityImgBan(carMagerEntity.getIdBitmap());
        managerLoss.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        managerLoss.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        managerLoss.setUserName(user.getUserName());
        managerLoss.setIdCardNo(carMagerEntity.getIdentityNo());
        managerLoss.setIdCardName(carMagerEntity.getIdentityName());
        managerLoss.setIdCardSex(carMagerEntity.getIdentitySex());
        managerLoss.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        managerLoss.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        managerLoss.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        managerLoss.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        managerLoss.setOrderTypeCode(orderTypeCodeArr[businessId]);
        MyApplication.saveModel("KEY_SAVE_MODEL_LOSTLICENSE", managerLoss, null);
        // applyNextLoss, applyNextDamage, applyNextShiftToChang, applyNextIssueProveNo and
        // applyNextIssueSafeNo all open DrivingUseActivity. Their types are "6", "7", "11", "15"
        // and "16", so the type value is what sets these five apart at the destination.
        Intent intent = new Intent(this, DrivingUseActivity.class);
        intent.putExtra("type", "6");
        startActivity(intent);
    }

    //跳转行驶证损毁补点
    private void applyNextDamage(CarManagerBase carMagerEntity, User user) {
        // Same fields as applyNextLoss; the images are set before the user name, which changes
        // nothing since each setter fills its own field.
        CarManagerDamageRequest manangerDamaged = new CarManagerDamageRequest();
        manangerDamaged.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        manangerDamaged.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        manangerDamaged.setIdentityImgBan(carMagerEntity.getIdBitmap());
        manangerDamaged.setUserName(user.getUserName());
        manangerDamaged.setIdCardNo(carMagerEntity.getIdentityNo());
        manangerDamaged.setIdCardName(carMagerEntity.getIdentityName());
        manangerDamaged.setIdCardSex(carMagerEntity.getIdentitySex());
        manangerDamaged.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        manangerDamaged.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        manangerDamaged.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        manangerDamaged.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        manangerDamaged.setOrderTypeCode(orderTypeCodeArr[businessId]);
        MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED", manangerDamaged, null);
        Intent intent = new Intent(this, DrivingUseActivity.class);
        // Type "7" while the service index is 9: the type numbering does not follow businessId.
        intent.putExtra("type", "7");
        startActivity(intent);
    }

    //跳转异地换证
    private void applyNextExpiration(CarManagerBase carMagerEntity, User user) {
        // Expiration model; the order code is orderTypeCodeArr[10] when reached through startNext.
        CarManagerExpirationRequest carManangerExpiredRequest = new CarManagerExpirationRequest();
        carManangerExpiredRequest.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        carManangerExpiredRequest.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        carManangerExpiredRequest.setIdentityImgBan(carMagerEntity.getIdBitmap());
        carManangerExpiredRequest.setUserName(user.getUserName());
        carManangerExpiredRequest.setIdCardNo(carMagerEntity.getIdentityNo());
        carManangerExpiredRequest.setIdCardName(carMagerEntity.getIdentityName());
        carManangerExpiredRequest.setIdCardSex(carMagerEntity.getIdentitySex());
        carManangerExpiredRequest.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        carManangerExpiredRequest.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        carManangerExpiredRequest.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        carManangerExpiredRequest.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        carManangerExpiredRequest.setOrderTypeCode(orderTypeCodeArr[businessId]);
        MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", carManangerExpiredRequest, null);
        // applyNextExpiration, applyNextOverAge and applyNextTemporary all open
        // ProofOfValidityActivity, with types "8", "9" and "10" respectively.
        Intent intent = new Intent(this, ProofOfValidityActivity.class);
        intent.putExtra("type", "8");
        startActivity(intent);
    }

    //异地超龄
    private void applyNextOverAge(CarManagerBase carMagerEntity, User user) {
        // Over-age model, same copy pattern and save-then-start order as applyNextExpiration,
        // under its own key.
        CarManagerOverageRequest carManagerAgeRequest = new CarManagerOverageRequest();
        carManagerAgeRequest.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        carManagerAgeRequest.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        carManagerAgeRequest.setIdentityImgBan(carMagerEntity.getIdBitmap());
        carManagerAgeRequest.setUserName(user.getUserName());
        carManagerAgeRequest.setIdCardNo(carMagerEntity.getIdentityNo());
        carManagerAgeRequest.setIdCardName(carMagerEntity.getIdentityName());
        carManagerAgeRequest.setIdCardSex(carMagerEntity.getIdentitySex());
        carManagerAgeRequest.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        carManagerAgeRequest.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        carManagerAgeRequest.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        carManagerAgeRequest.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        carManagerAgeRequest.setOrderTypeCode(orderTypeCodeArr[businessId]);
        MyApplication.saveModel("KEY_SAVE_MODEL_OVER", carManagerAgeRequest, null);
        Intent intent = new Intent(this, ProofOfValidityActivity.class);
        intent.putExtra("type", "9");
        startActivity(intent);
    }

    //临牌申请
    private void applyNextTemporary(CarManagerBase carMagerEntity, User user) {
        // Temporary-plate model, built the same way; index 12 gives type "10", two lower than the
        // index.
        CarManagerTemporaryRequest carManagerTemporaryRequest = new CarManagerTemporaryRequest();
        carManagerTemporaryRequest.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        carManagerTemporaryRequest.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        carManagerTemporaryRequest.setIdentityImgBan(carMagerEntity.getIdBitmap());
        carManagerTemporaryRequest.setUserName(user.getUserName());
        carManagerTemporaryRequest.setIdCardNo(carMagerEntity.getIdentityNo());
        carManagerTemporaryRequest.setIdCardName(carMagerEntity.getIdentityName());
        carManagerTemporaryRequest.setIdCardSex(carMagerEntity.getIdentitySex());
        carManagerTemporaryRequest.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        carManagerTemporaryRequest.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        carManagerTemporaryRequest.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        carManagerTemporaryRequest.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        carManagerTemporaryRequest.setOrderTypeCode(orderTypeCodeArr[businessId]);
        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", carManagerTemporaryRequest, null);
        Intent intent = new Intent(this, ProofOfValidityActivity.class);
        intent.putExtra("type", "10");
        startActivity(intent);
    }

    //转入换证
    private void applyNextShiftToChang(CarManagerBase carMagerEntity, User user) {
        // Transfer model; reached with index 13 and sent to DrivingUseActivity with type "11".
        CarManagerShiftToChangeRequest carManagerShiftRequest = new CarManagerShiftToChangeRequest();
        carManagerShiftRequest.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        carManagerShiftRequest.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        carManagerShiftRequest.setIdentityImgBan(carMagerEntity.getIdBitmap());
        carManagerShiftRequest.setUserName(user.getUserName());
        carManagerShiftRequest.setIdCardNo(carMagerEntity.getIdentityNo());
        carManagerShiftRequest.setIdCardName(carMagerEntity.getIdentityName());
        carManagerShiftRequest.setIdCardSex(carMagerEntity.getIdentitySex());
        carManagerShiftRequest.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        carManagerShiftRequest.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        carManagerShiftRequest.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        carManagerShiftRequest.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        carManagerShiftRequest.setOrderTypeCode(orderTypeCodeArr[businessId]);
        MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT", carManagerShiftRequest, null);
        Intent intent = new Intent(this, DrivingUseActivity.class);
        intent.putExtra("type", "11");
        startActivity(intent);
    }

    //延期换证
    private void applyNextPostPoneChang(CarManagerBase carMagerEntity, User user) {
        // Postponed-renewal model. applyNextPostPoneChang, applyNextPostPoneExamine and
        // applyNextPostPoneSubmit all open ReasonPostActivity, with types "12", "13" and "14" for
        // indexes 14, 15 and 16.
        CarManagerPostPoneChangRequest carManagerPostPoneChangRequest = new CarManagerPostPoneChangRequest();
        carManagerPostPoneChangRequest.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        carManagerPostPoneChangRequest.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        carManagerPostPoneChangRequest.setIdentityImgBan(carMagerEntity.getIdBitmap());
        carManagerPostPoneChangRequest.setUserName(user.getUserName());
        carManagerPostPoneChangRequest.setIdCardNo(carMagerEntity.getIdentityNo());
        carManagerPostPoneChangRequest.setIdCardName(carMagerEntity.getIdentityName());
        carManagerPostPoneChangRequest.setIdCardSex(carMagerEntity.getIdentitySex());
        carManagerPostPoneChangRequest.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        carManagerPostPoneChangRequest.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        carManagerPostPoneChangRequest.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        carManagerPostPoneChangRequest.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        carManagerPostPoneChangRequest.setOrderTypeCode(orderTypeCodeArr[businessId]);
        MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", carManagerPostPoneChangRequest, null);
        Intent intent = new Intent(this, ReasonPostActivity.class);
        intent.putExtra("type", "12");
        startActivity(intent);
    }

    //延期申验
    private void applyNextPostPoneExamine(CarManagerBase carMagerEntity, User user) {
        CarManagerDriverCheckRequest carManagerDriverCheckRequest = new CarManagerDriverCheckRequest();
        carManagerDriverCheckRequest.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        carManagerDriverCheckRequest.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        carManagerDriverCheckRequest.setIdentityImgBan(carMagerEntity.getIdBitmap());
        carManagerDriverCheckRequest.setUserName(user.getUserName());
        carManagerDriverCheckRequest.setIdCardNo(carMagerEntity.getIdentityNo());
        carManagerDriverCheckRequest.setIdCardName(carMagerEntity.getIdentityName());
        carManagerDriverCheckRequest.setIdCardSex(carMagerEntity.getIdentitySex());
        carManagerDriverCheckRequest.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        carManagerDriverCheckRequest.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        carManagerDriverCheckRequest.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        carManagerDriverCheckRequest.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        carManagerDriverCheckRequest.setOrderTypeCode(orderTypeCodeArr[businessId]);
        // The key is kept exactly as written, including the "MODLE" spelling. Any code reading
        // this slot has to use the same text.
        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", carManagerDriverCheckRequest, null);
        Intent intent = new Intent(this, ReasonPostActivity.class);
        intent.putExtra("type", "13");
        startActivity(intent);
    }

    //延期提交
    private void applyNextPostPoneSubmit(CarManagerBase carMagerEntity, User user) {
        // The postpone-submit step fills a CarManagerDriverBodyRequest with the same identity copy
        // pattern as the two postpone builders above.
        CarManagerDriverBodyRequest carPushBodyRequest = new CarManagerDriverBodyRequest();
        carPushBodyRequest.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        carPushBodyRequest.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        carPushBodyRequest.setIdentityImgBan(carMagerEntity.getIdBitmap());
        carPushBodyRequest.setUserName(user.getUserName());
        carPushBodyRequest.setIdCardNo(carMagerEntity.getIdentityNo());
        carPushBodyRequest.setIdCardName(carMagerEntity.getIdentityName());
        carPushBodyRequest.setIdCardSex(carMagerEntity.getIdentitySex());
        carPushBodyRequest.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        carPushBodyRequest.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        carPushBodyRequest.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        carPushBodyRequest.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        carPushBodyRequest.setOrderTypeCode(orderTypeCodeArr[businessId]);
        // Another key spelled with "MODLE", distinct from the examine key above, so the two
        // postpone services never share a slot.
        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", carPushBodyRequest, null);
        Intent intent = new Intent(this, ReasonPostActivity.class);
        intent.putExtra("type", "14");
        startActivity(intent);
    }

    //开具无犯罪记录证明申请
    private void applyNextIssueProveNo(CarManagerBase carMagerEntity, User user) {
        // Splits on whether a front ID image exists. With one, the user name and all identity text
        // fields are copied and isCredit is "0". Without one, only isCredit "1" is set, and the
        // name and identity fields stay whatever the new request holds. Either way the getIdBitmap
        // image and the order code are set afterwards.
        CarManagerDriverInfoRequest carManagerDriverInfoRequest = new CarManagerDriverInfoRequest();
        if (null != carMagerEntity.getIdentityImgZ()) {
            carManagerDriverInfoRequest.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
            carManagerDriverInfoRequest.setIdentityImgFan(carMagerEntity.getIdentityImgF());
            carManagerDriverInfoRequest.setUserName(user.getUserName());
            carManagerDriverInfoRequest.setIdCardNo(carMagerEntity.getIdentityNo());
            carManagerDriverInfoRequest.setIdCardName(carMagerEntity.getIdentityName());
            carManagerDriverInfoRequest.setIdCardSex(carMagerEntity.getIdentitySex());
            carManagerDriverInfoRequest.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
            carManagerDriverInfoRequest.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
            carManagerDriverInfoRequest.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
            carManagerDriverInfoRequest.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
            carManagerDriverInfoRequest.setIsCredit("0");
        } else {
            carManagerDriverInfoRequest.setIsCredit("1");
        }
        // Set outside the branch, so the getIdBitmap image is stored even when no front image was
        // captured.
        carManagerDriverInfoRequest.setIdentityImgBan(carMagerEntity.getIdBitmap());
        carManagerDriverInfoRequest.setOrderTypeCode(orderTypeCodeArr[businessId]);
        // The key ends in "MODEl" with a lower-case l, which must be matched exactly by any reader
        // of this slot.
        MyApplication.saveModel("KEY_SAVE_MODEl_INFO", carManagerDriverInfoRequest, null);

        Intent intent = new Intent(this, DrivingUseActivity.class);
        intent.putExtra("type", "15");
        startActivity(intent);
    }

    //驾驶人安全承诺申请签署
    private void applyNextIssueSafeNo(CarManagerBase carMagerEntity, User user) {
        // Same split as applyNextIssueProveNo: a non-null front image gives a full identity copy
        // and isCredit "0"; otherwise only isCredit "1". The order code and IdentityImgBan are set
        // after the branch in both cases.
        CarManagerDriverSafeRequest safeRequest = new CarManagerDriverSafeRequest();
        if (null != carMagerEntity.getIdentityImgZ()) {
            safeRequest.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
            safeRequest.setIdentityImgFan(carMagerEntity.getIdentityImgF());
            safeRequest.setUserName(user.getUserName());
            safeRequest.setIdCardNo(carMagerEntity.getIdentityNo());
            safeRequest.setIdCardName(carMagerEntity.getIdentityName());
            safeRequest.setIdCardSex(carMagerEntity.getIdentitySex());
            safeRequest.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
            safeRequest.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
            safeRequest.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
            safeRequest.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
            safeRequest.setIsCredit("0");
        } else {
            safeRequest.setIsCredit("1");
        }
        // Index 18 when reached through startNext; the screen is then opened with type "16".
        safeRequest.setOrderTypeCode(orderTypeCodeArr[businessId]);
        safeRequest.setIdentityImgBan(carMagerEntity.getIdBitmap());
        MyApplication.saveModel("KEY_SAVE_MODEL_SAFE", safeRequest, null);
        Intent intent = new Intent(this, DrivingUseActivity.class);
        intent.putExtra("type", "16");
        startActivity(intent);
    }

    //补缴费用业务页面
    private void applyNextDriverPay(CarManagerBase carMagerEntity, User user) {
        // Back-payment model. The getIdBitmap image goes in through setFaceImg, a setter no other
        // builder here uses.
        final CarManagerDriverPayReuest PayReuest = new CarManagerDriverPayReuest();
        PayReuest.setIdentityImgZheng(carMagerEntity.getIdentityImgZ());
        PayReuest.setIdentityImgFan(carMagerEntity.getIdentityImgF());
        PayReuest.setFaceImg(carMagerEntity.getIdBitmap());
        PayReuest.setUserName(user.getUserName());
        PayReuest.setIdCardNo(carMagerEntity.getIdentityNo());
        PayReuest.setIdCardName(carMagerEntity.getIdentityName());
        PayReuest.setIdCardSex(carMagerEntity.getIdentitySex());
        PayReuest.setIdCardBirthDate(carMagerEntity.getIdentityBirth());
        PayReuest.setIdCardRegisterAdrs(carMagerEntity.getIdentityAddress());
        PayReuest.setIdCardExpiryStart(carMagerEntity.getIdentityStartPeriod());
        PayReuest.setIdCardExpiryEnd(carMagerEntity.getIdentityEndPeriod());
        // Index 19 when reached through startNext, the same case whose hint is a literal string in
        // setHintContent.
        PayReuest.setOrderTypeCode(orderTypeCodeArr[businessId]);

        MyApplication.saveModel("KEY_SAVE_MODEL_TESTPAY", PayReuest, null);
        // Only builder that opens OrderResidenceActivity. It sends type "17" for service index 19,
        // another case where the type extra differs from businessId.
        Intent intent = new Intent(this, OrderResidenceActivity.class);
        intent.putExtra("type", "17");
        startActivity(intent);
    }

}
