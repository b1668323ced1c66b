// Stand-in for FlycoTabLayout's tab listener (not served by any registry): told when a tab of a
// SegmentTabLayout is clicked.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
