/*
 * Binds the eight TextViews of VisaViewSearchFragment's layout to the fragment's fields, and sends
 * clicks on the revise and cancel views to the fragment's onViewClicked. The reset method nulls
 * those same fields, so the fragment stops holding its views once they are gone.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

public class VisaViewSearchFragment$$ViewInjector  {
    /**
     * findRequiredView throws when the id is missing from source, and the quoted string names the
     * field in that error. The target is final so that the anonymous listeners below can call back
     * into it.
     */
    public static void inject(ButterKnife.Finder finder, final VisaViewSearchFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.visaview_search_state, "field 'visaviewSearchState'");
        target.visaviewSearchState = (TextView) view;
        view = finder.findRequiredView(source, R.id.visaview_search_orderno, "field 'visaviewSearchOrderno'");
        target.visaviewSearchOrderno = (TextView) view;
        view = finder.findRequiredView(source, R.id.visaview_search_idno, "field 'visaviewSearchIdno'");
        target.visaviewSearchIdno = (TextView) view;
        view = finder.findRequiredView(source, R.id.visaview_search_phoneno, "field 'visaviewSearchPhoneno'");
        target.visaviewSearchPhoneno = (TextView) view;
        view = finder.findRequiredView(source, R.id.visaview_search_name, "field 'visaviewSearchName'");
        target.visaviewSearchName = (TextView) view;
        view = finder.findRequiredView(source, R.id.visaview_search_receive_adrs, "field 'visaviewSearchReceiveAdrs'");
        target.visaviewSearchReceiveAdrs = (TextView) view;
        view = finder.findRequiredView(source, R.id.visaview_search_revise, "field 'visaviewSearchRevise' and method 'onViewClicked'");
        target.visaviewSearchRevise = (TextView) view;
        // Both buttons share one handler, and onViewClicked tells them apart by the clicked view's
        // id.
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override public void onClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.visaview_search_cancel, "field 'visaviewSearchCancel' and method 'onViewClicked'");
        target.visaviewSearchCancel = (TextView) view;
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override public void onClick(View p0) {
              target.onViewClicked(p0);
            }
          });
    }

    /**
     * This must clear every field that inject sets. A field added to inject but left out here
     * would keep its view after the fragment's view is destroyed.
     */
    public static void reset(VisaViewSearchFragment target) {
      target.visaviewSearchState = null;
      target.visaviewSearchOrderno = null;
      target.visaviewSearchIdno = null;
      target.visaviewSearchPhoneno = null;
      target.visaviewSearchName = null;
      target.visaviewSearchReceiveAdrs = null;
      target.visaviewSearchRevise = null;
      target.visaviewSearchCancel = null;
    }
}
