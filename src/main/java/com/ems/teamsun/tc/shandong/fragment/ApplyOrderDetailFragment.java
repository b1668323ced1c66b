/*
 * Shows the details of one order through data binding. onCreateView inflates the layout into a
 * binding and gives its root to setMainView. init then reads the ApplyOrderManager parcelable
 * stored under BUNDLE_APPLY_ORDER_MANAGER and sets it as the binding's bean. If it is absent, the
 * fragment shows an error toast and finishes the hosting activity.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.databinding.FragmentApplyOrderDetailBinding;
import com.ems.teamsun.tc.shandong.model.ApplyOrderManager;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;

public class ApplyOrderDetailFragment extends BaseFragment {

    private FragmentApplyOrderDetailBinding binding;

    private ApplyOrderManager applyOrderManager;

    @Override
    public int settingViewById() {
        return R.layout.fragment_apply_order_detail;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apply_order_detail, container, false);
        View mainView = binding.getRoot();
        setMainView(mainView);
        return mainView;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.order_detial_title;
    }

    @Override
    public void init() {
        applyOrderManager = getArguments().getParcelable("BUNDLE_APPLY_ORDER_MANAGER");
        if(applyOrderManager!=null){
            binding.setBean(applyOrderManager);
        }else {
            ToastUtils.showShort(getContext(), "订单信息不正确");
            getBaseActivity().finish();
        }
    }

    @Override
    public void close() {

    }
}
