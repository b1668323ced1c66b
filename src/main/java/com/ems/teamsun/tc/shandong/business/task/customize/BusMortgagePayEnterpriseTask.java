/*
 * Shows the amount saved in bus data under "pay_account" and advances the flow when the confirm
 * button is tapped; initView must run before initData because it assigns payAccount.
 */
package com.ems.teamsun.tc.shandong.business.task.customize;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.business.BusinessEasyFragment;

public class BusMortgagePayEnterpriseTask extends BusinessEasyFragment {

    private TextView payAccount;
    private Button btnNextStep;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_cust_mortgage_pay_enterprise, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        // The amount is read-only here and is filled once in initData.
        payAccount = (TextView) view.findViewById(R.id.et_money);

        btnNextStep = (Button) view.findViewById(R.id.btn_sure);
        btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    @Override
    public void initData() {
        payAccount.setText(iControlerWR.getBusDataByKey("pay_account"));
    }

    @Override
    public void next() {
        // Nothing on this screen is validated or stored; the button simply moves on to the next
        // task.
        iControlerWR.taskNext();
    }
}
