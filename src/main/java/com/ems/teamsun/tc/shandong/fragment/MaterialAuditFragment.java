/*
 * Lists material audit entries in a RecyclerView through MaterialAuditAdapter. The adapter is
 * built from the OrderAuditStateModel that the caller supplies with setModel.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.MaterialAuditAdapter;
import com.ems.teamsun.tc.shandong.model.OrderAuditStateModel;

public class MaterialAuditFragment extends BaseFragment {
    private OrderAuditStateModel model;
    /**
     * Must be called before init, which passes whatever model is set at that moment to the
     * adapter. A later call does not reach an adapter already created.
     */
    public void  setModel(OrderAuditStateModel  m){
        model=m;
    }
    @Override
    public int settingViewById() {
        return R.layout.material_audit;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        RecyclerView rv = (RecyclerView) getMainView().findViewById(R.id.rv_meterial);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        MaterialAuditAdapter adapter=new MaterialAuditAdapter(getContext(),model);
        rv.setAdapter(adapter);
    }

    @Override
    public void close() {

    }
}
