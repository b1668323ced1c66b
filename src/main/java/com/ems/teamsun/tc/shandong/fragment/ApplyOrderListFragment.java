/*
 * Shows the user's apply orders in a vertical list and opens a detail screen for the order that is
 * tapped. init sets up the RecyclerView and adapter, then starts ApplyOrderListNetTask, and the
 * host activity's pull-to-refresh runs the same request again. Results arrive on the bus tag
 * "ApplyOrderListNetTask_listSucc", which replaces the list the adapter reads and redraws it. Each
 * row stores its bound position as its view tag, and the row's click listener hands that position
 * to the adapter, which looks the order up in that same list.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.ApplyOrderDetailActivity;
import com.ems.teamsun.tc.shandong.model.ApplyOrderManager;
import com.ems.teamsun.tc.shandong.net.ApplyOrderListNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;

public class ApplyOrderListFragment extends BaseFragment {


    @Override
    public int settingViewById() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.order_list_title;
    }

    private RecyclerView recyclerView;
    private MyAdapter myAdapter;
    /**
     * Null until the first successful response, and the adapter counts null as zero rows. Each
     * success replaces the whole list instead of appending to it.
     */
    private ArrayList<ApplyOrderManager> data;

    @Override
    public void init() {
        recyclerView = (RecyclerView) getMainView().findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The first load starts as soon as the view exists. The result subscriber is already live
        // here because BaseFragment registers with the bus before it calls init.
        requestData();

        // The swipe-refresh layout belongs to the host activity, so this screen has to enable it
        // and attach its own listener. Every pull sends a fresh request for the full list.
        getBaseActivity().getSrlDefaultRefresh().setEnabled(true);
        getBaseActivity().getSrlDefaultRefresh().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    private void requestData() {
        ApplyOrderListNetTask applyOrderListNetTask = new ApplyOrderListNetTask(getContext());
        applyOrderListNetTask.execute();
    }

    @Subscribe(tags = {
            @Tag("ApplyOrderListNetTask_listSucc")
    })
    public void requestSucc(ArrayList<ApplyOrderManager> data){
        // Swapping the reference and calling notifyDataSetChanged redraws every row from the new
        // list. Any indexes held from the old list no longer apply.
        this.data = data;
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void close() {

    }

    class MyAdapter extends RecyclerView.Adapter<MyViewHold> implements OnItemClickListense {

        @Override
        public MyViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_apply_order_list, parent, false);
            MyViewHold myViewHold = new MyViewHold(item, this);
            return myViewHold;
        }

        @Override
        public void onBindViewHolder(MyViewHold holder, int position) {
            ApplyOrderManager applyOrderManager = data.get(position);
            holder.orderNoTv.setText("订单号:" + applyOrderManager.getTxLogisticID());
            holder.orderStatusTv.setText("揽收状态:" + applyOrderManager.getCollectResult());
            // The click listeners read this tag back as the row position. It has to be set on
            // every bind, or a recycled row would keep the position of the item it showed before.
            holder.item.setTag(position);
        }

        @Override
        public int getItemCount() {
            // While no response has arrived the list has no rows, so onBindViewHolder never runs
            // against a null list.
            return data == null ? 0 : data.size();
        }

        @Override
        public void onItemClick(View v, int position) {
            ApplyOrderManager applyOrderManager = data.get(position);
            Intent intent = new Intent(getBaseActivity(), ApplyOrderDetailActivity.class);
            // With SINGLE_TOP, a detail screen that is already on top of the task is reused
            // instead of a second one being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The whole order travels under the key "BUNDLE_APPLY_ORDER_MANAGER", so the detail
            // screen has to read it back under exactly this key.
            intent.putExtra("BUNDLE_APPLY_ORDER_MANAGER", applyOrderManager);
            getBaseActivity().startActivity(intent);
        }

        @Override
        public void onItemLongClick(View v, int position) {

        }
    }

    /**
     * Holds one row's views and forwards clicks and long presses to the listener it is given,
     * which is the adapter.
     */
    class MyViewHold extends RecyclerView.ViewHolder {
        View item;
        TextView orderNoTv;
        TextView orderStatusTv;
        OnItemClickListense listense;

        public MyViewHold(View itemView, OnItemClickListense onItemClickListense) {
            super(itemView);
            listense = onItemClickListense;
            item = itemView;
            orderNoTv = (TextView) itemView.findViewById(R.id.item_order_no);
            orderStatusTv = (TextView) itemView.findViewById(R.id.item_order_state);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listense != null){
                        // The position comes from the tag set in onBindViewHolder, not from the
                        // holder's adapter position.
                        listense.onItemClick(v, (Integer)v.getTag());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns true, consuming the long press, only when a listener exists. With no
                    // listener the event is left unconsumed.
                    boolean b = false;
                    if(listense != null){
                        listense.onItemLongClick(v, (Integer)v.getTag());
                        b = true;
                    }
                    return b;
                }
            });
        }
    }

    /**
     * Lets a row holder pass a click or long press, along with the row's bound position, to the
     * adapter.
     */
    interface OnItemClickListense {
        void onItemClick(View v, int position);
        void onItemLongClick(View v, int position);
    }
}
