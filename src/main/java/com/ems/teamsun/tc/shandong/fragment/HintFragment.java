/*
 * Fills one text view with notice or agreement text and sets the host activity's title and title
 * text. Both depend on which calling activity opened the fragment and on the index of the
 * agreement item being shown. init reads three inputs: a sendType extra from the host activity's
 * intent, and a caller class name plus an index from the fragment arguments. It then walks a chain
 * of name comparisons, and the first caller that matches runs a switch on the index that picks
 * string resources or literal titles. Nothing computed in init is used after it returns, and close
 * does nothing.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.util.Log;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarManagerVetifyActivity;
import com.ems.teamsun.tc.shandong.activity.ReviseSignAgreementActivity;
import com.ems.teamsun.tc.shandong.activity.SignAgreementActivity;
import com.ems.teamsun.tc.shandong.activity.SignBossActivity;
import com.ems.teamsun.tc.shandong.activity.SignChangeLicnseActivity;
import com.ems.teamsun.tc.shandong.activity.SignDamageActivity;
import com.ems.teamsun.tc.shandong.activity.SignDriverSafeActivity;
import com.ems.teamsun.tc.shandong.activity.SignExamineActivity;
import com.ems.teamsun.tc.shandong.activity.SignExpiraActivity;
import com.ems.teamsun.tc.shandong.activity.SignInfoActivity;
import com.ems.teamsun.tc.shandong.activity.SignInspectionActivity;
import com.ems.teamsun.tc.shandong.activity.SignLossActivity;
import com.ems.teamsun.tc.shandong.activity.SignOverActivity;
import com.ems.teamsun.tc.shandong.activity.SignPostPoneActivity;
import com.ems.teamsun.tc.shandong.activity.SignRelieveActivity;
import com.ems.teamsun.tc.shandong.activity.SignRenewaLicenselActivity;
import com.ems.teamsun.tc.shandong.activity.SignRenewalActivity;
import com.ems.teamsun.tc.shandong.activity.SignReplace2Activity;
import com.ems.teamsun.tc.shandong.activity.SignShiftInChangeActivity;
import com.ems.teamsun.tc.shandong.activity.SignSubmitActivity;
import com.ems.teamsun.tc.shandong.activity.SignTemporaryActivity;
import com.ems.teamsun.tc.shandong.carmag.ChangeCarSignActivity;
import com.ems.teamsun.tc.shandong.carmag.ChangeDriveSignActivity;
import com.ems.teamsun.tc.shandong.carmag.FaceSignActivity;
import com.ems.teamsun.tc.shandong.carmag.ReceiveChangeCarSignActivity;
import com.ems.teamsun.tc.shandong.carmag.ReceiveChangeDriveSignActivity;
import com.ems.teamsun.tc.shandong.carmag.ReceiveFaceSignActivity;

/**
 * The framework hooks are overridden here: a layout id, a title id, init for all setup and an
 * empty close. All the selection logic lives in init.
 */
public class HintFragment extends BaseFragment {

    /**
     * The single text view (R.id.tv_hint) whose content init replaces. It is looked up once per
     * init call from the inflated main view.
     */
    private TextView hintTV;
    /**
     * Simple class name of the activity that opened this fragment, taken from the arguments. It is
     * compared with X.class.getSimpleName(), so it must match exactly, with no package prefix. A
     * null or unknown name matches no branch and leaves only the default text.
     */
    private String callActivityCallName;
    /**
     * Position of the agreement item inside the caller's list, used as the switch key in every
     * branch. It defaults to 0 when the argument is absent, so a caller that omits it gets its
     * first item.
     */
    private int index;
    /**
     * Value read from the host activity's intent, defaulting to 222 when the extra is missing. It
     * is only consulted in the SignShiftInChangeActivity branch at index 0, where 0 selects one
     * text and any other value, including the default, selects the other.
     */
    private int sendType;

