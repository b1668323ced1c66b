/*
 * Lets the staff user pick a company filing number from a server list and enter the handler's
 * name, phone and ID number before moving on to the inherited car-selection step. initView starts
 * an asynchronous search keyed on the logged-in user's name. Its success callback fills the
 * spinner, and the selection listener keeps canpanyNameET and companyRecodeNo in step with the
 * chosen entry. initData refills the handler fields from shared bus data. next checks those fields
 * and companyRecodeNo, writes them back to bus data under the keys below, and hands over to the
 * base class.
 */
package com.ems.teamsun.tc.shandong.business.task.customize;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.business.BusinessHttp;
import com.ems.teamsun.tc.shandong.business.task.basic.BusCarSelectTask;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.mortgage.MortgageCompanySearch;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *质押业务车辆选择界面
 * @fileName:BusMortgageCarSelectTask.java
 */
public class BusMortgageCarSelectTask  extends BusCarSelectTask {

    /**
     * Keys into the shared bus data: the owner name, phone and card number keys are read by
     * initData and written by next, DATA_KEY_COMPANYNO is only read, and the chosen filing number
     * is written under DATA_KEY_CANPANRECODE.
     */
    public static final String DATA_KEY_OWNER_COMPANYNAME = "companyNmae";
    public static final String DATA_KEY_OWNER_NAME = "ownerName";
    public static final String DATA_KEY_OWNER_PHONE = "ownerPhone";
    public static final String DATA_KEY_OWNER_CARDNO = "ownerCardNo";
    public static final String DATA_KEY_COMPANYNO = "companyNo";
    public static final String DATA_KEY_CANPANRECODE="canpanyReCode";

    protected EditText ownerNameET;
    protected EditText ownerPhoneET;
    protected EditText ownerCardNoET;
    protected EditText canpanyNameET;
    protected Spinner spinner_No;

