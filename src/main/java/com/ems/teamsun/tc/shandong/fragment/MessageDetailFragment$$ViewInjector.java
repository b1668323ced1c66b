/*
 * Binds MessageDetailFragment's six TextViews by id through findRequiredView: order number, audit
 * time, unique id, status, status description and push description. findRequiredView fails with
 * the given field description if a view is missing from the source. reset sets all six back to
 * null, so the fragment holds no views after teardown.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

public class MessageDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderNo, "field 'orderNo'");
    target.orderNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.auditTime, "field 'auditTime'");
    target.auditTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.uniqueId, "field 'uniqueId'");
    target.uniqueId = (TextView) view;
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) view;
    view = finder.findRequiredView(source, R.id.statusDes, "field 'statusDes'");
    target.statusDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.pushDesc, "field 'pushDesc'");
    target.pushDesc = (TextView) view;
  }

  public static void reset(MessageDetailFragment target) {
    target.orderNo = null;
    target.auditTime = null;
    target.uniqueId = null;
    target.status = null;
    target.statusDes = null;
    target.pushDesc = null;
  }
}
