package com.ems.teamsun.tc.shandong.business.task.basic;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BusCarSelectTaskTrailerConfig implements BusCarSelectTask.ViewConfig {
    private String cartype;
    private String plateNumbers;
    // 黄标挂车
    public final static String COMMON_TRAILER = "TRAILER";
    private int motoType = 0;
    private TextView textView_moto;
    private LinearLayout linearLayout_moto;
    private Button button_hs;
    private LinearLayout linearLayout_hs;
    private LinearLayout linearLayout_xs;
    private EditText editText;
    private String carNunmber;
    private TextView textView;
    private WeakReference<BusCarSelectTask> busCarSelectTaskWR;

    public BusCarSelectTaskTrailerConfig(WeakReference<BusCarSelectTask> busCarSelectTaskWR, View view) {
        this.busCarSelectTaskWR = busCarSelectTaskWR;
        init(view);
    }

    private void init(View view) {
        textView_moto = (TextView) view.findViewById(R.id.trailer_textview_moto_hp);
        linearLayout_moto = (LinearLayout) view.findViewById(R.id.trailer_line_moto_line);
        button_hs = (Button) view.findViewById(R.id.trailer_btn_hs1);
        linearLayout_hs = (LinearLayout) view.findViewById(R.id.trailer_line_hs);
        linearLayout_xs = (LinearLayout) view.findViewById(R.id.trailer_line_moto_lxzs);
        editText = (EditText)view.findViewById(R.id.trailer_edit_hp222);
        textView = (TextView) view.findViewById(R.id.trailer_textview_lxzs);
        // Five-character cap; together with the length check in validate, only exactly five
        // characters reach the pattern.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        ButOnClick butOnClick = new ButOnClick();
        linearLayout_hs.setOnClickListener(butOnClick);

        // Outside edit mode the plate field is disabled and the option row ignores taps.
        if (!busCarSelectTaskWR.get().isEdit()) {
            editText.setEnabled(false);
        }
    }

    @Override
    public void destroy() {
        // Releases the views; initData, validate and selectCommon need them, so those calls must
        // come before this one.
        textView_moto = null;
        linearLayout_moto = null;
        button_hs = null;
        linearLayout_hs = null;
        linearLayout_xs = null;
        editText = null;
        textView = null;
    }

    @Override
    public String getCarLicType() {
        return cartype;
    }

    @Override
    public String getCarLicNo() {
        return plateNumbers;
    }

    @Override
    public void setCarLicType(String carLicType) {
        this.cartype = carLicType;
    }

    @Override
    public void setCarLicNo(String carLicNo) {
        this.plateNumbers = carLicNo;
    }

    @Override
    public void initData() {
        // Any other stored type leaves the panel unstyled; selectCommon also clears the text
        // field, so it runs before the plate is restored.
        if (COMMON_TRAILER.equals(cartype)) {
            selectCommon();
        }
        // Strips the prefix and the trailing suffix character, so 鲁A1234挂 shows as A1234.
        editText.setText(plateNumbers.substring(1, plateNumbers.length() - 1));
    }

    @Override
    public boolean validate() {
        boolean isValidata = false;
        // Set before any check, so getCarLicNo holds the typed value even after a failed
        // validation.
        plateNumbers = "鲁" + editText.getText().toString() + "挂";
        carNunmber = editText.getText().toString();
        if (carNunmber.length() < 5) {
            AlertDialog aler = new AlertDialog.Builder(busCarSelectTaskWR.get().getActivity()).
                    setMessage("请输入完整车牌号码").
                    setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {}
                    }).create();
            aler.show();
            aler.setCanceledOnTouchOutside(false);
        } else {
            Pattern p = Pattern.compile("^[A-HJ-NP-Z][0-9]{4}$");
            Matcher matcher = p.matcher(carNunmber);
            if (!matcher.matches()){
                AlertDialog aler = new AlertDialog.Builder(busCarSelectTaskWR.get().getActivity()).
                        setMessage("您拥有的挂车车牌不符合标准," +
                                "首字母大写非I和O,然后4位数字").
                        setNegativeButton("确定",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {}
                        }).create();
                aler.show();
                aler.setCanceledOnTouchOutside(false);
            }else {
                // Same value as above; for example, input B0001 yields 鲁B0001挂.
                plateNumbers = "鲁" + editText.getText().toString() + "挂";
                isValidata = true;
            }
        }
        return isValidata;
    }


    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Only the single trailer row is handled, and only in edit mode.
            if (busCarSelectTaskWR.get().isEdit()) {
                switch (view.getId()) {
                    case R.id.trailer_line_hs:
                        //普通挂车
                        selectCommon();
                        break;
                }
            }
        }
    }

    private void selectCommon() {
        cartype = "TRAILER";
        // Resets the row background before the highlight below so the selection shows.
        setColor();
        editText.setText("");
        linearLayout_moto.setBackgroundColor(Color.parseColor("#ffff66"));
        textView.setTextColor(Color.parseColor("#000000"));
        textView_moto.setTextColor(Color.parseColor("#000000"));
        textView.setText("普通挂车");
        linearLayout_hs.setBackgroundColor(Color.parseColor("#d6d6a6"));
        // Makes this row visible and gives it the same background as the plate panel above.
        linearLayout_xs.setVisibility(View.VISIBLE);
        linearLayout_xs.setBackgroundColor(Color.parseColor("#ffff66"));
        // Reapplies the five-character cap.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
    }

    public void setColor() {
        linearLayout_hs.setBackgroundColor(Color.parseColor("#ffffff"));
    }
}
