/*
 * Lists the logged-in user's received-mail tracks. On init and on each pull-to-refresh it sends an
 * express query, and the answer arrives on a bus tag where getData loads the tracks into
 * SendingAdapter. The query button does not contact the server: it filters the last loaded tracks
 * by mail number and shows the matches. The field data holds the full result, and every filter is
 * run against it.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.SendingAdapter;
import com.ems.teamsun.tc.shandong.model.ExpressQueryModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.ExpressQueryNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 收件查询
 */
public class QueryReceiveFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.et_send)
    EditText etSend;
    @InjectView(R.id.bt_query)
    Button btQuery;
    @InjectView(R.id.rv_query_send)
    RecyclerView rvQuerySend;

    /**
     * Full track list from the last non-empty query result; it stays null until one arrives.
     */
    private List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> data;
    private SendingAdapter adapter;
    /**
     * Filtered subset built anew on each query click.
     */
    private List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> queryData;


    @Override
    public int settingViewById() {
        return R.layout.fragment_query_send;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.receive_query;
    }

    @Override
    public void init() {
        // Injection must come before the steps below, because they use rvQuerySend and btQuery.
        ButterKnife.inject(this, getMainView());
        initData();
        initRecyclerView();
        btQuery.setOnClickListener(this);
        // Turns on the host activity's shared swipe-refresh; each pull sends the whole query again
        // and, if the result is non-empty, replaces the list.
        getBaseActivity().getSrlDefaultRefresh().setEnabled(true);
        getBaseActivity().getSrlDefaultRefresh().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }
    /**
     * Refresh path; it sends the same request as the first load.
     */
    private void requestData(){
        initTask();
    }
    @Override
    public void close() {

    }
    private void initData() {
        initTask();
    }
    /**
     * Asks for received mail ("R") for the logged-in user, passing the user name as the phone
     * number. The date range runs from 20160101 to today, and pageno is "-1".
     */
    private void initTask() {
        User user = User.getUser();
        ExpressQueryNetTask expressQueryNetTask = new ExpressQueryNetTask(getContext(), 2);
        expressQueryNetTask.setType("R");
        expressQueryNetTask.setPageno("-1");
        expressQueryNetTask.setPhone(user.getUserName());
        expressQueryNetTask.setStartDate("20160101");
        // End date is today formatted as eight digits, year then month then day.
        expressQueryNetTask.setEndDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        expressQueryNetTask.execute();
    }

    /**
     * When total is 0 it only shows a toast, so the list and data keep their previous contents.
     * Otherwise data is replaced by the new tracks and the adapter is refreshed.
     */
    @Subscribe(tags = {@Tag("ExpressQueryNetTask_querySuccessTwo")})
    public void getData(ExpressQueryModel expressQueryModel) {
        if(expressQueryModel.getResponse().getBody().getSuccess().getTotal()==0){
            ToastUtils.showShort(getContext(),"您近期没有邮件信息");
        } else {
            data = expressQueryModel.getResponse().getBody().getSuccess().getTracks();
            adapter.setData(data);
            rvQuerySend.getAdapter().notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvQuerySend.setLayoutManager(layoutManager);
        adapter = new SendingAdapter(getContext(), data);
        rvQuerySend.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_query:
                // An empty entry shows a toast and leaves the list as it is.
                String et_mail = etSend.getText().toString();
                if (TextUtils.isEmpty(et_mail)) {
                    ToastUtils.showShort(getContext(), "请输入要查询的邮件号");
                } else {
                    queryData = new ArrayList<>();
                    // data stays null until a non-empty query result has arrived
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            // Substring match: entering "123" keeps a track numbered "9812345". If
                            // nothing matches, an empty list is shown, and a refresh restores the
                            // full list.
                            if(data.get(i).getMail_num().contains(et_mail)){
                                queryData.add(data.get(i));
                            }
                        }
                    }
                    // Only the adapter gets the subset; data still holds every track, so the next
                    // filter again searches all of them.
                    adapter.setData(queryData);
                    rvQuerySend.getAdapter().notifyDataSetChanged();
                }
                break;
        }
    }


}
