/*
 * Binds the price-query fragment's twelve layout views to its fields and later clears them. inject
 * looks up each view by resource id in the given source, casts it to the field's widget type and
 * stores it on the target. reset sets the same fields back to null. The fragment calls inject
 * right after its root view is created and reset when that view is destroyed, so the fields are
 * set only between those two points.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

public class PriceQueryFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a missing id makes ButterKnife raise an error
   * naming the quoted field instead of leaving it null; the cast after it fails the same way if
   * the layout uses a different widget class.
   */
  public static void inject(ButterKnife.Finder finder, final com.ems.teamsun.tc.shandong.fragment.PriceQueryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.express_cb, "field 'expressCb'");
    target.expressCb = (AppCompatCheckBox) view;
    view = finder.findRequiredView(source, R.id.package_cb, "field 'packageCb'");
    target.packageCb = (AppCompatCheckBox) view;
    view = finder.findRequiredView(source, R.id.start_ll, "field 'startLl'");
    target.startLl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.end_ll, "field 'endLl'");
    target.endLl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.weight_et, "field 'weightEt'");
    target.weightEt = (AppCompatEditText) view;
    view = finder.findRequiredView(source, R.id.query_bt, "field 'queryBt'");
    target.queryBt = (AppCompatButton) view;
    view = finder.findRequiredView(source, R.id.style_tv, "field 'styleTv'");
    target.styleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.weight_tv, "field 'weightTv'");
    target.weightTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.start_tv, "field 'startTv'");
    target.startTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.end_tv, "field 'endTv'");
    target.endTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.query_cv, "field 'queryCv'");
    target.queryCv = (CardView) view;
  }

  /**
   * Clears the same twelve fields that inject set, so the fragment no longer holds its destroyed
   * views.
   */
  public static void reset(com.ems.teamsun.tc.shandong.fragment.PriceQueryFragment target) {
    target.expressCb = null;
    target.packageCb = null;
    target.startLl = null;
    target.endLl = null;
    target.weightEt = null;
    target.queryBt = null;
    target.styleTv = null;
    target.weightTv = null;
    target.priceTv = null;
    target.startTv = null;
    target.endTv = null;
    target.queryCv = null;
  }
}
