/*
 * Binds MyOrderAllFragment's four entry rows. inject finds each required view by id in source,
 * stores it in the matching field and attaches a listener that forwards every click to
 * target.onViewClicked, so one method handles all four rows. reset nulls the same four fields so
 * the fragment no longer holds the views once its view is torn down.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

public class MyOrderAllFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyOrderAllFragment target, Object source) {
    View view;
    // findRequiredView gets a description naming the field and method, so a layout that lacks this
    // id fails with a message saying what could not be bound.
    view = finder.findRequiredView(source, R.id.ll_mianqian, "field 'llMianqian' and method 'onViewClicked'");
    target.llMianqian = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_jdc, "field 'llJdc' and method 'onViewClicked'");
    target.llJdc = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_xsz, "field 'llXsz' and method 'onViewClicked'");
    target.llXsz = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onViewClicked'");
    target.llMyOrder = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(MyOrderAllFragment target) {
    target.llMianqian = null;
    target.llJdc = null;
    target.llXsz = null;
    target.llMyOrder = null;
  }
}
