/*
 * Binds the twelve views of SendReceiveRangeFragment's layout into that fragment's fields and
 * clears them again. inject looks up each id through the finder in the given source and casts the
 * result to the field's widget type. reset sets the same twelve fields to null. The fragment calls
 * ButterKnife.inject once its root view exists and ButterKnife.reset when the view is destroyed,
 * so the fields hold views only between those two points.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

public class SendReceiveRangeFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the
   * source, and each cast fails if the layout declares a different widget type, so the layout and
   * the field types must change together.
   */
  public static void inject(ButterKnife.Finder finder, final SendReceiveRangeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.address_ll, "field 'addressLl'");
    target.addressLl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.query_bt, "field 'queryBt'");
    target.queryBt = (AppCompatButton) view;
    view = finder.findRequiredView(source, R.id.style_tv, "field 'styleTv'");
    target.styleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.price1_tv, "field 'price1Tv'");
    target.price1Tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.price2_tv, "field 'price2Tv'");
    target.price2Tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time2_tv, "field 'time2Tv'");
    target.time2Tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.price3_tv, "field 'price3Tv'");
    target.price3Tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.range_tv, "field 'rangeTv'");
    target.rangeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time3_tv, "field 'time3Tv'");
    target.time3Tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_card, "field 'informationCard'");
    target.informationCard = (CardView) view;
  }

  /**
   * Nulling every field lets the destroyed view hierarchy be released while the fragment object
   * itself lives on.
   */
  public static void reset(SendReceiveRangeFragment target) {
    target.addressTv = null;
    target.addressLl = null;
    target.queryBt = null;
    target.styleTv = null;
    target.price1Tv = null;
    target.timeTv = null;
    target.price2Tv = null;
    target.time2Tv = null;
    target.price3Tv = null;
    target.rangeTv = null;
    target.time3Tv = null;
    target.informationCard = null;
  }
}
