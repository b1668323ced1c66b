/*
 * Binds MailTrailFragment's mail-number TextView and result RecyclerView by id from the given
 * source. It uses findRequiredView, whose description string names the field in its error if a
 * view is absent. reset sets both fields back to null.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

public class MailTrailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MailTrailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mail_num, "field 'tvMailNum'");
    target.tvMailNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_mail_result, "field 'rvMailResult'");
    target.rvMailResult = (RecyclerView) view;
  }

  public static void reset(MailTrailFragment target) {
    target.tvMailNum = null;
    target.rvMailResult = null;
  }
}
