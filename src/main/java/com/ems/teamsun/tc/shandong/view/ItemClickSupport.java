/*
 * Routes clicks on a RecyclerView's item views to one listener along with the adapter position, by
 * installing a shared click listener on each child as it is attached.
 */
package com.ems.teamsun.tc.shandong.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 给RecyclerView的条目添加点击事件：ItemClickSupport.addTo(rv).setOnItemClickListener(listener)
 */
public class ItemClickSupport {

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                int position = recyclerView.getChildAdapterPosition(v);
                // NO_POSITION means the view no longer maps to an adapter item, for example while
                // it is being removed, so such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClicked(recyclerView, position, v);
                }
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // 条目显示时设置点击监听
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // This replaces any click listener already set on the item view; children attached
                // before addTo was called get it only after they are attached again.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