    @Override
    public int settingViewById() {
        return R.layout.fragment_hint;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        // Read from the activity's intent rather than from the fragment arguments, so every
        // fragment hosted by the same activity sees the same sendType.
        sendType = getBaseActivity().getIntent().getIntExtra("sendType", 222);
        // Logs the value at error level under the tag "sendType", for inspection in logcat.
        Log.e("sendType", sendType + "");
        // The caller name and index are placed in the arguments under these two keys by whoever
        // creates the fragment. A different key yields null and the default text.
        callActivityCallName = getArguments().getString("BUNDLE_CLASS_NAME");
        index = getArguments().getInt("BUNDLE_CLASS_NAME_INDEX", 0);
        hintTV = (TextView) getMainView().findViewById(R.id.tv_hint);
        // Fallback text that remains whenever no caller name matches, or when the matched branch
        // has no case for the current index.
        hintTV.setText("测试，机动车业务办理示例");
        // An if/else-if chain, so only the first matching class name takes effect. Matching on
        // getSimpleName() means two activities with the same simple name in different packages
        // would be treated alike.
        if (CarManagerVetifyActivity.class.getSimpleName().equals(callActivityCallName)) {
            hintTV.setText(R.string.car_manager_know);
        } else if (SignAgreementActivity.class.getSimpleName().equals(callActivityCallName)) {
            hintTV.setText(R.string.car_manager_agreement_agree2);
            // Indices outside 0..2 fall through the switch untouched. The host titles are then not
            // changed, and the text stays agree2.
            switch (index) {
                case 0:
                    // Each case makes two separate host calls, setTitle and setTitleText. The
                    // titles come from string resources or Chinese literals, and some cases set
                    // only the first of them.
                    getBaseActivity().setTitle(R.string.business_process_statement);
                    getBaseActivity().setTitleText("公安交管部门提示");
                    hintTV.setText(R.string.car_manager_agreement_agree1);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.post_msg);
                    getBaseActivity().setTitleText("委托协议");
                    break;
                case 2:
                    getBaseActivity().setTitle(R.string.person_p);
                    break;
            }
        } else if (ReviseSignAgreementActivity.class.getSimpleName().equals(callActivityCallName)) {
            hintTV.setText(R.string.car_manager_agreement_agree2);
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement);
                    getBaseActivity().setTitleText("公安交管部门提示");
                    hintTV.setText(R.string.car_manager_agreement_agree1);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.post_msg);
                    getBaseActivity().setTitleText("委托协议");
                    break;
                case 2:
                    getBaseActivity().setTitle(R.string.person_p);
                    break;
            }
        } else if (FaceSignActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement);
                    getBaseActivity().setTitleText("服务协议");
                    hintTV.setText(R.string.car_manager_face_agreement_agree1);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.post_msg);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_manager_face_agreement_agree2);
                    break;
            }
        } else if (ChangeCarSignActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_manager_change_car_agreement_agree1);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.post_msg);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_manager_change_car_agreement_agree2);
                    break;
            }
        } else if (ChangeDriveSignActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_manager_change_device_agreement_agree1);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.post_msg);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_manager_change_device_agreement_agree2);
                    break;
            }
        } else if (ReviseSignAgreementActivity.class.getSimpleName().equals(callActivityCallName)) {
            hintTV.setText(R.string.car_manager_agreement_agree2);
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_manager_agreement_agree1);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.post_msg);
                    break;
                case 2:
                    getBaseActivity().setTitle(R.string.person_p);
                    break;
            }
        } else if (ReceiveFaceSignActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement);
                    getBaseActivity().setTitleText("服务协议");
                    hintTV.setText(R.string.car_manager_face_agreement_agree1);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.post_msg);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_manager_face_agreement_agree2);
                    break;
            }
        } else if (ReceiveChangeCarSignActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_manager_change_car_agreement_agree1);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.post_msg);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_manager_change_car_agreement_agree2);
                    break;
            }
        } else if (ReceiveChangeDriveSignActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_manager_change_device_agreement_agree1);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.post_msg);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_manager_change_device_agreement_agree2);
                    break;
            }
        } else if (SignReplace2Activity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement1);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.business_process_statement2);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.agrement2);
                    break;
            }
        } else if (SignRenewalActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement3);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.agrement3);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.business_process_statement2);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_manager_change_car_agreement_agree2);
                    break;
            }
        } else if (SignInspectionActivity.class.getSimpleName().equals(callActivityCallName)) {
            // As with SignReplace2Activity, index 0 changes only the title, and only index 1
            // supplies agreement text.
            switch (index) {
                case 0:

                    getBaseActivity().setTitle(R.string.business_process_statement4);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.business_process_statement5);

                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.agrement5);
                    break;
            }
        } else if (SignRenewaLicenselActivity.class.getSimpleName().equals(callActivityCallName)) {
            // Index 0 updates only the title; index 1 also sets the title text and the agrement6
            // text.
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement6);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.business_process_statement7);

                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.agrement6);
                    break;
            }
        } else if (SignChangeLicnseActivity.class.getSimpleName().equals(callActivityCallName)) {
            // Only index 0 is handled. Any other index changes neither the host titles nor the
            // default text.
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement8);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.agrement7);
                    break;
            }
        } else if (SignLossActivity.class.getSimpleName().equals(callActivityCallName)) {
            // Three items. Index 1 changes only the title, so its text stays at the default while
            // indices 0 and 2 load agrement8 and agrement9.
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement9);
                    getBaseActivity().setTitleText("申告的义务和内容");
                    hintTV.setText(R.string.agrement8);
                    break;
                case 1:
                    getBaseActivity().setTitle(R.string.business_process_statement10);
                    break;
                case 2:
                    getBaseActivity().setTitle(R.string.business_process_statement11);
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.agrement9);
                    break;
            }
        } else if (SignDamageActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    // Titles in this branch and the following ones are passed as literal strings
                    // rather than resources. Editing their wording means changing the code here,
                    // not a strings file.
                    getBaseActivity().setTitle("我已阅读申告的义务和内容，并承诺本人不具有所列的不准申请的情形。(点击查看具体内容)。");
                    getBaseActivity().setTitleText("申告的义务和内容");
                    hintTV.setText(R.string.agrement8);
                    break;
                case 1:
                    getBaseActivity().setTitle("我已同意并委托德州EMS全权代为办理本人申请的业务。(点击查看协议内容)。");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.agrement10);
                    break;
            }
        } else if (SignExpiraActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle(R.string.business_process_statement9);
                    getBaseActivity().setTitleText("申告的义务和内容");
                    hintTV.setText(R.string.agrement8);
                    break;
                case 1:
                    getBaseActivity().setTitle("我已同意并委托德州EMS全权代为办理本人申请的业务。(点击查看协议内容)。");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.agrement10);
                    break;
            }
        } else if (SignOverActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle("我已阅读申告的义务和内容，承诺本人不具有所列的不准申请的情形，并确保今后只驾驶证件上载明的准驾车型。(点击查看具体内容)。");
                    getBaseActivity().setTitleText("申告的义务和内容");
                    hintTV.setText(R.string.agrement8);
                    break;
                case 1:
                    getBaseActivity().setTitle("我已同意并委托德州EMS全权代为办理本人申请的业务。(点击查看协议内容)。");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.agrement10);
                    break;
            }
        } else if (SignRelieveActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle("我已阅读申告的义务和内容，承诺本人不具有所列的不准申请的情形，并确保今后只驾驶证件上载明的准驾车型。(点击查看具体内容)。");
                    getBaseActivity().setTitleText("申告的义务和内容");
                    hintTV.setText(R.string.agrement8);
                    break;
            }
        } else if (SignTemporaryActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle("这是一条协议");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.agrement11);
                    break;
                case 1:
                    getBaseActivity().setTitle("这还是一条协议");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.agrement11);
                    break;
            }
        } else if (SignBossActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle("这是一条协议");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.agrement11);
                    break;
            }
        } else if (SignShiftInChangeActivity.class.getSimpleName().equals(callActivityCallName)) {
            // From here on, each branch sets an empty title and places the agreement wording only
            // in the title text and the text view.
            switch (index) {
                case 0:
                    getBaseActivity().setTitle("");
                    getBaseActivity().setTitleText("委托协议");
                    // The text depends on the activity-level sendType. For example, sendType 0
                    // shows zhuanru_1, while 1, or the default 222 when the extra is absent, shows
                    // zhuanru_2.
                    if (sendType == 0) {
                        hintTV.setText(R.string.car_tital_zhuanru_1);
                    } else {
                        hintTV.setText(R.string.car_tital_zhuanru_2);
                    }
                    break;
                case 1:
                    getBaseActivity().setTitle("");
                    getBaseActivity().setTitleText("委托协议");
                    // Index 1 always shows zhuanru_2, whatever the sendType.
                    hintTV.setText(R.string.car_tital_zhuanru_2);
                    break;
            }
        } else if (SignPostPoneActivity.class.getSimpleName().equals(callActivityCallName)) {
            // Two items map to _1 and _2 text resources, a pattern repeated by the next three
            // branches.
            switch (index) {
                case 0:
                    getBaseActivity().setTitle("");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_tital_yanqihz_1);
                    break;
                case 1:
                    getBaseActivity().setTitle("");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_tital_yanqihz_2);
                    break;
            }
        } else if (SignExamineActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle("");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_tital_yanqisy_1);
                    break;
                case 1:
                    getBaseActivity().setTitle("");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_tital_yanqisy_2);
                    break;
            }
        } else if (SignSubmitActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle("");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_tital_yanqitj_1);
                    break;
                case 1:
                    getBaseActivity().setTitle("");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_tital_yanqitj_2);
                    break;
            }
        } else if (SignInfoActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle("");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_tital_kaijust_1);
                    break;
                case 1:
                    getBaseActivity().setTitle("");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_tital_kaijust_2);
                    break;
            }
        } else if (SignDriverSafeActivity.class.getSimpleName().equals(callActivityCallName)) {
            switch (index) {
                case 0:
                    getBaseActivity().setTitle("");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_tital_kaijuaq_1);
                    break;
                case 1:
                    getBaseActivity().setTitle("");
                    getBaseActivity().setTitleText("委托协议");
                    hintTV.setText(R.string.car_tital_kaijuaq_2);
                    break;
            }
        }
    }

    @Override
    public void close() {

    }

}
