/*
 * Lets the user change the plate type and number on a stored six-year inspection request, then
 * saves it and opens ReviseOrderActivity. onActivityCreated hands MyApplication the storage key
 * "KEY_SAVE_MODEL_SIXYEAR" and the tag that getModelUser subscribes to. getModelUser highlights
 * the tile for the stored type and fills the field with the plate minus its first character.
 * Tapping one of four tiles clears the field, restyles the views and sets the shared state i and
 * cartype, plus a 6- or 7-character limit. The confirm button checks the field against i and
 * writes type and number back into the same request under the same key.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.ReviseOrderActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * init registers this fragment as the listener of the four tiles and btn_sure, so every click on
 * them goes through onClick.
 */
public class OrderReviseCarSelectFragment extends BaseFragment implements  View.OnClickListener {

    /**
     * These four tiles are looked up by the same ids as line_ls, line_hs, line_lvs and line_hls,
     * so each pair of fields refers to one view.
     */
    private LinearLayout linearLayout_ls;
    private LinearLayout linearLayout_lvs;
    private LinearLayout linearLayout_hs;
    private LinearLayout linearLayout_hls;
    private ImageView imageview_qcxz,imageview_mtcxz;
    private TextView textView1,textView2;
    private TextView textview;
    private LinearLayout linearlayout_color;
    private LinearLayout linearlayout_mtc;
    private LinearLayout linearlayout_qc;
    private EditText eText;
    private Button btn_sure;
    private LinearLayout linearLayout;
    private ImageView img_hl_back,img_h_back;
    private Button btn_next,btn_bye;
    private LinearLayout line_ls,line_hs,line_lvs,line_hls,linearlayout_shuru;
    /**
     * plateNumbers is the prefixed plate that gets saved; carNunmber is the raw field text that
     * the confirm checks test.
     */
    private String plateNumbers;
    /**
     * Set only by getModelUser; btn_sure writes into this object, so it must already be loaded
     * when confirm is pressed.
     */
    private CarManagerSixYearRequest  mCarManagerSixYearRequest;
    CarSelectFragment.MyEventCar myEven;
    private Button button_ls,button_lvs,button_hs,button_hls;
    /**
     * cartype holds the type name written back to the request, one of the four names handled in
     * getModelUser.
     */
    private String cartype,carNunmber;
    /**
     * Tapped tile or loaded type: 1 CAR_BLUE, 2 CAR_YELLOW, 3 CAR_GREEN, 4 CAR_YELLOW_GREEN. It
     * stays 0 while no known type is set, and then the confirm step applies no length check.
     */
    int i=0;
    public static final String BUS_KEY_GET_SIX_YEAR_CAR = "carselectactivity_getSexYear";


