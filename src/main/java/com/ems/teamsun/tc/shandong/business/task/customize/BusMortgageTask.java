/*
 * Asks for a company filing number, checks it with the server, and on approval saves it to bus
 * data and advances the flow. next builds the request from the entered number, the logged-in
 * user's name and the companyNature task parameter. It posts the request asynchronously and shows
 * a progress dialog. The callbacks hide that dialog and then either continue or report the error.
 * initData refills the field with a previously approved number.
 */
package com.ems.teamsun.tc.shandong.business.task.customize;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.business.BusinessEasyFragment;
import com.ems.teamsun.tc.shandong.business.BusinessHttp;
import com.ems.teamsun.tc.shandong.model.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 质押
 * @fileName:BusMortgageTask.java
 */
public class BusMortgageTask extends BusinessEasyFragment {

    /**
     * Bus data key under which the approved filing number is kept; it is written only after the
     * server accepts the number.
     */
    public static final String DATA_KEY_COMPANY_CODE = "company_code";

    private EditText companyCodeET;
    private Button nextStepBut;

    /**
     * Number being validated; it is captured when next is called and saved by the success
     * callback.
     */
    private String companyCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_cust_mortgage, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        companyCodeET = (EditText) view.findViewById(R.id.company_code_et);
        nextStepBut = (Button) view.findViewById(R.id.next_step);
        nextStepBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    @Override
    public void initData() {
        // Local variable that shadows the field; it is used only to refill the input.
        String companyCode = iControlerWR.getBusDataByKey(DATA_KEY_COMPANY_CODE);

        if (!TextUtils.isEmpty(companyCode)) { // 判断是否重新回填
            companyCodeET.setText(companyCode);
        }
    }

    @Override
    public void next() {
        // An empty entry is rejected before any request is made.
        companyCode = companyCodeET.getText().toString();
        if (TextUtils.isEmpty(companyCode)) {
            Toast.makeText(getActivity(), "请输入公司备案号", Toast.LENGTH_SHORT).show();
            return;
        }


        String body = getNetBody(companyCode);

        // 发送网络请求，验证公司备案号
        BusinessHttp.requestHttpAsync(iControlerWR, "sdgv.cgs.pledge.staff.validate", body, new BusinessHttp.HttpCallback() {
            @Override
            public void success(JSONObject resultJSON) {
                if (iControlerWR != null) {
                    iControlerWR.hiddenDialogByProgress();
                    // Saving happens here, after approval, so a rejected number never reaches bus
                    // data.
                    Toast.makeText((Context) iControlerWR.getActivity().get(), "该公司备案号可以绑定", Toast.LENGTH_SHORT).show();
                    iControlerWR.putBusDataByKey(DATA_KEY_COMPANY_CODE, companyCode);
                    iControlerWR.taskNext();
                }
            }

            @Override
            public void error(String errorMsg, String errorCode) {
                if (iControlerWR != null) {
                    iControlerWR.hiddenDialogByProgress();
                    // The dialog's button does nothing extra, so the user stays on this screen to
                    // correct the number.
                    iControlerWR.showDialogByMsg(errorMsg, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, null, null);
                }
            }

            @Override
            public void netError(String msg) {
                iControlerWR.hiddenDialogByProgress();
                Toast.makeText((Context) iControlerWR.getActivity().get(), msg, Toast.LENGTH_SHORT).show();
            }
        });

        // 显示进度
        iControlerWR.showDialogByProgress("正在验证公司备案号,请稍等..");
    }

    /**
     * Builds {"staffPhone", "companyRecodeNo", "companyNature"} from the user's name, the given
     * number and the task parameter; returns null if a JSON put fails.
     */
    public String getNetBody(String compannyCode) {
        User user = User.getUser();
        JSONObject jsonObject = new JSONObject();
        String body = null;

        try {
            jsonObject.put("staffPhone", user.getUserName());
            jsonObject.put("companyRecodeNo", compannyCode);
            jsonObject.put("companyNature", getParamByKey("companyNature"));
            body = jsonObject.toString();
        } catch (JSONException ex) {

        }

        return body;
    }


}
