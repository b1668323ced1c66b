/*
 * Runs the mortgage vehicle selection without validation: it queries vehicles by the phone in the
 * input field, selects one, stores the owner and vehicle fields in the shared business data, then
 * requests a payment number before advancing. One result is selected automatically and several are
 * offered in a spinner dialog. An empty result or a failed query shows a dialog whose button ends
 * the business. On next(), one of the two pay tasks is removed according to the delivery type. The
 * parent's next() runs only after the payment request succeeds. selectCarInfo must therefore have
 * stored the keys that getRequestPayNoBody reads.
 */
package com.ems.teamsun.tc.shandong.business.task.customize;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.business.BusinessHttp;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.mortgage.MortgageCarInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusMortgageCarSelectNoValidateTask extends BusMortgageCarSelectTask {
    public static final String DATA_KEY_COMPANYDELIVERYTYPE = "companyDeliveryType";
    public static final String DATA_KEY_CAR = "car";
    public static final String DATA_KEY_COMPANY = "company";
    public static final String COMPANY_TYPE_YES = "1";
    public static final String COMPANY_TYPE_PERSON = "2";
    public static final String DATA_KEY_PAY_NO = "pay_no";
    public static final String DATA_KEY_PAY_ACCOUNT = "pay_account";
    private EditText userNmaeET;
    private Button searchBut;
    private ArrayList<MortgageCarInfo> carDataList;
    private MortgageCarInfo selectMortgageCarInfo;
    /**
     * Spinner position inside carDataList; it keeps its last value (0 at first) until
     * onItemSelected changes it.
     */
    private int selectMortgageCarInfoIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both initView and initData run here, so the field locking in initData applies as soon as
        // the view exists.
        View view = inflater.inflate(R.layout.fragment_bus_cust_carselect_mortgage_query, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void validataBundle() {

    }

    @Override
    public void initView(View view) {
        userNmaeET = (EditText) view.findViewById(R.id.et_idNo);
        searchBut = (Button) view.findViewById(R.id.btn_search);
        searchBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        User user = User.getUser();
        // The field is pre-filled from the user's name, and its text is later sent as ownerPhone
        // in both getListBody and selectCarInfo.
        userNmaeET.setText(user.getUserName());
        super.initView(view);
    }

    @Override
    protected boolean validataCompandCode() {
        // Always returns true, whatever the input.
        return true;
    }

    @Override
    public void next() {
        String ownerName = iControlerWR.getBusDataByKey("ownerName");
        // Advancing is allowed either when a car was picked on this visit or when an ownerName is
        // already stored in the business data.
        if (selectMortgageCarInfo == null && TextUtils.isEmpty(ownerName)) {
            Toast.makeText(getActivity(), "请点击查询,选择一个业务车辆", Toast.LENGTH_SHORT).show();
        } else {
            removeTasks(iControlerWR.getBusDataByKey(DATA_KEY_COMPANYDELIVERYTYPE));
            // The parent's next() is reached only from the success path of this request.
            requestPayNo();
        }
    }

    private void requestData() {
        iControlerWR.showDialogByProgress("正在请求数据,请稍等..");
        BusinessHttp.requestHttpAsync(iControlerWR, "sdgv.cgs.pledge.owner.search.car", getListBody(), new BusinessHttp.HttpCallback() {
            @Override
            public void success(JSONObject resultJSON) {
                iControlerWR.hiddenDialogByProgress();
                try {
                    carDataList = new ArrayList<>();
                    // Expects response.data to be an array of car records; a missing key or a
                    // wrong type lands in the JSONException branch.
                    JSONArray dataJsonArr = resultJSON.getJSONObject("response").getJSONArray("data");
                    for (int i = 0; i < dataJsonArr.length(); i++) {
                        JSONObject dataJson = dataJsonArr.getJSONObject(i);
                        carDataList.add(MortgageCarInfo.fromJson(dataJson));
                    }
                    if (carDataList.size() > 0) {
                        // For example, one record is stored at once, while three open a spinner
                        // listing the three plate numbers.
                        if (carDataList.size() == 1) {
                            selectCarInfo(carDataList.get(0));
                        } else {
                            showSelectDialog(carDataList);
                        }
                    } else {
                        iControlerWR.showDialogByMsg("信息查询为空,请先办理申请业务", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no records the user can only confirm, which finishes the
                                // whole business.
                                iControlerWR.busFinish();
                            }
                        }, null, null);
                    }
                } catch (JSONException e) {
                    iControlerWR.showDialogByMsg("请求失败," + e.getMessage(), "退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iControlerWR.busFinish();
                        }
                    }, null, null);
                }
            }

            @Override
            public void error(String errorMsg, String errorCode) {
                iControlerWR.hiddenDialogByProgress();
                iControlerWR.showDialogByMsg("请求失败," + errorMsg, "退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iControlerWR.busFinish();
                    }
                }, null, null);
            }

            @Override
            public void netError(String msg) {
                iControlerWR.hiddenDialogByProgress();
                iControlerWR.showDialogByMsg("请求失败," + msg, "退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iControlerWR.busFinish();
                    }
                }, null, null);
            }
        });
    }

    private void selectCarInfo(MortgageCarInfo carInfo) {
        // Every key is overwritten on each selection, so a later choice replaces an earlier one
        // entirely.
        selectMortgageCarInfo = carInfo;
        iControlerWR.putBusDataByKey("ownerName", selectMortgageCarInfo.getOwnerName());
        iControlerWR.putBusDataByKey("ownerCardNo", selectMortgageCarInfo.getOwnerCardNo());
        // The phone comes from the query field, not from the car record.
        iControlerWR.putBusDataByKey("ownerPhone", userNmaeET.getText().toString());
        iControlerWR.putBusDataByKey("licensePlateType", selectMortgageCarInfo.getLicensePlateType());
        iControlerWR.putBusDataByKey("licensePlateNo", selectMortgageCarInfo.getLicensePlateNo());
        iControlerWR.putBusDataByKey(DATA_KEY_COMPANYDELIVERYTYPE, selectMortgageCarInfo.getCompanyDeliveryType());
        iControlerWR.putBusDataByKey(DATA_KEY_CAR, selectMortgageCarInfo.getCar());
        iControlerWR.putBusDataByKey(DATA_KEY_COMPANY, selectMortgageCarInfo.getCompany());
        // Re-run so the form is refreshed and, when not editing, locked again.
        initData();
    }

    private void requestPayNo() {
        iControlerWR.showDialogByProgress("正在查询信息，请稍等...");
        BusinessHttp.requestHttpAsync(iControlerWR, "sdgv.cgs.pledge.public.apply.pay", getRequestPayNoBody(), new BusinessHttp.HttpCallback() {
            @Override
            public void success(JSONObject resultJSON) {
                iControlerWR.hiddenDialogByProgress();
                try {
                    JSONObject dataJSON = resultJSON.getJSONObject("response").getJSONObject("data");
                    // The fee is stored under the pay_account key; optString yields an empty
                    // string when a field is absent.
                    iControlerWR.putBusDataByKey(DATA_KEY_PAY_NO, dataJSON.optString("payNo"));
                    iControlerWR.putBusDataByKey(DATA_KEY_PAY_ACCOUNT, dataJSON.optString("payFee"));
                    // The qualified super call goes straight to the parent's next(); calling
                    // next() here would re-enter this override and send the pay request again.
                    BusMortgageCarSelectNoValidateTask.super.next();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText((Context) iControlerWR.getActivity().get(), "请求失败," + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String errorMsg, String errorCode) {
                iControlerWR.hiddenDialogByProgress();
                // Failures only show a toast, so the user stays on this step and can press next
                // again.
                Toast.makeText((Context) iControlerWR.getActivity().get(), "请求失败," + errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void netError(String msg) {
                iControlerWR.hiddenDialogByProgress();
                Toast.makeText((Context) iControlerWR.getActivity().get(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Produces, for example, {"roleType":"2","company":C,"cars":[{"car":X,"authType":"1"}]} from
     * the stored company and car values. It returns null if building the JSON fails.
     */
    private String getRequestPayNoBody() {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roleType", "2");
            jsonObject.put(DATA_KEY_COMPANY, iControlerWR.getBusDataByKey(DATA_KEY_COMPANY));
            JSONArray jsonArray = new JSONArray();
            JSONObject car = new JSONObject();
            car.put(DATA_KEY_CAR, iControlerWR.getBusDataByKey(DATA_KEY_CAR));
            car.put("authType", "1");
            jsonArray.put(car);
            jsonObject.put("cars", jsonArray);
            body = jsonObject.toString();
        } catch (JSONException e) {

        }
        return body;
    }

    private void showSelectDialog(ArrayList<MortgageCarInfo> carDataList) {
        // Plate numbers are added in the same order as carDataList, so a spinner position indexes
        // the matching record.
        ArrayList<String> carNoList = new ArrayList<>();
        for (MortgageCarInfo carInfo : carDataList) {
            carNoList.add(carInfo.getLicensePlateNo());
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dilog_show_item, null, false);
        Spinner spinner = (Spinner) view.findViewById(R.id.Spinner01);
        Button button = (Button) view.findViewById(R.id.btn_plateSure);
        SpinnerAdapter adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, carNoList);
        spinner.setAdapter(adapter);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With bottom gravity, y lifts the dialog 300 pixels above the bottom edge.
        lp.y = 300;
        window.setAttributes(lp);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectMortgageCarInfoIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen record is read from the field, not from the parameter, using the
                // index kept by onItemSelected.
                selectCarInfo(BusMortgageCarSelectNoValidateTask.this.carDataList.get(selectMortgageCarInfoIndex));
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }

    // drops the pay step that does not apply to the delivery type
    private void removeTasks(String companyDeliveryType) {
        // Any value other than "1", including null, removes the enterprise pay task instead.
        if (COMPANY_TYPE_YES.equals(companyDeliveryType)) {
            iControlerWR.removeBusConfigByClass(BusMortgagePayPersonalTask.class.getName());
        } else {
            iControlerWR.removeBusConfigByClass(BusMortgagePayEnterpriseTask.class.getName());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // When not editing, the owner fields are hidden or disabled, so only the queried car data
        // can fill them.
        if (!isEdit()) {
            linearLayout_No.setVisibility(View.GONE);
            linearLayout_name.setVisibility(View.GONE);
            imageView_no.setVisibility(View.GONE);
            imageView_name.setVisibility(View.GONE);
            ownerNameET.setEnabled(false);
            ownerPhoneET.setEnabled(false);
            ownerCardNoET.setEnabled(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so it comes before any removeTasks call made from next() during
        // that visit.
        iControlerWR.reloadBusConfig();
    }

    /**
     * Sends the field text as ownerPhone together with the companyNature and status parameters; it
     * returns null if building the JSON fails.
     */
    private String getListBody() {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ownerPhone", userNmaeET.getText().toString());
            jsonObject.put("companyNature", getParamByKey("companyNature"));
            jsonObject.put("status", getParamByKey("status"));
            body = jsonObject.toString();
        } catch (JSONException e) {

        }
        return body;
    }
}
