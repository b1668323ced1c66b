/*
 * Searches for records tied to the signed-in user and shows the one chosen, as the confirmation
 * step before opening IdentityActivity. The search button sends an OwnerSearchNetTask. Results
 * come back on its own: records arrive at the bus handler tagged "buskeyshowsecuss", and error
 * text arrives at the one tagged "BUSKEYSHOWSHIBAILE". The success handler fills the owner, ID and
 * plate views and stores company, order and delivery fields. When there are several records, a
 * bottom dialog lets the user pick one plate first. The confirm button reads those stored fields,
 * so it only becomes enabled after a search returns at least one record.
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
import com.ems.teamsun.tc.shandong.activity.IdentityActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerQiyeIdentityRequest;
import com.ems.teamsun.tc.shandong.model.OwnerSearchModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.OwnerSearchNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields set by the bus handlers are read later by the click handler, so everything here shares
 * state across the search and confirm steps.
 */
public class RelieveZhiYaInforFragment extends BaseFragment implements View.OnClickListener {

    public static final String BUS_KEY_QIYE_SAVE_TYPE = "BUS_KEY_QIYE_SAVE_TYPE";


    private TextView tv_name,tv_idNo,tv_palatNo,tv_palatColor,tv_beianhao,tv_qc,tv_mtc,tv_gc;
    /**
     * The default text colors of the three row labels, captured in init so that setLineColor can
     * undo a highlight from an earlier result.
     */
    private ColorStateList qcColors;
    private ColorStateList mtcColors;
    private ColorStateList gcColors;
    private Button btn_search,btn_sure;

