/*
 * Loads the mail the current user has received and sorts it into two lists. init binds the views
 * and starts the receiver query. getData receives the result through the bus, appends each track
 * to endData or sendingData by its mail property and then calls loadData. The query button only
 * checks that a mail number was typed.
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

/** 
 * 类名称：ReceiveQueryFragment.java
 * 类描述：收件查询页面
 */

public class ReceiveQueryFragment extends BaseFragment {
    @InjectView(R.id.send_query_tab)
    SegmentTabLayout sendQueryTab;
    @InjectView(R.id.et_send)
    EditText etSend;
    @InjectView(R.id.bt_query)
    Button btSendQuery;
    @InjectView(R.id.send_vp)
    ViewPager sendVp;
    private String[] titles = {"派送中","已完成"};
    /**
     * Holds tracks whose mail property is not "1", including null ones; endData holds those equal
     * to "1". Both lists start empty and only grow.
     */
    private List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> sendingData = new ArrayList<>();
    private List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> endData = new ArrayList<>();

    @Override
    public int settingViewById() {
        return R.layout.fragment_send_query;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.receive_query;
    }

    @Override
    public void init() {
        // Binding comes first so that etSend is set before any click reaches onViewClicked.
        ButterKnife.inject(this, getMainView());
        initData();
    }
    /**
     * Queries received mail (type "R") for the current user from 20160101 to today. The result arrives through the bus
     * method below, not as a return value.
     */
    private void initData() {
        User user = User.getUser();
        // Same request as the send query except for type R and the second constructor argument.
        ExpressQueryNetTask task = new ExpressQueryNetTask(getContext(),2);
        task.setType("R");
        task.setPageno("-1");
        task.setPhone(user.getUserName());
        task.setStartDate("20160101");
        task.setEndDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        task.execute();

    }

    /**
     * Only events posted under this tag reach this method.
     */
    @Subscribe(
            tags = {
                    @Tag("ExpressQueryNetTask_querySuccessTwo")
            }
    )
    public void getData(ExpressQueryModel model) {
        ExpressQueryModel.ResponseBean.BodyBean.SuccessBean allData = model.getResponse().getBody().getSuccess();
        for(int i = 0;i< allData.getTracks().size();i++) {
            // "1".equals is null-safe. A track with mail property 1 goes to endData, and 0, any
            // other value or null goes to sendingData. For properties 1, 0, 1, endData gains two
            // tracks and sendingData gains one.
            if("1".equals(allData.getTracks().get(i).getMail_property())) { //收件属性
                endData.add(allData.getTracks().get(i));
            }else {
                sendingData.add(allData.getTracks().get(i));
            }
        }
        loadData();
    }

    private void loadData() {
    }

    @Override
    public void close() {

    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);

    }

    @OnClick(R.id.bt_query)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_query:
                String et_query = etSend.getText().toString();
                // Only a field of length 0 counts as empty; a field of spaces passes this check.
                if(TextUtils.isEmpty(et_query)) {
                    ToastUtils.showShort(getContext(),"请输入邮件号");
                }

                break;
        }

    }
}
