/*
 * Shows the logged-in user's contacts for one user type, either for browsing or for picking one
 * for the calling screen. init sends users without a login to the login screen and closes;
 * otherwise it sets up the list and starts a query. The query result arrives on an RxBus tag and
 * replaces the whole list. Pull-to-refresh and the change tag from ComPersonEditFragment both run
 * the same query again. Tapping a row returns the contact as an activity result in choice mode, or
 * opens the editor for it otherwise; the menu's add item opens the editor in create mode.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.ComPersonEditActivity;
import com.ems.teamsun.tc.shandong.activity.UserLoginActivity;
import com.ems.teamsun.tc.shandong.model.ComPerson;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.ComPersonQueryNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;

/**
 * 联系人列表
 */

public class ComPersonListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private MyAdapter myAdapter;
    private User user;
    private String userType;
    /**
     * Read from BUNDLE_IS_CHOISE (default false); when true, a tapped contact is handed back to
     * the caller instead of being edited.
     */
    private boolean isChoise;

    /**
     * Null until the first successful query; getItemCount treats null as an empty list.
     */
    private ArrayList<ComPerson> comPersons;

    @Override
    public int settingViewById() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.com_receive_person_title;
    }

    @Override
    public void init() {
        setHasOptionsMenu(true);
        user = User.getUser();
        // Without a user, the rest of init is skipped, so recyclerView, myAdapter and the query
        // are never set up before the activity finishes.
        if (user == null) {
            gotoActivity(UserLoginActivity.class);
            ToastUtils.showShort(getContext(), "请先登陆");
            getBaseActivity().finish();
        } else {
            // The user type defaults to "1" when the arguments lack it.
            userType = getArguments().getString("BUNDLE_USER_TYPE", "1");
            isChoise = getArguments().getBoolean("BUNDLE_IS_CHOISE", false);

            recyclerView = (RecyclerView) getMainView().findViewById(R.id.recyclerview);
            myAdapter = new MyAdapter();
            recyclerView.setAdapter(myAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

            //启动网络加载数据
            requestData();


            // Uses the host activity's shared SwipeRefreshLayout, so a pull on this screen runs
            // requestData.
            getBaseActivity().getSrlDefaultRefresh().setEnabled(true);
            getBaseActivity().getSrlDefaultRefresh().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    //执行下载数据
                    requestData();
                }
            });
        }
    }

    /**
     * 执行获取数据网络加载操作
     */
    private void requestData() {
        ComPersonQueryNetTask comPersonQueryNetTask = new ComPersonQueryNetTask(getContext());
        comPersonQueryNetTask.setUserType(userType);
        // The query sends the user's user name as mobile, the same value the editor stores on new
        // contacts.
        comPersonQueryNetTask.setMobile(user.getUserName());
        comPersonQueryNetTask.execute();
    }

    @Override
    public void close() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_com_person, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.com_person_add:
                // No contact is passed and BUNDLE_IS_EDIT is false, so the editor starts with a
                // blank contact.
                Intent intent = new Intent(getContext(), ComPersonEditActivity.class);
                intent.putExtra("BUNDLE_USER_TYPE", userType);
                intent.putExtra("BUNDLE_IS_EDIT", false);
                getBaseActivity().startActivity(intent);
                break;
        }
        // Returns true for every menu item, including ones not handled above.
        return true;
    }

    //点击监听事件
    interface OnItemClickListense {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

    class MyViewHold extends RecyclerView.ViewHolder {
        View item;
        TextView nameTv;
        TextView phoneTv;
        TextView addressTv;
        OnItemClickListense listense;

        public MyViewHold(View itemView, OnItemClickListense onItemClickListense) {
            super(itemView);

            this.listense = onItemClickListense;
            this.item = itemView;

            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            phoneTv = (TextView) itemView.findViewById(R.id.tv_phone);
            addressTv = (TextView) itemView.findViewById(R.id.tv_address);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listense != null) {
                        // The position comes from the tag that onBindViewHolder sets on the item
                        // view, not from the holder.
                        listense.onItemClick(v, (Integer) v.getTag());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long click is consumed only when a listener is attached; otherwise false
                    // lets the event pass on.
                    boolean b = false;
                    if (listense != null) {
                        listense.onItemLongClick(v, (Integer) v.getTag());
                        b = true;
                    }

                    return b;
                }
            });
        }
    }

    /**
     * 自定义适配器
     */
    class MyAdapter extends RecyclerView.Adapter<MyViewHold> implements OnItemClickListense {
        @Override
        public MyViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_com_person, parent, false);
            // The adapter passes itself as the listener, so row clicks reach its onItemClick and
            // onItemLongClick.
            MyViewHold myViewHold = new MyViewHold(item, this);
            return myViewHold;

        }

        @Override
        public void onBindViewHolder(MyViewHold holder, int position) {
            // The position is stored as a tag each time the holder is bound, so a reused view
            // always carries its current row index.
            holder.item.setTag(position);
            ComPerson comPerson = comPersons.get(position);
            holder.nameTv.setText(comPerson.getUserName());
            holder.phoneTv.setText(comPerson.getUserTel());
            holder.addressTv.setText(comPerson.getAddress());
        }

        @Override
        public int getItemCount() {
            return comPersons == null ? 0 : comPersons.size();
        }

        @Override
        public void onItemClick(View v, int position) {
            ComPerson comPerson = comPersons.get(position);
            // Choice mode puts the contact in a RESULT_OK intent under BUNDLE_COM_PERSON and
            // closes, so the caller reads it in its activity result.
            if (isChoise) {
                Intent intent = new Intent();
                intent.putExtra("BUNDLE_COM_PERSON", comPerson);
                getBaseActivity().setResult(Activity.RESULT_OK, intent);
                getBaseActivity().finish();
            } else {
                // These extra keys are the ones ComPersonEditFragment.init reads; BUNDLE_IS_EDIT
                // true makes it prefill from the parcelled contact.
                Intent intent = new Intent(getContext(), ComPersonEditActivity.class);
                intent.putExtra("BUNDLE_USER_TYPE", userType);
                intent.putExtra("BUNDLE_IS_EDIT", true);
                intent.putExtra("BUNDLE_COM_PERSON", comPerson);
                getBaseActivity().startActivity(intent);
            }

        }

        @Override
        public void onItemLongClick(View v, int position) {

        }
    }


    /*****************************网络处理****************************************/
    @Subscribe(tags = {
            @Tag("ComPersonQueryNetTask_getSuccess")
    })
    public void comPersonQuerySuccess(ArrayList<ComPerson> comPersons) {
        // The received list replaces the old one rather than being merged, and the whole adapter
        // is redrawn.
        this.comPersons = comPersons;
        myAdapter.notifyDataSetChanged();
    }


    //监听联系人数据改变监听
    @Subscribe(tags = {
            @Tag(ComPersonEditFragment.BUS_TAG_COM_PERSON_CHANGER)
    })
    public void comPersonChanger(Boolean success) {
        // Fired by ComPersonEditFragment after an add, update or delete succeeds, just before that
        // screen closes.
        requestData();
    }

}