    private CarManagerQiyeIdentityRequest mCarManagerQiyeIdentityRequest;
    private EditText et_idNo;
    private LinearLayout line1,line2,line3;
    /**
     * Holds the license plate type of the applied record, and picks which styling branch runs; it
     * stays null until a record is applied.
     */
    private String carType;
    /**
     * The car, delivery description, order number and company values below come from the applied
     * record and are forwarded as extras on confirm; they stay null if confirm is pressed before
     * any record is applied.
     */
    private String car;
    private String phone;
    private String type;
    private String companyDeliveryTypeDes;
    private String orderNo;
    private String company;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_relieve_infor;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_manager_item_zhiyaren_jiechu_queren;
    }

    @Override
    public void init() {

        // The lookups must run before any click or bus event arrives, because every handler below
        // dereferences these views without a null check.
        btn_search = (Button) getMainView().findViewById(R.id.btn_search);
        btn_sure = (Button) getMainView().findViewById(R.id.btn_sure);
        tv_name = (TextView) getMainView().findViewById(R.id.tv_name);
        tv_idNo = (TextView) getMainView().findViewById(R.id.tv_idNo);
        tv_palatNo = (TextView) getMainView().findViewById(R.id.tv_palatNo);
        tv_palatColor = (TextView) getMainView().findViewById(R.id.tv_palatColor);
        tv_beianhao = (TextView) getMainView().findViewById(R.id.tv_beianhao);
        et_idNo = (EditText) getMainView().findViewById(R.id.et_idNo);
        line1 = (LinearLayout) getMainView().findViewById(R.id.line1);
        line2 = (LinearLayout) getMainView().findViewById(R.id.line2);
        line3 = (LinearLayout) getMainView().findViewById(R.id.line3);
        tv_qc = (TextView) getMainView().findViewById(R.id.tv_qc);
        tv_mtc =(TextView) getMainView().findViewById(R.id.tv_mtc);
        tv_gc = (TextView) getMainView().findViewById(R.id.tv_gc);
        // The colors are read here, before any result is shown, so they hold the layout defaults
        // rather than the highlight color applied later.
        qcColors = tv_qc.getTextColors();
        mtcColors = tv_mtc.getTextColors();
        gcColors = tv_gc.getTextColors();

        // The stored username goes into the phone field, which is then locked, so every search
        // uses it as the owner phone.
        User user = User.getUser();
        String userName = user.getUserName();
        et_idNo.setText(userName);
        et_idNo.setEnabled(false);
        // Confirm starts disabled; only the success handler enables it, and only when the result
        // list is not empty.
        btn_sure.setEnabled(false);


        btn_search.setOnClickListener(this);
        btn_sure.setOnClickListener(this);


    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {
        // The fragment is the listener for both buttons, so the view id decides between the search
        // and the confirm action.
        switch ((v.getId())) {
            case R.id.btn_search:
                // This check only fires if the stored username is empty, since the locked field
                // cannot be edited by the user.
                if(TextUtils.isEmpty(et_idNo.getText().toString())){
                    Toast.makeText(getActivity(), "请填写车主手机号码", Toast.LENGTH_SHORT).show();

                }else {
                    // The task gets the phone plus two fixed codes, "2" and "3". Its outcome is
                    // not returned here; it reaches the two bus handlers below.
                    OwnerSearchNetTask task = new OwnerSearchNetTask(getContext());
                    task.setOwnerPhone(et_idNo.getText().toString());
                    task.setCompanyNature("2");
                    task.setZhuangtai("3");
                    task.execute();
                }
                break;
            case R.id.btn_sure:
                // The type extra is always "02" here. The owner phone is read again from the
                // locked field rather than from the phone field.
                Intent intent = new Intent(getActivity(),IdentityActivity.class);
                intent.putExtra("companyDeliveryTypeDes",companyDeliveryTypeDes);
                intent.putExtra("car",car);
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("ownerPhone",et_idNo.getText().toString());
                intent.putExtra("company",company);
                intent.putExtra("type","02");
                startActivity(intent);
                break;

        }
    }
    /**
     * Holds the spinner position picked in the multi-record dialog. It is a field because the
     * anonymous listeners below write and read it. It is not reset between searches, so it keeps
     * the last selection until the spinner reports a new one.
     */
    private int weizhi = 0;

    /**
     * Runs with the search result and branches on the record count: zero disables confirm, one is
     * applied directly, and more than one opens a picker.
     */
    @Subscribe(tags = {@Tag("buskeyshowsecuss")})
    public void registerSuccess(OwnerSearchModel model) {
        // Plate numbers are collected in data order, so spinner position j refers to data index j.
        // With three records, picking the second entry sets weizhi to 1, and the handler then
        // reads data.get(1).
        int i = model.getResponse().getData().size();
        List list = new ArrayList();
        for (int j = 0; j < i; j++) {
            String plateNo = model.getResponse().getData().get(j).getLicensePlateNo();

            list.add(plateNo);
        }
        // An empty result also disables confirm again, so stale values from an earlier search
        // can't be sent.
        if (i == 0) {
            btn_sure.setEnabled(false);
            Toast.makeText(getContext(), "查询结果：无订单", Toast.LENGTH_SHORT).show();
        } else {
            // Confirm is enabled before the picker closes, but the picker dialog cannot be
            // cancelled, so the user must choose a plate first.
            btn_sure.setEnabled(true);
            if(i>1) {
                // several results: let the user pick one plate in a dialog
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dilog_show_item, null, false);
                Spinner spinner = (Spinner) view.findViewById(R.id.Spinner01);
                Button button = (Button) view.findViewById(R.id.btn_plateSure);
                ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, list);
                spinner.setAdapter(adapter);
                // Because the dialog is built non-cancelable, btn_plateSure is the only way to
                // close it; back presses and outside taps are ignored.
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
                Window window = mAlerDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp.y = 300;  //设置Dialog距离底部的距离
                window.setAttributes(lp);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        weizhi = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Every value is read from the record at weizhi when the button is tapped,
                        // not when the spinner changes, so only the final selection counts.
                        company = model.getResponse().getData().get(weizhi).getCompany();
                        orderNo = model.getResponse().getData().get(weizhi).getRemovePayNo();
                        companyDeliveryTypeDes = model.getResponse().getData().get(weizhi).getCompanyDeliveryTypeDes();
                        String plateNo = String.valueOf(list.get(weizhi));
                        carType = model.getResponse().getData().get(weizhi).getLicensePlateType();
                        Log.e("汽车类型",carType);
                        tv_name.setText(model.getResponse().getData().get(weizhi).getOwnerName());
                        tv_idNo.setText(model.getResponse().getData().get(weizhi).getOwnerCardNo());
                        tv_beianhao.setText(model.getResponse().getData().get(weizhi).getCompanyRecodeNo());
                        car = model.getResponse().getData().get(weizhi).getCar();
                        phone = et_idNo.getText().toString();
                        // The plate type picks the plate caption, the plate background and the row
                        // to highlight. CAR_* types highlight line1, MTCYC_* types highlight
                        // line2, and TRAILER highlights line3. Any other value leaves those views
                        // unchanged, although the name, ID and record number are already set.
                        if (carType.equals("CAR_BLUE")) {
                            tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                            String palatNoa = model.getResponse().getData().get(weizhi).getLicensePlateNo();
                            Log.e("车牌号",palatNoa);
                            tv_palatColor.setText("蓝色牌照");
                            tv_palatNo.setBackgroundColor(Color.parseColor("#0202ff"));
                            // setLineColor clears all three rows first, so only the row set just
                            // after it stays grey; calling it after the highlight would erase it.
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
                            // Green and yellow-green plates use drawable backgrounds where the
                            // other types use a solid color.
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
                        // The dialog closes only after the views and fields are updated, so
                        // confirm then sends the chosen record.
                        mAlerDialog.dismiss();

                    }
                });
                mAlerDialog.show();
            }else {
                // A single record is applied straight from index 0 with no dialog. It uses the
                // same plate-type branches, but only sets the row background; the row label keeps
                // the default color that setLineColor restored.
                company = model.getResponse().getData().get(0).getCompany();
                orderNo = model.getResponse().getData().get(0).getRemovePayNo();
                companyDeliveryTypeDes = model.getResponse().getData().get(0).getCompanyDeliveryTypeDes();
                carType = model.getResponse().getData().get(0).getLicensePlateType();
                Log.e("汽车类型",carType);
                tv_name.setText(model.getResponse().getData().get(0).getOwnerName());
                tv_idNo.setText(model.getResponse().getData().get(0).getOwnerCardNo());
                tv_beianhao.setText(model.getResponse().getData().get(0).getCompanyRecodeNo());
                car = model.getResponse().getData().get(0).getCar();
                phone = et_idNo.getText().toString();
                if (carType.equals("CAR_BLUE")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    String palatNoa = model.getResponse().getData().get(0).getLicensePlateNo();
                    Log.e("车牌号",palatNoa);
                    setLineColor();
                    line1.setBackgroundColor(Color.parseColor("#868686"));
                    tv_palatColor.setText("蓝色牌照");
                    tv_palatNo.setBackgroundColor(Color.parseColor("#0202ff"));
                } else if (carType.equals("CAR_YELLOW")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    setLineColor();
                    line1.setBackgroundColor(Color.parseColor("#868686"));
                    tv_palatColor.setText("黄色牌照");
                    tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                } else if (carType.equals("CAR_GREEN")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    setLineColor();
                    line1.setBackgroundColor(Color.parseColor("#868686"));
                    tv_palatColor.setText("绿色牌照");
                    tv_palatNo.setBackgroundResource(R.drawable.xxxny);
                } else if (carType.equals("CAR_YELLOW_GREEN")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    setLineColor();
                    line1.setBackgroundColor(Color.parseColor("#868686"));
                    tv_palatColor.setText("黄绿色牌照");
                    tv_palatNo.setBackgroundResource(R.drawable.dxxny);
                } else if (carType.equals("MTCYC_BLUE")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    setLineColor();
                    line2.setBackgroundColor(Color.parseColor("#868686"));
                    tv_palatColor.setText("蓝色牌照");
                    tv_palatNo.setBackgroundColor(Color.parseColor("#0202ff"));
                } else if (carType.equals("MTCYC_YELLOW")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    setLineColor();
                    line2.setBackgroundColor(Color.parseColor("#868686"));
                    tv_palatColor.setText("黄色牌照");
                    tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                } else if (carType.equals("TRAILER")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    setLineColor();
                    line3.setBackgroundColor(Color.parseColor("#868686"));
                    tv_palatColor.setText("黄色牌照 挂");
                    tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));

                }
            }
        }

    }


    /**
     * Resets all three rows to a white background and restores the label colors captured in init,
     * so it depends on init having run first.
     */
    public void setLineColor(){
        line1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        line2.setBackgroundColor(Color.parseColor("#FFFFFF"));
        line3.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tv_qc.setTextColor(qcColors);
        tv_mtc.setTextColor(mtcColors);
        tv_gc.setTextColor(gcColors);
    }
    @Subscribe(
            tags = {
                    @Tag("BUSKEYSHOWSHIBAILE")
            }
    )
    public void registerSuccess(String errMsg) {
        initDialog(errMsg);
    }
    /**
     * Builds a non-cancelable dialog near the bottom of the screen showing errMsg; both the close
     * image and the confirm button do nothing but dismiss it.
     */
    private void initDialog(String errMsg){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        TextView tv_Text = (TextView) view.findViewById(R.id.tv_Text);
        tv_Text.setText(errMsg);




        // Since the dialog is non-cancelable, the two click listeners below are the only ways to
        // close it.
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // This dialog sits 200 pixels above the bottom, lower than the plate picker's 300.
        lp.y = 200;  //设置Dialog距离底部的距离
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
