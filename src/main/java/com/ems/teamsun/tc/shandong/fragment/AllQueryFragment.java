/*
 * Looks up a mail item's tracking traces by number. The number can be typed, or filled in by the
 * device scanner: while the fragment is resumed, the scanner is registered with handlerBarCode,
 * which writes each scanned code into etAll. Pressing the query button starts PostroadallNetTask
 * with that number. Its success event arrives at getModelUser, which stores the traces in data and
 * rebuilds the list. Views are injected in init and released in onDestroyView.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.MailResultAdapter;
import com.ems.teamsun.tc.shandong.model.MailModel;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import device.DeviceCommon;

import java.util.List;

/**
 * 综合查询Fragment
 */
public class AllQueryFragment extends BaseFragment {

    @InjectView(R.id.iv_all)
    ImageView ivAll;
    @InjectView(R.id.et_all)
    EditText etAll;
    @InjectView(R.id.bt_all_query)
    Button btAllQuery;
    @InjectView(R.id.all_query_rv)
    RecyclerView allQueryRv;

    /**
     * 返回数据
     */
    private List<MailModel.ResponseBean.TracesBean> data;

    /**
     * Receives scanner results: what 1 carries the barcode string in obj, and any other what is
     * ignored.
     */
    private Handler handlerBarCode = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 扫描结果填入输入框
                    String barCode = (String) msg.obj;
                    etAll.setText(barCode);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int settingViewById() {
        return R.layout.fragment_all_query;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.all_query;
    }

    @Override
    public void init() {
        ButterKnife.inject(this, getMainView());
    }

    /**
     * 联网拿数据
     */
    private void initData() {
        // Uses whatever text is in etAll at click time; onViewClicked has already rejected an
        // empty number.
        PostroadallNetTask postroadallNetTask = new PostroadallNetTask(getContext());
        postroadallNetTask.setExpressNo(etAll.getText().toString());
        postroadallNetTask.execute();
    }

    /**
     * Called by the event bus when the task posts its success tag with a MailModel; data is
     * replaced, not appended to.
     */
    @Subscribe(
            tags = {
                    @Tag("PostroadallNetTask_Success")
            }
    )
    public void getModelUser(MailModel model) {
        //存储返回回来的数据——列表形式
        data = model.getResponse().getTraces();
        // 数据结果展示
        initRecyclerView();
    }

    /**
     * A new layout manager and adapter are set for each result, so the list shows only the latest
     * query's traces; the true flag is passed on to MailResultAdapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        allQueryRv.setLayoutManager(layoutManager);
        allQueryRv.setAdapter(new MailResultAdapter(getContext(), data, true));
    }

    @Override
    public void close() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits scanner results to the time the
        // fragment is in the foreground.
        DeviceCommon.scanner(getActivity(), "register", handlerBarCode);
    }

    @Override
    public void onPause() {
        super.onPause();
        DeviceCommon.scanner(getActivity(), "unRegister", handlerBarCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * iv_all starts a laser scan and passes no handler of its own; bt_all_query shows a toast
     * asking for a mail number and stops when the field is empty.
     */
    @OnClick({R.id.iv_all, R.id.bt_all_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all:
                DeviceCommon.scanner(getActivity(), "laserScaning", null);
                break;
            case R.id.bt_all_query:
                if (TextUtils.isEmpty(etAll.getText().toString())) {
                    ToastUtils.showShort(getContext(), "请输入要查询的邮件号");
                } else {
                    initData();
                }
                break;
        }
    }
}
