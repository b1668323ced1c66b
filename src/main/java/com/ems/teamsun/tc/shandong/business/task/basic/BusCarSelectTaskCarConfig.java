/*
 * Drives the car page of the plate step: four colour rows choose one of four car plate types. Each
 * choice restyles the page, clears the number field, sets a maximum input length and records the
 * type and a mode value i. validate checks the typed number against per-mode rules and prefixes it
 * with 鲁 to form the stored plate. initData restores a saved type and number, expecting that
 * one-character prefix. All widgets come from the shared root view, and destroy nulls them.
 */
package com.ems.teamsun.tc.shandong.business.task.basic;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;

import java.lang.ref.WeakReference;

public class BusCarSelectTaskCarConfig implements BusCarSelectTask.ViewConfig {

	/**
	 * Plate type codes; BusCarSelectTask routes any stored code starting with CAR to this page and
	 * uses these codes for its labels.
	 */
	public static final String SMALL_CAR = "CAR_BLUE";
	public static final String BIG_CAR = "CAR_YELLOW";
	public static final String SMALL_PS_CAR = "CAR_GREEN";
	public static final String BIG_PS_CAR = "CAR_YELLOW_GREEN";

	private WeakReference<BusCarSelectTask> busCarSelectTaskWR ;
	private LinearLayout linearlayout_color, linearlayout_shuru, line_hs;
	private String cartype ;
	private LinearLayout linearLayout_ls, linearLayout_lvs, linearLayout_hs, linearLayout_hls, linearLayout;
	private TextView textView1, textView2;
	private TextView textview;
	private EditText eText;
	/**
	 * Selected colour mode: 0 means none chosen yet, 1 blue, 2 yellow, 3 green, 4 yellow-green;
	 * validate keys its length and letter rules on it.
	 */
	private int i = 0;
	private String carNunmber;

	/**
	 * 号牌
	 */
	private String plateNumbers;

	/**
	 * 构造方法--初始化控件
	 */

	public BusCarSelectTaskCarConfig(WeakReference<BusCarSelectTask> busCarSelectTaskWR, View view) {
		this.busCarSelectTaskWR = busCarSelectTaskWR;

		// init reads isEdit through the weak reference, so the fragment must still be reachable
		// here.
		init(view);
	}

	@Override
	public void destroy() {
		linearlayout_color = null;
		linearlayout_shuru = null;
		line_hs = null;
		linearLayout_ls = null;
		linearLayout_lvs = null;
		linearLayout_hs = null;
		linearLayout_hls = null;
		textView1 = null;
		textView2 = null;
		linearLayout = null;
		textview = null;
		eText = null;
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
		// A type matching none of the four codes leaves styling, mode and length filter untouched.
		if (SMALL_CAR.equals(cartype)) {
			selectBlue();
		}else if (BIG_CAR.equals(cartype)){
			selectYellow();
		}else if (SMALL_PS_CAR.equals(cartype)){
			selectGreen();
		}else if (BIG_PS_CAR.equals(cartype)){
			selectYellowGreen();
		}
		// Set after the select call, because selecting clears the field. substring(1) drops the
		// prefix that validate adds; for example, a stored "鲁A12345" shows "A12345". plateNumbers
		// must be non-null and non-empty.
		eText.setText(plateNumbers.substring(1,plateNumbers.length()));
	}

