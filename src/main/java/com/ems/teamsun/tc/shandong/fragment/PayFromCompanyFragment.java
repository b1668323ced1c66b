/*
 * Looks up the fee a company pays for one vehicle and then opens the signing screen. init reads
 * type, company, car and ownerPhone from the host activity's intent, finds the views and builds a
 * single-car request. queryMoney sends that request with PublicApplyPayNetTask, code 6 and role
 * "1". querySuccess receives the reply on the matching "Six" tag and shows the parsed fee. The
 * confirm button starts SignBossActivity with car and ownerPhone, mapping an incoming type "01" to
 * "03" and anything else to "04".
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.SignBossActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerQiyeIdentityRequest;
import com.ems.teamsun.tc.shandong.model.PublicApplyPayModle;
import com.ems.teamsun.tc.shandong.model.SaveMeseegeModle;
import com.ems.teamsun.tc.shandong.net.PublicApplyPayNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class PayFromCompanyFragment extends BaseFragment implements View.OnClickListener {
    public static final String BUS_GET_KEY_FORGET_MONEY = "BUS_GET_KEY_FORGET_MONEY";
    private TextView tv_money;
    private Button btn_sure;

    /**
     * Read from the intent in init; onClick maps "01" to "03" and every other value to "04".
     */
    private String type;

    private String car;
    private String ownerPhone;
    private String company;
    private List<SaveMeseegeModle.DataBean> data;
    private SaveMeseegeModle.DataBean dataBean;
    private SaveMeseegeModle saveMeseegeModle;
    /**
     * Set only by querySuccess; it stays 0.0 until a reply arrives.
     */
    private double money;

    private CarManagerQiyeIdentityRequest mCarManagerQiyeIdentityRequest;


    public PayFromCompanyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_pay_from_company;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_pay;
    }

    @Override
    public void init() {
        //重要参数1
        type = getBaseActivity().getIntent().getStringExtra("type");
        company = getBaseActivity().getIntent().getStringExtra("company");
        Log.e("zzzzz", type + "+" + company);

        car = getBaseActivity().getIntent().getStringExtra("car");
        ownerPhone = getBaseActivity().getIntent().getStringExtra("ownerPhone");
        Log.e("重要参数", car + "和" + ownerPhone);
        btn_sure = (Button) getMainView().findViewById(R.id.btn_sure);
        tv_money = (TextView) getMainView().findViewById(R.id.tv_money);
        btn_sure.setOnClickListener(this);
        // A new list, bean and model are built on every init. queryMoney appends the bean, so each
        // call adds one more car entry to the same list.
        data = new ArrayList<>();
        dataBean = new SaveMeseegeModle.DataBean();
        saveMeseegeModle = new SaveMeseegeModle();
        queryMoney();

    }

    private void queryMoney() {
        dataBean.setCar(car);
        // The auth type is fixed at "2" for this request; only the car varies.
        dataBean.setAuthType("2");
        data.add(dataBean);
        saveMeseegeModle.setCars(data);

        // Code 6 pairs with the "PublicApplyPayNetTaskSix" success tag subscribed below.
        PublicApplyPayNetTask publicApplyPayNetTask = new PublicApplyPayNetTask(getContext(), 6);
        publicApplyPayNetTask.setModle(saveMeseegeModle);
        publicApplyPayNetTask.setCompany(company);
        publicApplyPayNetTask.setRoleType("1");
        publicApplyPayNetTask.execute();

    }

    @Subscribe(
            tags = {@Tag(
                    "PublicApplyPayNetTaskSix——sucuess"
            )}
    )
    public void querySuccess(PublicApplyPayModle queryMoneyModel) {
        // The fee string is parsed as a double, so "12" is shown as "12.0" and "0.5" as "0.5". A
        // non-numeric value throws NumberFormatException.
        money = Double.parseDouble(queryMoneyModel.getResponse().getData().getPayFee());
        tv_money.setText(money + "");

    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // type must be present in the intent, because equals is called on it directly.
                // Only the type extra differs between the two branches.
                if (type.equals("01")){
                    Intent intent = new Intent(getActivity(), SignBossActivity.class);
                    intent.putExtra("type", "03");
                    intent.putExtra("car", car);
                    intent.putExtra("ownerPhone", ownerPhone);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), SignBossActivity.class);
                    intent.putExtra("type", "04");
                    intent.putExtra("car", car);
                    intent.putExtra("ownerPhone", ownerPhone);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
