/*
 * Binds the eight TextViews of DrivingChangeSearchFragment from a layout source and routes clicks
 * on the revise and cancel views to the fragment's onViewClicked. The reset method clears the same
 * fields, so the fragment holds no view references after teardown.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

public class DrivingChangeSearchFragment$$ViewInjector {
  /**
   * Looks up each view by id through the finder, casts it to TextView and assigns it to the
   * matching package-visible field of target. The final target is captured by the click listeners
   * created below.
   */
  public static void inject(ButterKnife.Finder finder, final com.ems.teamsun.tc.shandong.fragment.DrivingChangeSearchFragment target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so each
    // of these views has to exist in the layout.
    view = finder.findRequiredView(source, R.id.driving_change_search_state, "field 'drivingChangeSearchState'");
    target.drivingChangeSearchState = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.driving_change_search_orderno, "field 'drivingChangeSearchOrderno'");
    target.drivingChangeSearchOrderno = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.driving_change_search_idno, "field 'drivingChangeSearchIdno'");
    target.drivingChangeSearchIdno = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.driving_change_search_phoneno, "field 'drivingChangeSearchPhoneno'");
    target.drivingChangeSearchPhoneno = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.driving_change_search_name, "field 'drivingChangeSearchName'");
    target.drivingChangeSearchName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.driving_change_search_receive_adrs, "field 'drivingChangeSearchReceiveAdrs'");
    target.drivingChangeSearchReceiveAdrs = (android.widget.TextView) view;
    // Revise and cancel both call the single onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.driving_change_search_revise, "field 'drivingChangeSearchRevise' and method 'onViewClicked'");
    target.drivingChangeSearchRevise = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.driving_change_search_cancel, "field 'drivingChangeSearchCancel' and method 'onViewClicked'");
    target.drivingChangeSearchCancel = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls each injected field; the click listeners set in inject are not removed from the views.
   */
  public static void reset(com.ems.teamsun.tc.shandong.fragment.DrivingChangeSearchFragment target) {
    target.drivingChangeSearchState = null;
    target.drivingChangeSearchOrderno = null;
    target.drivingChangeSearchIdno = null;
    target.drivingChangeSearchPhoneno = null;
    target.drivingChangeSearchName = null;
    target.drivingChangeSearchReceiveAdrs = null;
    target.drivingChangeSearchRevise = null;
    target.drivingChangeSearchCancel = null;
  }
}