    @Subscribe(tags = {
            @Tag(BUS_KEY_GET_SIX_YEAR_CAR)
    })
    public void getModelUser(CarManagerSixYearRequest carManagerSixYearRequest){
        // A null request leaves the previous state and views as they were.
        if (carManagerSixYearRequest != null) {
            mCarManagerSixYearRequest = carManagerSixYearRequest;
            String type=mCarManagerSixYearRequest.getLicensePlateType();
            // Resets label colours, tile backgrounds and the input row, and gives the field focus,
            // before the matching tile is highlighted below.
            setcolor();
            setLineColor();
            setLinshuruColor();
            setETDo();
            String plateNo = mCarManagerSixYearRequest.getLicensePlateNo();
            // Drops only the first character, e.g. "鲁A12345" becomes "A12345", which is the part
            // shown for editing.
            String substring=plateNo.substring(1,plateNo.length());
            // A type that matches no case leaves i and cartype unchanged, so a later confirm uses
            // their earlier values.
            switch (type){
                case "CAR_BLUE":
                    linearlayout_shuru.setVisibility(View.VISIBLE);
                    line_ls.setBackgroundColor(Color.parseColor("#d1cfd1"));
                    linearlayout_color.setBackgroundColor(Color.parseColor("#6666ff"));
                    linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));
                    textview.setText("小型汽车");
                    eText.setText(substring);
                    cartype="CAR_BLUE";
                    i=1;
                    eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                    break;
                case "CAR_YELLOW":
                    linearlayout_shuru.setVisibility(View.VISIBLE);
                    line_hs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                    linearlayout_color.setBackgroundColor(Color.parseColor("#ffff66"));
                    textview.setText("大型汽车");
                    linearLayout.setBackgroundColor(Color.parseColor("#ffff66"));
                    eText.setText(substring);
                    cartype="CAR_YELLOW";
                    i=2;
                    eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                    break;
                case "CAR_GREEN":
                    linearlayout_shuru.setVisibility(View.VISIBLE);
                    line_lvs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                    linearlayout_color.setBackgroundColor(Color.parseColor("#00ff33"));
                    textview.setText("小型新能源汽车");
                    linearLayout.setBackgroundColor(Color.parseColor("#00ff33"));
                    eText.setText(substring);
                    cartype="CAR_GREEN";
                    i=3;
                    eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7) });
                    break;
                // Unlike the other cases, this one changes neither the visibility of
                // linearlayout_shuru nor the background of linearLayout.
                case "CAR_YELLOW_GREEN":
                    line_hls.setBackgroundColor(Color.parseColor("#d1cfd1"));
                    linearlayout_color.setBackgroundResource(R.drawable.jb);
                    textview.setText("大型新能源汽车");
                    eText.setText(substring);
                    cartype="CAR_YELLOW_GREEN";
                    i=4;
                    eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7) });
                    break;
            }
        }
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loaded request is received in the shown code only by getModelUser, through the tag
        // passed here.
        MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR",BUS_KEY_GET_SIX_YEAR_CAR);
    }

    /**
     * init looks up its views in this layout.
     */
    @Override
    public int settingViewById() {
        return R.layout.fragment_car_select;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_revise;
    }

    /**
     * Whitens the tile backgrounds before one is highlighted; line_hs here is the same view as
     * linearLayout_hs.
     */
    public void setLineColor(){
        linearLayout_ls.setBackgroundColor(Color.parseColor("#ffffff"));
        linearLayout_lvs.setBackgroundColor(Color.parseColor("#ffffff"));
        linearLayout_hls.setBackgroundColor(Color.parseColor("#ffffff"));
        line_hs.setBackgroundColor(Color.parseColor("#ffffff"));
    }
    public void setLinshuruColor(){
        linearlayout_shuru.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Makes the field editable by touch again and focuses it, which undoes the focus removal done
     * by the first button of the large-vehicle dialog.
     */
    public void setETDo(){
        eText.setFocusableInTouchMode(true);
        eText.setFocusable(true);
        eText.requestFocus();
    }

    @Override
    public void init() {
        // Every other method dereferences these fields, so this lookup must come before any click
        // or bus delivery.
        linearLayout_ls= (LinearLayout) getMainView().findViewById(R.id.line_ls);
        linearLayout_lvs= (LinearLayout) getMainView().findViewById(R.id.line_lvs);
        linearLayout_hs= (LinearLayout) getMainView().findViewById(R.id.line_hs);
        linearLayout_hls= (LinearLayout) getMainView().findViewById(R.id.line_hls);
        linearLayout= (LinearLayout) getMainView().findViewById(R.id.line11);
        textView1= (TextView) getMainView().findViewById(R.id.tView_ys);
        textView2= (TextView) getMainView().findViewById(R.id.textview_lx);
        eText= (EditText) getMainView().findViewById(R.id.edit_hp);
        line_ls= (LinearLayout) getMainView().findViewById(R.id.line_ls);
        line_hs= (LinearLayout) getMainView().findViewById(R.id.line_hs);
        line_lvs= (LinearLayout) getMainView().findViewById(R.id.line_lvs);
        line_hls= (LinearLayout) getMainView().findViewById(R.id.line_hls);
        linearlayout_shuru= (LinearLayout) getMainView().findViewById(R.id.line_shuru);
        textview= (TextView) getMainView().findViewById(R.id.textview_lx);
        linearlayout_color= (LinearLayout) getMainView().findViewById(R.id.line_color);
        linearlayout_qc= (LinearLayout) getMainView().findViewById(R.id.line_qc);
        linearlayout_mtc= (LinearLayout) getMainView().findViewById(R.id.line_mtc);
        btn_sure= (Button) getMainView().findViewById(R.id.btn_sure);

        // Only the tiles and btn_sure get listeners; the other views found above are just
        // restyled.
        linearLayout_ls.setOnClickListener(this);
        linearLayout_hs.setOnClickListener(this);
        linearLayout_lvs.setOnClickListener(this);
        linearLayout_hls.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }
    /**
     * textView2 and textview come from the same id, so this also turns the type name black.
     */
    public void setcolor(){
        textView1.setTextColor(Color.parseColor("#000000"));
        textView2.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){


            // Small blue tile; the only case that sets the labels white instead of calling
            // setcolor.
            case R.id.line_ls:
                i=1;
                eText.setText("");
                cartype="CAR_BLUE";
                setLineColor();
                setLinshuruColor();
                textView1.setTextColor(Color.parseColor("#ffffff"));
                textView2.setTextColor(Color.parseColor("#ffffff"));
                linearLayout_ls.setBackgroundColor(Color.parseColor("#d1cfd1"));
                linearlayout_color.setBackgroundColor(Color.parseColor("#6666ff"));
                textview.setText("小型汽车");
                linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));
                linearlayout_shuru.setVisibility(View.VISIBLE);
                setETDo();
                // With the minimum length checked on confirm, this 6 limit makes 6 the only
                // accepted length.
                eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                break;
            case R.id.line_hs:
                i=2;
                eText.setText("");
                setcolor();
                setLineColor();
                setLinshuruColor();
                setETDo();
                linearLayout_hs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                cartype="CAR_YELLOW";
                linearlayout_color.setBackgroundColor(Color.parseColor("#ffff66"));
                textview.setText("大型汽车");

                android.support.v7.app.AlertDialog  dialog = new android.support.v7.app.AlertDialog.Builder(getActivity())
                        .setMessage(Html.fromHtml("如您拥有的机动车辆类型为<b><tt>大型汽车</tt></b>，请点击‘下一步’继续申请，若是其他种类大型汽车请至各检测站完成机动车安全技术检验。"))
                        .setPositiveButton("自行上门检测", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // First button: turns off editing and greys the input row and
                                // plate background, so no number can be typed until a tile tap
                                // calls setETDo again.
                                dialog.dismiss();
                                eText.setFocusable(false);
                                eText.setFocusableInTouchMode(false);
                                linearlayout_shuru.setBackgroundColor(Color.parseColor("#808080"));
                                linearLayout.setBackgroundColor(Color.parseColor("#808080"));
                            }
                        }).setNegativeButton("下一步", new DialogInterface.OnClickListener() {
                            // Second button does nothing beyond letting the dialog close; the
                            // field keeps the state set below.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                dialog.show();
                // Touches outside cannot dismiss the dialog, so the user must choose one of its
                // buttons.
                dialog.setCanceledOnTouchOutside(false);


                // show does not block, so these lines run at once, before the user answers; the
                // first button later overrides this background.
                linearlayout_shuru.setVisibility(View.VISIBLE);
                linearLayout.setBackgroundColor(Color.parseColor("#ffff53"));
                eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                break;
            case R.id.line_lvs:
                i=3;
                eText.setText("");
                cartype="CAR_GREEN";
                setLineColor();
                setcolor();
                setLinshuruColor();
                setETDo();
                linearLayout_lvs.setBackgroundColor(Color.parseColor("#d1cfd1"));
                linearlayout_color.setBackgroundColor(Color.parseColor("#00ff33"));
                textview.setText("小型新能源汽车");
                linearlayout_shuru.setVisibility(View.VISIBLE);
                linearLayout.setBackgroundColor(Color.parseColor("#00ff33"));
                eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7) });
                break;
            case R.id.line_hls:
                i=4;
                eText.setText("");
                setcolor();
                setLineColor();
                setLinshuruColor();
                setETDo();
                linearLayout_hls.setBackgroundColor(Color.parseColor("#d1cfd1"));
                cartype="CAR_YELLOW_GREEN";
                linearlayout_color.setBackgroundResource(R.drawable.jb);
                textview.setText("大型新能源汽车");

                // Large new-energy plates get only a notice with a single button that closes it.
                android.support.v7.app.AlertDialog dialog1 = new android.support.v7.app.AlertDialog.Builder(getActivity())

                        .setMessage("您拥有的机动车不属于6年免检范围，请至各检测站完成机动车安全技术检验")

                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                dialog1.show();
                dialog1.setCanceledOnTouchOutside(false);
                // INVISIBLE hides the input row but keeps its space; the field is cleared above,
                // and confirm still reads it.
                linearlayout_shuru.setVisibility(View.INVISIBLE);
                eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7) });
                break;

            case R.id.btn_sure:
                // Adds back the "鲁" prefix that getModelUser removed, so a number shown as
                // "A12345" is saved as "鲁A12345".
                plateNumbers="鲁"+eText.getText().toString();
                carNunmber=eText.getText().toString();
                // Together with the filters this enforces an exact length: with i 3, "AD1234" (6
                // characters) is rejected and "AD12345" (7) passes; with i 0 no branch applies.
                if(i==1&&carNunmber.length()<6||i==2&&carNunmber.length()<6||i==3&&carNunmber.length()<7||i==4&&carNunmber.length()<7) {
                    Toast.makeText(getActivity(), "请输入完整车牌号码", Toast.LENGTH_SHORT).show();
                    // break leaves the whole switch, so after a failed check nothing is saved and
                    // no activity starts.
                    break;
                }
                // The empty check protects the num[0] read below; a leading digit such as "1A2345"
                // is rejected.
                if(!"".equals(carNunmber)){
                    char[] num = carNunmber.toCharArray();
                    if (Character.isDigit(num[0])){
                        Toast.makeText(getActivity(),"请输入正确车牌号码",Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                // With i 3 the second character must be D or F, e.g. "AD12345"; the length check
                // already ensures index 1 exists.
                if(i==3){
                    char[] num2 = carNunmber.toCharArray();
                    if (num2[1]=='D'||num2[1]=='F'){

                    }else{
                        Toast.makeText(getActivity(),"请输入正确车牌号码",Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                // With i 4 the seventh and last character must be D or F, e.g. "A12345D"; the
                // length check ensures index 6 exists.
                if(i==4){
                    char[] num1 = carNunmber.toCharArray();
                    if (num1[6]=='D'||num1[6]=='F'){

                    }else{
                        Toast.makeText(getActivity(),"请输入正确车牌号码",Toast.LENGTH_SHORT).show();
                        break;
                    }

                }
                // Writes into the loaded request object and saves it under the same key
                // onActivityCreated loaded from.
                mCarManagerSixYearRequest.setLicensePlateType(cartype);
                mCarManagerSixYearRequest.setLicensePlateNo(plateNumbers);
                MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", mCarManagerSixYearRequest, null);
                // The intent carries no extras.
                Intent intent = new Intent(getActivity(), ReviseOrderActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // Only the base class teardown runs; this fragment releases nothing of its own here.
        super.onDestroyView();

    }
}
