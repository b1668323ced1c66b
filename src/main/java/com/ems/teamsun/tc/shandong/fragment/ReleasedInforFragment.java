/*
 * Shows the owner and plate details of a pledge record and submits a request to release it. `init`
 * fills the phone field from the logged-in user and locks it. The search button starts a search
 * task, and its results come back through the bus handler tagged BUS_KEY_CHENGGONG. That handler
 * fills the owner, plate and category views, offering a bottom spinner dialog when there is more
 * than one record, and stores the chosen record's `car` value. The confirm button sends that
 * stored `car` with a remove task. The remove task's success and error tags lead to a success
 * dialog that returns to `CarManagerGridActivity`, or to a bottom error dialog.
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
import android.widget.SpinnerAdapter;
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
 * Fragment whose fields carry state from one step to the next: the search handler writes the
 * selected record's values into them, and the confirm click and the dialogs read them afterwards.
 */
public class ReleasedInforFragment extends BaseFragment implements View.OnClickListener {

    public ReleasedInforFragment() {
    }

    public static final String BUS_KEY_RELEASE = "BUS_KEY_RELEASE";
    private TextView tv_name;
    private TextView tv_idNo;
    private TextView tv_palatNo;
    private TextView tv_palatColor;

    private EditText et_idNo;

    private Button btn_search;
    private Button btn_sure;
    /**
     * Car value of the record currently shown; it is set only by the search handler and is the
     * value the remove task sends.
     */
    private String car;
    private String phone;