	@Override
	public boolean validate() {
		boolean isOk = false;
		// plateNumbers is rebuilt before any check, so it changes even when validation fails.
		plateNumbers = "鲁"+eText.getText().toString();
		carNunmber = eText.getText().toString();
		// Fewer than 5 characters always fails, with a dialog that touching outside cannot
		// dismiss.
		if (carNunmber.length()<5){
			final AlertDialog dialog = new AlertDialog.Builder(busCarSelectTaskWR.get().getActivity())
					.setMessage("请输入完整车牌号码")
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {

					}
					}).create();
			dialog.show();
			dialog.setCanceledOnTouchOutside(false);
		}else if((i==1)&&(carNunmber.length()<6)||((i==2)&&(carNunmber.length()<6))||((i==3)&&(carNunmber.length()<7))||((i==4)&&(carNunmber.length()<7))){
			Toast.makeText(busCarSelectTaskWR.get().getActivity(),"请输入完整车牌号码",Toast.LENGTH_SHORT).show();
		}else{
			// The first character must not be a digit; for example, "1A2345" is rejected.
			if (!"".equals(carNunmber)){
				char[] carArr = carNunmber.toCharArray();
				if (Character.isDigit(carArr[0])){
					Toast.makeText(busCarSelectTaskWR.get().getActivity(),"请输入正确车牌号码",Toast.LENGTH_SHORT).show();
					return isOk;
				}
			}
			// Green plates need D or F as the second character; "AD12345" passes. Index 1 exists
			// because mode 3 already required 7 characters.
			if ((i==3)){
				char[] carArr = carNunmber.toCharArray();
				if (!(carArr[1]=='D'||carArr[1]=='F')){
					Toast.makeText(busCarSelectTaskWR.get().getActivity(),"请输入正确车牌号码",Toast.LENGTH_SHORT).show();
					return isOk;
				}
			}
			// Yellow-green plates need D or F as the seventh character, index 6, as in "A12345D";
			// the 7-character minimum and length filter keep index 6 the last one.
			if ((i==4)) {
				char[] carArr = carNunmber.toCharArray();
				if (!(carArr[6] == 'D' || carArr[6] == 'F')) {
					Toast.makeText(busCarSelectTaskWR.get().getActivity(), "请输入正确车牌号码", Toast.LENGTH_SHORT).show();
					return isOk;
				}
			}
			isOk = true;
		}
		return isOk;
	}

	/**
	 * line_hs and textview_lx are each bound to two fields, so styling either field affects the
	 * same widget.
	 */
	private void init(View view){
		linearLayout_ls = (LinearLayout) view.findViewById(R.id.line_ls);
		linearLayout_lvs = (LinearLayout) view.findViewById(R.id.line_lvs);
		linearLayout_hs = (LinearLayout) view.findViewById(R.id.line_hs);
		linearLayout_hls = (LinearLayout)view.findViewById(R.id.line_hls);
		linearLayout = (LinearLayout)view.findViewById(R.id.line11);
		textView1 = (TextView) view.findViewById(R.id.tView_ys);
		textView2 = (TextView)view.findViewById(R.id.textview_lx);
		eText = (EditText)view.findViewById(R.id.edit_hp);
		line_hs = (LinearLayout)view.findViewById(R.id.line_hs);
		linearlayout_shuru = (LinearLayout)view.findViewById(R.id.line_shuru);
		textview = (TextView)view.findViewById(R.id.textview_lx);
		linearlayout_color = (LinearLayout)view.findViewById(R.id.line_color);
		ButOnClick butOnClick = new ButOnClick();
		linearLayout_ls.setOnClickListener(butOnClick);
		linearLayout_hs.setOnClickListener(butOnClick);
		linearLayout_lvs.setOnClickListener(butOnClick);
		linearLayout_hls.setOnClickListener(butOnClick);
		// When editing is off, the number field is disabled as well.
		if(!busCarSelectTaskWR.get().isEdit()){
			eText.setEnabled(false);
		}
	}

	class ButOnClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Colour clicks are ignored when editing is off, so the restored selection can't
			// change.
			if(busCarSelectTaskWR.get().isEdit()) {
				switch (v.getId()) {
					case R.id.line_ls:
						selectBlue();
						break;
					case R.id.line_hs:
						selectYellow();
						break;
					case R.id.line_lvs:
						selectGreen();
						break;
					case R.id.line_hls:
						selectYellowGreen();
						break;
				}
			}
		}
	}

	/**
	 * All four rows are reset to white before the select method shades the chosen one grey.
	 */
	private void setLineColor(){
		linearLayout_ls.setBackgroundColor(Color.parseColor("#ffffff"));
		linearLayout_lvs.setBackgroundColor(Color.parseColor("#ffffff"));
		linearLayout_hls.setBackgroundColor(Color.parseColor("#ffffff"));
		line_hs.setBackgroundColor(Color.parseColor("#ffffff"));
	}

	private void setLinshuruColor(){
		linearlayout_shuru.setBackgroundColor(Color.parseColor("#ffffff"));
	}

	private void setETDo(){
		// Focus is granted only when editable.
		if(busCarSelectTaskWR.get().isEdit()){
			eText.setFocusableInTouchMode(true);
			eText.setFocusable(true);
			eText.requestFocus();
		}
	}

	private void setcolor(){
		textView1.setTextColor(Color.parseColor("#000000"));
		textView2.setTextColor(Color.parseColor("#000000"));
	}

	private void selectYellowGreen(){
		i = 4;
		// Clearing the text means switching colour discards whatever number was typed.
		eText.setText("");
		setcolor();
		setLineColor();
		setLinshuruColor();
		setETDo();
		linearLayout_hls.setBackgroundColor(Color.parseColor("#d1cfd1"));
		cartype =BIG_PS_CAR ;
		linearlayout_color.setBackgroundResource(R.drawable.jb);
		textview.setText( "大型新能源汽车");
		linearlayout_shuru.setVisibility(View.VISIBLE);
		linearLayout.setBackgroundResource(R.drawable.jb);
		// A maximum of 7 characters matches the yellow-green minimum enforced in validate.
		eText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
	}

	private void selectGreen(){
		i = 3;
		eText.setText("");
		cartype = SMALL_PS_CAR;
		setLineColor();
		setcolor();
		setLinshuruColor();
		setETDo();
		linearLayout_lvs.setBackgroundColor(Color.parseColor("#d1cfd1"));
		linearlayout_color.setBackgroundResource(R.drawable.xxxny);
		textview.setText( "小型新能源汽车");
		linearlayout_shuru.setVisibility(View.VISIBLE);
		linearLayout.setBackgroundResource(R.drawable.xxxny);
		eText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
	}

	private void selectYellow(){
		i = 2;
		eText.setText("");
		setcolor();
		setLineColor();
		setLinshuruColor();
		setETDo();
		linearLayout_hs.setBackgroundColor(Color.parseColor("#d1cfd1"));
		cartype = "CAR_YELLOW";
		linearlayout_color.setBackgroundColor(Color.parseColor("#ffff66"));
		textview.setText("大型汽车");
		// The input row and main background are first set grey; the later calls leave the main
		// background yellow.
		linearlayout_shuru.setBackgroundColor(Color.parseColor("#808080"));
		linearLayout.setBackgroundColor(Color.parseColor("#808080"));
		linearlayout_shuru.setVisibility(View.VISIBLE);
		linearLayout.setBackgroundColor(Color.parseColor("#ffff53"));
		eText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
	}

	private void selectBlue(){
		i = 1;
		eText.setText("");
		cartype = "CAR_BLUE";
		setLineColor();
		setLinshuruColor();
		// White text on the blue background; the other selections reset these labels to black
		// through setcolor.
		textView1.setTextColor(Color.parseColor("#ffffff"));
		textView2.setTextColor(Color.parseColor("#ffffff"));
		linearLayout_ls.setBackgroundColor(Color.parseColor("#d1cfd1"));
		linearlayout_color.setBackgroundColor(Color.parseColor("#6666ff"));
		textview.setText("小型汽车");
		linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));
		linearlayout_shuru.setVisibility(View.VISIBLE);
		setETDo();
		// A maximum of 6 characters matches the blue minimum, so a valid blue number is exactly 6
		// long.
		eText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
	}

}