    protected LinearLayout linearLayout_name;
    protected LinearLayout linearLayout_No;
    protected ImageView imageView_name;
    protected ImageView imageView_no;
    /**
     * Parsed search results and the filing numbers taken from them, rebuilt on each successful
     * reply; entry i of companyNoList comes from entry i of carDataList, so one spinner position
     * indexes both lists.
     */
    private ArrayList<MortgageCompanySearch> carDataList;
    private ArrayList<String> companyNoList;
    private int weizhi;
    private String company;
    /**
     * Filing number of the spinner entry last selected; it stays null until the listener fires,
     * and next will not continue while it is empty.
     */
    private String companyRecodeNo;
    private MortgageCompanySearch mortgageCompanySearch;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_cust_carselect_mortgage, container, false);
        // initView must run first because it assigns the EditText fields that initData writes
        // into.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Posts the search, shows a progress dialog and handles the reply asynchronously; each
     * callback hides the dialog again.
     */
    public void validataBundle() {
        String body = getShowBody();

        BusinessHttp.requestHttpAsync(iControlerWR, "sdgv.cgs.pledge.staff.search.com", body, new BusinessHttp.HttpCallback() {
            @Override
            public void success(JSONObject resultJSON) {
                if (iControlerWR != null) {
                    iControlerWR.hiddenDialogByProgress();
                    try {
                        // Fresh lists for each reply, so a repeated search replaces the earlier
                        // results instead of appending to them.
                        carDataList = new ArrayList<MortgageCompanySearch>();
                        companyNoList = new ArrayList<String>();
                        // Expects the reply shaped as {"response": {"data": [...]}}; a missing key
                        // throws JSONException, which ends the handling and leaves the spinner
                        // unfilled.
                        JSONObject responseJson = resultJSON.getJSONObject("response");
                        JSONArray dataJsonArr = responseJson.getJSONArray("data");
                        for (int i = 0; i < dataJsonArr.length(); i++) {
                            JSONObject dataJson = dataJsonArr.getJSONObject(i);
                            carDataList.add(MortgageCompanySearch.fromJson(dataJson));
                        }
                        if (carDataList.size() > 0) {
                            for (MortgageCompanySearch carInfo : carDataList) {
                                companyNoList.add(carInfo.getCompanyRecodeNo());
                            }
                            //适配器
                            SpinnerAdapter adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, companyNoList);
                            spinner_No.setAdapter(adapter);
                            //添加事件Spinner事件监听
                            spinner_No.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Position indexes carDataList directly because companyNoList
                                    // was built from it in the same order, e.g. choosing the third
                                    // number shows the third record's company name.
                                    canpanyNameET.setText(carDataList.get(position).getCompanyName());
                                    companyRecodeNo = carDataList.get(position).getCompanyRecodeNo();
                                }

                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            // A filing number already saved under DATA_KEY_COMPANYNO is
                            // preselected and the spinner is disabled, so the user cannot switch
                            // to another company.
                            String reCompanyNo = iControlerWR.getBusDataByKey(DATA_KEY_COMPANYNO);
                            if (reCompanyNo != null) {
                                spinner_No.setSelection(companyNoList.indexOf(reCompanyNo));
                                spinner_No.setEnabled(false);
                            }

                        } else {
                            // With no records there is nothing to select, so confirming the dialog
                            // ends the whole business flow via busFinish.
                            iControlerWR.showDialogByMsg("信息查询为空,请先绑定备案号", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    iControlerWR.busFinish();
                                }
                            }, null, null);
                        }
                    } catch (JSONException e) {

                    }
                }
            }

            @Override
            public void error(String errorMsg, String errorCode) {
                if (iControlerWR != null) {
                    iControlerWR.hiddenDialogByProgress();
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
        iControlerWR.showDialogByProgress("正在查询公司备案号,请稍等..");
    }

    /**
     * Builds the request body {"staffPhone": current user's user name}; returns null if the JSON
     * put fails.
     */
    public String getShowBody() {
        User user = User.getUser();
        JSONObject jsonObject = new JSONObject();
        String body = null;
        try {
            jsonObject.put("staffPhone", user.getUserName());
            body = jsonObject.toString();
        } catch (JSONException ex) {

        }
        return body;
    }

    @Override
    public void initView(View view) {
        // The search starts here, before the views below are looked up; its success callback uses
        // spinner_No and canpanyNameET, which these lines assign.
        super.initView(view);
        validataBundle();
        ownerNameET = (EditText) view.findViewById(R.id.labar_name22);
        ownerPhoneET = (EditText) view.findViewById(R.id.labar_number22);
        ownerCardNoET = (EditText) view.findViewById(R.id.labar_idno);
        canpanyNameET = (EditText) view.findViewById(R.id.company_name);
        // Company name is display-only; it is filled from the chosen spinner entry.
        canpanyNameET.setEnabled(false);
        spinner_No = (Spinner) view.findViewById(R.id.Spinner01);
        linearLayout_name = (LinearLayout) view.findViewById(R.id.line_name);
        linearLayout_No = (LinearLayout) view.findViewById(R.id.line_no);
        imageView_name = (ImageView) view.findViewById(R.id.view_name);
        imageView_no = (ImageView) view.findViewById(R.id.view_no);
    }

    @Override
    public void initData() {
        // Refill happens only when a handler name was saved; the phone and card number are
        // restored with it.
        String ownerName = iControlerWR.getBusDataByKey(DATA_KEY_OWNER_NAME);
        if (!TextUtils.isEmpty(ownerName)) { // 判断是否重新回填
            ownerNameET.setText(ownerName);
            ownerPhoneET.setText(iControlerWR.getBusDataByKey(DATA_KEY_OWNER_PHONE));
            ownerCardNoET.setText(iControlerWR.getBusDataByKey(DATA_KEY_OWNER_CARDNO));
        }
        // The base class's own initData runs after the handler fields are restored.
        super.initData();
    }

    @Override
    public void next() {
        String ownerName = ownerNameET.getText().toString();
        if (TextUtils.isEmpty(ownerName)) {
            Toast.makeText(getActivity(), "办理人姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String ownerPhon = ownerPhoneET.getText().toString();
        if (TextUtils.isEmpty(ownerPhon)) {
            Toast.makeText(getActivity(), "办理人电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Phone must be exactly 11 characters, so a 10-digit entry is rejected with a toast.
        if (ownerPhon.length() != 11) {
            Toast.makeText(getActivity(), "请检查办理人电话号码是否完整", Toast.LENGTH_SHORT).show();
            return;
        }

        String ownerCardNo = ownerCardNoET.getText().toString();

        if (TextUtils.isEmpty(ownerCardNo)) {
            Toast.makeText(getActivity(), "办理人身份证不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // ID number must be exactly 18 characters; any other length stops here.
        if (ownerCardNo.length() != 18) {
            return;
        }

        // Blocks continuing until a spinner selection has set companyRecodeNo.
        if (!validataCompandCode()) {
            return;
        }
        // Values are stored only after every check passes, so a failed check leaves earlier bus
        // data unchanged.
        iControlerWR.putBusDataByKey(DATA_KEY_OWNER_NAME, ownerName);
        iControlerWR.putBusDataByKey(DATA_KEY_OWNER_PHONE, ownerPhon);
        iControlerWR.putBusDataByKey(DATA_KEY_OWNER_CARDNO, ownerCardNo);
        iControlerWR.putBusDataByKey(DATA_KEY_CANPANRECODE, companyRecodeNo);

        // Control passes to the base car-selection step once the fields are saved.
        super.next();

    }

    /**
     * Returns false, with a toast, while no filing number has been chosen.
     */
    protected boolean validataCompandCode() {
        if (TextUtils.isEmpty(companyRecodeNo)) {
            Toast.makeText(getActivity(), "请先选择备案号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
