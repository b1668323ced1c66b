/*
 * Lists the user's messages and opens a detail screen on tap. init attaches MessageRecyclerAdapter
 * over the messages list and, when a user is logged in, starts MsgGetNetTask keyed by the user
 * name. getNewMsg later receives the fetched list over RxBus and swaps it into both the field and
 * the adapter. The click listener indexes the same field, so the message it picks matches the row
 * the adapter shows.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.MessageDetailActivity;
import com.ems.teamsun.tc.shandong.adapter.MessageRecyclerAdapter;
import com.ems.teamsun.tc.shandong.model.Message;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.MsgGetNetTask;
import com.ems.teamsun.tc.shandong.view.ItemClickSupport;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {
    private RecyclerView msg_rv;
    /**
     * Starts as an empty list, so before any fetch the view shows no rows and no item can be
     * clicked.
     */
    private List<Message> messages = new ArrayList<>();
    private MessageRecyclerAdapter adapter;

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_message;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.message;
    }

    @Override
    public void init() {
        msg_rv = (RecyclerView) getMainView().findViewById(R.id.msg_rv);
        msg_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageRecyclerAdapter(getActivity(), messages);
        msg_rv.setAdapter(adapter);
        ItemClickSupport.addTo(msg_rv).setOnItemClickListener(oicl);
        User user=User.getUser();
        // With no logged-in user no fetch is started, and the list keeps whatever was set before.
        if(user != null){
            MsgGetNetTask msgGetNetTask = new MsgGetNetTask(getActivity(), false);
            msgGetNetTask.setUniqueId(user.getUserName());
            msgGetNetTask.execute();
        }
    }
    @Subscribe(tags = @Tag("MsgGetNetTask_getNewMsg"))
    public void getNewMsg(ArrayList<Message> messages){
        // The field is replaced as well as the adapter data, so positions passed to the click
        // listener stay valid for the new list.
        setMessages(messages);
        adapter.setData(messages);
    }
    @Override
    public void close() {

    }

    private ItemClickSupport.OnItemClickListener oicl = new ItemClickSupport.OnItemClickListener() {
        @Override
        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
            // The Message is passed as an extra under "message". The cast requires Message to be
            // Serializable, or it throws before the activity starts.
            intent.putExtra("message", (Serializable) messages.get(position));
            startActivity(intent);
        }
    };
}
