/*
 * Binds the twelve view fields of TimeQueryFragment and clears them again. inject looks up each id
 * in source through the finder and casts the view to the field's declared type. reset sets the
 * same twelve fields back to null.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

public class TimeQueryFragment$$ViewInjector {
  /**
   * findRequiredView fails if the id is absent, and its message names the field through the
   * description string passed with each id. If the layout holds a different widget class under an
   * id, the cast on the next line throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.ems.teamsun.tc.shandong.fragment.TimeQueryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.express_cb, "field 'expressCb'");
    target.expressCb = (android.support.v7.widget.AppCompatCheckBox) view;
    view = finder.findRequiredView(source, R.id.package_cb, "field 'packageCb'");
    target.packageCb = (android.support.v7.widget.AppCompatCheckBox) view;
    view = finder.findRequiredView(source, R.id.start_tv, "field 'startTv'");
    target.startTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.start_ll, "field 'startLl'");
    target.startLl = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.end_tv, "field 'endTv'");
    target.endTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.end_ll, "field 'endLl'");
    target.endLl = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.time_ll, "field 'timeLl'");
    target.timeLl = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.query_bt, "field 'queryBt'");
    target.queryBt = (android.support.v7.widget.AppCompatButton) view;
    view = finder.findRequiredView(source, R.id.day_tv, "field 'dayTv'");
    target.dayTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.latest_tv, "field 'latestTv'");
    target.latestTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.query_cv, "field 'queryCv'");
    target.queryCv = (android.support.v7.widget.CardView) view;
  }

  /**
   * TimeQueryFragment.onDestroyView calls ButterKnife.reset, which runs this method. Afterwards
   * every bound field is null until inject runs again for a new view.
   */
  public static void reset(com.ems.teamsun.tc.shandong.fragment.TimeQueryFragment target) {
    target.expressCb = null;
    target.packageCb = null;
    target.startTv = null;
    target.startLl = null;
    target.endTv = null;
    target.endLl = null;
    target.timeTv = null;
    target.timeLl = null;
    target.queryBt = null;
    target.dayTv = null;
    target.latestTv = null;
    target.queryCv = null;
  }
}
