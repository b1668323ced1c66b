/*
 * Hosts a CarManagerVetifyFragment for one car-manager business, chosen by an integer intent extra
 * that indexes two string-array resources: one gives the title and one the order type code. Both
 * the toolbar navigation button and the hardware back key open a confirmation dialog, and
 * confirming closes the bus activity stack and finishes this screen. When the fragment calls
 * startNext, business 0 builds a CarManagerSixYearRequest from the identity data and the current
 * User, saves it under a fixed key and opens Order_Revise_NextActivity; every other business id
 * does nothing.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.CarManagerVetifyFragment;
import com.ems.teamsun.tc.shandong.model.CarManagerBase;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;

public class ReviseCarManagerVetifyActivity extends BaseActivity{
    /**
     * Intent extra key for the business index; when it is absent, index 0 is used.
     */
    public static final String BUNDLE_KEY_SID = "bundle_key_sid";
    private int businessId = 0;
    /**
     * Order type codes are read from resources in onCreate, so startNext must not run before
     * onCreate has finished.
     */
    private String[] orderTypeCodeArr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value must lie within both the title array and the type-code array; for example, an
        // extra of 5 with shorter arrays throws ArrayIndexOutOfBoundsException here or in
        // startNext.
        businessId = getIntent().getIntExtra(BUNDLE_KEY_SID, 0);
        replaceFragment(new CarManagerVetifyFragment());
        setTitleText(getResources().getStringArray(R.array.car_manager_item_title)[businessId]);
        orderTypeCodeArr = getResources().getStringArray(R.array.car_manager_item_type_code);
        getTbTitleBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first, and the stack is closed and the screen finished only
                // from its confirm listener; dismissing the dialog leaves the screen open.
                ShowDialogUtils.showBackBusDialog(ReviseCarManagerVetifyActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeBusActivityStack();
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public boolean isScroll() {
        return true;
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back behaviour never finishes the
        // activity without confirmation; all other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ShowDialogUtils.showBackBusDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeBusActivityStack();
                    finish();
                }
            });
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies fields from the fragment's CarManagerBase into a request that is saved for the next
     * screen.
     */
    public void startNext(CarManagerBase carManagerBase) {
        User user = User.getUser();
        switch (businessId) {
            // Only index 0 is handled; the user name and phone come from User, and the identity
            // fields come from carManagerBase.
            case 0: {
                CarManagerSixYearRequest carManagerSixYearRequest = new CarManagerSixYearRequest();
                carManagerSixYearRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
                carManagerSixYearRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
                carManagerSixYearRequest.setUserName(user.getUserName());
                carManagerSixYearRequest.setIdCardNo(carManagerBase.getIdentityNo());
                carManagerSixYearRequest.setIdCardName(carManagerBase.getIdentityName());
                carManagerSixYearRequest.setIdCardSex(carManagerBase.getIdentitySex());
                carManagerSixYearRequest.setIdCardBirthDate(carManagerBase.getIdentityBirth());
                carManagerSixYearRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
                carManagerSixYearRequest.setIdCardExpiryStart(carManagerBase.getIdentityStartPeriod());
                carManagerSixYearRequest.setIdCardExpiryEnd(carManagerBase.getIdentityEndPeriod());
                carManagerSixYearRequest.setMobilePhone(user.getPhone_num());
                // Both the mobile and the fixed phone receive the user's single phone number,
                // while the mailbox and agent fields are set to empty strings.
                carManagerSixYearRequest.setFixPhone(user.getPhone_num());
                carManagerSixYearRequest.setMailBox("");
                carManagerSixYearRequest.setAgentName("");
                carManagerSixYearRequest.setAgentMobilePhone("");
                carManagerSixYearRequest.setOrderTypeCode(orderTypeCodeArr[businessId]);

                // The model is saved before the next activity is started, so that the next screen
                // can load it by this key.
                MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", carManagerSixYearRequest, null);

                gotoActivity(Order_Revise_NextActivity.class);
                break;
            }
            default:

                break;
        }
    }
}
