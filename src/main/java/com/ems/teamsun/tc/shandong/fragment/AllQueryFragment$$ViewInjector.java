/*
 * Binds the views of an AllQueryFragment found in a source view. inject looks up each required
 * view by id, casts it into the matching field of the target and points the scan icon and the
 * query button at the fragment's single onViewClicked handler. reset nulls the same four fields,
 * so the fragment keeps no views once its layout is gone.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

public class AllQueryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllQueryFragment target, Object source) {
    View view;
    // The description string names the field and method for the error findRequiredView raises if
    // the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_all, "field 'ivAll' and method 'onViewClicked'");
    target.ivAll = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.etAll = (android.widget.EditText) finder.findRequiredView(source, R.id.et_all, "field 'etAll'");
    view = finder.findRequiredView(source, R.id.bt_all_query, "field 'btAllQuery' and method 'onViewClicked'");
    target.btAllQuery = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.allQueryRv = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.all_query_rv, "field 'allQueryRv'");
  }

  public static void reset(AllQueryFragment target) {
    target.ivAll = null;
    target.etAll = null;
    target.btAllQuery = null;
    target.allQueryRv = null;
  }
}
