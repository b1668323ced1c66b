/*
 * Lets the logged-in user look up the vehicle pledge records tied to their phone, pick one, and
 * submit a request to release it. The search button starts a search network task, and its result
 * arrives on an event-bus tag handled by the first registerSuccess. That handler fills the owner,
 * ID and plate views directly for one row, or through a spinner dialog for several. It also stores
 * the chosen record's car value and enables the confirm button. Confirm sends a remove task with
 * that stored car and the phone; success and failure come back on two other bus tags and each
 * opens a dialog.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerRelieveShenqRequest;
import com.ems.teamsun.tc.shandong.model.PledgeStaffRemoveModle;
import com.ems.teamsun.tc.shandong.model.PledgeStaffSearchModle;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.PledgeStaffRemoveNetTask;
import com.ems.teamsun.tc.shandong.net.PledgeStaffSearchNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields car, carType, isPayDes, phone and weizhi hold the record last shown, so the search-result
 * handler must run before the confirm click has a car to send.
 */
public class ReleasedDiyaInforFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_name;
    private TextView tv_idNo;
    private TextView tv_palatNo;
    private TextView tv_palatColor;
    private EditText et_idNo;
    private Button btn_search;
    private Button btn_sure;
    public static final String BUS_KEY_RELEASE="BUS_KEY_RELEASE";
    private CarManagerRelieveShenqRequest mCarManagerRelieveShenqRequest;
    private String carType;
    private String car;
    private String phone;
    private String isPayDes;
    /**
     * Index into the search result list of the record picked in the spinner dialog; starts at 0
     * and is overwritten by each spinner selection.
     */
    private int weizhi=0;
    /**
     * line1, line2 and line3 are the category rows that get highlighted: line1 for every CAR_*
     * plate type, line2 for MTCYC_* types and line3 for TRAILER.
     */
    private LinearLayout line1;
    private LinearLayout line2;
    private LinearLayout line3;
    private String type;
    private TextView tv_qc;
    private TextView tv_mtc;
    private TextView tv_gc;
    /**
     * Text colors of the three category labels as the layout defines them, captured in init so
     * setLineColor can put them back after a highlight.
     */
    private ColorStateList qcColors;
    private ColorStateList mtcColors;
    private ColorStateList gcColors;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public int settingViewById() {
        return R.layout.fragment_released_infor;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_manager_item_hypothecation_relieve_infor ;
    }
    /**
     * Binds every view from the layout inflated by the base class, then locks the phone field to
     * the logged-in user's name and keeps confirm off until a search returns rows.
     */
    @Override
    public void init() {
        btn_search=(Button)getMainView(). findViewById(R.id.btn_search);
        btn_sure=(Button)getMainView(). findViewById(R.id.btn_sure);
        tv_name=(TextView)getMainView(). findViewById(R.id.tv_name);
        tv_idNo=(TextView)getMainView().  findViewById(R.id.tv_idNo);
        tv_palatNo=(TextView)getMainView(). findViewById(R.id.tv_palatNo);
        tv_palatColor=(TextView)getMainView(). findViewById(R.id.tv_palatColor);
        et_idNo=(EditText)getMainView(). findViewById(R.id.et_idNo);
        line1=(LinearLayout)getMainView(). findViewById(R.id.line1);
        line2=(LinearLayout)getMainView(). findViewById(R.id.line2);
        line3=(LinearLayout)getMainView(). findViewById(R.id.line3);
        tv_qc=(TextView)getMainView(). findViewById(R.id.tv_qc);
        tv_mtc=(TextView)getMainView(). findViewById(R.id.tv_mtc);
        tv_gc=(TextView)getMainView(). findViewById(R.id.tv_gc);
        // Captured before any highlight is applied, so these are the layout's own colors rather
        // than the dark highlight color.
        qcColors=tv_qc.getTextColors();
        mtcColors=tv_mtc.getTextColors();
        gcColors=tv_gc.getTextColors();

        User user=User.getUser();
        String userName=user.getUserName();
        et_idNo.setText(userName);
        // The field is disabled, so the number searched and later sent with the remove request is
        // always the logged-in user's name, not user input.
        et_idNo.setEnabled(false);
        // Confirm stays off here; only the search-result handler turns it on, and only when at
        // least one record came back.
        btn_sure.setEnabled(false);
        btn_search.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    /**
     * Search and confirm both start network tasks; neither updates views directly, since results
     * come back through the bus handlers below.
     */
    @Override
    public void onClick(View v) {
     switch (v.getId()){
         case R.id.btn_search:
            // The field is prefilled and disabled, so this toast only shows when the user's name
            // is empty.
            if (TextUtils.isEmpty( et_idNo.getText().toString())){
                Toast.makeText(getActivity(),"请填写车主手机号码",Toast.LENGTH_SHORT).show();
            }else{
                PledgeStaffSearchNetTask net=new PledgeStaffSearchNetTask(getContext());
                // Company nature "2" is sent both here and in the remove request, so the two calls
                // use the same value.
                net.setCompanyNature("2");
                net.setStaffPhone(et_idNo.getText().toString());
                net.setZhuangtai("2");
                net.execute();
            }
             break;
         case R.id.btn_sure:
             // Uses car as stored by the last record shown; if the user never picked a record, car
             // is still null.
             PledgeStaffRemoveNetTask net=new PledgeStaffRemoveNetTask(getContext());
             net.setCar(car);
             net.setStaffPhone(et_idNo.getText().toString());
             net.setCompanyNature("2");
             net.execute();
             break;
         default:
    }
    }

    /**
     * Called by the event bus for the search-success tag; i is the record count and decides
     * between an empty toast, a picker dialog, or filling the single record directly.
     */
    @Subscribe(tags = { @Tag("BUS_KEY_CHENGGONG") })
    public void registerSuccess(final PledgeStaffSearchModle model){
        int i = model.getResponse().getData().size();
        Log.e("数据长度",i+"");
        // Collects one plate number per record, in the same order as the data list, so a spinner
        // position can index straight back into the data.
        final List<String> list=new ArrayList<>();
        for (int j = 0; j <i ; j++) {
            String plateNo = model.getResponse().getData().get(j).getLicensePlateNo();
            list.add(plateNo);
        }

        // With zero records, confirm is turned off again, so a stale car from an earlier search
        // cannot be submitted.
        if (i==0){
            Toast.makeText(getContext(),"查询结果：无订单",Toast.LENGTH_SHORT).show();
            btn_sure.setEnabled(false);
        }else {
            btn_sure.setEnabled(true);
        // More than one record: the user must choose a plate before any fields are filled.
        // Example: three records give a three-entry spinner, and tapping the dialog button with
        // the second entry selected fills the views from data index 1.
        if (i>1) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dilog_show_item, null, false);
            final Spinner spinner = (Spinner) view.findViewById(R.id.Spinner01);
            Button button = (Button) view.findViewById(R.id.btn_plateSure);
            ArrayAdapter spinnerAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, list);
            spinner.setAdapter(spinnerAdapter);
                /*设置对话框位置*/
            final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
            // The dialog is built non-cancelable, so it can only be left through its button, which
            // fills the fields and stores car.
            Window window = mAlerDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // With bottom gravity, y is an offset from the bottom edge, which places the dialog
            // 300 pixels above the bottom of the window.
            lp.y = 300;
            window.setAttributes(lp);
            // Stores the spinner position in the weizhi field, because the button listener reads
            // it later and a local variable would not be visible there.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {          // Spinner的监听
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    weizhi = i;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            button.setOnClickListener(new View.OnClickListener() {              // 按钮的监听
                @Override
                public void onClick(View v) {
                    String s = String.valueOf(list.get(weizhi));

                    // Every stored field is read from the same weizhi row, so the payment flag,
                    // plate type, owner details and car all describe the same record.
                    isPayDes = model.getResponse().getData().get(weizhi).getIsPayDes();
                    carType = model.getResponse().getData().get(weizhi).getLicensePlateType();
                    Log.e("汽车类型", carType);
                    tv_name.setText(model.getResponse().getData().get(weizhi).getOwnerName());
                    tv_idNo.setText(model.getResponse().getData().get(weizhi).getOwnerCardNo());
                    car = model.getResponse().getData().get(weizhi).getCar();
                    phone = et_idNo.getText().toString();
                    // Plate type selects the label text and plate background; a type not listed
                    // here leaves the plate number, color text and highlights from any earlier
                    // record.
                    if (carType.equals("CAR_BLUE")) {
                        tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                        String palatNoa = model.getResponse().getData().get(weizhi).getLicensePlateNo();
                        Log.e("车牌号", palatNoa);
                        tv_palatColor.setText("蓝色牌照");
                        tv_palatNo.setBackgroundColor(Color.parseColor("#0202ff"));
                        // setLineColor clears all three rows first, so after the next line only
                        // one category row is highlighted at a time.
                        setLineColor();
                        line1.setBackgroundColor(Color.parseColor("#868686"));
                        tv_qc.setTextColor(Color.parseColor("#06060b"));
                    } else if (carType.equals("CAR_YELLOW")) {
                        tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                        tv_palatColor.setText("黄色牌照");
                        tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                        setLineColor();
                        line1.setBackgroundColor(Color.parseColor("#868686"));
                        tv_qc.setTextColor(Color.parseColor("#06060b"));
                    } else if (carType.equals("CAR_GREEN")) {
                        tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                        tv_palatColor.setText("绿色牌照");
                        // Green plates use a drawable background instead of a flat color.
                        tv_palatNo.setBackgroundResource(R.drawable.xxxny);
                        setLineColor();
                        line1.setBackgroundColor(Color.parseColor("#868686"));
                        tv_qc.setTextColor(Color.parseColor("#06060b"));
                    } else if (carType.equals("CAR_YELLOW_GREEN")) {
                        tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                        tv_palatColor.setText("黄绿色牌照");
                        tv_palatNo.setBackgroundResource(R.drawable.dxxny);
                        setLineColor();
                        line1.setBackgroundColor(Color.parseColor("#868686"));
                        tv_qc.setTextColor(Color.parseColor("#06060b"));
                    } else if (carType.equals("MTCYC_BLUE")) {
                        tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                        tv_palatColor.setText("蓝色牌照");
                        tv_palatNo.setBackgroundColor(Color.parseColor("#0202ff"));
                        setLineColor();
                        line2.setBackgroundColor(Color.parseColor("#868686"));
                        tv_mtc.setTextColor(Color.parseColor("#06060b"));
                    } else if (carType.equals("MTCYC_YELLOW")) {
                        tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                        tv_palatColor.setText("黄色牌照");
                        tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                        setLineColor();
                        line2.setBackgroundColor(Color.parseColor("#868686"));
                        tv_mtc.setTextColor(Color.parseColor("#06060b"));
                    } else if (carType.equals("TRAILER")) {
                        tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                        tv_palatColor.setText("黄色牌照 挂");
                        tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                        setLineColor();
                        line3.setBackgroundColor(Color.parseColor("#868686"));
                        tv_gc.setTextColor(Color.parseColor("#06060b"));
                    }
                    // Dismissed only after the views are filled, so the fragment behind already
                    // shows the picked record when the dialog closes.
                    mAlerDialog.dismiss();
                }
            });
            mAlerDialog.show();
        }else {
            // Exactly one record: it is shown straight away from index 0, using the same
            // type-to-color mapping as the dialog button.
            isPayDes = model.getResponse().getData().get(0).getIsPayDes();
            carType = model.getResponse().getData().get(0).getLicensePlateType();
            Log.e("汽车类型", carType);
            tv_name.setText(model.getResponse().getData().get(0).getOwnerName());
            tv_idNo.setText(model.getResponse().getData().get(0).getOwnerCardNo());
            car = model.getResponse().getData().get(0).getCar();
            phone = et_idNo.getText().toString();
            // Same branches as the dialog path above; a change to one mapping has to be made in
            // both places to keep them consistent.
            if (carType.equals("CAR_BLUE")) {
                tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                String palatNoa = model.getResponse().getData().get(0).getLicensePlateNo();
                Log.e("车牌号", palatNoa);
                tv_palatColor.setText("蓝色牌照");
                tv_palatNo.setBackgroundColor(Color.parseColor("#0202ff"));
                setLineColor();
                line1.setBackgroundColor(Color.parseColor("#868686"));
                tv_qc.setTextColor(Color.parseColor("#06060b"));
            } else if (carType.equals("CAR_YELLOW")) {
                tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                tv_palatColor.setText("黄色牌照");
                tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                setLineColor();
                line1.setBackgroundColor(Color.parseColor("#868686"));
                tv_qc.setTextColor(Color.parseColor("#06060b"));
            } else if (carType.equals("CAR_GREEN")) {
                tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                tv_palatColor.setText("绿色牌照");
                tv_palatNo.setBackgroundResource(R.drawable.xxxny);
                setLineColor();
                line1.setBackgroundColor(Color.parseColor("#868686"));
                tv_qc.setTextColor(Color.parseColor("#06060b"));
            } else if (carType.equals("CAR_YELLOW_GREEN")) {
                tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                tv_palatColor.setText("黄绿色牌照");
                tv_palatNo.setBackgroundResource(R.drawable.dxxny);
                setLineColor();
                line1.setBackgroundColor(Color.parseColor("#868686"));
                tv_qc.setTextColor(Color.parseColor("#06060b"));
            } else if (carType.equals("MTCYC_BLUE")) {
                tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                tv_palatColor.setText("蓝色牌照");
                tv_palatNo.setBackgroundColor(Color.parseColor("#0202ff"));
                setLineColor();
                line2.setBackgroundColor(Color.parseColor("#868686"));
                tv_mtc.setTextColor(Color.parseColor("#06060b"));
            } else if (carType.equals("MTCYC_YELLOW")) {
                tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                tv_palatColor.setText("黄色牌照");
                tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                setLineColor();
                line2.setBackgroundColor(Color.parseColor("#868686"));
                tv_mtc.setTextColor(Color.parseColor("#06060b"));
            } else if (carType.equals("TRAILER")) {
                tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                tv_palatColor.setText("黄色牌照 挂");
                tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                setLineColor();
                line3.setBackgroundColor(Color.parseColor("#868686"));
                tv_gc.setTextColor(Color.parseColor("#06060b"));
            }
        }
        }
    }
    /**
     * Fills owner details and car for the record at position, choosing plate text and colors from
     * the plate type's description string instead of its code. For most types the color is set on
     * tv_name's background; the large new-energy case sets tv_palatColor's background instead.
     */
    public void selectColor(PledgeStaffSearchModle model,int position){

        // Reads the description field, not getLicensePlateType, so the comparisons below match
        // description strings rather than codes such as CAR_BLUE.
        carType=model.getResponse().getData().get(position).getLicensePlateTypeDes();
        tv_name.setText(model.getResponse().getData().get(position).getOwnerName());
        tv_idNo.setText(model.getResponse().getData().get(position).getOwnerCardNo());
        car=model.getResponse().getData().get(position).getCar();
        phone=et_idNo.getText().toString();
        // Constant-first equals keeps a null description from throwing; a null or unlisted value
        // leaves the plate views unchanged.
        if ("小型汽车".equals(carType)){
            tv_palatNo.setText(model.getResponse().getData().get(position).getLicensePlateNo());
            tv_palatColor.setText("蓝色牌照");
            tv_name.setBackgroundColor(Color.parseColor("#0202ff"));
        }else if ("大型汽车".equals(carType)){
            tv_palatNo.setText(model.getResponse().getData().get(position).getLicensePlateNo());
            tv_palatColor.setText("黄色牌照");
            tv_name.setBackgroundColor(Color.parseColor("#ff9c00"));
        }else if ("小型新能源汽车".equals(carType)){
            tv_palatNo.setText(model.getResponse().getData().get(position).getLicensePlateNo());
            tv_palatColor.setText("绿色牌照");
            tv_name.setBackgroundResource(R.drawable.xxxny);
        }else if ("大型新能源汽车".equals(carType)){
            tv_palatNo.setText(model.getResponse().getData().get(position).getLicensePlateNo());
            tv_palatColor.setText("黄绿色牌照");
            tv_palatColor.setBackgroundResource(R.drawable.dxxny);
        }else if ("轻便摩托车".equals(carType)){
            tv_palatNo.setText(model.getResponse().getData().get(position).getLicensePlateNo());
            tv_palatColor.setText("蓝色牌照");
            tv_name.setBackgroundColor(Color.parseColor("#0202ff"));
        }else if ("普通摩托车".equals(carType)){
            tv_palatNo.setText(model.getResponse().getData().get(position).getLicensePlateNo());
            tv_palatColor.setText("绿色牌照");
            tv_name.setBackgroundColor(Color.parseColor("#02ff34"));
        }else if ("挂车".equals(carType)){
            tv_palatNo.setText(model.getResponse().getData().get(position).getLicensePlateNo());
            tv_palatColor.setText("蓝色牌照 挂");
            tv_name.setBackgroundColor(Color.parseColor("#0202ff"));
        }
    }

    /**
     * Called by the event bus when the remove request succeeds; opens a success dialog whose
     * button starts the grid activity before finishing this one.
     */
    @Subscribe(tags = { @Tag("buskeyshowsecussa") })
    public void registerSuccess(PledgeStaffRemoveModle modle){
        ShowDialogUtils.showSuessDialog2(getBaseActivity(),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the grid activity before closing the stack and finishing, so a screen is
                // in place when the current activity goes away.
                Intent intent = new Intent(getBaseActivity(), CarManagerGridActivity.class);
                startActivity(intent);
                getBaseActivity().closeBusActivityStack();
                getActivity().finish();
            }
        });
    }
    /**
     * Called by the event bus for the failure tag; the message string it receives is shown
     * unchanged in initDialog.
     */
    @Subscribe(tags = { @Tag("BUS_KEY_SHIBAI") })
    public void registerSuccess(String errMsg){
        initDialog(errMsg);
    }
    /**
     * Shows errMsg in a non-cancelable dialog; both the close icon and the confirm button only
     * dismiss it, so a failure leaves the fragment's fields and button states as they were.
     */
    private void initDialog(String errMsg) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement,null,false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button=(Button)view.findViewById(R.id.dialog_comfirm);
        TextView tv_Text=(TextView)view.findViewById(R.id.tv_Text);
        tv_Text.setText(errMsg);
        /*设置对话框位置*/
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Offset 200 pixels up from the bottom edge, lower than the 300 used by the plate picker.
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
    /**
     * Sets all three category rows to a white background and restores the label colors captured in
     * init; each branch calls it before highlighting one row.
     */
    public void setLineColor(){
        line1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        line2.setBackgroundColor(Color.parseColor("#FFFFFF"));
        line3.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tv_qc.setTextColor(qcColors);
        tv_mtc.setTextColor(mtcColors);
        tv_gc.setTextColor(gcColors);
    }
    /**
     * Builds the same dialog as initDialog, but with a fixed message saying the order is unpaid
     * and the pledge cannot be released.
     */
    private void initDialog2() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement,null,false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button=(Button)view.findViewById(R.id.dialog_comfirm);
        TextView tv_Text=(TextView)view.findViewById(R.id.tv_Text);
        tv_Text.setText("该订单未支付，无法解除质押");
        /*设置对话框位置*/
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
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
}
