/*
 * Assigns MessageHolder's two text fields from their views by id, and clears them again.
 */
package com.ems.teamsun.tc.shandong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

public class MessageRecyclerAdapter$MessageHolder$$ViewInjector {
  /**
   * findRequiredView fails when source has no view with the id, and the quoted field name goes
   * into that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final com.ems.teamsun.tc.shandong.adapter.MessageRecyclerAdapter.MessageHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_tv, "field 'statusTv'");
    target.statusTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.pushDesc, "field 'pushDesc'");
    target.pushDesc = (TextView) view;
  }

  /**
   * Nulls both fields so the holder stops referring to its views.
   */
  public static void reset(com.ems.teamsun.tc.shandong.adapter.MessageRecyclerAdapter.MessageHolder target) {
    target.statusTv = null;
    target.pushDesc = null;
  }
}
