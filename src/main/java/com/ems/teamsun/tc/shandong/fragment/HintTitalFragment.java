/*
 * Shows a notice screen whose title and body text are chosen from the launching activity's intent
 * extras. init reads sendType, type and tNo, then branches on them. Type "11" or "k" selects the
 * 转入 texts: tNo "1" gives the 申告的义务和内容 title, and any other tNo gives the 委托协议 title. Type "12"
 * selects the 延期 texts with an empty title. sendType changes the chosen text only under tNo "1" of
 * the first case.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;

/**
 * 转入和转出的提示
 * 延期和延长提醒
 */

public class HintTitalFragment extends BaseFragment {
    /**
     * Both values come from the intent in init and have equals called on them directly, so the
     * launching intent is expected to carry both extras. tNo "1" picks the first text of a pair
     * and any other value picks the second.
     */
    private String type, tNo;// type,tno,enter,out
    private int sendType;//申请类型
    private TextView hintTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int settingViewById() {
        return R.layout.fragment_hint_tital;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        // When the extra is absent the nonzero default applies, so the sendType == 0 branches are
        // taken only when the caller explicitly passes 0.
        sendType = getBaseActivity().getIntent().getIntExtra("sendType", 0x0000de);
        type = getBaseActivity().getIntent().getStringExtra("type");
        tNo = getBaseActivity().getIntent().getStringExtra("tNo");
        Log.e("获取数据", sendType + "/" + type + "/" + tNo);
        hintTV = (TextView) getMainView().findViewById(R.id.tv_hint);
        // Type values other than "11", "k" and "12" leave the title and hint text as they were
        // before init ran.
        if (type.equals("11") || type.equals("k")) {
            if (tNo.equals("1")) {
                getBaseActivity().setTitleText("申告的义务和内容");
                if (sendType == 0)
                    hintTV.setText(R.string.car_tital_zhuanru_1);
                else
                    hintTV.setText(R.string.car_tital_zhuanru_11);
            } else {
                getBaseActivity().setTitleText("委托协议");
                if (sendType == 0) {
                    hintTV.setText(R.string.car_tital_zhuanru_2);
                } else {
                    hintTV.setText(R.string.car_tital_zhuanru_2);
                }
            }
        } else if (type.equals("12")) {
            if (tNo.equals("1")) {
                getBaseActivity().setTitleText("");
                if (sendType == 0) {
                    hintTV.setText(R.string.car_tital_yanqihz_1);
                } else {
                    hintTV.setText(R.string.car_tital_yanqihz_1);
                }
            } else {
                getBaseActivity().setTitleText("");
                if (sendType == 0) {
                    hintTV.setText(R.string.car_tital_yanqihz_2);
                } else {
                    hintTV.setText(R.string.car_tital_yanqihz_2);
                }
            }
        } else if (type.equals("13")) {
        } else if (type.equals("14")) {

        }
    }

    @Override
    public void close() {

    }
}