    private String payNo;
    private CarManagerRelieveShenqRequest mCarManagerRelieveShenqRequest;
    private String removePayNo;
    private String isPayDes;
    private LinearLayout line1;
    private LinearLayout line2;
    private LinearLayout line3;
    private TextView tv_qc;
    private TextView tv_mtc;
    private TextView tv_gc;
    /**
     * Text colors of the three category labels, captured in `init` before any highlighting so that
     * `setLineColor` can put them back later.
     */
    private ColorStateList qcColors;
    private ColorStateList mtcColors;
    private ColorStateList gcColors;
    /**
     * Plate type code of the shown record; the search handler compares it against fixed codes to
     * choose the plate label, the plate background and which category row to highlight.
     */
    private String carType;
    /**
     * Index of the current choice in the multi-record spinner. It starts at 0, and the
     * item-selected listener changes it. The dialog's button reads it to pick the record from the
     * response list, so it must stay within that list's size.
     */
    private int weizhi = 0;
    private String type;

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
        return R.string.car_manager_item_pledge_relieve_infor;
    }

    /**
     * Binds the views and prepares the form before any search runs. The phone field is filled with
     * the user's user name and then disabled, so every search and remove request uses that value.
     * Confirm stays disabled until a search returns at least one record.
     */
    @Override
    public void init() {
        Intent intent = getBaseActivity().getIntent();
        type = intent.getStringExtra("type");
        btn_search = (Button) getMainView().findViewById(R.id.btn_search);
        btn_sure = (Button) getMainView().findViewById(R.id.btn_sure);
        tv_name = (TextView) getMainView().findViewById(R.id.tv_name);
        tv_idNo = (TextView) getMainView().findViewById(R.id.tv_idNo);
        tv_palatNo = (TextView) getMainView().findViewById(R.id.tv_palatNo);
        tv_palatColor = (TextView) getMainView().findViewById(R.id.tv_palatColor);
        et_idNo = (EditText) getMainView().findViewById(R.id.et_idNo);
        line1 = (LinearLayout) getMainView().findViewById(R.id.line1);
        line2 = (LinearLayout) getMainView().findViewById(R.id.line2);
        line3 = (LinearLayout) getMainView().findViewById(R.id.line3);
        tv_qc = (TextView) getMainView().findViewById(R.id.tv_qc);
        tv_mtc = (TextView) getMainView().findViewById(R.id.tv_mtc);
        tv_gc = (TextView) getMainView().findViewById(R.id.tv_gc);
        // The colors must be read here, while the labels still have their layout colors, because
        // `setLineColor` later restores exactly these values.
        qcColors = tv_qc.getTextColors();
        mtcColors = tv_mtc.getTextColors();
        gcColors = tv_gc.getTextColors();
        User user = User.getUser();
        String userName = user.getUserName();
        et_idNo.setText(userName);
        et_idNo.setEnabled(false);
        // Kept disabled so that no remove request can go out before a search has set `car`.
        btn_sure.setEnabled(false);
        btn_search.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }


    @Override
    public void close() {

    }

    /**
     * Routes the two button clicks: search starts a query, and confirm sends a remove request for
     * the record shown on screen. Both tasks run asynchronously, and their results arrive only
     * through the bus-tagged handlers further down.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_search:
                // Guards against an empty phone field; nothing is sent in that case and only the
                // toast appears. In practice the field is prefilled and locked, so this fires only
                // when the user name is empty.
                if (TextUtils.isEmpty(et_idNo.getText().toString())){
                    Toast.makeText(getActivity(), "请填写车主手机号码", Toast.LENGTH_SHORT).show();
                }else{
                    // The search passes fixed values for company nature and status along with the
                    // phone number. Its results are delivered to the handler tagged
                    // BUS_KEY_CHENGGONG, not returned here.
                    PledgeStaffSearchNetTask mPledgeStaffSearchNetTask = new PledgeStaffSearchNetTask(getContext());
                    mPledgeStaffSearchNetTask.setCompanyNature("1");
                    mPledgeStaffSearchNetTask.setStaffPhone(et_idNo.getText().toString());
                    mPledgeStaffSearchNetTask.setZhuangtai("2");
                    mPledgeStaffSearchNetTask.execute();
                }

                break;
            case R.id.btn_sure:
                // Uses the `car` value from the last record applied by the search handler,
                // together with the same phone number and company nature as the search.
                PledgeStaffRemoveNetTask mPledgeStaffRemoveNetTask = new PledgeStaffRemoveNetTask(getContext());
                mPledgeStaffRemoveNetTask.setCar(car);
                mPledgeStaffRemoveNetTask.setStaffPhone(et_idNo.getText().toString());
                mPledgeStaffRemoveNetTask.setCompanyNature("1");
                mPledgeStaffRemoveNetTask.execute();
                break;
        }
    }

    /**
     * Receives search results. With zero records it disables confirm and shows a toast. With one
     * record it applies that record at once. With several it shows a spinner dialog and applies
     * the chosen record when the dialog's button is pressed. Confirm is enabled as soon as the
     * count is non-zero, before a choice is made.
     */
    @Subscribe(tags = {
            @Tag("BUS_KEY_CHENGGONG") })
    public void registerSuccess(final PledgeStaffSearchModle model) {
        // The record count controls every branch below; for example, a count of 3 builds a
        // three-entry spinner, while a count of 1 skips the dialog.
        int i = model.getResponse().getData().size();
        Log.e("数据长度", "" + i);
        // The spinner shows the plate numbers, in the same order as the response data, so a
        // spinner position doubles as the record index.
        final List<String> list = new ArrayList<>();
        for (int j = 0; j < i; j++) {
            String licensePlateNo = model.getResponse().getData().get(j).getLicensePlateNo();
            list.add(licensePlateNo);
        }
        // An empty result also turns confirm off again, so a record found by an earlier search can
        // no longer be submitted.
        if (i == 0) {
            btn_sure.setEnabled(false);
            Toast.makeText(getContext(), "查询结果：无订单", Toast.LENGTH_SHORT).show();
        } else {
            btn_sure.setEnabled(true);

            if (i > 1) {
                // The dialog is built on each multi-record result. It cannot be cancelled, so it
                // closes only through its own button, which applies a record before dismissing.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dilog_show_item, null, false);
                final Spinner spinner = (Spinner) view.findViewById(R.id.Spinner01);
                Button button = (Button) view.findViewById(R.id.btn_plateSure);

                //填充适配器
                SpinnerAdapter adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, list);
                spinner.setAdapter(adapter);
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setView(view)
                        .create();
                // The window attributes have to be changed after `create()`, because the window
                // exists only from that point.
                Window window = mAlerDialog.getWindow();
                //设置显示在底部
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                //将属性设置给窗体
                lp.y = 300;//距离底部的距离
                window.setAttributes(lp);
                //添加选择监听
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        weizhi = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Applies the record at `weizhi`. It copies the owner name, owner card number and
                // `car` into the form, then sets the plate label and background according to the
                // record's type code. For example, a record with "MTCYC_YELLOW" gets the yellow
                // label and yellow background, and row `line2` is highlighted.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        isPayDes = model.getResponse().getData().get(0).getIsPayDes();
                        String.valueOf(list.get(weizhi));
                        payNo = model.getResponse().getData().get(weizhi).getPayNo();
                        removePayNo = model.getResponse().getData().get(weizhi).getRemovePayNo();
                        carType = model.getResponse().getData().get(weizhi).getLicensePlateType();
                        Log.e("汽车类型", carType);
                        tv_name.setText(model.getResponse().getData().get(weizhi).getOwnerName());
                        tv_idNo.setText(model.getResponse().getData().get(weizhi).getOwnerCardNo());
                        car = model.getResponse().getData().get(weizhi).getCar();
                        phone = et_idNo.getText().toString();

                        // The type codes fall into three category groups: the CAR_ codes highlight
                        // `line1`, the MTCYC_ codes highlight `line2`, and TRAILER highlights
                        // `line3`. A code outside this list leaves the plate number, label and
                        // highlight as they were.
                        if (carType.equals("CAR_BLUE")) {
                            tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());

                            final String palatNoa = model.getResponse().getData().get(weizhi).getLicensePlateNo();
                            Log.e("车牌号", palatNoa);

                            tv_palatColor.setText("蓝色牌照");
                            tv_palatNo.setBackgroundColor(Color.parseColor("#0202ff"));
                            // The reset must come before the highlight; the other order would wipe
                            // the row just highlighted, and skipping it would leave an earlier
                            // record's row highlighted too.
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
                        // Dismissing the dialog after the fields are filled means `car` is always
                        // set before the user can reach the enabled confirm button.
                        mAlerDialog.dismiss();
                    }
                });
                mAlerDialog.show();
            } else {
                isPayDes = model.getResponse().getData().get(0).getIsPayDes();
                carType = model.getResponse().getData().get(0).getLicensePlateType();
                Log.e("汽车类型only", carType);

                tv_name.setText(model.getResponse().getData().get(0).getOwnerName());
                tv_idNo.setText(model.getResponse().getData().get(0).getOwnerCardNo());
                car = model.getResponse().getData().get(0).getCar();
                phone = et_idNo.getText().toString();

                if (carType.equals("CAR_BLUE")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());

                    final String palatNoa = model.getResponse().getData().get(0).getLicensePlateNo();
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
                    // This logging is the only difference from the dialog's CAR_GREEN branch; the
                    // displayed result is the same.
                    Log.e("号码", model.getResponse().getData().get(0).getLicensePlateNo());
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
     * Fills the owner fields and the plate number for record `i`. It chooses the plate label from
     * the record's type description string rather than from the type code used in the search
     * handler, and it overwrites `carType` with that description. A description that matches none
     * of the strings leaves the plate number and label unchanged.
     */
    public void selectColor(PledgeStaffSearchModle model, int i) {
        carType = model.getResponse().getData().get(i).getLicensePlateTypeDes();

        tv_name.setText(model.getResponse().getData().get(i).getOwnerName());
        tv_idNo.setText(model.getResponse().getData().get(i).getOwnerCardNo());
        car = model.getResponse().getData().get(i).getCar();
        phone = et_idNo.getText().toString();

        if ("小型汽车".equals(carType)) {
            tv_palatNo.setText(model.getResponse().getData().get(i).getLicensePlateNo());
            tv_palatColor.setText("蓝色牌照");
            tv_name.setBackgroundColor(Color.parseColor("#0202ff"));

        } else if ("大型汽车".equals(carType)) {
            tv_palatNo.setText(model.getResponse().getData().get(i).getLicensePlateNo());
            tv_palatColor.setText("黄色牌照");
            tv_name.setBackgroundColor(Color.parseColor("#ff9c00"));
        } else if ("小型新能然汽车".equals(carType)) {
            tv_palatNo.setText(model.getResponse().getData().get(i).getLicensePlateNo());
            tv_palatColor.setText("绿色牌照");
            tv_name.setBackgroundResource(R.drawable.xxxny);
        } else if ("大型新能源汽车".equals(carType)) {
            tv_palatNo.setText(model.getResponse().getData().get(i).getLicensePlateNo());
            tv_palatColor.setText("黄绿色牌照");
            tv_palatColor.setBackgroundResource(R.drawable.dxxny);
        } else if ("轻便摩托车".equals(carType)) {
            tv_palatNo.setText(model.getResponse().getData().get(i).getLicensePlateNo());
            tv_palatColor.setText("蓝色牌照");
            tv_name.setBackgroundColor(Color.parseColor("#0202ff"));
        } else if ("普通摩托车".equals(carType)) {
            tv_palatNo.setText(model.getResponse().getData().get(i).getLicensePlateNo());
            tv_palatColor.setText("绿色牌照");
            tv_name.setBackgroundColor(Color.parseColor("#02ff34"));
        } else if ("挂车".equals(carType)) {
            tv_palatNo.setText(model.getResponse().getData().get(i).getLicensePlateNo());
            tv_palatColor.setText("蓝色牌照 挂");
            tv_name.setBackgroundColor(Color.parseColor("#0202ff"));
        }

    }

    /**
     * Handles a successful remove. The success dialog's click opens `CarManagerGridActivity` and
     * then calls `closeBusActivityStack` on the base activity. This overload differs from the
     * others by parameter type and bus tag.
     */
    @Subscribe(tags = { @Tag("buskeyshowsecussa") })
    public void registerSuccess(PledgeStaffRemoveModle modle) {
        ShowDialogUtils.showSuessDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseActivity(), CarManagerGridActivity.class);
                startActivity(intent);
                getBaseActivity().closeBusActivityStack();
            }
        });
    }

    /**
     * Any String posted with the BUS_KEY_SHIBAI tag is shown as the message of the error dialog.
     */
    @Subscribe(tags = {
            @Tag("BUS_KEY_SHIBAI") })
    public void registerSuccess(String errMsg) {
        initDialog(errMsg);
    }

    /**
     * Builds a non-cancelable dialog near the bottom of the screen that shows `errMsg`. The close
     * icon and the confirm button both just dismiss it, and these are the only ways to close it.
     */
    private void initDialog(String errMsg) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        TextView tv_Text = (TextView) view.findViewById(R.id.tv_Text);
        tv_Text.setText(errMsg);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();

        // As in the spinner dialog, the gravity and the y offset are applied to the window after
        // `create()`. Here the offset is 200 instead of 300.
        Window window = mAlerDialog.getWindow();
        //设置显示在底部
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        //将属性设置给窗体
        lp.y = 200;//距离底部的距离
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
     * Same dialog layout and bottom placement as `initDialog`, but with a fixed message saying the
     * order is unpaid and cannot be released.
     */
    private void initDialog2() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        TextView tv_Text = (TextView) view.findViewById(R.id.tv_Text);
        tv_Text.setText("该订单未支付，无法解除抵押");
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();

        Window window = mAlerDialog.getWindow();
        //设置显示在底部
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        //将属性设置给窗体
        lp.y = 200;//距离底部的距离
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
     * Resets all three category rows to a white background and gives the labels back the colors
     * captured in `init`. It is called before each highlight, so at most one row appears
     * highlighted at a time.
     */
    public void setLineColor() {
        line1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        line2.setBackgroundColor(Color.parseColor("#FFFFFF"));
        line3.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tv_qc.setTextColor(qcColors);
        tv_mtc.setTextColor(mtcColors);
        tv_gc.setTextColor(gcColors);
    }
}
