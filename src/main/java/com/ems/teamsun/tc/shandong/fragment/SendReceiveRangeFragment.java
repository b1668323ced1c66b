/*
 * Lets the user pick a province, city and district and then queries the send and receive range for
 * that area. Choosing a place in the three-level picker fills addressTv and stores three area IDs,
 * looked up in lists and maps held by the host SendReceiveRangeActivity. The query button shows a
 * progress dialog and starts SendReceiveNetTask with those IDs. The outcome arrives through two
 * RxBus tags: on success the information card is filled and made visible, and on failure only the
 * dialog closes. The fragment must be hosted by SendReceiveRangeActivity, and a place must be
 * picked before a query.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.SendReceiveRangeActivity;
import com.ems.teamsun.tc.shandong.model.SendReceiveRange;
import com.ems.teamsun.tc.shandong.net.SendReceiveNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.HashMap;

public class SendReceiveRangeFragment extends BaseFragment {
    @Override
    public int settingViewById() {
        return R.layout.fragment_send_receive_range;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.range;
    }

    /**
     * These fields are bound in onCreateView and nulled in onDestroyView, so they are usable only
     * while the fragment's view exists.
     */
    @InjectView(R.id.address_ll)
    RelativeLayout addressLl;
    @InjectView(R.id.address_tv)
    TextView addressTv;
    @InjectView(R.id.query_bt)
    AppCompatButton queryBt;
    @InjectView(R.id.information_card)
    CardView informationCard;
    @InjectView(R.id.style_tv)
    TextView styleTv;
    @InjectView(R.id.price1_tv)
    TextView price1Tv;
    @InjectView(R.id.time_tv)
    TextView timeTv;
    @InjectView(R.id.price2_tv)
    TextView price2Tv;
    @InjectView(R.id.time2_tv)
    TextView time2Tv;
    @InjectView(R.id.price3_tv)
    TextView price3Tv;
    @InjectView(R.id.range_tv)
    TextView rangeTv;
    @InjectView(R.id.time3_tv)
    TextView time3Tv;

    /**
     * Created anew on each query and dismissed by whichever bus subscriber fires, so both
     * subscribers expect that a query has already started.
     */
    private MaterialDialog materialDialog;

    /**
     * All three IDs are set together by a picker selection and read by the query. Until a place is
     * picked they stay null.
     */
    private String ProvinceID;
    private String CityID;
    private String DistrictID;

    private SendReceiveRangeActivity activity;


    @Override
    public void init() {
        // The cast ties this fragment to SendReceiveRangeActivity, whose picker lists and ID maps
        // ShowPickerView reads. Any other host activity fails here.
        activity= (SendReceiveRangeActivity) getActivity();
        addressLl.setOnClickListener(ocl);
        queryBt.setOnClickListener(ocl);
        activity.initProvinceDatas();
    }

    /**
     * 收寄范围查询错误的订阅
     *
     * @param errMsg 错误信息
     */
    @Subscribe(tags = {@Tag("SendReceiveNetTask_SendReceive_fail")})
    public void getfail(String errMsg) {
        materialDialog.dismiss();
    }

    /**
     * 收寄范围信息收到
     *
     * @param sendReceive 收寄范围的model类
     */
    @Subscribe(tags = {@Tag("SendReceiveNetTask_SendReceive")})
    public void getcost(final SendReceiveRange sendReceive) {
        materialDialog.dismiss();
        // Every row comes from the same response body, and the card becomes visible only after all
        // eight texts are set.
        styleTv.setText(sendReceive.getResponse().getBody().get揽收分类());
        price1Tv.setText(sendReceive.getResponse().getBody().get海关验关费());
        timeTv.setText(sendReceive.getResponse().getBody().get上门响应时间());
        time2Tv.setText(sendReceive.getResponse().getBody().get有效下单时间段二());
        price2Tv.setText(sendReceive.getResponse().getBody().get单封费用());
        price3Tv.setText(sendReceive.getResponse().getBody().get保价费());
        time3Tv.setText(sendReceive.getResponse().getBody().get有效下单时间段一());
        rangeTv.setText(sendReceive.getResponse().getBody().get揽收范围());
        informationCard.setVisibility(View.VISIBLE);
    }

    private void ShowPickerView() {// 弹出条件选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, int option2, int options3, View v) {
                // Example: options1 0, option2 1 and options3 2 give the first province's name,
                // then entry 1 of that province's city list, then entry 2 of that city's district
                // list, joined with no separator.
                final String tx = activity.options1Items.get(options1).getPickerViewText()
                        + activity.options2Items.get(options1).get(option2)
                        + activity.options3Items.get(options1).get(option2).get(options3);


                ProvinceID = activity.mProvinceAllMap.get(activity.options1Items.get(options1).getPickerViewText());
                // City IDs are looked up in a map keyed by province name, and district IDs are
                // looked up by city name alone.
                HashMap<String, String> temp = activity.mCitysAllMap.get(activity.options1Items.get(options1).getPickerViewText());
                CityID = temp.get(activity.options2Items.get(options1).get(option2));
                HashMap<String, String> temp1 = activity.mDistrictAllMap.get(activity.options2Items.get(options1).get(option2));
                DistrictID = temp1.get(activity.options3Items.get(options1).get(option2).get(options3));
                // The label update is posted to the main thread, because views may only be changed
                // there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addressTv.setText(tx);
                    }
                });
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(activity.options1Items, activity.options2Items, activity.options3Items);//三级选择器
        // The picker opens with the first-level entry at index 8, the ninth province, already
        // selected.
        pvOptions.setSelectOptions(8);//设置默认选中的一级项目
        pvOptions.show();
    }

    private View.OnClickListener ocl=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.address_ll:
                    ShowPickerView();
                    break;
                case R.id.query_bt:
                    // Only the label is checked. It is filled solely by the picker callback, which
                    // also sets the three IDs.
                    if(!TextUtils.isEmpty(addressTv.getText().toString())){
                        materialDialog=new MaterialDialog.Builder(getActivity()).title(R.string.progress_query).content(R.string.please_wait).progress(true, 0).progressIndeterminateStyle(false).show();
                        // 省份编码只取前两位
                        SendReceiveNetTask sendReceiveNetTask =new SendReceiveNetTask(getActivity(),false);
                        // substring throws if ProvinceID is null or shorter than two characters.
                        sendReceiveNetTask.setProv(ProvinceID.substring(0,2));
                        sendReceiveNetTask.setCity(CityID);
                        sendReceiveNetTask.setCounty(DistrictID);
                        // The fragment learns the outcome only through the bus subscribers getcost
                        // and getfail, which dismiss the dialog shown above.
                        sendReceiveNetTask.execute();
                    }else{
                        Toast.makeText(getActivity(), "请输入完整的信息", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    @Override
    public void close() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @InjectView fields to the root view returned by the base class.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is torn down.
        ButterKnife.reset(this);
    }
}
