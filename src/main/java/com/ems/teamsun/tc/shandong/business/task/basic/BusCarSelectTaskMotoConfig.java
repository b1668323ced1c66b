/*
 * Drives the motorcycle plate-entry panel of the car selection task. The user taps one of two
 * option rows to pick a plate category, then types a six-character plate, and the ViewConfig
 * getters hand back the category code and the plate. init wires the views and the click listener
 * once, and initData restores a previously stored type and plate. validate rebuilds plateNumbers
 * from the prefix 鲁 and the typed text, then returns true only if the text passes its checks. The
 * select methods set the shared state in motoType and cartype, which validate and getCarLicType
 * read.
 */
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

public class BusCarSelectTaskMotoConfig implements BusCarSelectTask.ViewConfig {
    // 蓝牌摩托车
    public final static String LIGHT_MOTO = "MTCYC_BLUE";
    // 黄牌摩托车
    public final static String COMMON_MOTO = "MTCYC_YELLOW";

    private String cartype;
    private String plateNumbers;
    /**
     * Stays 0 until a category is chosen, then becomes 1 after selectLight and 2 after
     * selectCommon. validate picks its first-letter rules by this value, and with 0 any
     * six-character input passes.
     */
    private int motoType = 0;

    private TextView textView_moto;
    private LinearLayout linearLayout_moto;
    private Button button_ls;
    private Button button_hs;
    private LinearLayout linearLayout_ls;
    private LinearLayout linearLayout_hs;
    private LinearLayout linearLayout_xs;
    private EditText editText;
    private LinearLayout linearLayout;
    private String carNunmber;
    private TextView textView;

    /**
     * Weak link to the owning task, used to read its edit mode and to get its activity for
     * dialogs.
     */
    private WeakReference<BusCarSelectTask> busCarSelectTaskWR;

    public BusCarSelectTaskMotoConfig(WeakReference<BusCarSelectTask> busCarSelectTaskWR, View view) {
        this.busCarSelectTaskWR = busCarSelectTaskWR;
        init(view);
    }

    private void init(View view) {
        textView_moto = (TextView) view.findViewById(R.id.textview_moto_hp);
        linearLayout_moto = (LinearLayout) view.findViewById(R.id.line_moto_line);
        button_ls = (Button) view.findViewById(R.id.button);
        button_hs = (Button) view.findViewById(R.id.btn_hs1);
        linearLayout_ls = (LinearLayout) view.findViewById(R.id.line_ls_moto);
        linearLayout_hs = (LinearLayout) view.findViewById(R.id.line_hs_moto);
        linearLayout_xs = (LinearLayout) view.findViewById(R.id.line_xs);
        editText = (EditText)view.findViewById(R.id.edit_hp222);
        linearLayout = (LinearLayout) view.findViewById(R.id.line_moto_lxzs);
        textView = (TextView) view.findViewById(R.id.textview_lxzs);
        // Caps input at six characters; together with the length check in validate, only exactly
        // six characters are accepted.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        ButOnClick butOnClick = new ButOnClick();
        // Taps are caught on the two option rows rather than on the buttons.
        linearLayout_ls.setOnClickListener(butOnClick);
        linearLayout_hs.setOnClickListener(butOnClick);

        // Outside edit mode the plate cannot be typed, and ButOnClick ignores taps as well.
        if (!busCarSelectTaskWR.get().isEdit()) {
            editText.setEnabled(false);
        }
    }

    @Override
    public void destroy() {
        // Releases the view references; initData, validate and the select methods dereference
        // them, so those calls belong before this one.
        textView_moto = null;
        linearLayout_moto = null;
        button_ls = null;
        button_hs = null;
        linearLayout_ls = null;
        linearLayout_hs = null;
        linearLayout_xs = null;
        editText = null;
        linearLayout = null;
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
        // Selection runs first because selectLight and selectCommon clear the text field;
        // restoring the plate afterwards keeps it from being wiped.
        if (LIGHT_MOTO.equals(cartype)) {
            selectLight();
        } else if ( COMMON_MOTO.equals(cartype)) {
            selectCommon();
        }
        // Drops the leading prefix character, so 鲁A12345 shows as A12345.
        editText.setText(plateNumbers.substring(1, plateNumbers.length()));
    }

