/*
 * Binds the views of CarLinkerSearchFragment to its eight TextView fields and routes clicks on the
 * revise and cancel views to its onViewClicked method; reset clears those fields again. The
 * fragment calls these through ButterKnife.inject in init and ButterKnife.reset in onDestroyView.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

public class CarLinkerSearchFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ems.teamsun.tc.shandong.fragment.CarLinkerSearchFragment target, Object source) {
    View view;
    // Each lookup requires the id to exist in source; the quoted text names the field in the error
    // raised when it is missing.
    view = finder.findRequiredView(source, R.id.carlinker_search_state, "field 'carlinkerSearchState'");
    target.carlinkerSearchState = (TextView) view;
    view = finder.findRequiredView(source, R.id.carlinker_search_orderno, "field 'carlinkerSearchOrderno'");
    target.carlinkerSearchOrderno = (TextView) view;
    view = finder.findRequiredView(source, R.id.carlinker_search_idno, "field 'carlinkerSearchIdno'");
    target.carlinkerSearchIdno = (TextView) view;
    view = finder.findRequiredView(source, R.id.carlinker_search_phoneno, "field 'carlinkerSearchPhoneno'");
    target.carlinkerSearchPhoneno = (TextView) view;
    view = finder.findRequiredView(source, R.id.carlinker_search_name, "field 'carlinkerSearchName'");
    target.carlinkerSearchName = (TextView) view;
    view = finder.findRequiredView(source, R.id.carlinker_search_receive_adrs, "field 'carlinkerSearchReceiveAdrs'");
    target.carlinkerSearchReceiveAdrs = (TextView) view;
    // Revise and cancel share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.carlinker_search_revise, "field 'carlinkerSearchRevise' and method 'onViewClicked'");
    target.carlinkerSearchRevise = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Cancel gets the same listener form as revise, so it also reaches onViewClicked with the
    // clicked view.
    view = finder.findRequiredView(source, R.id.carlinker_search_cancel, "field 'carlinkerSearchCancel' and method 'onViewClicked'");
    target.carlinkerSearchCancel = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners set in inject stay on the views
   * themselves.
   */
  public static void reset(com.ems.teamsun.tc.shandong.fragment.CarLinkerSearchFragment target) {
    target.carlinkerSearchState = null;
    target.carlinkerSearchOrderno = null;
    target.carlinkerSearchIdno = null;
    target.carlinkerSearchPhoneno = null;
    target.carlinkerSearchName = null;
    target.carlinkerSearchReceiveAdrs = null;
    target.carlinkerSearchRevise = null;
    target.carlinkerSearchCancel = null;
  }
}
