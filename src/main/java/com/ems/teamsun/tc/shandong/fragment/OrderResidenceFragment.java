/*
 * Collects the delivery contact, region and street address for one of many vehicle and
 * driver-licence service orders, shows the postage and service fees, and passes the completed
 * request on to a matching signing screen. The intent's "type" string picks the flow at every
 * step: onActivityCreated registers one inner RxBus subscriber and asks MyApplication.getModel for
 * that flow's saved request, init shows or hides fee rows, and the region label's text watcher
 * sends that flow's fee query each time the label changes. Fee results arrive on the fragment's
 * own @Subscribe methods, which fill the fee labels and the money field. Submit validates the
 * form, copies it into the stored request, saves it under the same key and starts the next
 * activity with the amount as the "qian" extra. onDestroyView unregisters by the same type tests,
 * so its branch list has to match onActivityCreated's.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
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
import com.ems.teamsun.tc.shandong.activity.SignRenewaLicenselActivity;
import com.ems.teamsun.tc.shandong.activity.SignRenewalActivity;
import com.ems.teamsun.tc.shandong.activity.SignReplace2Activity;
import com.ems.teamsun.tc.shandong.activity.SignShiftInChangeActivity;
import com.ems.teamsun.tc.shandong.activity.SignSubPayActivity;
import com.ems.teamsun.tc.shandong.activity.SignSubmitActivity;
import com.ems.teamsun.tc.shandong.activity.SignTemporaryActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerDamageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerExpirationRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerLossRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerOverageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerQiyeIdentityRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.PublicApplyPayModle;
import com.ems.teamsun.tc.shandong.model.QueryMoneyModel;
import com.ems.teamsun.tc.shandong.model.SaveMeseegeModle;
import com.ems.teamsun.tc.shandong.model.SubFeeModle;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverBodyRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverCheckRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverInfoRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverPayReuest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverSafeRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerPostPoneChangRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerShiftToChangeRequest;
import com.ems.teamsun.tc.shandong.net.PublicApplyPayNetTask;
import com.ems.teamsun.tc.shandong.net.QueryMoneyNetTask;
import com.ems.teamsun.tc.shandong.net.SubFeeNetTask;
import com.ems.teamsun.tc.shandong.utils.AddressSHUtils;
import com.ems.teamsun.tc.shandong.utils.KeyboardUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import dialog.LoadingDialogCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment that also serves as the click listener for three views: the region label, the
 * temporary-plate type label and the submit button. It keeps one request field per flow, but only
 * the subscriber for the current type is registered, so only that flow's field is ever assigned.
 * The other request fields stay null for the fragment's life.
 */
