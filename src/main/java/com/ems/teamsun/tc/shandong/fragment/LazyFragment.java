/*
 * Creates the page view and registers with RxBus in onCreateView. It then runs initData once both
 * the view exists and the page is visible, whichever comes last. Destroying the view unregisters
 * and resets both flags, so the next view loads again.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hwangjr.rxbus.RxBus;

/**
 * ViewPager页面的懒加载基类：initView创建视图，页面可见后执行一次initData
 */
public abstract class LazyFragment extends Fragment {

    /**
     * 视图是否已创建
     */
    private boolean isPrepared;
    /**
     * 当前视图是否已加载过数据
     */
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // isPrepared must be set before lazyLoad; otherwise a page already visible when its view
        // is created would never load.
        isPrepared = true;
        // 与onDestroyView里的注销成对
        RxBus.get().register(this);
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before the view exists; lazyLoad then does nothing until onCreateView calls
        // it again.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
        RxBus.get().unregister(this);
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();
}