    @Override
    public boolean validate() {
        boolean isValidate = false;
        // Rebuilt before any check, so getCarLicNo reflects the typed text even when validation
        // fails.
        plateNumbers = "鲁" + editText.getText().toString();
        carNunmber = editText.getText().toString();
        char[] num = carNunmber.toCharArray();
        // The filter allows at most six characters, so this rejects anything shorter, including
        // empty input.
        if (carNunmber.length() < 6) {
            AlertDialog aler = new AlertDialog.Builder(busCarSelectTaskWR.get().getActivity()).
                    setMessage("请输入完整车牌号码").
                    setNegativeButton("确定",new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    }).create();
            aler.show();
            aler.setCanceledOnTouchOutside(false);
        } else {
            // A light motorcycle plate must start with A or B; for example C12345 shows this
            // dialog and returns false.
            if (motoType == 1 && num[0] != 'A' && num[0] != 'B'){
                AlertDialog aler = new AlertDialog.Builder(busCarSelectTaskWR.get().getActivity()).
                        setMessage("您拥有的轻便摩托车属于郊区轻摩，请至辖区交警队窗口办理相关业务。").
                        setNegativeButton("确定",new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        }).create();
                aler.show();
                aler.setCanceledOnTouchOutside(false);
            }else if (motoType == 2 && num[0] != 'A' && num[0] != 'B' && num[1] == 'R') {
                AlertDialog aler = new AlertDialog.Builder(busCarSelectTaskWR.get().getActivity()).
                        setMessage("您拥有的普通摩托车属于三岛摩托，请至辖区交警队窗口办理相关业务。").
                        setNegativeButton("确定",new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        }).create();
                aler.show();
                aler.setCanceledOnTouchOutside(false);
            } else {
                // Also reached when motoType is 0, so no category check applies then.
                isValidate = true;
                plateNumbers = "鲁" + editText.getText().toString();
            }
        }
        return isValidate;
    }


    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The selection changes only in edit mode; ids other than the two rows fall through
            // with no change.
            if (busCarSelectTaskWR.get().isEdit()) {
                switch (view.getId()) {
                    case R.id.line_ls_moto:
                        selectLight();
                        break;
                    case R.id.line_hs_moto:
                        selectCommon();
                        break;
                }
            }
        }
    }

    private void selectCommon() {
        // Sets both the type read by validate and the code returned by getCarLicType, then
        // restyles the panel and clears any typed plate.
        motoType = 2;
        cartype = "MTCYC_YELLOW";
        // Resets both option rows first so the highlight applied below marks only the chosen one.
        setColor();
        editText.setText("");
        linearLayout_moto.setBackgroundColor(Color.parseColor("#ffff66"));
        textView.setTextColor(Color.parseColor("#000000"));
        textView_moto.setTextColor(Color.parseColor("#000000"));
        textView.setText("普通摩托车");
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.setBackgroundColor(Color.parseColor("#ffff66"));
        linearLayout_hs.setBackgroundColor(Color.parseColor("#d6d6a6"));
        // Reapplies the six-character cap.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    private void selectLight() {
        // Works like selectCommon, but sets motoType 1 and the light category code and uses its
        // own colours and label.
        motoType = 1;
        cartype = "MTCYC_BLUE";
        setColor();
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));
        editText.setText("");
        linearLayout_moto.setBackgroundColor(Color.parseColor("#6666ff"));
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView_moto.setTextColor(Color.parseColor("#ffffff"));
        textView.setText("轻便摩托车");
        linearLayout_ls.setBackgroundColor(Color.parseColor("#d6d6a6"));
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    /**
     * Gives both option rows the same base background; callers highlight the selected row after
     * this.
     */
    public void setColor() {
        linearLayout_ls.setBackgroundColor(Color.parseColor("#ffffff"));
        linearLayout_hs.setBackgroundColor(Color.parseColor("#ffffff"));
    }
}
