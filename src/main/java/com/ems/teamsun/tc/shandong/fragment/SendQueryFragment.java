/*
 * Queries the logged-in user's express records and splits the returned tracks into a delivering
 * list and a completed list. init binds the views with ButterKnife and sends the query at once.
 * The result arrives on a bus tag handled by getData, which sorts each track by its mail property.
 * The query button checks only that a mail number has been typed.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.model.ExpressQueryModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.ExpressQueryNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SendQueryFragment extends BaseFragment {
    /**
     * Both lists are appended to on every success event and are never cleared in this class.
     */
    private List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> sendingData = new ArrayList<>();
    private List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> endData = new ArrayList<>();
    private String[] titles = {"派送中", "已完成"};

    @InjectView(R.id.send_query_tab)
    SegmentTabLayout sendQueryTab;
    @InjectView(R.id.et_send)
    EditText etSend;
    @InjectView(R.id.bt_query)
    Button btSendQuery;
    @InjectView(R.id.send_vp)
    ViewPager sendVp;

    @Override
    public int settingViewById() {
        return R.layout.fragment_send_query;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.send_query;
    }

    @Override
    public void init() {
        // Binding has to come first, because onViewClicked reads etSend and onDestroyView resets
        // these same fields.
        ButterKnife.inject(this, getMainView());
        initData();
    }

    private void initData() {
        User user = User.getUser();
        // Sends type S and page -1, with a start date fixed in code and an end date of today in
        // yyyyMMdd form.
        ExpressQueryNetTask task = new ExpressQueryNetTask(getContext(), 1);
        task.setType("S");
        task.setPageno("-1");
        // The user name is sent as the phone field.
        task.setPhone(user.getUserName());
        task.setStartDate("20160101");
        task.setEndDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        task.execute();

    }

    private void loadData() {

    }


    /**
     * Tracks with mail_property 1 go to endData, and any other value, null included, goes to
     * sendingData. The code assumes response, body, success and tracks are all present; a missing
     * level throws.
     */
    @Subscribe(tags = {@Tag("ExpressQueryNetTask_querySuccessOne")})
    public void getData(ExpressQueryModel model){
        //根据接口返回的字段区分派送中的数据和已完成的数据
        ExpressQueryModel.ResponseBean.BodyBean.SuccessBean allData = model.getResponse().getBody().getSuccess();
        for (int i = 0; i < allData.getTracks().size(); i++) {
            String mailProperty = allData.getTracks().get(i).getMail_property();
            if ("1".equals(mailProperty)) {
                endData.add(allData.getTracks().get(i));
            } else {
                sendingData.add(allData.getTracks().get(i));
            }
        }
        loadData();
    }

    @Override
    public void close() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields to match the binding made in init.
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.bt_query)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_query:
                // An empty mail number stops here with a toast.
                if (TextUtils.isEmpty(etSend.getText().toString())) {
                    ToastUtils.showShort(getContext(), "请输入邮件号");
                    return;
                }
                break;
        }
    }

}
