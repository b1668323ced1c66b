/*
 * Menu screen for express queries. init binds three layout rows to this fragment as their click
 * listener. onClick maps each row's id to one query activity and opens it through gotoActivity,
 * which covers sent, received and all items.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.AllQueryActivity;
import com.ems.teamsun.tc.shandong.activity.QueryReceiveActivity;
import com.ems.teamsun.tc.shandong.activity.QuerySendActivity;

public class ExpressFragment extends BaseFragment implements View.OnClickListener{
    @Override
    public int settingViewById() {
        return R.layout.fragment_express;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.home_express_inquiry;
    }

    @Override
    public void init() {
        // The rows are looked up in getMainView, so fragment_express must contain all three ids.
        LinearLayout ll_send=(LinearLayout)getMainView().findViewById(R.id.ll_send_query);
        LinearLayout ll_receive=(LinearLayout)getMainView().findViewById(R.id.ll_receive_query);
        LinearLayout ll_all=(LinearLayout)getMainView().findViewById(R.id.ll_all_query);
        ll_send.setOnClickListener(this);
        ll_receive.setOnClickListener(this);
        ll_all.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View view) {
        // Any click from a view with another id falls through and does nothing.
        switch (view.getId()){
            case R.id.ll_send_query:
                gotoActivity(QuerySendActivity.class);
                break;
            case R.id.ll_receive_query:
                gotoActivity(QueryReceiveActivity.class);
                break;
            case R.id.ll_all_query:
                gotoActivity(AllQueryActivity.class);
                break;
        }
    }
}
