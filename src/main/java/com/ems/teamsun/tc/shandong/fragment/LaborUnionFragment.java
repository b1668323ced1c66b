/*
 * Collects a labor union member's six details, checks them in a fixed order and, when all pass,
 * saves them and starts an approval request. The confirm button shows a toast for the first
 * failing check only. On success, show() writes the values to the "user" preferences and
 * queryRequest starts a LaborUnionApproveNetTask. Completion arrives as an RxBus event that opens
 * ApplyOrderActivity with the guild flag set.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.ApplyOrderActivity;
import com.ems.teamsun.tc.shandong.model.LaborUnionApprove;
import com.ems.teamsun.tc.shandong.net.LaborUnionApproveNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class LaborUnionFragment extends BaseFragment {


    private EditText editText_name;
    private EditText editText_No;
    private EditText editText_address;
    private EditText editText_phone;
    private EditText editText_company;
    private EditText editText_job;
    private Button button_sure;
    private SharedPreferences preferences;

    private String laborname;
    private String laborID;
    private String laboraddress;
    private String laborphone;
    private String laborcomany;
    private String laborjob;

    //工会认证申请
    private void queryRequest() {
        // The task receives only a context; its success is delivered back through the RxBus tag
        // that querySuccess subscribes to.
        LaborUnionApproveNetTask mLaborUnionApproveTask = new LaborUnionApproveNetTask(getContext());
        mLaborUnionApproveTask.execute();
    }

    /**
     * The event payload is not read; any event with this tag opens the order screen marked as a
     * guild application.
     */
    @Subscribe(tags = {@Tag("LaborUnionNetTask_QuerySuccess")})
    public void querySuccess(LaborUnionApprove laborUnionApprove) {
        Intent it = new Intent(getContext(), ApplyOrderActivity.class);
        it.putExtra("BUNDLE_IS_GUILD", true);
        getContext().startActivity(it);
    }


    @Override
    public int settingViewById() {
        return R.layout.fragment_labor_union;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.labor_union_mesg_approve;
    }

    @Override
    public void init() {
        editText_name = (EditText) getMainView().findViewById(R.id.labar_name);
        editText_No = (EditText) getMainView().findViewById(R.id.labar_number);
        editText_address = (EditText) getMainView().findViewById(R.id.labar_addres);
        editText_phone = (EditText) getMainView().findViewById(R.id.labar_phone);
        editText_company = (EditText) getMainView().findViewById(R.id.labar_compey);
        editText_job = (EditText) getMainView().findViewById(R.id.labar_job);
        button_sure = (Button) getMainView().findViewById(R.id.labar_sure);

        // The phone number is capped at 11 characters; no other format check is made on it.
        editText_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        button_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked first, so a short member number hides every other missing-field message;
                // with the 10-character filter added in onActivityCreated, only exactly 10
                // characters pass.
                if (editText_No.length() < 10) {
                    Toast.makeText(getActivity(), "请输入完整10位会员编号", Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(editText_name.getText().toString())){
                    Toast.makeText(getActivity(),"请输入会员姓名",Toast.LENGTH_SHORT).show();
                } else if(TextUtils.isEmpty(editText_address.getText().toString())){
                    Toast.makeText(getActivity(),"请输入联系地址",Toast.LENGTH_SHORT).show();
                } else if(TextUtils.isEmpty(editText_phone.getText().toString())){
                    Toast.makeText(getActivity(),"请输入手机号码",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(editText_company.getText().toString())){
                    Toast.makeText(getActivity(),"请输入单位工会名称",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(editText_job.getText().toString())){
                    Toast.makeText(getActivity(),"请输入工作岗位",Toast.LENGTH_SHORT).show();
                } else {
                    // Preferences are written before the request starts, so the saved values exist
                    // even if the request later fails.
                    show();
                    queryRequest();
                }
            }
        });
    }

    public void show(){
        // Each field is stored under its own key in the private "user" file; commit writes
        // synchronously on the calling thread.
        preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        laborname=editText_name.getText().toString();
        laborID=editText_No.getText().toString();
        laboraddress=editText_address.getText().toString();
        laborphone=editText_phone.getText().toString();
        laborcomany=editText_company.getText().toString();
        laborjob=editText_job.getText().toString();

        editor.putString("laborname",laborname);
        editor.putString("laborID",laborID);
        editor.putString("laboraddress",laboraddress);
        editor.putString("laborphone",laborphone);
        editor.putString("laborcomany",laborcomany);
        editor.putString("laborjob",laborjob);
        editor.commit();
    }

    @Override
    public void close() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        // Caps the member number at 10 characters, matching the minimum-length check in the
        // confirm handler.
        editText_No.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }
}
