/*
 * Base for the app's screens. Subclasses supply a layout id and a title string id, and the base
 * inflates the layout, sets the title on a BaseActivity host, registers the fragment on RxBus, and
 * then calls init. onDestroyView reverses this: it calls close, drops the view and activity
 * references, and unregisters. Subclass @Subscribe methods are therefore live only from
 * onActivityCreated until onDestroyView.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ems.teamsun.tc.shandong.activity.BaseActivity;
import com.hwangjr.rxbus.RxBus;

/**
 * Fragment的基类
 */

public abstract class BaseFragment extends Fragment {
    private View mainView;
    private BaseActivity baseActivity;

    public static final String TAG = BaseFragment.class.getSimpleName();

    public View getMainView() {
        return mainView;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    public abstract int settingViewById();

    public abstract int settingTitleTextById();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so that subclasses can find their views through getMainView in init, which runs
        // after this method.
        mainView = inflater.inflate(settingViewById(), container, false);
        return mainView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration comes before init so that subscribers are in place before init starts any
        // request.
        RxBus.get().register(this);
        // If the host is not a BaseActivity, no title is set and getBaseActivity returns null to
        // the subclass.
        if (getActivity() instanceof BaseActivity) {
            baseActivity = (BaseActivity) getActivity();
            baseActivity.setTitleText(settingTitleTextById());
        }
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        close();
        // After these are cleared, getMainView and getBaseActivity return null for the rest of the
        // fragment's life.
        mainView = null;
        baseActivity = null;
        RxBus.get().unregister(this);
    }

    public void gotoActivity(Class<? extends BaseActivity> aClass){
        Intent intent = new Intent(getContext(), aClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getContext().startActivity(intent);
    }

    public abstract void init();

    public abstract void close();
}
