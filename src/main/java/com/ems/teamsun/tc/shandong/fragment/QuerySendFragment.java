/*
 * Lists the mail the current user has sent and filters that list by mail number. init binds the
 * views, starts the sender query and builds the adapter. The result comes back on the bus to
 * getData, which keeps the full track list in data and shows it. A click on the query button shows
 * a filtered copy. A pull on the activity's refresh layout runs the query again.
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
import butterknife.OnClick;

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
 * 类名称：QuerySendFragment.java
 * 类描述：发件查询页面
 */
public class QuerySendFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.et_send)
    EditText etSend;
    @InjectView(R.id.bt_query)
    Button btQuery;
    @InjectView(R.id.rv_query_send)
    RecyclerView rvQuerySend;

    private SendingAdapter adapter;
    /**
     * Full track list from the last result with a non-zero total; null until such a result
     * arrives.
     */
    private List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> data;
    /**
     * Filtered list, built anew on each click that has a mail number.
     */
    private List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> queryData;


    @Override
    public int settingViewById() {
        return R.layout.fragment_query_send;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.send_query;
    }

    @Override
    public void init() {
        // Views must be bound before the adapter and the click listener below use them.
        ButterKnife.inject(this, getMainView());
        initData();
        // The adapter is created with data still null; getData fills it in later.
        initRecyclerView();
        // A view holds one click listener, so this replaces the one set during binding and sends
        // button clicks to onClick.
        btQuery.setOnClickListener(this);


        // Pull-to-refresh uses the host activity's refresh layout, and each pull sends the same
        // query again.
        getBaseActivity().getSrlDefaultRefresh().setEnabled(true);
        getBaseActivity().getSrlDefaultRefresh().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }


    private void requestData() {
        initTask();
    }

    private void initData() {
        initTask();
    }

    /**
     * The first load and every pull-to-refresh send the same sender query (type "S", pageno "-1",
     * date range from 20160101 to today) for the current user's name. The result is not returned here; it arrives
     * through the bus method below.
     */
    private void initTask() {
        User user = User.getUser();
        ExpressQueryNetTask task = new ExpressQueryNetTask(getContext(), 1);
        task.setType("S");
        task.setPageno("-1");
        task.setPhone(user.getUserName());
        task.setStartDate("20160101");
        task.setEndDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        task.execute();
    }


    @Subscribe(tags = {@Tag("ExpressQueryNetTask_querySuccessOne")})
    public void getData(ExpressQueryModel model) {
        // A total of 0 only shows a toast and leaves data and the list untouched, so an earlier
        // result stays on screen.
        if(model.getResponse().getBody().getSuccess().getTotal()==0)
            ToastUtils.showShort(getContext(),"您近期没有邮件信息");
        else {
            data = model.getResponse().getBody().getSuccess().getTracks();
            adapter.setData(data);
            // getAdapter returns the adapter set in initRecyclerView, so this redraws it with the
            // new tracks.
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
    public void close() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);

    }

    /**
     * Bound to the button during injection, but init's setOnClickListener(this) takes over that
     * button's clicks.
     */
    @OnClick(R.id.bt_query)
    public void onViewClicked() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_query:
                String et_mail = etSend.getText().toString();
                if(TextUtils.isEmpty(et_mail)) {
                    ToastUtils.showShort(getContext(), "请输入要查询的邮件号");
                } else {
                    queryData = new ArrayList<>();
                    // data stays null until a non-empty query result has arrived
                    if (data != null) {
                        for (int i=0;i<data.size();i++) {
                            // This is a substring match. Typing 1234 keeps a track numbered
                            // 9912345 and drops one numbered 1299. data stays whole, so every
                            // search starts again from the full list.
                            if(data.get(i).getMail_num().contains(et_mail)) {
                                queryData.add(data.get(i));
                            }
                        }
                    }
                    // Before any result has arrived, queryData stays empty and the list is
                    // cleared.
                    adapter.setData(queryData);
                    rvQuerySend.getAdapter().notifyDataSetChanged();

                }
                break;
        }
    }
}