public class OrderResidenceFragment extends BaseFragment implements View.OnClickListener {
    private View view;
    public static final String BUS_KEY_GET_CAR_RESIDENCE = "BUS_KEY_GET_CAR_RESIDENCE";
    public static final String BUS_KEY_GET_CAR_RENEWAL = "BUS_KEY_GET_CAR_RENEWAl";
    public static final String BUS_KEY_GET_CAR_RESIDENCELIC = "BUS_KEY_GET_CAR_RESIDENCElic";
    public static final String BUS_KEY_GET_CAR_RENEWALLIC = "BUS_KEY_GET_CAR_RENEWAllic";
    public static final String BUS_KEY_GET_CAR_INSPECTION = "BUS_KEY_GET_CAR_INSPECTION";
    public static final String BUS_KEY_GET_CAR_LOSS = "BUS_KEY_GET_CAR_LOSS";
    public static final String BUS_KEY_GET_CAR_DAMAGE = "BUS_KEY_GET_CAR_DAMAGE";
    public static final String BUS_KEY_GET_CAR_EXPIRATION = "BUS_KEY_GET_CAR_EXPIRATION";
    public static final String BUS_KEY_GET_CAR_OVERAGE = "BUS_KEY_GET_CAR_OVERAGE";
    public static final String BUS_KEY_GET_CAR_TEMPORARY = "BUS_KEY_GET_CAR_TEMPORARY";
    public static final String BUS_KEY_GET_CAR_QIYE_JIECHUDIYA = "BUS_KEY_GET_CAR_QIYE_JIECHUDIYA";
    public static final String BUS_KEY_GET_CAR_SHIFT_IN = "BUS_KEY_GET_CAR_SHIFT_IN";
    public static final String BUS_KEY_GET_CAR_POST_PONECHANGE = "BUS_KEY_GET_CAR_POST_PONECHANGE";
    public static final String BUS_KEY_GET_CAR_POST_PONEEXAMINE = "BUS_KEY_GET_CAR_POST_PONEEXAMINE";
    public static final String BUS_KEY_GET_CAR_POST_PONESUBMIT = "BUS_KEY_GET_CAR_POST_PONESUBMIT";
    public static final String BUS_KEY_GET_CAR_DRIV_INFO = "BUS_KEY_GET_CAR_DRIV_INFO";
    public static final String BUS_KEY_GET_CAR_DRIV_SAFE = "BUS_KEY_GET_CAR_DRIV_SAFE";
    public static final String BUS_KEY_GET_CAR_SUB_PEE = "BUS_KEY_GET_CAR_SUB_PEE";
    /**
     * Recipient name, phone and detailed-address inputs. Submit copies their text into the current
     * flow's request. The letter-type subscribers prefill them from a saved request.
     */
    private EditText editText_name, editText_phone, editText_addr;
    /**
     * Divider shown together with the driving-school row, only for types "17" and "q".
     */
    private View view_school;
    /**
     * Region data source for the picker: parallel province, city and district name lists, plus the
     * name-to-code maps used to find receiveDistCode.
     */
    private AddressSHUtils addressUtils;
    /**
     * Driving-school name. Submit requires it for "17" and "q" and stores it in the pay request.
     */
    private EditText editText_school;
    /**
     * Plate request for types "1", "11", "a" and "aa", delivered by MyEvent. While it is null,
     * submit skips the copy-and-save step but still opens the next screen.
     */
    private CarManagerReplacePlateRequest mCarManagerReplacePlateRequest;
    /**
     * Region codes and names found by ShowPickerView. In the shown code, only receiveDistCode (set
     * alongside DistrictID) is read later.
     */
    private String ProvinceID, CityID, DistrictID, adrr;
    /**
     * type is the flow selector from the intent extra; every branch in this class compares it by
     * exact string. receiveDistCode is the chosen district code. It must be assigned before the
     * region label text changes, because the watcher's fee queries read its first two characters.
     */
    private String type, sendDistCode, receiveDistCode;
    /**
     * tv_name is the recipient-name caption; types "10" and "j" relabel it. textView_postFee and
     * textView_costFee show the two fee parts, and submit copies their text into the request as
     * strings. textView_addr shows the picked region name and is the view the fee-query watcher
     * listens to.
     */
    private TextView tv_name, textView_postFee, textView_costFee, textView_addr;
    private Button button_upload;
    /**
     * Requests for the remaining flows, each assigned only by its own inner subscriber. Submit
     * updates the one matching type and saves it back under the key it was loaded from.
     */
    private CarManagerRenewalRequest mCarManagerRenewalRequest;
    private CarManagerInspectionRequest mCarManagerInspectionRequest;
    private CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest;
    private CarManagerReplaceCarlicenseRequest mCarManagerReplaceCarlicenseRequest;
    private CarManagerLossRequest mCarManagerLossRequest;
    private CarManagerDamageRequest mCarManagerDamageRequest;
    private CarManagerExpirationRequest mCarManagerExpirationRequest;
    private CarManagerTemporaryRequest mCarManagerTemporaryRequest;
    private CarManagerOverageRequest mCarManagerOverageRequest;
    private CarManagerQiyeIdentityRequest mCarManagerQiyeIdentityRequest;
    private CarManagerShiftToChangeRequest mCarManagerShiftToChangeRequest;
    private CarManagerPostPoneChangRequest mCarManagerPostPoneChangRequest;
    private CarManagerDriverCheckRequest mCarManagerDriverCheckRequest;
    private CarManagerDriverBodyRequest mCarManagerDriverBodyRequest;
    private CarManagerDriverInfoRequest mCarManagerDriverInfoRequest;
    private CarManagerDriverSafeRequest mCarManagerDriverSafeRequest;
    private CarManagerDriverPayReuest mCarManagerDriverPayReuest;
    /**
     * Subscriber instances. onActivityCreated creates and registers exactly one of them, the one
     * matching type. onDestroyView unregisters that same field, so both methods must choose the
     * same one for a given type.
     */
    MyEvent
            myEvent;
    MyEventTem myEventTem;
    MyEventdiya myEventdiya;
    MyEvent11 myEvent11;
    MyEvent12 myEvent12;
    MyEvent13 myEvent13;
    MyEvent14 myEvent14;
    MyEvent15 myEvent15;
    MyEvent16 myEvent16;
    MyEvent17 myEvent17;
    MyEvent9 myEvent9;
    MyEvent8
            myEvent8;
    MyEvents    myEvents;
    MyEventU    myEventU;
    MyEventsUU  myEventsUU;
    MyEventsA   myEventsA;
    MyEventsz   myEventsz;
    MyEventszz  myEventszz;
    /**
     * Total shown to the next screen as "qian". It is set from whichever result arrived last: post
     * plus cost from a fee query, payFee from the enterprise query, post plus cost restored by a
     * subscriber, or, for "17" and "q", recomputed at submit. It stays 0.0 if nothing arrived.
     */
    private double money;
    /**
     * Temporary-plate category "1", "2" or "3". It comes from the chooser dialog's index plus one,
     * or is restored by MyEventTem, and is written to the temporary request at submit.
     */
    private String linPaiType;
    private TextView tv_linpai;
    /**
     * Vehicle identifier and owner phone from the intent. Only the enterprise flows "01" and "02"
     * use them, in the pay query and in the extras for SignBossActivity.
     */
    private String car;
    private String ownerPhone;
    /**
     * Postcode container. It is looked up in init but not used further in the shown code.
     */
    private LinearLayout linearLayout;
    private LinearLayout linearLayout_subFee;
    private LinearLayout linearLayout_school;
    private View view_last;
    private View view_subFee;
    private LinearLayout linerLayout_post;
    private LinearLayout linerLayout_type;
    private View view_type;
    /**
     * Payment number from the enterprise pay query result. Submit for "01" stores it in the
     * request and passes it on; it is null if that result has not arrived.
     */
    private String orderNo;
    /**
     * Postcode field. It is registered for clicks, but onClick has no case for it, so a tap falls
     * to default.
     */
    private EditText editText_post;
    private CheckBox checkBox_1;
    private CheckBox checkBox_2;
    private CheckBox checkBox_3;
    private CheckBox checkBox_4;
    private TextView tv_sub1Fee;
    private TextView tv_sub2Fee;
    private TextView tv_sub3Fee;
    private TextView tv_sub4Fee;
    /**
     * Per-subject fees parsed in queryMoneySuccess. They stay 0.0 until that result arrives.
     */
    private double sub1Fee;
    private double sub2Fee;
    private double sub3Fee;
    private double sub4Fee;
    /**
     * Fee for each subject currently counted in the total. A checkbox listener sets it to the
     * matching subNFee when checked and to 0 when unchecked. The "17" submit check treats all four
     * as zero to mean nothing chosen.
     */
    private double checkedFee1 = 0;
    private double checkedFee2 = 0;
    private double checkedFee3 = 0;
    private double checkedFee4 = 0;
    /**
     * Sum of the four checked fees, shown in the cost label by setAllSubFee.
     */
    private double subAllFee;
    /**
     * Comma-joined subject numbers such as "1,3". It is built at submit for "17" or restored by
     * MyEvent17 for "q".
     */
    private String paymentType;
    /**
     * Scratch list of ",N" pieces, cleared and refilled on each "17" submit before being joined
     * into paymentType.
     */
    private List list;
    /**
     * Delivery mode passed as an int "sendType" extra for types 111/k, 12/l, 13/m and 14/n. It
     * defaults to 0 until the matching subscriber derives it from the saved request.
     */
    private int sendType;
    private TextView tv_cost;
    /**
     * Enterprise pay-query body. It is created in init only for "01" and "02", and reused by every
     * queryRequest01 call.
     */
    private List<SaveMeseegeModle.DataBean> data;
    private SaveMeseegeModle.DataBean dataBean;
    private SaveMeseegeModle saveMeseegeModle;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Picks the subscriber and saved-model key by type, using the same groups as
        // onDestroyView. Example: type "aa" registers MyEvent and requests
        // "KEY_SAVE_MODEL_REPLACE" on BUS_KEY_GET_CAR_RESIDENCE. A type in no group registers
        // nothing. A null type throws NullPointerException on the first equals call.
        if (type.equals("1") || type.equals("11") || type.equals("a")|| type.equals("aa")) {
            myEvent = new MyEvent();
            // Registration comes before the getModel call, so the subscriber is already on the bus
            // when the request is made for its tag.
            RxBus.get().register(myEvent);
            MyApplication.getModel("KEY_SAVE_MODEL_REPLACE", BUS_KEY_GET_CAR_RESIDENCE);
        } else if (type.equals("2") || type.equals("22")|| type.equals("b")|| type.equals("bb")) {
            myEvents = new MyEvents();
            RxBus.get().register(myEvents);
            MyApplication.getModel("KEY_SAVE_MODEL_RENEWAL", BUS_KEY_GET_CAR_RENEWAL);
        }else if (type.equals("4")|| type.equals("d")||type.equals("44")||type.equals("dd")) {
            myEventU = new MyEventU();
            RxBus.get().register(myEventU);
            MyApplication.getModel("KEY_SAVE_MODEL_REPLACELICENSE", BUS_KEY_GET_CAR_RESIDENCELIC);
        }else if (type.equals("5")||type.equals("e")||type.equals("55")||type.equals("ee")) {
            myEventsUU = new MyEventsUU();
            RxBus.get().register(myEventsUU);
            MyApplication.getModel("KEY_SAVE_MODEL_RENEWALLICENSE", BUS_KEY_GET_CAR_RENEWALLIC);
        }else if (type.equals("3")||type.equals("33")||type.equals("c")||type.equals("cc")) {
            myEventsA = new MyEventsA();
            RxBus.get().register(myEventsA);
            MyApplication.getModel("KEY_SAVE_MODEL_INSPECTION", BUS_KEY_GET_CAR_INSPECTION);
        }else if (type.equals("6")||type.equals("f")) {
            myEventsz = new MyEventsz();
            RxBus.get().register(myEventsz);
            MyApplication.getModel("KEY_SAVE_MODEL_LOSTLICENSE", BUS_KEY_GET_CAR_LOSS);
        }else if (type.equals("7")||type.equals("g")) {
            myEventszz = new MyEventszz();
            RxBus.get().register(myEventszz);
            MyApplication.getModel("KEY_SAVE_MODEL_DAMAGED", BUS_KEY_GET_CAR_DAMAGE);
        }else if (type.equals("8")||type.equals("h")) {
            myEvent8 = new MyEvent8();
            RxBus.get().register(myEvent8);
            MyApplication.getModel("KEY_SAVE_MODEL_EXPIRE", BUS_KEY_GET_CAR_EXPIRATION);
        }else if (type.equals("9")||type.equals("i")) {
            myEvent9 = new MyEvent9();
            RxBus.get().register(myEvent9);
            MyApplication.getModel("KEY_SAVE_MODEL_OVER", BUS_KEY_GET_CAR_OVERAGE);
        }else if (type.equals("10")||type.equals("j")) {
            myEventTem = new MyEventTem();
            RxBus.get().register(myEventTem);
            MyApplication.getModel("KEY_SAVE_MODEL_TEMPORARY", BUS_KEY_GET_CAR_TEMPORARY);
        }else if (type.equals("01")||type.equals("02")) {
            myEventdiya = new MyEventdiya();
            RxBus.get().register(myEventdiya);
            MyApplication.getModel("KEY_SAVE_MODEL_QIYE_MESG", BUS_KEY_GET_CAR_QIYE_JIECHUDIYA);
        }else if (type.equals("111")||type.equals("k")) {
            myEvent11 = new MyEvent11();
            RxBus.get().register(myEvent11);
            MyApplication.getModel("KEY_SAVE_MODEL_SHIFT", BUS_KEY_GET_CAR_SHIFT_IN);
        }else if (type.equals("12")||type.equals("l")) {
            myEvent12 = new MyEvent12();
            RxBus.get().register(myEvent12);
            MyApplication.getModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", BUS_KEY_GET_CAR_POST_PONECHANGE);
        }else if (type.equals("13")||type.equals("m")) {
            myEvent13 = new MyEvent13();
            RxBus.get().register(myEvent13);
            MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", BUS_KEY_GET_CAR_POST_PONEEXAMINE);
        }else if (type.equals("14")||type.equals("n")) {
            myEvent14 = new MyEvent14();
            RxBus.get().register(myEvent14);
            MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", BUS_KEY_GET_CAR_POST_PONESUBMIT);
        }else if (type.equals("15")||type.equals("o")) {
            myEvent15 = new MyEvent15();
            RxBus.get().register(myEvent15);
            MyApplication.getModel("KEY_SAVE_MODEl_INFO", BUS_KEY_GET_CAR_DRIV_INFO);
        }else if (type.equals("16")||type.equals("p")) {
            myEvent16 = new MyEvent16();
            RxBus.get().register(myEvent16);
            MyApplication.getModel("KEY_SAVE_MODEL_SAFE", BUS_KEY_GET_CAR_DRIV_SAFE);
        }else if (type.equals("17")||type.equals("q")) {
            myEvent17 = new MyEvent17();
            RxBus.get().register(myEvent17);
            MyApplication.getModel("KEY_SAVE_MODEL_TESTPAY", BUS_KEY_GET_CAR_SUB_PEE);
        }
    }

    @Override
    public int settingViewById() {
        // Layout inflated for this screen; all findViewById lookups in init refer to it.
        return R.layout.fragment_order_residence;
    }

    @Override
    public int settingTitleTextById() {
        // Title shown for the screen.
        return R.string.order;
    }

    @Override
    public void init() {
        list = new ArrayList();
        // All flow decisions read these three extras. type must be present, because every later
        // equals call is made on it.
        type = getBaseActivity().getIntent().getStringExtra("type");
        car = getBaseActivity().getIntent().getStringExtra("car");
        ownerPhone = getBaseActivity().getIntent().getStringExtra("ownerPhone");

        // Shared instance that holds the region picker lists and the name-to-code maps read in
        // ShowPickerView.
        addressUtils = AddressSHUtils.getInstance(getBaseActivity());
        linearLayout = (LinearLayout) getMainView().findViewById(R.id.postcode);
        linerLayout_post = (LinearLayout) getMainView().findViewById(R.id.linerLayout_post);
        linerLayout_type = (LinearLayout) getMainView().findViewById(R.id.linerLayout_type);
        view_last = getMainView().findViewById(R.id.view_last);
        view_type = getMainView().findViewById(R.id.view_type);
        tv_cost = (TextView) getMainView().findViewById(R.id.tv_cost);
        tv_linpai = (TextView) getMainView().findViewById(R.id.labar_job222);
        view = getMainView().findViewById(R.id.line_view);
        textView_addr = (TextView) getMainView().findViewById(R.id.tv_address);
        tv_name = (TextView) getMainView().findViewById(R.id.tv_name);
        textView_costFee = (TextView) getMainView().findViewById(R.id.labar_compey22);
        textView_postFee = (TextView) getMainView().findViewById(R.id.labar_job22);
        editText_name = (EditText) getMainView().findViewById(R.id.labar_name22);
        editText_phone = (EditText) getMainView().findViewById(R.id.labar_number2);
        editText_addr = (EditText) getMainView().findViewById(R.id.tv_Maddress);
        button_upload = (Button) getMainView().findViewById(R.id.btn_nextStep);
        editText_post = (EditText) getMainView().findViewById(R.id.et_postcode);
        linearLayout_subFee = (LinearLayout) getMainView().findViewById(R.id.lin_layout);
        view_subFee = getMainView().findViewById(R.id.v_sub);
        checkBox_1 = (CheckBox) getMainView().findViewById(R.id.cb_sub1Fee);
        checkBox_2 = (CheckBox) getMainView().findViewById(R.id.cb_sub2Fee);
        checkBox_3 = (CheckBox) getMainView().findViewById(R.id.cb_sub3Fee);
        checkBox_4 = (CheckBox) getMainView().findViewById(R.id.cb_sub4Fee);
        tv_sub1Fee = (TextView) getMainView().findViewById(R.id.tv_sub1Fee);
        tv_sub2Fee = (TextView) getMainView().findViewById(R.id.tv_sub2Fee);
        tv_sub3Fee = (TextView) getMainView().findViewById(R.id.tv_sub3Fee);
        tv_sub4Fee = (TextView) getMainView().findViewById(R.id.tv_sub4Fee);
        linearLayout_school = (LinearLayout) getMainView().findViewById(R.id.layout_school);
        view_school = getMainView().findViewById(R.id.v_school);
        editText_school = (EditText) getMainView().findViewById(R.id.et_school);


        // The subject-fee flow shows the checkbox row and the school row, and starts the
        // per-subject fee query right away instead of waiting for a region pick. The region
        // watcher has no branch for "17" or "q".
        if (type.equals("17")||type.equals("q")){
            queryMoney();
            linearLayout_subFee.setVisibility(View.VISIBLE);
            view_subFee.setVisibility(View.VISIBLE);
            linearLayout_school.setVisibility(View.VISIBLE);
            view_school.setVisibility(View.VISIBLE);
            tv_cost.setText("补考费用");
        }
        // For "q" the subject choice comes from the saved request, so the boxes are disabled
        // against user changes. MyEvent17 can still check them through setChecked, which still
        // fires the listeners below.
        if (type.equals("q")){
            checkBox_1.setEnabled(false);
            checkBox_2.setEnabled(false);
            checkBox_3.setEnabled(false);
            checkBox_4.setEnabled(false);
        }
        // Temporary-plate flows show the plate-type row and relabel the name caption.
        if (type.equals("10")||type.equals("j")) {
            tv_name.setText("机动车所有人");
            linerLayout_type.setVisibility(View.VISIBLE);
            view_type.setVisibility(View.VISIBLE);
        }
        // Enterprise flows hide the post row and use a single fee label. The three model objects
        // are created once here and reused by every queryRequest01 call, which replaces the list
        // contents each time.
        if (type.equals("01") ||type.equals("02")) {
            tv_cost.setText("费用");
            linerLayout_post.setVisibility(View.GONE);
            view_last.setVisibility(View.GONE);
            data = new ArrayList<>();
            dataBean = new SaveMeseegeModle.DataBean();
            saveMeseegeModle = new SaveMeseegeModle();
        }
        // Each listener reads the box state and swaps its subject fee in or out of the total.
        // Example: with sub1Fee 50 and sub3Fee 30, checking boxes 1 and 3 gives checkedFee1 50 and
        // checkedFee3 30, and the label reads "80.0". A box checked before queryMoneySuccess
        // arrives adds 0.
        checkBox_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox_1.isChecked()) {
                    checkedFee1 = sub1Fee;
                } else {
                    checkedFee1 = 0;
                }
                setAllSubFee();
            }
        });
        checkBox_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox_2.isChecked()) {
                    checkedFee2 = sub2Fee;
                } else {
                    checkedFee2 = 0;
                }
                setAllSubFee();
            }
        });
        checkBox_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox_3.isChecked()) {
                    checkedFee3 = sub3Fee;
                } else {
                    checkedFee3 = 0;
                }
                setAllSubFee();
            }
        });
        checkBox_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox_4.isChecked()) {
                    checkedFee4 = sub4Fee;
                } else {
                    checkedFee4 = 0;
                }
                setAllSubFee();
            }
        });
        tv_linpai.setOnClickListener(this);
        editText_post.setOnClickListener(this);
        button_upload.setOnClickListener(this);
        textView_addr.setOnClickListener(this);
        // Fee queries are driven by changes to the region label text. That label changes when the
        // picker confirms a region or when a subscriber restores a saved district name, so
        // receiveDistCode has already been updated in both cases.
        textView_addr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Maps each type to its query. The doubled forms ("11", "22", "33", "44", "55",
                // "aa"…"ee") use the variants that set the MOTORBIKE car type, and the single
                // letters reuse their digit counterparts. Types "17" and "q" have no branch here.
                if (type.equals("1")) {
                    queryRequest();
                } else if (type.equals("2")) {
                    queryRequest2();
                }else if (type.equals("11")) {
                    queryRequest11();
                } else if (type.equals("22")) {
                    queryRequest22();
                }else if (type.equals("4")) {
                    queryRequest4();
                } else if (type.equals("5")) {
                    queryRequest5();
                }else if (type.equals("44")) {
                    queryRequest44();
                } else if (type.equals("55")) {
                    queryRequest55();
                }else if (type.equals("3")) {
                    queryRequest3();
                } else if (type.equals("33")) {
                    queryRequest33();
                } else if (type.equals("a")) {
                    queryRequest();
                } else if (type.equals("b")) {
                    queryRequest2();
                }else if (type.equals("c")) {
                    queryRequest3();
                }else if (type.equals("d")) {
                    queryRequest4();
                } else if (type.equals("e")) {
                    queryRequest5();
                }else if (type.equals("aa")) {
                    queryRequest11();
                }else if (type.equals("bb")) {
                    queryRequest22();
                }else if (type.equals("cc")) {
                    queryRequest33();
                }else if (type.equals("dd")) {
                    queryRequest44();
                } else if (type.equals("ee")) {
                    queryRequest55();
                }else if (type.equals("6")||type.equals("f")) {
                    queryRequest6();
                }else if (type.equals("7")||type.equals("g")) {
                    queryRequest7();
                }else if (type.equals("8")||type.equals("h")) {
                    queryRequest8();
                }else if (type.equals("9")||type.equals("i")) {
                    queryRequest9();
                }else if (type.equals("10")||type.equals("j")) {
                    queryRequest10();
                }else if (type.equals("01")||type.equals("02")) {
                    queryRequest01();
                }else if (type.equals("111")||type.equals("k")) {
                    query11();
                }else if (type.equals("12")||type.equals("l")) {
                    query12();
                }else if (type.equals("13")||type.equals("m")) {
                    query13();
                }else if (type.equals("14")||type.equals("n")) {
                    query14();
                }else if (type.equals("15")||type.equals("o")) {
                    query15();
                }else if (type.equals("16")||type.equals("p")) {
                    query16();
                }
            }
        });

        // Caps the phone at 11 characters. Together with the "< 11" check at submit, the submitted
        // number must be exactly 11 characters long.
        editText_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

    }

    private void queryMoney() {
        // Starts the subject-fee request. Its result is handled by queryMoneySuccess on the
        // "BUS_KEY_SUB_FEE_SUCC" tag.
        SubFeeNetTask subFeeNetTask = new SubFeeNetTask(getContext());
        subFeeNetTask.execute();
    }
    @Subscribe(tags = {
            @Tag("BUS_KEY_SUB_FEE_SUCC")
    })
    public void queryMoneySuccess(SubFeeModle subFeeModle) {
        // Closes the loading dialog, then shows the provincial fee as the post fee and stores the
        // four subject fees. Double.parseDouble throws NumberFormatException on a non-numeric
        // field and NullPointerException on a null one, and the method then stops before the
        // labels are filled.
        LoadingDialogCommon.cancel();
        textView_postFee.setText(subFeeModle.getResponse().getData().getFEEPROVIN());
        sub1Fee = Double.parseDouble(subFeeModle.getResponse().getData().getFEESUB1());
        sub2Fee = Double.parseDouble(subFeeModle.getResponse().getData().getFEESUB2());
        sub3Fee = Double.parseDouble(subFeeModle.getResponse().getData().getFEESUB3());
        sub4Fee = Double.parseDouble(subFeeModle.getResponse().getData().getFEESUB4());
        // The post-fee label is made read-only once the server value is shown.
        textView_postFee.setEnabled(false);
        // Labels show the parsed double, so "50" is displayed as "50.0".
        tv_sub1Fee.setText("科目一补考费 " + sub1Fee + " 元");
        tv_sub2Fee.setText("科目二补考费 " + sub2Fee + " 元");
        tv_sub3Fee.setText("科目三补考费 " + sub3Fee + " 元");
        tv_sub4Fee.setText("科目四补考费 " + sub4Fee + " 元");

    }

    public void setAllSubFee() {
        // Total of the currently checked subjects. String concatenation of a double gives text
        // such as "80.0", and submit for "17" later parses that text back.
        subAllFee = checkedFee1 + checkedFee2 + checkedFee3 + checkedFee4;
        textView_costFee.setText(subAllFee + "");
    }

    private void queryRequest() {
        // isShanghai is "1" when the district code starts with "31" and "0" otherwise. Example:
        // "310104" gives "1" and "370102" gives "0". receiveDistCode must be non-null and at least
        // two characters long, or substring throws. The other query methods with this line share
        // the same rule.
        String isShanghai = receiveDistCode.substring(0, 2).equals("31") ? "1" : "0";
        // Single-letter and digit forms of the same flow call the same method here, so they send
        // identical fee queries.
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-RLP");
        // querySuccess and querySuccess2 compute the same way, so whether a task is built with 5
        // or 6, the result is shown identically.
        queryMoneyNetTask.setIsShanghai(isShanghai);

        queryMoneyNetTask.execute();
    }

    private void queryRequest2() {
        String isShanghai = receiveDistCode.substring(0, 2).equals("31") ? "1" : "0";
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 6);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-CLP");
        queryMoneyNetTask.setIsShanghai(isShanghai);

        queryMoneyNetTask.execute();
    }
    private void queryRequest3() {
        String isShanghai = receiveDistCode.substring(0, 2).equals("31") ? "1" : "0";
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 6);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-RQM");
        queryMoneyNetTask.setIsShanghai(isShanghai);
        queryMoneyNetTask.execute();
    }
    /**
     * Same order code as queryRequest, with car type set to MOTORBIKE. The "22", "33", "44" and
     * "55" variants below follow the same pattern.
     */
    private void queryRequest11() {
        String isShanghai = receiveDistCode.substring(0, 2).equals("31") ? "1" : "0";
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-RLP");
        queryMoneyNetTask.setCarType("MOTORBIKE");
        queryMoneyNetTask.setIsShanghai(isShanghai);

        queryMoneyNetTask.execute();
    }

    private void queryRequest22() {
        String isShanghai = receiveDistCode.substring(0, 2).equals("31") ? "1" : "0";
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 6);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-CLP");
        queryMoneyNetTask.setCarType("MOTORBIKE");
        queryMoneyNetTask.setIsShanghai(isShanghai);

        queryMoneyNetTask.execute();
    }
    private void queryRequest33() {
        String isShanghai = receiveDistCode.substring(0, 2).equals("31") ? "1" : "0";
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 6);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-RQM");
        queryMoneyNetTask.setCarType("MOTORBIKE");
        queryMoneyNetTask.setIsShanghai(isShanghai);

        queryMoneyNetTask.execute();
    }
    private void queryRequest4() {
        String isShanghai = receiveDistCode.substring(0, 2).equals("31") ? "1" : "0";
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-RCL");
        queryMoneyNetTask.setIsShanghai(isShanghai);




        queryMoneyNetTask.execute();
    }
    private void queryRequest5() {
        String isShanghai = receiveDistCode.substring(0, 2).equals("31") ? "1" : "0";
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 6);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-CCL");
        queryMoneyNetTask.setIsShanghai(isShanghai);
        queryMoneyNetTask.execute();
    }
    private void queryRequest44() {
        String isShanghai = receiveDistCode.substring(0, 2).equals("31") ? "1" : "0";
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-RCL");
        queryMoneyNetTask.setCarType("MOTORBIKE");
        queryMoneyNetTask.setIsShanghai(isShanghai);




        queryMoneyNetTask.execute();
    }
    private void queryRequest55() {
        String isShanghai = receiveDistCode.substring(0, 2).equals("31") ? "1" : "0";
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 6);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-CCL");
        queryMoneyNetTask.setCarType("MOTORBIKE");
        queryMoneyNetTask.setIsShanghai(isShanghai);
        queryMoneyNetTask.execute();
    }
    /**
     * Queries for the flows from here through query16 send only an order code. They do not read
     * receiveDistCode, so a region without a usable code does not stop them.
     */
    private void queryRequest6() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-DLO");
        queryMoneyNetTask.execute();
    }
    private void queryRequest7() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-DDA");
        queryMoneyNetTask.execute();
    }
    private void queryRequest8() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-DEX");
        queryMoneyNetTask.execute();
    }
    private void queryRequest9() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-DOV");
        queryMoneyNetTask.execute();
    }
    private void queryRequest10() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-CTL");
        queryMoneyNetTask.execute();
    }
    private void queryRequest01() {
        // Requires MyEventdiya to have stored the enterprise request, since its company is read
        // first.
        String company=mCarManagerQiyeIdentityRequest.getCompany();
        dataBean.setCar(car);
        dataBean.setAuthType("2");
        // The shared list is cleared before adding, so the body always carries exactly one car
        // entry, however many times the region label changes.
        data.clear();
        data.add(dataBean);
        saveMeseegeModle.setCars(data);

        // The result comes back to querySuccess(PublicApplyPayModle), which sets money and
        // orderNo.
        PublicApplyPayNetTask publicApplyPayNetTask = new PublicApplyPayNetTask(getContext(), 1);
        publicApplyPayNetTask.setModle(saveMeseegeModle);
        publicApplyPayNetTask.setCompany(company);
        publicApplyPayNetTask.setRoleType("2");
        publicApplyPayNetTask.execute();
    }
    private void query11() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-DRI");
        queryMoneyNetTask.execute();
    }
    private void query12() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-DDE");
        queryMoneyNetTask.execute();
    }
    private void query13() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-DDC");
        queryMoneyNetTask.execute();
    }
    private void query14() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-DDB");
        queryMoneyNetTask.execute();
    }
    private void query15() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-DIN");
        queryMoneyNetTask.execute();
    }
    private void query16() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 5);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-DSA");
        queryMoneyNetTask.execute();
    }
    //type01
    @Subscribe(tags = {
            @Tag("PublicApplyPayNetTaskOne\u2014\u2014sucuess")
    })
    public void querySuccess(PublicApplyPayModle queryMoneyModel) {
        // For the enterprise flows, the payable amount and payment number come from this result.
        // money is shown as text, for example "120.0", and orderNo is kept for the "01" submit.
        money = Double.parseDouble(queryMoneyModel.getResponse().getData().getPayFee());
        orderNo = queryMoneyModel.getResponse().getData().getPayNo();

        textView_costFee.setText(money+"");
    }

    /**
     * Handler for "QueryMoneyNetTask_QuerySuccessFIVE". money is post plus cost, and each label
     * shows its parsed value. Example: post "10" and cost "20" give labels "10.0" and "20.0" and
     * money 30.0. The second money assignment recomputes the same sum.
     */
    @Subscribe(tags = {
            @Tag("QueryMoneyNetTask_QuerySuccessFIVE")
    })
    public void querySuccess(QueryMoneyModel queryMoneyModel) {

        money = Double.parseDouble(queryMoneyModel.getResponse().getPostFee()) + Double.parseDouble(queryMoneyModel.getResponse().getCostFee());
        textView_postFee.setText(Double.parseDouble(queryMoneyModel.getResponse().getPostFee())+"");
        textView_costFee.setText(Double.parseDouble(queryMoneyModel.getResponse().getCostFee())+"");
        money = Double.parseDouble(queryMoneyModel.getResponse().getPostFee()) + Double.parseDouble(   queryMoneyModel.getResponse().getCostFee());
        // Both fee labels become read-only after a result, so submit copies the server's values.
        textView_costFee.setEnabled(false);
        textView_postFee.setEnabled(false);


    }

    /**
     * Handler for "QueryMoneyNetTask_QuerySuccessSIX". It does the same steps as
     * querySuccess(QueryMoneyModel), with the same parsing and exceptions.
     */
    @Subscribe(tags = {
            @Tag("QueryMoneyNetTask_QuerySuccessSIX")
    })
    public void querySuccess2(QueryMoneyModel queryMoneyModel) {
        money = Double.parseDouble(queryMoneyModel.getResponse().getPostFee()) + Double.parseDouble(queryMoneyModel.getResponse().getCostFee());
        textView_postFee.setText(Double.parseDouble(queryMoneyModel.getResponse().getPostFee())+"");
        textView_costFee.setText(Double.parseDouble(queryMoneyModel.getResponse().getCostFee())+"");
        money = Double.parseDouble(queryMoneyModel.getResponse().getPostFee()) + Double.parseDouble(   queryMoneyModel.getResponse().getCostFee());
        textView_costFee.setEnabled(false);
        textView_postFee.setEnabled(false);

    }
    @Override
    public void close() {

    }

    /**
     * Handles the region field, the temporary-plate type label and the submit button. Other
     * registered views, such as the postcode field, fall through to default.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // The soft keyboard is toggled before the picker opens, and the picker hides it
                // again on open.
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ShowPickerView();
                break;
            case R.id.labar_job222://选择临牌类型
                // The chosen index maps to linPaiType as index plus one: "辖区内" gives "1", "辖区外"
                // gives "2" and "超限制车辆" gives "3". MyEventTem uses the same mapping to restore the
                // label.
                final String[] linPaiTypes = {"辖区内", "辖区外", "超限制车辆"};
                new AlertDialog.Builder(getActivity()).setTitle("请选择临牌类型")
                        .setItems(linPaiTypes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tv_linpai.setText(linPaiTypes[which]);
                                linPaiType = String.valueOf(which + 1);
                            }
                        }).show();
                break;
            case R.id.btn_nextStep:
                // Checks run in order, and the first failure shows its toast and returns without
                // saving or navigating: name, phone, region label, detailed address, then phone
                // length.
                if (TextUtils.isEmpty(editText_name.getText().toString())) {
                    Toast.makeText(getActivity(), "请填写收件人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editText_phone.getText().toString())) {
                    Toast.makeText(getActivity(), "请填写收件人电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(textView_addr.getText().toString())) {
                    Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editText_addr.getText().toString())) {
                    Toast.makeText(getActivity(), "请填写收件详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The input filter already caps the phone at 11 characters, so this rejects any
                // shorter number.
                if (editText_phone.getText().toString().length() < 11) {
                    Toast.makeText(getActivity(), "请输入完整手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each flow pair below has the same steps. If the request has arrived, it copies
                // the fee labels, address, district code, phone and name into it and saves it
                // under the key it was loaded from. It then starts the matching signing screen
                // with "type" and "qian". Both "1" and "11" pass type "1".
                if (type.equals("1") ||type.equals("11") ) {
                    if (mCarManagerReplacePlateRequest!=null){
                        mCarManagerReplacePlateRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerReplacePlateRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerReplacePlateRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerReplacePlateRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerReplacePlateRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerReplacePlateRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerReplacePlateRequest, null);
                    }
                    Intent toIntent = new Intent(getActivity(), SignReplace2Activity.class);
                    toIntent.putExtra("type", "1");
                    // money as text, for example "30.0", or "0.0" if no fee result has arrived.
                    toIntent.putExtra("qian", money + "");
                    startActivity(toIntent);
                }
                else if (type.equals("a")||type.equals("aa")) {
                    if (mCarManagerReplacePlateRequest!=null) {

                        mCarManagerReplacePlateRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerReplacePlateRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerReplacePlateRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerReplacePlateRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerReplacePlateRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerReplacePlateRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerReplacePlateRequest, null);
                    }
                    Intent toIntent = new Intent(getActivity(), SignReplace2Activity.class);
                    toIntent.putExtra("type", "a");
                    toIntent.putExtra("qian", money + "");
                    startActivity(toIntent);

                }else if (type.equals("2")||type.equals("22")) {
                    if (mCarManagerRenewalRequest!=null) {
                        mCarManagerRenewalRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerRenewalRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerRenewalRequest.setReceivetAddr(editText_addr.getText().toString());
                        mCarManagerRenewalRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerRenewalRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerRenewalRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
                    }
                    // The renewal and inspection flows also pass the detailed address as an "addr"
                    // extra.
                    String    addr= editText_addr.getText().toString();
                    Log.e("addr", addr);
                    Intent toIntent = new Intent(getActivity(), SignRenewalActivity.class);
                    toIntent.putExtra("type", "2");
                    toIntent.putExtra("addr", addr);
                    toIntent.putExtra("qian", money + "");
                    startActivity(toIntent);

                }else if (type.equals("b")||type.equals("bb")) {
                    if (mCarManagerRenewalRequest!=null) {
                        mCarManagerRenewalRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerRenewalRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerRenewalRequest.setReceivetAddr(editText_addr.getText().toString());
                        mCarManagerRenewalRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerRenewalRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerRenewalRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
                    }
                    Intent toIntent = new Intent(getActivity(), SignRenewalActivity.class);
                    toIntent.putExtra("type", "b");
                    toIntent.putExtra("qian", money + "");
                    startActivity(toIntent);

                }else if (type.equals("4")||type.equals("44")) {
                    if (mCarManagerReplaceCarlicenseRequest!=null){
                        mCarManagerReplaceCarlicenseRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerReplaceCarlicenseRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerReplaceCarlicenseRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerReplaceCarlicenseRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerReplaceCarlicenseRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerReplaceCarlicenseRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE", mCarManagerReplaceCarlicenseRequest, null);
                    }
                    Intent toIntent = new Intent(getActivity(), SignRenewaLicenselActivity.class);
                    toIntent.putExtra("type", "4");
                    toIntent.putExtra("qian", money + "");
                    startActivity(toIntent);

                }else if (type.equals("d")||type.equals("dd")) {
                    if (mCarManagerReplaceCarlicenseRequest!=null){
                        mCarManagerReplaceCarlicenseRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerReplaceCarlicenseRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerReplaceCarlicenseRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerReplaceCarlicenseRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerReplaceCarlicenseRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerReplaceCarlicenseRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE", mCarManagerReplaceCarlicenseRequest, null);
                    }
                    Intent toIntent = new Intent(getActivity(), SignRenewaLicenselActivity.class);
                    toIntent.putExtra("type", "d");
                    toIntent.putExtra("qian", money + "");
                    startActivity(toIntent);

                }else if (type.equals("5")||type.equals("55")) {
                    if (mCarManagerChangeCarliceselRequest!=null){
                        // Logs the request's ID-card name before the fields are updated.
                        Log.e("EEEEE",mCarManagerChangeCarliceselRequest.getIdCardName());
                        mCarManagerChangeCarliceselRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerChangeCarliceselRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerChangeCarliceselRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerChangeCarliceselRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerChangeCarliceselRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerChangeCarliceselRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                    }
                    Intent toIntent = new Intent(getActivity(), SignChangeLicnseActivity.class);
                    toIntent.putExtra("type", "5");
                    toIntent.putExtra("qian", money + "");
                    startActivity(toIntent);

                }else if (type.equals("e")||type.equals("ee")) {
                    if (mCarManagerChangeCarliceselRequest!=null){
                        mCarManagerChangeCarliceselRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerChangeCarliceselRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerChangeCarliceselRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerChangeCarliceselRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerChangeCarliceselRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerChangeCarliceselRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                    }
                    Intent toIntent = new Intent(getActivity(), SignChangeLicnseActivity.class);
                    toIntent.putExtra("type", "e");
                    toIntent.putExtra("qian", money + "");
                    startActivity(toIntent);

                } else if (type.equals("c")||type.equals("cc")) {
                    if (mCarManagerInspectionRequest!=null) {
                        mCarManagerInspectionRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerInspectionRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerInspectionRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerInspectionRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerInspectionRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerInspectionRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION", mCarManagerInspectionRequest, null);
                    }
                    String    addr= editText_addr.getText().toString();
                    Log.e("addr", addr);
                    Intent toIntent = new Intent(getActivity(), SignInspectionActivity.class);
                    toIntent.putExtra("type", "c");
                    toIntent.putExtra("addr", addr);
                    toIntent.putExtra("qian", money + "");
                    startActivity(toIntent);
                }else if (type.equals("3")||type.equals("33")) {
                    if (mCarManagerInspectionRequest!=null) {
                        mCarManagerInspectionRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerInspectionRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerInspectionRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerInspectionRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerInspectionRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerInspectionRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION", mCarManagerInspectionRequest, null);
                    }
                    String    addr= editText_addr.getText().toString();
                    Log.e("addr", addr);
                    Intent toIntent = new Intent(getActivity(), SignInspectionActivity.class);
                    toIntent.putExtra("type", "3");
                    toIntent.putExtra("addr", addr);
                    toIntent.putExtra("qian", money + "");
                    startActivity(toIntent);
                }
                else if (type.equals("6")||type.equals("f")) {
                    if (mCarManagerLossRequest!=null) {
                        mCarManagerLossRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerLossRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerLossRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerLossRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerLossRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerLossRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_LOSTLICENSE", mCarManagerLossRequest, null);
                    }
                    // For the remaining single-letter pairs, the shared copy step is followed by
                    // an intent that differs only in the type extra.
                    if (type.equals("6")){
                        Intent toIntent = new Intent(getActivity(), SignLossActivity.class);
                        toIntent.putExtra("type", "6");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }else if (type.equals("f")){
                        Intent toIntent = new Intent(getActivity(), SignLossActivity.class);
                        toIntent.putExtra("type", "f");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }
                }
                else if (type.equals("7")||type.equals("g")) {
                    if (mCarManagerDamageRequest!=null) {
                        mCarManagerDamageRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerDamageRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerDamageRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerDamageRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerDamageRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerDamageRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED", mCarManagerDamageRequest, null);
                    }
                    if (type.equals("7")){
                        Intent toIntent = new Intent(getActivity(), SignDamageActivity.class);
                        toIntent.putExtra("type", "7");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }else if (type.equals("g")){
                        Intent toIntent = new Intent(getActivity(), SignDamageActivity.class);
                        toIntent.putExtra("type", "g");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }
                }
                else if (type.equals("8")||type.equals("h")) {
                    if (mCarManagerExpirationRequest!=null) {
                        mCarManagerExpirationRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerExpirationRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerExpirationRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerExpirationRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerExpirationRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerExpirationRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", mCarManagerExpirationRequest, null);
                    }
                    if (type.equals("8")) {
                        Intent toIntent = new Intent(getActivity(), SignExpiraActivity.class);
                        toIntent.putExtra("type", "8");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    } else if (type.equals("h")) {
                        Intent toIntent = new Intent(getActivity(), SignExpiraActivity.class);
                        toIntent.putExtra("type", "h");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }
                }
                else if (type.equals("9")||type.equals("i")) {
                    if (mCarManagerOverageRequest!=null) {
                        mCarManagerOverageRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerOverageRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerOverageRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerOverageRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerOverageRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerOverageRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_OVER", mCarManagerOverageRequest, null);
                    }
                    if (type.equals("9")) {
                        Intent toIntent = new Intent(getActivity(), SignOverActivity.class);
                        toIntent.putExtra("type", "9");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }else if (type.equals("i")){
                        Intent toIntent = new Intent(getActivity(), SignOverActivity.class);
                        toIntent.putExtra("type", "i");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }
                }
                else if (type.equals("10")||type.equals("j")) {
                        // Only the digit form checks the plate label. The "j" branch below saves
                        // linPaiType as MyEventTem restored it.
                        if (type.equals("10")) {
                            String str=tv_linpai.getText().toString();
                            // The label must be one of the three texts the type chooser or MyEventTem can set. Any
                            // other text, including the initial one, returns with a toast before
                            // saving or navigating.
                            if (str.equals("辖区内")||str.equals("辖区外")||str.equals("超限制车辆")){
                                if (mCarManagerTemporaryRequest != null) {
                                    mCarManagerTemporaryRequest.setPostFee(textView_postFee.getText().toString());
                                    mCarManagerTemporaryRequest.setCostFee(textView_costFee.getText().toString());
                                    mCarManagerTemporaryRequest.setReceiveAdrs(editText_addr.getText().toString());
                                    mCarManagerTemporaryRequest.setReceiveDistCode(receiveDistCode);
                                    mCarManagerTemporaryRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                                    mCarManagerTemporaryRequest.setReceiveLinker(editText_name.getText().toString());
                                    // The plate type is the chosen label's number, "1" to "3",
                                    // as MyEventTem reads it back.
                                    mCarManagerTemporaryRequest.setTempLicenseType(linPaiType);
                                    MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
                                }
                                Intent toIntent = new Intent(getActivity(), SignTemporaryActivity.class);
                            toIntent.putExtra("type", "10");
                            toIntent.putExtra("qian", money + "");
                            startActivity(toIntent);

                        }else {
                            Toast.makeText(getContext(),"请选择临牌类型",Toast.LENGTH_SHORT).show();
                            return;
                    }
                    } else if (type.equals("j")) {
                        // No label check here. linPaiType is whatever MyEventTem restored, or the
                        // dialog choice if the user picked again.
                        if (mCarManagerTemporaryRequest != null) {
                            mCarManagerTemporaryRequest.setPostFee(textView_postFee.getText().toString());
                            mCarManagerTemporaryRequest.setCostFee(textView_costFee.getText().toString());
                            mCarManagerTemporaryRequest.setReceiveAdrs(editText_addr.getText().toString());
                            mCarManagerTemporaryRequest.setReceiveDistCode(receiveDistCode);
                            mCarManagerTemporaryRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                            mCarManagerTemporaryRequest.setReceiveLinker(editText_name.getText().toString());
                            mCarManagerTemporaryRequest.setTempLicenseType(linPaiType);
                            MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
                        }
                        Intent toIntent = new Intent(getActivity(), SignTemporaryActivity.class);
                        toIntent.putExtra("type", "j");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }
                }
                else if (type.equals("01")||type.equals("02")) {
                    // Both enterprise branches read mCarManagerQiyeIdentityRequest without a null
                    // test, so MyEventdiya must have delivered it. They save car, owner phone and
                    // orderNo, but no post fee. Only "01" adds orderNo to the intent.
                    if (type.equals("01")){
                        mCarManagerQiyeIdentityRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerQiyeIdentityRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerQiyeIdentityRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerQiyeIdentityRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerQiyeIdentityRequest.setReceiveLinker(editText_name.getText().toString());
                        mCarManagerQiyeIdentityRequest.setCar(car);
                        mCarManagerQiyeIdentityRequest.setOwnerPhone(ownerPhone);
                        mCarManagerQiyeIdentityRequest.setOrderNo(orderNo);
                        MyApplication.saveModel("KEY_SAVE_MODEL_QIYE_MESG", mCarManagerQiyeIdentityRequest, null);
                        Intent toIntent = new Intent(getActivity(), SignBossActivity.class);
                        toIntent.putExtra("type", "01");
                        toIntent.putExtra("car", car);
                        toIntent.putExtra("ownerPhone", ownerPhone);
                        toIntent.putExtra("orderNo", orderNo);
                        startActivity(toIntent);
                    }else if (type.equals("02")){
                        mCarManagerQiyeIdentityRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerQiyeIdentityRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerQiyeIdentityRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerQiyeIdentityRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerQiyeIdentityRequest.setReceiveLinker(editText_name.getText().toString());
                        mCarManagerQiyeIdentityRequest.setCar(car);
                        mCarManagerQiyeIdentityRequest.setOwnerPhone(ownerPhone);
                        mCarManagerQiyeIdentityRequest.setOrderNo(orderNo);
                        MyApplication.saveModel("KEY_SAVE_MODEL_QIYE_MESG", mCarManagerQiyeIdentityRequest, null);
                        Intent toIntent = new Intent(getActivity(), SignBossActivity.class);
                        toIntent.putExtra("type", "02");
                        toIntent.putExtra("car", car);
                        toIntent.putExtra("ownerPhone", ownerPhone);
                        startActivity(toIntent);
                    }
                }
                else if (type.equals("111")||type.equals("k")) {
                    if (mCarManagerShiftToChangeRequest!=null) {
                        mCarManagerShiftToChangeRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerShiftToChangeRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerShiftToChangeRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerShiftToChangeRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerShiftToChangeRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerShiftToChangeRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT", mCarManagerShiftToChangeRequest, null);
                    }
                    // Type "111" is sent on as "11". Both forms also pass sendType, as derived by
                    // MyEvent11.
                    if (type.equals("111")){
                        Intent toIntent = new Intent(getActivity(), SignShiftInChangeActivity.class);
                        toIntent.putExtra("type", "11");
                        // Passed as an int extra, so the receiving screen reads it as an int.
                        toIntent.putExtra("sendType", sendType);
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }else if (type.equals("k")){
                        Intent toIntent = new Intent(getActivity(), SignShiftInChangeActivity.class);
                        toIntent.putExtra("type", "k");
                        toIntent.putExtra("sendType", sendType);
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }
                }
                else if (type.equals("12")||type.equals("l")) {
                    // The postponement, examination and submission flows also pass sendType. Their
                    // subscribers derive it from the request's reason or delay type.
                    if (mCarManagerPostPoneChangRequest!=null) {
                        mCarManagerPostPoneChangRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerPostPoneChangRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerPostPoneChangRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerPostPoneChangRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerPostPoneChangRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerPostPoneChangRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", mCarManagerPostPoneChangRequest, null);
                    }
                    if (type.equals("12")){
                        Intent toIntent = new Intent(getActivity(), SignPostPoneActivity.class);
                        toIntent.putExtra("type", "12");
                        toIntent.putExtra("sendType", sendType);
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }else if (type.equals("l")){
                        Intent toIntent = new Intent(getActivity(), SignPostPoneActivity.class);
                        toIntent.putExtra("type", "l");
                        toIntent.putExtra("sendType", sendType);
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }
                }
                else if (type.equals("13")||type.equals("m")) {
                    if (mCarManagerDriverCheckRequest!=null) {
                        mCarManagerDriverCheckRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerDriverCheckRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerDriverCheckRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerDriverCheckRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerDriverCheckRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerDriverCheckRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", mCarManagerDriverCheckRequest, null);
                    }
                    if (type.equals("13")){
                        Intent toIntent = new Intent(getActivity(), SignExamineActivity.class);
                        toIntent.putExtra("type", "13");
                        toIntent.putExtra("sendType", sendType);
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }else if (type.equals("m")){
                        Intent toIntent = new Intent(getActivity(), SignExamineActivity.class);
                        toIntent.putExtra("type", "m");
                        toIntent.putExtra("sendType", sendType);
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }
                }
                else if (type.equals("14")||type.equals("n")) {
                    if (mCarManagerDriverBodyRequest!=null) {
                        mCarManagerDriverBodyRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerDriverBodyRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerDriverBodyRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerDriverBodyRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerDriverBodyRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerDriverBodyRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", mCarManagerDriverBodyRequest, null);
                    }
                    if (type.equals("14")){
                        Intent toIntent = new Intent(getActivity(), SignSubmitActivity.class);
                        toIntent.putExtra("type", "14");
                        toIntent.putExtra("sendType", sendType);
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }else if (type.equals("n")){
                        Intent toIntent = new Intent(getActivity(), SignSubmitActivity.class);
                        toIntent.putExtra("type", "n");
                        toIntent.putExtra("sendType", sendType);
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }
                }
                else if (type.equals("15")||type.equals("o")) {
                    if (mCarManagerDriverInfoRequest!=null) {
                        mCarManagerDriverInfoRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerDriverInfoRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerDriverInfoRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerDriverInfoRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerDriverInfoRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerDriverInfoRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEl_INFO", mCarManagerDriverInfoRequest, null);
                    }
                    if (type.equals("15")){
                        Intent toIntent = new Intent(getActivity(), SignInfoActivity.class);
                        toIntent.putExtra("type", "15");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }else if (type.equals("o")){
                        Intent toIntent = new Intent(getActivity(), SignInfoActivity.class);
                        toIntent.putExtra("type", "o");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }
                }
                else if (type.equals("16")||type.equals("p")) {
                    if (mCarManagerDriverSafeRequest!=null) {
                        mCarManagerDriverSafeRequest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerDriverSafeRequest.setCostFee(textView_costFee.getText().toString());
                        mCarManagerDriverSafeRequest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerDriverSafeRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerDriverSafeRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerDriverSafeRequest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_SAFE", mCarManagerDriverSafeRequest, null);
                    }
                    if (type.equals("16")){
                        Intent toIntent = new Intent(getActivity(), SignDriverSafeActivity.class);
                        toIntent.putExtra("type", "16");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }else if (type.equals("p")){
                        Intent toIntent = new Intent(getActivity(), SignDriverSafeActivity.class);
                        toIntent.putExtra("type", "p");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }
                }else if (type.equals("17")) {
                    if (mCarManagerDriverPayReuest!=null){
                        if (TextUtils.isEmpty(editText_school.getText().toString())){
                            Toast.makeText(getActivity(),"请填写驾校名称",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (checkedFee1 == 0 && checkedFee2 == 0 && checkedFee3 == 0 && checkedFee4 == 0) {
                            Toast.makeText(getActivity(), "请选择补缴类型", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Builds the subject list in box order. Example: boxes 1 and 3 give list
                        // [",1", ",3"], joined as ",1,3"; substring(1) then drops the leading
                        // comma to give "1,3". The earlier zero-fee check makes sure at least one
                        // box is checked, so the joined string is never empty here.
                        list.clear();
                        if (checkBox_1.isChecked()) {
                            list.add(",1");
                        }
                        if (checkBox_2.isChecked()) {
                            list.add(",2");
                        }
                        if (checkBox_3.isChecked()) {
                            list.add(",3");
                        }
                        if (checkBox_4.isChecked()) {
                            list.add(",4");
                        }
                        paymentType = "";
                        int s = list.size();
                        for (int i = 0; i < s; i++) {
                            paymentType = paymentType + list.get(i);
                        }
                        paymentType = paymentType.substring(1);


                        mCarManagerDriverPayReuest.setSchoolName(editText_school.getText().toString());
                        // All four subject fees are saved, checked or not. paymentType records
                        // which ones are being paid.
                        mCarManagerDriverPayReuest.setSub1Fee(sub1Fee+"");
                        mCarManagerDriverPayReuest.setSub2Fee(sub2Fee+"");
                        mCarManagerDriverPayReuest.setSub3Fee(sub3Fee+"");
                        mCarManagerDriverPayReuest.setSub4Fee(sub4Fee+"");
                        mCarManagerDriverPayReuest.setPaymentType(paymentType);


                        mCarManagerDriverPayReuest.setPostFee(textView_postFee.getText().toString());
                        // Cost is stored as "0" in the request, even though the cost label shows
                        // the subject total.
                        mCarManagerDriverPayReuest.setCostFee("0");
                        mCarManagerDriverPayReuest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerDriverPayReuest.setReceiveDistCode(receiveDistCode);
                        mCarManagerDriverPayReuest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerDriverPayReuest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_TESTPAY", mCarManagerDriverPayReuest, null);

                        Intent toIntent = new Intent(getActivity(), SignSubPayActivity.class);
                        // The amount is recomputed from the label texts just before starting the
                        // screen. Example: post label "15" and cost label "80.0" give money 95.0
                        // and "qian" "95.0". Both labels must hold numeric text.
                        money=Double.parseDouble(textView_postFee.getText().toString())+Double.parseDouble(textView_costFee.getText().toString());
                        toIntent.putExtra("type", "17");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }
                }else if (type.equals("q")) {
                    if (mCarManagerDriverPayReuest!=null){
                        if (TextUtils.isEmpty(editText_school.getText().toString())){
                            Toast.makeText(getActivity(),"请填写驾校名称",Toast.LENGTH_SHORT).show();
                            return;
                        }


                        mCarManagerDriverPayReuest.setSchoolName(editText_school.getText().toString());
                        mCarManagerDriverPayReuest.setSub1Fee(sub1Fee+"");
                        mCarManagerDriverPayReuest.setSub2Fee(sub2Fee+"");
                        mCarManagerDriverPayReuest.setSub3Fee(sub3Fee+"");
                        mCarManagerDriverPayReuest.setSub4Fee(sub4Fee+"");
                        mCarManagerDriverPayReuest.setPaymentType(paymentType);


                        mCarManagerDriverPayReuest.setPostFee(textView_postFee.getText().toString());
                        mCarManagerDriverPayReuest.setCostFee("0");
                        mCarManagerDriverPayReuest.setReceiveAdrs(editText_addr.getText().toString());
                        mCarManagerDriverPayReuest.setReceiveDistCode(receiveDistCode);
                        mCarManagerDriverPayReuest.setReceiveMobilePhone(editText_phone.getText().toString());
                        mCarManagerDriverPayReuest.setReceiveLinker(editText_name.getText().toString());
                        MyApplication.saveModel("KEY_SAVE_MODEL_TESTPAY", mCarManagerDriverPayReuest, null);

                        Intent toIntent = new Intent(getActivity(), SignSubPayActivity.class);
                        // The cost label here holds the value MyEvent17 wrote last, payFee minus
                        // cost, unless a later checkbox change replaced it.
                        money=Double.parseDouble(textView_postFee.getText().toString())+Double.parseDouble(textView_costFee.getText().toString());
                        toIntent.putExtra("type", "q");
                        toIntent.putExtra("qian", money + "");
                        startActivity(toIntent);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a three-level province/city/district picker from addressUtils' parallel lists. On
     * confirm it resolves codes, sets receiveDistCode and then updates the region label, which
     * fires the fee-query watcher.
     */
    private void ShowPickerView() {// 弹出地址选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                final String tx = addressUtils.options1Items.get(options1).getPickerViewText()
                        + addressUtils.options2Items.get(options1).get(option2)
                        + addressUtils.options3Items.get(options1).get(option2).get(options3);

                // Lookups are by display name. Province and city codes come from maps keyed by
                // province name, and the district map is chosen by city name. A name missing from
                // a map gives null, and the next get on that null map throws.
                ProvinceID = addressUtils.mProvinceAllMap.get(addressUtils.options1Items.get(options1).getPickerViewText());
                HashMap<String, String> mCity = addressUtils.mCitysAllMap.get(addressUtils.options1Items.get(options1).getPickerViewText());
                CityID = mCity.get(addressUtils.options2Items.get(options1).get(option2));
                HashMap<String, String> mDistrictAllMap = addressUtils.mDistrictAllMap.get(addressUtils.options2Items.get(options1).get(option2));
                DistrictID = mDistrictAllMap.get(addressUtils.options3Items.get(options1).get(option2).get(options3));


                // Assigned before the label update, so the watcher's query reads the newly picked
                // code, not the previous one.
                receiveDistCode = mDistrictAllMap.get(addressUtils.options3Items.get(options1).get(option2).get(options3));
                // The label change is posted to the UI thread, so the watcher and the query it
                // starts run there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textView_addr.setText(tx);
                    }
                });
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .build();
        // The three lists must line up index by index. options2Items is indexed by province and
        // options3Items by province then city, matching the gets in onOptionsSelect.
        pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);//三级选择器
        pvOptions.show();
        // Closes any keyboard left open while the picker is showing.
        KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * Receiver for the saved overage request. It always keeps the request for submit, but fills
     * the form only for type "i".
     */
    public class MyEvent9 {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_OVERAGE)})

        public void getModelUser(CarManagerOverageRequest carManagerDamageRequest) {
            if (carManagerDamageRequest != null) {
                mCarManagerOverageRequest = carManagerDamageRequest;
                // For "i", the saved values prefill the form. receiveDistCode is set first, and
                // the region label is set before the fee labels. The label change fires the
                // watcher, which calls queryRequest9, and its result rewrites the fee labels and
                // money.
                if (type.equals("i")){
                    receiveDistCode = mCarManagerOverageRequest.getReceiveDistCode();
                    // Example: cost "20" and post "10" give money 30.0. Either value being null or
                    // non-numeric throws, and the form is then left unfilled.
                    money = Double.parseDouble(mCarManagerOverageRequest.getCostFee()) + Double.parseDouble(mCarManagerOverageRequest.getPostFee());
                    editText_name.setText(mCarManagerOverageRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerOverageRequest.getReceiveMobilePhone());
                    editText_addr.setText(mCarManagerOverageRequest.getReceiveAdrs());
                    textView_addr.setText(mCarManagerOverageRequest.getReceiveDistName());
                    textView_postFee.setText(mCarManagerOverageRequest.getPostFee());
                    textView_costFee.setText(mCarManagerOverageRequest.getCostFee());
                }
            }
        }
    }

    /**
     * Receiver for the saved expiration request. Same steps as MyEvent9, with prefilling only for
     * type "h".
     */
    public class MyEvent8 {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_EXPIRATION)})

        public void getModelUser(CarManagerExpirationRequest carManagerDamageRequest) {
            if (carManagerDamageRequest != null) {
                mCarManagerExpirationRequest = carManagerDamageRequest;
                if (type.equals("h")){
                    receiveDistCode = mCarManagerExpirationRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerExpirationRequest.getCostFee()) + Double.parseDouble(mCarManagerExpirationRequest.getPostFee());
                    editText_name.setText(mCarManagerExpirationRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerExpirationRequest.getReceiveMobilePhone());
                    editText_addr.setText(mCarManagerExpirationRequest.getReceiveAdrs());
                    textView_addr.setText(mCarManagerExpirationRequest.getReceiveDistName());
                    textView_postFee.setText(mCarManagerExpirationRequest.getPostFee());
                    textView_costFee.setText(mCarManagerExpirationRequest.getCostFee());
                }
            }
        }
    }

    /**
     * Receiver for the saved damage request. It prefills only for type "g".
     */
    public class MyEventszz {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_DAMAGE)})

        public void getModelUser(CarManagerDamageRequest carManagerDamageRequest) {
            if (carManagerDamageRequest != null) {
                mCarManagerDamageRequest = carManagerDamageRequest;
                if (type.equals("g")){
                    receiveDistCode = mCarManagerDamageRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerDamageRequest.getCostFee()) + Double.parseDouble(mCarManagerDamageRequest.getPostFee());
                    editText_name.setText(mCarManagerDamageRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerDamageRequest.getReceiveMobilePhone());
                    editText_addr.setText(mCarManagerDamageRequest.getReceiveAdrs());
                    textView_addr.setText(mCarManagerDamageRequest.getReceiveDistName());
                    textView_postFee.setText(mCarManagerDamageRequest.getPostFee());
                    textView_costFee.setText(mCarManagerDamageRequest.getCostFee());
                }
            }
        }
    }

    /**
     * Receiver for the saved loss request. It prefills only for type "f".
     */
    public class MyEventsz {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_LOSS)})

        public void getModelUser(CarManagerLossRequest carManagerChangeCarliceselRequest) {
            if (carManagerChangeCarliceselRequest != null) {
                mCarManagerLossRequest = carManagerChangeCarliceselRequest;
                if (type.equals("f")){
                    receiveDistCode = mCarManagerLossRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerLossRequest.getCostFee()) + Double.parseDouble(mCarManagerLossRequest.getPostFee());
                    editText_name.setText(mCarManagerLossRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerLossRequest.getReceiveMobilePhone());
                    editText_addr.setText(mCarManagerLossRequest.getReceiveAdrs());
                    textView_addr.setText(mCarManagerLossRequest.getReceiveDistName());
                    textView_postFee.setText(mCarManagerLossRequest.getPostFee());
                    textView_costFee.setText(mCarManagerLossRequest.getCostFee());
                }
            }
        }
    }

    /**
     * Receiver for the saved licence-change request. It prefills for "e" and "ee", and reads phone
     * and address through getReceiveLinkMobile and getReceivetAddr, not the getters that submit
     * writes with setReceiveMobilePhone and setReceiveAdrs.
     */
    public class MyEventsUU {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_RENEWALLIC)})

        public void getModelUser(CarManagerChangeCarliceselRequest carManagerChangeCarliceselRequest) {
            if (carManagerChangeCarliceselRequest != null) {
                mCarManagerChangeCarliceselRequest = carManagerChangeCarliceselRequest;
                if (type.equals("e")||type.equals("ee")){
                    receiveDistCode = mCarManagerChangeCarliceselRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerChangeCarliceselRequest.getCostFee()) + Double.parseDouble(mCarManagerChangeCarliceselRequest.getPostFee());
                    editText_name.setText(mCarManagerChangeCarliceselRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerChangeCarliceselRequest.getReceiveLinkMobile());
                    editText_addr.setText(mCarManagerChangeCarliceselRequest.getReceivetAddr());
                    textView_addr.setText(mCarManagerChangeCarliceselRequest.getReceiveDistName());
                    textView_postFee.setText(mCarManagerChangeCarliceselRequest.getPostFee());
                    textView_costFee.setText(mCarManagerChangeCarliceselRequest.getCostFee());
                }
            }
        }
    }

    /**
     * Receiver for the saved licence-replacement request. It prefills for "d" and "dd". Fee labels
     * are set before the region label, whose change then starts queryRequest4 or queryRequest44.
     */
    public class MyEventU {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_RESIDENCELIC)})

        public void getModelUser(CarManagerReplaceCarlicenseRequest carManagerReplaceCarlicenseRequest) {
            if (carManagerReplaceCarlicenseRequest != null) {
                mCarManagerReplaceCarlicenseRequest = carManagerReplaceCarlicenseRequest;
                if (type.equals("d")||type.equals("dd")){
                    receiveDistCode = mCarManagerReplaceCarlicenseRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerReplaceCarlicenseRequest.getCostFee()) + Double.parseDouble(mCarManagerReplaceCarlicenseRequest.getPostFee());
                    editText_name.setText(mCarManagerReplaceCarlicenseRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerReplaceCarlicenseRequest.getReceiveLinkMobile());
                    editText_addr.setText(mCarManagerReplaceCarlicenseRequest.getReceivetAddr());
                    textView_postFee.setText(mCarManagerReplaceCarlicenseRequest.getPostFee());
                    textView_costFee.setText(mCarManagerReplaceCarlicenseRequest.getCostFee());
                    textView_addr.setText(mCarManagerReplaceCarlicenseRequest.getReceiveDistName());
                }
            }
        }
    }


    /**
     * Receiver for the saved inspection request. It prefills for "c" and "cc" and logs the
     * district code.
     */
    public class MyEventsA {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_INSPECTION)})

        public void getModelUser(CarManagerInspectionRequest carManagerRenewalRequest) {
            if (carManagerRenewalRequest != null) {
                mCarManagerInspectionRequest = carManagerRenewalRequest;
                if (type.equals("c")||type.equals("cc")){
                    // Set before the region label so that queryRequest3 or queryRequest33 reads
                    // this code when the watcher fires.
                    receiveDistCode = mCarManagerInspectionRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerInspectionRequest.getCostFee()) + Double.parseDouble(mCarManagerInspectionRequest.getPostFee());
                    Log.e("SSSSSS",mCarManagerInspectionRequest.getReceiveDistCode());
                    editText_name.setText(mCarManagerInspectionRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerInspectionRequest.getReceiveLinkMobile());
                    editText_addr.setText(mCarManagerInspectionRequest.getReceivetAddr());
                    textView_postFee.setText(mCarManagerInspectionRequest.getPostFee());
                    textView_costFee.setText(mCarManagerInspectionRequest.getCostFee());
                    textView_addr.setText(mCarManagerInspectionRequest.getReceiveDistName());
                }
            }
        }
    }
    /**
     * Receiver for the saved renewal request. It prefills for "b" and "bb" with the same order as
     * MyEventsA.
     */
    public class MyEvents {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_RENEWAL)})

        public void getModelUser(CarManagerRenewalRequest carManagerRenewalRequest) {
            if (carManagerRenewalRequest != null) {
                mCarManagerRenewalRequest = carManagerRenewalRequest;
                if (type.equals("b")||type.equals("bb")){
                    receiveDistCode = mCarManagerRenewalRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerRenewalRequest.getCostFee()) + Double.parseDouble(mCarManagerRenewalRequest.getPostFee());
                    Log.e("SSSSSS",mCarManagerRenewalRequest.getReceiveDistCode());
                    editText_name.setText(mCarManagerRenewalRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerRenewalRequest.getReceiveLinkMobile());
                    editText_addr.setText(mCarManagerRenewalRequest.getReceivetAddr());
                    textView_postFee.setText(mCarManagerRenewalRequest.getPostFee());
                    textView_costFee.setText(mCarManagerRenewalRequest.getCostFee());
                    textView_addr.setText(mCarManagerRenewalRequest.getReceiveDistName());
                }
            }
        }
    }

    /**
     * Receiver for the saved plate request. It stores the request for all four plate types, but
     * prefills only for "a" and "aa".
     */
    public class MyEvent {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_RESIDENCE)})

        public void getModelUser(CarManagerReplacePlateRequest carManagerReplacePlateRequest) {
            if (carManagerReplacePlateRequest != null) {
                mCarManagerReplacePlateRequest = carManagerReplacePlateRequest;
                if (type.equals("a")||type.equals("aa")){
                    receiveDistCode = mCarManagerReplacePlateRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerReplacePlateRequest.getCostFee()) + Double.parseDouble(mCarManagerReplacePlateRequest.getPostFee());
                    Log.e("SSSSSS",mCarManagerReplacePlateRequest.getReceiveDistCode());
                    editText_name.setText(mCarManagerReplacePlateRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerReplacePlateRequest.getReceiveLinkMobile());
                    editText_addr.setText(mCarManagerReplacePlateRequest.getReceivetAddr());
                    textView_postFee.setText(mCarManagerReplacePlateRequest.getPostFee());
                    textView_costFee.setText(mCarManagerReplacePlateRequest.getCostFee());
                    textView_addr.setText(mCarManagerReplacePlateRequest.getReceiveDistName());
                }
            }
        }
    }
    /**
     * Receiver for the saved temporary-plate request. For "j" it restores linPaiType first and
     * then the form. A plate type outside "1" to "3" leaves the label unchanged, and a null plate
     * type throws at the first equals call.
     */
    public class MyEventTem {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_TEMPORARY)})

        public void getModelUser(CarManagerTemporaryRequest carManagerTemporaryRequest) {
            if (carManagerTemporaryRequest != null) {
                mCarManagerTemporaryRequest = carManagerTemporaryRequest;
                if (type.equals("j")){
                    linPaiType = mCarManagerTemporaryRequest.getTempLicenseType();
                    receiveDistCode = mCarManagerTemporaryRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerTemporaryRequest.getCostFee()) + Double.parseDouble(mCarManagerTemporaryRequest.getPostFee());
                    Log.e("SSSSSS",mCarManagerTemporaryRequest.getReceiveDistCode());
                    editText_name.setText(mCarManagerTemporaryRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerTemporaryRequest.getReceiveMobilePhone());
                    editText_addr.setText(mCarManagerTemporaryRequest.getReceiveAdrs());
                    textView_postFee.setText(mCarManagerTemporaryRequest.getPostFee());
                    textView_costFee.setText(mCarManagerTemporaryRequest.getCostFee());
                    textView_addr.setText(mCarManagerTemporaryRequest.getReceiveDistName());
                    // Reverse of the chooser mapping, so a "j" submit saves the restored category
                    // unless the user picks again.
                    if (linPaiType.equals("1")){
                        tv_linpai.setText("辖区内");

                    }else if(linPaiType.equals("2")){
                        tv_linpai.setText("辖区外");
                    }
                    else if(linPaiType.equals("3")){
                        tv_linpai.setText("超限制车辆");
                    }
                }
            }
        }
    }
    /**
     * Receiver for the enterprise request. It only stores the request, which queryRequest01 and
     * the "01"/"02" submit branch read, and fills no fields.
     */
    public class MyEventdiya {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_QIYE_JIECHUDIYA)})

        public void getModelUser(CarManagerQiyeIdentityRequest carManagerQiyeIdentityRequest) {
            if (carManagerQiyeIdentityRequest != null) {
            mCarManagerQiyeIdentityRequest=carManagerQiyeIdentityRequest;

            }
        }
    }
    /**
     * Receiver for the shift-in request. It sets sendType for both "111" and "k", and prefills
     * only for "k".
     */
    public class MyEvent11 {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_SHIFT_IN)})

        public void getModelUser(CarManagerShiftToChangeRequest carManagerShiftToChangeRequest) {
            if (carManagerShiftToChangeRequest != null) {
                mCarManagerShiftToChangeRequest = carManagerShiftToChangeRequest;
                // isOverdue "1" gives sendType 1, and any other value gives 0. A null isOverdue
                // throws here, before the request is used further.
                if (mCarManagerShiftToChangeRequest.getIsOverdue().equals("1")){
                    sendType=1;
                }else {
                    sendType=0;
                }
                if (type.equals("k")){
                    receiveDistCode = mCarManagerShiftToChangeRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerShiftToChangeRequest.getCostFee()) + Double.parseDouble(mCarManagerShiftToChangeRequest.getPostFee());
                    Log.e("SSSSSS",mCarManagerShiftToChangeRequest.getReceiveDistCode());
                    editText_name.setText(mCarManagerShiftToChangeRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerShiftToChangeRequest.getReceiveMobilePhone());
                    editText_addr.setText(mCarManagerShiftToChangeRequest.getReceiveAdrs());
                    textView_postFee.setText(mCarManagerShiftToChangeRequest.getPostFee());
                    textView_costFee.setText(mCarManagerShiftToChangeRequest.getCostFee());
                    textView_addr.setText(mCarManagerShiftToChangeRequest.getReceiveDistName());
                }
            }
        }
    }
    /**
     * Receiver for the postponement-change request. Note that the sendType rule here is the
     * reverse of MyEvent11's.
     */
    public class MyEvent12 {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_POST_PONECHANGE)})

        public void getModelUser(CarManagerPostPoneChangRequest carManagerPostPoneChangRequest) {
            if (carManagerPostPoneChangRequest != null) {
                mCarManagerPostPoneChangRequest = carManagerPostPoneChangRequest;
                // reason "1" gives sendType 0, and any other value gives 1.
                if (mCarManagerPostPoneChangRequest.getReason().equals("1")){
                    sendType=0;

                }else {
                    sendType=1;
                }
                if (type.equals("l")){
                    receiveDistCode = mCarManagerPostPoneChangRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerPostPoneChangRequest.getCostFee()) + Double.parseDouble(mCarManagerPostPoneChangRequest.getPostFee());
                    Log.e("SSSSSS",mCarManagerPostPoneChangRequest.getReceiveDistCode());
                    editText_name.setText(mCarManagerPostPoneChangRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerPostPoneChangRequest.getReceiveMobilePhone());
                    editText_addr.setText(mCarManagerPostPoneChangRequest.getReceiveAdrs());
                    textView_postFee.setText(mCarManagerPostPoneChangRequest.getPostFee());
                    textView_costFee.setText(mCarManagerPostPoneChangRequest.getCostFee());
                    textView_addr.setText(mCarManagerPostPoneChangRequest.getReceiveDistName());
                }
            }
        }
    }
    /**
     * Receiver for the examination request. delayType "1" gives sendType 0, and anything else
     * gives 1. It prefills only for "m".
     */
    public class MyEvent13 {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_POST_PONEEXAMINE)})

        public void getModelUser(CarManagerDriverCheckRequest carManagerDriverCheckRequest) {
            if (carManagerDriverCheckRequest != null) {
                mCarManagerDriverCheckRequest = carManagerDriverCheckRequest;
                if (mCarManagerDriverCheckRequest.getDelayType().equals("1")){
                    sendType=0;
                }else {
                    sendType=1;
                }
                if (type.equals("m")){
                    receiveDistCode = mCarManagerDriverCheckRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerDriverCheckRequest.getCostFee()) + Double.parseDouble(mCarManagerDriverCheckRequest.getPostFee());
                    Log.e("SSSSSS",mCarManagerDriverCheckRequest.getReceiveDistCode());
                    editText_name.setText(mCarManagerDriverCheckRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerDriverCheckRequest.getReceiveMobilePhone());
                    editText_addr.setText(mCarManagerDriverCheckRequest.getReceiveAdrs());
                    textView_postFee.setText(mCarManagerDriverCheckRequest.getPostFee());
                    textView_costFee.setText(mCarManagerDriverCheckRequest.getCostFee());
                    textView_addr.setText(mCarManagerDriverCheckRequest.getReceiveDistName());
                }
            }
        }
    }
    /**
     * Receiver for the body-check submission request. It uses the same delayType rule as MyEvent13
     * and prefills only for "n".
     */
    public class MyEvent14 {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_POST_PONESUBMIT)})

        public void getModelUser(CarManagerDriverBodyRequest carManagerDriverBodyRequest) {
            if (carManagerDriverBodyRequest != null) {
                mCarManagerDriverBodyRequest = carManagerDriverBodyRequest;
                if (mCarManagerDriverBodyRequest.getDelayType().equals("1")){
                    sendType=0;
                }else {
                    sendType=1;
                }
                if (type.equals("n")){
                    receiveDistCode = mCarManagerDriverBodyRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerDriverBodyRequest.getCostFee()) + Double.parseDouble(mCarManagerDriverBodyRequest.getPostFee());
                    Log.e("SSSSSS",mCarManagerDriverBodyRequest.getReceiveDistCode());
                    editText_name.setText(mCarManagerDriverBodyRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerDriverBodyRequest.getReceiveMobilePhone());
                    editText_addr.setText(mCarManagerDriverBodyRequest.getReceiveAdrs());
                    textView_postFee.setText(mCarManagerDriverBodyRequest.getPostFee());
                    textView_costFee.setText(mCarManagerDriverBodyRequest.getCostFee());
                    textView_addr.setText(mCarManagerDriverBodyRequest.getReceiveDistName());
                }
            }
        }
    }
    /**
     * Receiver for the driver-info request. It prefills only for "o" and sets no sendType.
     */
    public class MyEvent15 {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_DRIV_INFO)})

        public void getModelUser(CarManagerDriverInfoRequest carManagerDriverInfoRequest) {
            if (carManagerDriverInfoRequest != null) {
                mCarManagerDriverInfoRequest = carManagerDriverInfoRequest;
                if (type.equals("o")){
                    receiveDistCode = mCarManagerDriverInfoRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerDriverInfoRequest.getCostFee()) + Double.parseDouble(mCarManagerDriverInfoRequest.getPostFee());
                    Log.e("SSSSSS",mCarManagerDriverInfoRequest.getReceiveDistCode());
                    editText_name.setText(mCarManagerDriverInfoRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerDriverInfoRequest.getReceiveMobilePhone());
                    editText_addr.setText(mCarManagerDriverInfoRequest.getReceiveAdrs());
                    textView_postFee.setText(mCarManagerDriverInfoRequest.getPostFee());
                    textView_costFee.setText(mCarManagerDriverInfoRequest.getCostFee());
                    textView_addr.setText(mCarManagerDriverInfoRequest.getReceiveDistName());
                }
            }
        }
    }
    /**
     * Receiver for the driver-safety request. It prefills only for "p".
     */
    public class MyEvent16 {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_DRIV_SAFE)})

        public void getModelUser(CarManagerDriverSafeRequest carManagerDriverSafeRequest) {
            if (carManagerDriverSafeRequest != null) {
                mCarManagerDriverSafeRequest = carManagerDriverSafeRequest;
                if (type.equals("p")){
                    receiveDistCode = mCarManagerDriverSafeRequest.getReceiveDistCode();
                    money = Double.parseDouble(mCarManagerDriverSafeRequest.getCostFee()) + Double.parseDouble(mCarManagerDriverSafeRequest.getPostFee());
                    editText_name.setText(mCarManagerDriverSafeRequest.getReceiveLinker());
                    editText_phone.setText(mCarManagerDriverSafeRequest.getReceiveMobilePhone());
                    editText_addr.setText(mCarManagerDriverSafeRequest.getReceiveAdrs());
                    textView_postFee.setText(mCarManagerDriverSafeRequest.getPostFee());
                    textView_costFee.setText(mCarManagerDriverSafeRequest.getCostFee());
                    textView_addr.setText(mCarManagerDriverSafeRequest.getReceiveDistName());
                }
            }
        }
    }


    /**
     * Receiver for the subject-fee pay request. For "q" it restores the chosen subjects by
     * checking boxes, then fills the form, and writes the cost label last.
     */
    public class MyEvent17 {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_SUB_PEE)})

        public void getModelUser(CarManagerDriverPayReuest carManagerDriverSafeRequest) {
            if (carManagerDriverSafeRequest != null) {
                mCarManagerDriverPayReuest= carManagerDriverSafeRequest;
                if (type.equals("q")){
                    paymentType=mCarManagerDriverPayReuest.getPaymentType();

                    // Each subject is found by substring search. Example: "1,3" checks boxes 1 and
                    // 3. Each setChecked fires its listener, which adds the subNFee loaded at that
                    // moment and updates the total label. The cost label is then overwritten
                    // below.
                    if (paymentType.indexOf("1")!=-1){
                        checkBox_1.setChecked(true);
                    }
                    if (paymentType.indexOf("2")!=-1){
                        checkBox_2.setChecked(true);
                    }
                    if (paymentType.indexOf("3")!=-1){
                        checkBox_3.setChecked(true);
                    }
                    if (paymentType.indexOf("4")!=-1){
                        checkBox_4.setChecked(true);
                    }
                    // This local money hides the field, so the field is not updated here; the "q"
                    // submit recomputes the field from the labels. Example: payFee "130" and cost
                    // "0" show "130.0" in the cost label.
                    double money = Double.parseDouble(mCarManagerDriverPayReuest.getPayFee())-Double.parseDouble(mCarManagerDriverPayReuest.getCostFee());
                    receiveDistCode = mCarManagerDriverPayReuest.getReceiveDistCode();
                    editText_name.setText(mCarManagerDriverPayReuest.getReceiveLinker());
                    editText_phone.setText(mCarManagerDriverPayReuest.getReceiveMobilePhone());
                    editText_addr.setText(mCarManagerDriverPayReuest.getReceiveAdrs());
                    textView_postFee.setText(mCarManagerDriverPayReuest.getPostFee());
                    textView_costFee.setText(""+money);
                    textView_addr.setText(mCarManagerDriverPayReuest.getReceiveDistName());
                    editText_school.setText(mCarManagerDriverPayReuest.getSchoolName());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the subscriber chosen by the same type groups as onActivityCreated. A type
        // outside every group unregisters nothing, matching the case where nothing was registered.
        super.onDestroyView();
        if (type.equals("1")||type.equals("11")|| type.equals("a")|| type.equals("aa")) {
            RxBus.get().unregister(myEvent);
        }else if (type.equals("2") || type.equals("22")|| type.equals("b")|| type.equals("bb")) {
            RxBus.get().unregister(myEvents);
        }else if (type.equals("4")||type.equals("d")||type.equals("44")||type.equals("dd")) {
            RxBus.get().unregister(myEventU);
        }else if (type.equals("5")||type.equals("e")||type.equals("55")||type.equals("ee")) {
            RxBus.get().unregister(myEventsUU);
        }else if (type.equals("3")||type.equals("33")||type.equals("c")||type.equals("cc")) {
            RxBus.get().unregister(myEventsA);
        }else if (type.equals("6")||type.equals("f")) {
            RxBus.get().unregister(myEventsz);
        }else if (type.equals("7")||type.equals("g")) {
            RxBus.get().unregister(myEventszz);
        }else if (type.equals("8")||type.equals("h")) {
            RxBus.get().unregister(myEvent8);
        }else if (type.equals("9")||type.equals("i")) {
            RxBus.get().unregister(myEvent9);
        }else if (type.equals("10")||type.equals("j")) {
            RxBus.get().unregister(myEventTem);
        }else if (type.equals("01")||type.equals("02")) {
            RxBus.get().unregister(myEventdiya);
        }else if (type.equals("111")||type.equals("k")) {
            RxBus.get().unregister(myEvent11);
        }else if (type.equals("12")||type.equals("l")) {
            RxBus.get().unregister(myEvent12);
        }else if (type.equals("13")||type.equals("m")) {
            RxBus.get().unregister(myEvent13);
        }else if (type.equals("14")||type.equals("n")) {
            RxBus.get().unregister(myEvent14);
        }else if (type.equals("15")||type.equals("o")) {
            RxBus.get().unregister(myEvent15);
        }else if (type.equals("16")||type.equals("p")) {
            RxBus.get().unregister(myEvent16);
        }else if (type.equals("17")||type.equals("q")) {
            RxBus.get().unregister(myEvent17);
        }
    }

}
