/*
 * Lets the user pick one of four plate types, type a plate number that gets a fixed "鲁" prefix,
 * check it and pass it on to an order screen. The "type" intent extra, read in init, decides which
 * of six request models is used. onActivityCreated registers the matching inner subscriber on
 * RxBus and calls MyApplication.getModel with that model's storage key and this fragment's bus
 * tag. The subscriber keeps the request it receives, and for the letter codes "a" to "e" it also
 * fills the rows and input from the stored plate. On confirm, onClick checks the input, writes it
 * into the kept request, saves it with MyApplication.saveModel and starts the next activity;
 * onDestroyView unregisters the subscriber that type chose.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.OrderActivity;
import com.ems.teamsun.tc.shandong.activity.OrderResidenceActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * 车牌选择
 */

public class CarSelectFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 订阅KEY
     */
    public static final String BUS_KEY_GET_SIX_YEAR_CAR = "carselectactivity_getSexYear";
    public static final String BUS_KEY_GET_RESIDENCE_CAR = "BUS_KEY_GET_RESIDENCE_car";
    public static final String BUS_KEY_GET_RENCNEC_CAR = "BUS_KEY_GET_RENCNEC_car";
    public static final String BUS_KEY_GET_INP_CAR = "BUS_KEY_GET_inp_car";
    public static final String BUS_KEY_GET_REP_LIC_CAR = "BUS_KEY_GET_inpLIC_car";
    public static final String BUS_KEY_GET_REN_LIC_CAR = "BUS_KEY_GET_RENlic_car";


    /**
     * init finds line_ls, line_hs, line_lvs and line_hls by the same ids as linearLayout_ls, _hs,
     * _lvs and _hls, so each pair is one view. onClick highlights rows through the linearLayout_
     * names and the bus subscribers through the line_ names.
     */
    private LinearLayout line_ls;
    private LinearLayout line_hs;
    private LinearLayout line_lvs;
    private LinearLayout line_hls;
    private EditText eText;
    /**
     * Plate type code written into the request on confirm: CAR_BLUE, CAR_YELLOW, CAR_GREEN or
     * CAR_YELLOW_GREEN. A row tap or a subscriber prefill sets it; until one of those happens it
     * stays null and confirm relies on selectedIndex alone.
     */
    private String cartype;
    /**
     * Strip found by id line11, recoloured to match the chosen plate; the first button of the
     * yellow dialog turns it grey.
     */
    private LinearLayout linearLayout;
    private LinearLayout linearLayout_ls;
    private LinearLayout linearLayout_hs;
    private LinearLayout linearLayout_hls;
    private LinearLayout linearLayout_lvs;
    /**
     * Plate swatch (id line_color), given a flat colour or a drawable for the chosen plate type.
     */
    private LinearLayout linearlayout_color;
    /**
     * textView2 and textview are both found by id textview_lx, so they are one view: textview
     * carries the plate type label and textView2 is only recoloured.
     */
    private TextView textView1;
    private TextView textView2;
    private Button btn_sure;
    /**
     * Code from the intent extra "type". "0" uses the six-year request; "1"/"a" the replace-plate
     * request; "2"/"b" renewal; "3"/"c" inspection; "4"/"d" replace-licence; "5"/"e"
     * change-licence. Each letter shares a model and storage key with its digit, and only the
     * letter codes prefill from the stored request.
     */
    private String type;
    /**
     * Filled only by MyEventCar when a request arrives on its tag; confirm for type "0" writes
     * into it directly.
     */
    private CarManagerSixYearRequest mCarManagerSixYearRequest;
    /**
     * Only the subscriber that matches type is created and registered, and the other five stay
     * null; onDestroyView unregisters that same one.
     */
    MyEventCar myEven;
    MyEventResidence myEventResidence;
    MyEventRencnec myEventRencnec;
    MyEventInpe myEventInpe;
    MyEventRepLience myEventRepLience;
    MyEventChangeLienec myEventChangeLienec;
    /**
     * Each field is set by its subscriber. Confirm writes the plate into the one matching type and
     * saves it under the key that onActivityCreated gave getModel.
     */
    private CarManagerReplacePlateRequest mCarManagerReplacePlateRequest;
    private CarManagerRenewalRequest mCarManagerRenewalRequest;
    private CarManagerInspectionRequest mCarManagerInspectionRequest;
    private CarManagerReplaceCarlicenseRequest mCarManagerReplaceCarlicenseRequest;
    private CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest;
    private LinearLayout linearlayout_shuru;
    private TextView textview;
    private LinearLayout linearlayout_qc;
    private LinearLayout linearlayout_mtc;
    private ImageView imageview_qcxz;
    private ImageView imageview_mtcxz;
    private ImageView img_h_back;
    private ImageView img_hl_back;
    private Button button_hs;
    private Button btn_bye;
    private Button btn_next;
    private Button button_ls;
    private Button button_lvs;
    private Button button_hls;
    private String Adrs;
    /**
     * Raw input without the prefix, used for the checks. plateNumbers is that input with "鲁" in
     * front, and that is the value stored as the plate number.
     */
    private String carNunmber;
    private String plateNumbers;
    /**
     * Set by the four plate-row taps in onClick and from cartype on confirm: 0 means no plate type
     * chosen yet, 1 blue, 2 yellow,
     * 3 small new-energy, 4 large new-energy. The length and letter checks on confirm read this,
     * not cartype.
     */
    int selectedIndex = 0;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A digit code and its letter share a subscriber, storage key and tag; the letter only
        // decides whether the subscriber prefills the screen.
        if (type.equals("0")) {
            myEven = new MyEventCar();
            RxBus.get().register(myEven);
            MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR", BUS_KEY_GET_SIX_YEAR_CAR);
        } else if (type.equals("1") || type.equals("a")) {
            myEventResidence = new MyEventResidence();
            RxBus.get().register(myEventResidence);
            MyApplication.getModel("KEY_SAVE_MODEL_REPLACE", BUS_KEY_GET_RESIDENCE_CAR);

        } else if (type.equals("2") || type.equals("b")) {
            myEventRencnec = new MyEventRencnec();
            RxBus.get().register(myEventRencnec);
            MyApplication.getModel("KEY_SAVE_MODEL_RENEWAL", BUS_KEY_GET_RENCNEC_CAR);
        } else if (type.equals("3") || type.equals("c")) {
            myEventInpe = new MyEventInpe();
            RxBus.get().register(myEventInpe);
            MyApplication.getModel("KEY_SAVE_MODEL_INSPECTION", BUS_KEY_GET_INP_CAR);
        } else if (type.equals("4") || type.equals("d")) {
            myEventRepLience = new MyEventRepLience();
            RxBus.get().register(myEventRepLience);
            MyApplication.getModel("KEY_SAVE_MODEL_REPLACELICENSE", BUS_KEY_GET_REP_LIC_CAR);
        } else if (type.equals("5") || type.equals("e")) {
            myEventChangeLienec = new MyEventChangeLienec();
            RxBus.get().register(myEventChangeLienec);
            MyApplication.getModel("KEY_SAVE_MODEL_RENEWALLICENSE", BUS_KEY_GET_REN_LIC_CAR);
        }

    }


    @Override
    public int settingViewById() {
        // Layout whose views init looks up through getMainView.
        return R.layout.fragment_car_select;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }


    //线变颜色
    public void setLineColor() {
        linearLayout_ls.setBackgroundColor(Color.parseColor("#ffffff"));
        linearLayout_lvs.setBackgroundColor(Color.parseColor("#ffffff"));
        linearLayout_hls.setBackgroundColor(Color.parseColor("#ffffff"));
        line_hs.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    //输入框变颜色
    public void setLinshuruColor() {
        linearlayout_shuru.setBackgroundColor(Color.parseColor("#ffffff"));

    }

    //编辑框可用
    public void setETDo() {
        eText.setFocusableInTouchMode(true);
        eText.setFocusable(true);
        eText.requestFocus();
    }

    @Override
    public void init() {
        //获得type类型
        type = getBaseActivity().getIntent().getStringExtra("type");
        Log.e("type", "ssssssss" + type + "ssssss");

        linearLayout_ls = (LinearLayout) getMainView().findViewById(R.id.line_ls);//点击区域
        linearLayout_lvs = (LinearLayout) getMainView().findViewById(R.id.line_lvs);//点击区域
        linearLayout_hs = (LinearLayout) getMainView().findViewById(R.id.line_hs);//点击区域
        linearLayout_hls = (LinearLayout) getMainView().findViewById(R.id.line_hls);//点击区域
        linearLayout = (LinearLayout) getMainView().findViewById(R.id.line11);
        //这个是内容文字，加在线下的
        textView1 = (TextView) getMainView().findViewById(R.id.tView_ys);
        textView2 = (TextView) getMainView().findViewById(R.id.textview_lx);
        eText = (EditText) getMainView().findViewById(R.id.edit_hp);

        line_ls = (LinearLayout) getMainView().findViewById(R.id.line_ls);
        line_hs = (LinearLayout) getMainView().findViewById(R.id.line_hs);
        line_lvs = (LinearLayout) getMainView().findViewById(R.id.line_lvs);
        line_hls = (LinearLayout) getMainView().findViewById(R.id.line_hls);
        linearlayout_shuru = (LinearLayout) getMainView().findViewById(R.id.line_shuru);

        textview = (TextView) getMainView().findViewById(R.id.textview_lx);

        linearlayout_color = (LinearLayout) getMainView().findViewById(R.id.line_color);
        linearlayout_qc = (LinearLayout) getMainView().findViewById(R.id.line_qc);
        linearlayout_mtc = (LinearLayout) getMainView().findViewById(R.id.line_mtc);
        btn_sure = (Button) getMainView().findViewById(R.id.btn_sure);

        // Only the four plate rows and the confirm button get this fragment as their click
        // listener; onClick switches on their ids.
        linearLayout_ls.setOnClickListener(this);
        linearLayout_hs.setOnClickListener(this);
        linearLayout_lvs.setOnClickListener(this);
        linearLayout_hls.setOnClickListener(this);
        btn_sure.setOnClickListener(this);

    }

    //列表字体颜色
    public void setcolor() {
        textView1.setTextColor(Color.parseColor("#000000"));//设置字体颜色
        textView2.setTextColor(Color.parseColor("#000000"));//设置字体颜色
    }

    @Override
    public void close() {


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_ls://蓝
                selectedIndex = 1;
                eText.setText("");
                cartype = "CAR_BLUE";
                setLineColor();
                setLinshuruColor();
                textView1.setTextColor(Color.parseColor("#ffffff"));//设置字体颜色
                textView2.setTextColor(Color.parseColor("#ffffff"));//设置字体颜色
                // #d1cfd1 marks the chosen row. setLineColor has just turned all four rows white,
                // so only this row stays marked.
                linearLayout_ls.setBackgroundColor(Color.parseColor("#d1cfd1"));//点进去线变色
                linearlayout_color.setBackgroundColor(Color.parseColor("#6666ff"));//车牌颜色
                textview.setText("小型汽车");
                linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));//线下颜色、
                linearlayout_shuru.setVisibility(View.VISIBLE);
                setETDo();
                // The filter stops typing at 6 characters, which is also the minimum confirm
                // demands for selectedIndex 1, so a typed blue plate ends up exactly six
                // characters.
                eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)}); //限制字数
                break;

            case R.id.line_hs://黄
                selectedIndex = 2;
                eText.setText("");
                setcolor();
                setLineColor();
                setLinshuruColor();
                setETDo();
                linearLayout_hs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                cartype = "CAR_YELLOW";
                linearlayout_color.setBackgroundColor(Color.parseColor("#ffff66"));//车牌颜色
                textview.setText("大型汽车");
                // Shown on every yellow tap, and setCanceledOnTouchOutside(false) below stops a
                // tap outside from closing it. The positive button makes the input unfocusable and
                // greys it; the negative button only closes the dialog and leaves the input ready
                // to type.
                final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setMessage(Html.fromHtml("如您拥有的机动车车辆类型为<b><tt>大型轿车</tt></b>，请点击‘下一步’继续申请，若是其他种类大型汽车请至各检测站完成机动车安全技术检验。")).setPositiveButton("自行上门检测", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The text was already cleared on this tap, so a confirm after
                                // this button finds 0 characters, below 6, and is refused until
                                // another row is tapped and setETDo runs.
                                eText.setFocusable(false);
                                eText.setFocusableInTouchMode(false);
                                linearlayout_shuru.setBackgroundColor(Color.parseColor("#808080"));//线下颜色
                                linearLayout.setBackgroundColor(Color.parseColor("#808080"));//线下颜色
                            }
                        })
                        .setNegativeButton("下一步", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .create();
                // show does not block: the lines after it run at once, before the user answers, so
                // the input row, strip colour and filter below are already set when the dialog
                // closes.
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                linearlayout_shuru.setVisibility(View.VISIBLE);
                linearLayout.setBackgroundColor(Color.parseColor("#ffff53"));//线下颜色
                eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)}); //限制字数
                break;

            case R.id.line_lvs://小绿
                selectedIndex = 3;
                eText.setText("");
                cartype = "CAR_GREEN";
                setLineColor();
                setcolor();
                setLinshuruColor();
                setETDo();
                linearLayout_lvs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                // The small new-energy plate uses a drawable rather than a flat colour for both
                // the swatch and the strip.
                linearlayout_color.setBackgroundResource(R.drawable.xxxny);//车牌颜色
                textview.setText("小型新能源汽车");
                linearlayout_shuru.setVisibility(View.VISIBLE);
                linearLayout.setBackgroundResource(R.drawable.xxxny);//线下颜色
                // Seven characters here, matching the confirm minimum for selectedIndex 3.
                eText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)}); //限制字数
                break;

            case R.id.line_hls://大型绿
                selectedIndex = 4;
                eText.setText("");
                setcolor();
                setLineColor();
                setLinshuruColor();
                setETDo();
                linearLayout_hls.setBackgroundColor(Color.parseColor("#d1cfd1"));
                cartype = "CAR_YELLOW_GREEN";
                linearlayout_color.setBackgroundResource(R.drawable.jb);//车牌颜色
                textview.setText("大型新能源汽车");
                // For type "0" the large new-energy plate is not accepted: a notice is shown and
                // the input row hidden. selectedIndex stays 4 and cartype CAR_YELLOW_GREEN with
                // the input already cleared, so confirm finds 0 characters, below 7, and refuses.
                // The filter and strip keep whatever the previous row set.
                if(type.equals("0")){
                    AlertDialog dialo = new AlertDialog.Builder(getActivity())
                            .setMessage("您拥有的机动车不属于6年免检范围，请至各检测站完成机动车安全技术检验")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create();
                    dialo.show();
                    dialo.setCanceledOnTouchOutside(false);
                    linearlayout_shuru.setVisibility(View.INVISIBLE);
                }else {
                    eText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)}); //限制字数
                    linearlayout_shuru.setVisibility(View.VISIBLE);
                    linearLayout.setBackgroundResource(R.drawable.jb);//线下颜色
                }
                break;
            case R.id.btn_sure:
                // The "鲁" prefix is added here rather than typed, and the subscribers strip one
                // leading character from a stored plate, so a save and reload gives back the typed
                // part. Example: "A12345" is stored as "鲁A12345".
                plateNumbers = "鲁"+eText.getText().toString();
                carNunmber = eText.getText().toString();
                // selectedIndex follows cartype, so a prefilled plate type is checked too.
                if (cartype != null) {
                    // Any other non-null code, CAR_YELLOW_GREEN included, maps to 4. Example: with
                    // type "a", a stored CAR_GREEN plate and no row tapped, selectedIndex is still
                    // 0, and this line makes it 3.
                    selectedIndex = "CAR_BLUE".equals(cartype) ? 1 : "CAR_YELLOW".equals(cartype) ? 2 : "CAR_GREEN".equals(cartype) ? 3 : 4;
                }
                // The length must reach the filter's maximum: 6 for rows 1 and 2, 7 for rows 3 and
                // 4. With selectedIndex 0 no plate type is chosen and confirm is refused. Example:
                // blue "A1234" (5 characters) is refused, "A12345" passes.
                if(selectedIndex==0||(selectedIndex==1&&carNunmber.length()<6)||(selectedIndex==2&&carNunmber.length()<6)||(selectedIndex==3&&carNunmber.length()<7)||(selectedIndex==4&&carNunmber.length()<7)){
                    Toast.makeText(getActivity(),"请输入完整车牌号码",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    // After the length check carNunmber has at least 6 characters, so num[0]
                    // exists. A leading digit is refused: "123456" fails, "A23456" passes.
                    if(!"".equals(carNunmber)){
                        char[] num = carNunmber.toCharArray();
                        if(Character.isDigit(num[0])){
                            Toast.makeText(getActivity(),"请输入正确车牌号码",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Small new-energy: the second character must be D or F. "AD12345" passes and
                    // "A123456" is refused. The length is at least 7 here, so num[1] is in range.
                    if(selectedIndex==3){
                        char[] num = carNunmber.toCharArray();
                        if(num[1]!='D'&&num[1]!='F'){
                            Toast.makeText(getActivity(),"请输入正确车牌号码",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Large new-energy: the seventh character (index 6) must be D or F. "A12345D"
                    // passes and "AD12345" is refused. A length of at least 7 keeps index 6 in
                    // range.
                    if(selectedIndex==4){
                        char[] num = carNunmber.toCharArray();
                        if(num[6]!='D'&&num[6]!='F'){
                            Toast.makeText(getActivity(),"请输入正确车牌号码",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Each branch writes cartype and the prefixed plate into the request its
                    // subscriber delivered, saves it under the storage key onActivityCreated used,
                    // and starts the next screen. Type "0" goes to OrderActivity with no extra;
                    // every other code goes to OrderResidenceActivity with the same code in its
                    // "type" extra.
                    if (type.equals("0")) {//6年免检
                        mCarManagerSixYearRequest.setLicensePlateType(cartype);
                        mCarManagerSixYearRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", mCarManagerSixYearRequest, null);
                        Intent intent = new Intent(getActivity(), OrderActivity.class);
                        startActivity(intent);
                    } else if (type.equals("1")) {//委托挂牌
                        // Only this branch handles a request that never arrived: it skips the
                        // write and save, and OrderResidenceActivity is still started.
                        if (mCarManagerReplacePlateRequest != null) {
                            mCarManagerReplacePlateRequest.setLicensePlateType(cartype);
                            mCarManagerReplacePlateRequest.setLicensePlateNo(plateNumbers);
                            MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerReplacePlateRequest, null);
                        }
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    } else if (type.equals("2")) {//补、换领检验标志，附着合格标志
                        mCarManagerRenewalRequest.setLicensePlateType(cartype);
                        mCarManagerRenewalRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    } else if (type.equals("3")) {//补、领检车贴
                        mCarManagerInspectionRequest.setLicensePlateType(cartype);
                        mCarManagerInspectionRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION", mCarManagerInspectionRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "3");
                        startActivity(intent);
                    } else if (type.equals("4")) {//行驶证灭失补领
                        mCarManagerReplaceCarlicenseRequest.setLicensePlateType(cartype);
                        mCarManagerReplaceCarlicenseRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE", mCarManagerReplaceCarlicenseRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "4");
                        startActivity(intent);
                    } else if (type.equals("5")) {//行驶证换领
                        mCarManagerChangeCarliceselRequest.setLicensePlateType(cartype);
                        mCarManagerChangeCarliceselRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                    }else if (type.equals("a")) {//委托挂牌
                        mCarManagerReplacePlateRequest.setLicensePlateType(cartype);
                        mCarManagerReplacePlateRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerReplacePlateRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "a");
                        startActivity(intent);
                    } else if (type.equals("b")) {//补、换领检验标志，附着合格标志
                        mCarManagerRenewalRequest.setLicensePlateType(cartype);
                        mCarManagerRenewalRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "b");
                        startActivity(intent);
                    } else if (type.equals("c")) {//补、领检车贴
                        mCarManagerInspectionRequest.setLicensePlateType(cartype);
                        mCarManagerInspectionRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION", mCarManagerInspectionRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "c");
                        startActivity(intent);
                    } else if (type.equals("d")) {//行驶证灭失补领
                        mCarManagerReplaceCarlicenseRequest.setLicensePlateType(cartype);
                        mCarManagerReplaceCarlicenseRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE", mCarManagerReplaceCarlicenseRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "d");
                        startActivity(intent);
                    } else if (type.equals("e")) {//行驶证换领
                        mCarManagerChangeCarliceselRequest.setLicensePlateType(cartype);
                        mCarManagerChangeCarliceselRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "e");
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (type == null || type.equals("0")) {
            RxBus.get().unregister(myEven);
        } else  if (type.equals("1")|| type.equals("a")) {
            RxBus.get().unregister(myEventResidence);
        } else if (type.equals("2")|| type.equals("b")) {
            RxBus.get().unregister(myEventRencnec);
        } else if (type.equals("3")|| type.equals("c")) {
            RxBus.get().unregister(myEventInpe);
        } else if (type.equals("4")|| type.equals("d")) {
            RxBus.get().unregister(myEventRepLience);
        }else if (type.equals("5")|| type.equals("e")) {
            RxBus.get().unregister(myEventChangeLienec);
        }
    }

    //六年免检
    public class MyEventCar {
        /**
         * Receives a six-year request posted on BUS_KEY_GET_SIX_YEAR_CAR and keeps it for confirm.
         * Unlike the other five subscribers, it never prefills the screen.
         */
        @Subscribe(tags = {@Tag(BUS_KEY_GET_SIX_YEAR_CAR)})
        public void getModelUser(CarManagerSixYearRequest carManagerSixYearRequest) {
            CarSelectFragment.this.mCarManagerSixYearRequest = carManagerSixYearRequest;
        }
    }

    //委托挂牌
    public class MyEventResidence {
        /**
         * Keeps the replace-plate request. For type "a" it also rebuilds the screen from the
         * stored plate: it clears the highlights, re-enables the input, marks the row for the
         * stored type, and sets cartype, label, colours, filter and input text. It does not set
         * selectedIndex, which is why confirm derives it from cartype.
         */
        @Subscribe(tags = {@Tag(BUS_KEY_GET_RESIDENCE_CAR)})
        public void getModelU(CarManagerReplacePlateRequest carManagerReplacePlateRequest) {
            CarSelectFragment.this.mCarManagerReplacePlateRequest = carManagerReplacePlateRequest;
            // This type is the fragment's field; the local type declared on the next line shadows
            // it only from that point on.
            if (type.equals("a")) {
                String type = CarSelectFragment.this.mCarManagerReplacePlateRequest.getLicensePlateType();//车牌
                setcolor();
                setLineColor();
                setLinshuruColor();
                setETDo();
                String plateNo = CarSelectFragment.this.mCarManagerReplacePlateRequest.getLicensePlateNo();
                // Drops the first character of the stored plate, which is the "鲁" added on
                // confirm: "鲁A12345" gives "A12345". An empty stored plate makes substring(1, 0)
                // throw StringIndexOutOfBoundsException.
                String plateNo_s = plateNo.substring(1,plateNo.length());
                // A switch on a null String throws NullPointerException. An unknown code matches
                // no case, so no row is marked, the input stays empty and cartype keeps its
                // earlier value.
                switch (type) {
                    case "CAR_BLUE":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_ls.setBackgroundColor(Color.parseColor("#d1cfd1"));//点进去线变色
                        linearlayout_color.setBackgroundColor(Color.parseColor("#6666ff"));//车牌颜色
                        linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));//线下颜色、
                        textview.setText("小型汽车");
                        eText.setText(plateNo_s);
                        cartype = "CAR_BLUE";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)}); //限制字数
                        break;
                    case "CAR_YELLOW":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_hs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        linearlayout_color.setBackgroundColor(Color.parseColor("#ffff66"));//车牌颜色
                        textview.setText("大型汽车");
                        linearLayout.setBackgroundColor(Color.parseColor("#ffff66"));//线下颜色\\
                        eText.setText(plateNo_s);
                        cartype = "CAR_YELLOW";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)}); //限制字数
                        break;
                    case "CAR_GREEN":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_lvs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        // This prefill colours the small new-energy swatch and strip flat green,
                        // while a row tap uses the xxxny drawable.
                        linearlayout_color.setBackgroundColor(Color.parseColor("#00ff33"));//车牌颜色
                        textview.setText("小型新能源汽车");
                        linearLayout.setBackgroundColor(Color.parseColor("#00ff33"));//线下颜色
                        eText.setText(plateNo_s);
                        cartype = "CAR_GREEN";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7)}); //限制字数
                        break;
                    case "CAR_YELLOW_GREEN":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_hls.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        // This case sets the swatch drawable but leaves the strip as it was,
                        // unlike the row tap for this plate type.
                        linearlayout_color.setBackgroundResource(R.drawable.jb);//车牌颜色
                        textview.setText("大型新能源汽车");
                        eText.setText(plateNo_s);
                        cartype = "CAR_YELLOW_GREEN";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7)}); //限制字数
                        break;

                }
            }
        }
    }

    //补、换领检验标志，附着合格标志
    public class MyEventRencnec {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_RENCNEC_CAR)})
        public void getModelUs(CarManagerRenewalRequest carManagerRenewalRequest) {
            CarSelectFragment.this.mCarManagerRenewalRequest = carManagerRenewalRequest;
            if (type.equals("b")) {
                String type = CarSelectFragment.this.mCarManagerRenewalRequest.getLicensePlateType();//车牌
                setcolor();
                setLineColor();
                setLinshuruColor();
                setETDo();
                String plateNo = CarSelectFragment.this.mCarManagerRenewalRequest.getLicensePlateNo();
                // As for the replace-plate request, the stored plate must have at least one
                // character, the prefix, for this substring to succeed.
                String plateNo_s = plateNo.substring(1,plateNo.length());
                switch (type) {
                    case "CAR_BLUE":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_ls.setBackgroundColor(Color.parseColor("#d1cfd1"));//点进去线变色
                        linearlayout_color.setBackgroundColor(Color.parseColor("#6666ff"));//车牌颜色
                        linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));//线下颜色、
                        textview.setText("小型汽车");
                        eText.setText(plateNo_s);
                        cartype = "CAR_BLUE";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)}); //限制字数
                        break;
                    case "CAR_YELLOW":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_hs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        linearlayout_color.setBackgroundColor(Color.parseColor("#ffff66"));//车牌颜色
                        textview.setText("大型汽车");
                        linearLayout.setBackgroundColor(Color.parseColor("#ffff66"));//线下颜色\\
                        eText.setText(plateNo_s);
                        cartype = "CAR_YELLOW";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)}); //限制字数
                        break;
                    case "CAR_GREEN":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_lvs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        linearlayout_color.setBackgroundColor(Color.parseColor("#00ff33"));//车牌颜色
                        textview.setText("小型新能源汽车");
                        linearLayout.setBackgroundColor(Color.parseColor("#00ff33"));//线下颜色
                        eText.setText(plateNo_s);
                        cartype = "CAR_GREEN";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7)}); //限制字数
                        break;
                    case "CAR_YELLOW_GREEN":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_hls.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        linearlayout_color.setBackgroundResource(R.drawable.jb);//车牌颜色
                        textview.setText("大型新能源汽车");
                        eText.setText(plateNo_s);
                        cartype = "CAR_YELLOW_GREEN";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7)}); //限制字数
                        break;

                }
            }
        }
    }

    //检车贴
    public class MyEventInpe {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_INP_CAR)})
        public void getModelUsIn(CarManagerInspectionRequest carManagerInspectionRequest) {
            CarSelectFragment.this.mCarManagerInspectionRequest = carManagerInspectionRequest;
            if (type.equals("c")) {
                String type = CarSelectFragment.this.mCarManagerInspectionRequest.getLicensePlateType();//车牌
                setcolor();
                setLineColor();
                setLinshuruColor();
                setETDo();
                String plateNo = CarSelectFragment.this.mCarManagerInspectionRequest.getLicensePlateNo();
                // The prefix strip here also assumes the stored plate begins with the
                // one-character "鲁" that confirm adds.
                String plateNo_s = plateNo.substring(1,plateNo.length());
                switch (type) {
                    case "CAR_BLUE":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_ls.setBackgroundColor(Color.parseColor("#d1cfd1"));//点进去线变色
                        linearlayout_color.setBackgroundColor(Color.parseColor("#6666ff"));//车牌颜色
                        linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));//线下颜色、
                        textview.setText("小型汽车");
                        eText.setText(plateNo_s);
                        cartype = "CAR_BLUE";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)}); //限制字数
                        break;
                    case "CAR_YELLOW":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_hs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        linearlayout_color.setBackgroundColor(Color.parseColor("#ffff66"));//车牌颜色
                        textview.setText("大型汽车");
                        linearLayout.setBackgroundColor(Color.parseColor("#ffff66"));//线下颜色\\
                        eText.setText(plateNo_s);
                        cartype = "CAR_YELLOW";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)}); //限制字数
                        break;
                    case "CAR_GREEN":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_lvs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        linearlayout_color.setBackgroundColor(Color.parseColor("#00ff33"));//车牌颜色
                        textview.setText("小型新能源汽车");
                        linearLayout.setBackgroundColor(Color.parseColor("#00ff33"));//线下颜色
                        eText.setText(plateNo_s);
                        cartype = "CAR_GREEN";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7)}); //限制字数
                        break;
                    case "CAR_YELLOW_GREEN":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_hls.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        linearlayout_color.setBackgroundResource(R.drawable.jb);//车牌颜色
                        textview.setText("大型新能源汽车");
                        eText.setText(plateNo_s);
                        cartype = "CAR_YELLOW_GREEN";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7)}); //限制字数
                        break;

                }
            }
        }
    }

    //行驶证灭失补领
    public class MyEventRepLience{
        @Subscribe(tags = {@Tag(BUS_KEY_GET_REP_LIC_CAR)})
        public void getModelUsIns(CarManagerReplaceCarlicenseRequest carManagerReplaceCarlicenseRequest) {
            CarSelectFragment.this.mCarManagerReplaceCarlicenseRequest = carManagerReplaceCarlicenseRequest;
            if (type.equals("d")) {
                String type = CarSelectFragment.this.mCarManagerReplaceCarlicenseRequest.getLicensePlateType();//车牌
                setcolor();
                setLineColor();
                setLinshuruColor();
                setETDo();
                String plateNo = CarSelectFragment.this.mCarManagerReplaceCarlicenseRequest.getLicensePlateNo();
                // Stripping one character returns the part the user typed, and confirm adds the
                // prefix again when it saves.
                String plateNo_s = plateNo.substring(1,plateNo.length());
                switch (type) {
                    case "CAR_BLUE":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_ls.setBackgroundColor(Color.parseColor("#d1cfd1"));//点进去线变色
                        linearlayout_color.setBackgroundColor(Color.parseColor("#6666ff"));//车牌颜色
                        linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));//线下颜色、
                        textview.setText("小型汽车");
                        eText.setText(plateNo_s);
                        cartype = "CAR_BLUE";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)}); //限制字数
                        break;
                    case "CAR_YELLOW":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_hs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        linearlayout_color.setBackgroundColor(Color.parseColor("#ffff66"));//车牌颜色
                        textview.setText("大型汽车");
                        linearLayout.setBackgroundColor(Color.parseColor("#ffff66"));//线下颜色\\
                        eText.setText(plateNo_s);
                        cartype = "CAR_YELLOW";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)}); //限制字数
                        break;
                    case "CAR_GREEN":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_lvs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        linearlayout_color.setBackgroundColor(Color.parseColor("#00ff33"));//车牌颜色
                        textview.setText("小型新能源汽车");
                        linearLayout.setBackgroundColor(Color.parseColor("#00ff33"));//线下颜色
                        eText.setText(plateNo_s);
                        cartype = "CAR_GREEN";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7)}); //限制字数
                        break;
                    case "CAR_YELLOW_GREEN":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_hls.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        linearlayout_color.setBackgroundResource(R.drawable.jb);//车牌颜色
                        textview.setText("大型新能源汽车");
                        eText.setText(plateNo_s);
                        cartype = "CAR_YELLOW_GREEN";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7)}); //限制字数
                        break;

                }
            }
        }
    }

    //行驶证换领
    public class MyEventChangeLienec{
        @Subscribe(tags = {@Tag(BUS_KEY_GET_REN_LIC_CAR)})
        public void getModelUsIns(CarManagerChangeCarliceselRequest carManagerChangeCarliceselRequest) {
            CarSelectFragment.this.mCarManagerChangeCarliceselRequest = carManagerChangeCarliceselRequest;
            if (type.equals("e")) {
                String type = CarSelectFragment.this.mCarManagerChangeCarliceselRequest.getLicensePlateType();//车牌
                setcolor();
                setLineColor();
                setLinshuruColor();
                setETDo();
                String plateNo = CarSelectFragment.this.mCarManagerChangeCarliceselRequest.getLicensePlateNo();
                // For "鲁AD12345" this gives "AD12345", which is seven characters, so it passes the
                // small new-energy length and D/F checks on confirm.
                String plateNo_s = plateNo.substring(1,plateNo.length());
                switch (type) {
                    case "CAR_BLUE":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_ls.setBackgroundColor(Color.parseColor("#d1cfd1"));//点进去线变色
                        linearlayout_color.setBackgroundColor(Color.parseColor("#6666ff"));//车牌颜色
                        linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));//线下颜色、
                        textview.setText("小型汽车");
                        eText.setText(plateNo_s);
                        cartype = "CAR_BLUE";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)}); //限制字数
                        break;
                    case "CAR_YELLOW":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_hs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        linearlayout_color.setBackgroundColor(Color.parseColor("#ffff66"));//车牌颜色
                        textview.setText("大型汽车");
                        linearLayout.setBackgroundColor(Color.parseColor("#ffff66"));//线下颜色\\
                        eText.setText(plateNo_s);
                        cartype = "CAR_YELLOW";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)}); //限制字数
                        break;
                    case "CAR_GREEN":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_lvs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        linearlayout_color.setBackgroundColor(Color.parseColor("#00ff33"));//车牌颜色
                        textview.setText("小型新能源汽车");
                        linearLayout.setBackgroundColor(Color.parseColor("#00ff33"));//线下颜色
                        eText.setText(plateNo_s);
                        cartype = "CAR_GREEN";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7)}); //限制字数
                        break;
                    case "CAR_YELLOW_GREEN":
                        linearlayout_shuru.setVisibility(View.VISIBLE);
                        line_hls.setBackgroundColor(Color.parseColor("#d1cfd1"));
                        linearlayout_color.setBackgroundResource(R.drawable.jb);//车牌颜色
                        textview.setText("大型新能源汽车");
                        eText.setText(plateNo_s);
                        cartype = "CAR_YELLOW_GREEN";
                        eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7)}); //限制字数
                        break;

                }
            }
        }
    }


}
