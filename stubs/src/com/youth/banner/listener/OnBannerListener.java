// Stand-in for youth Banner's click listener (not served by any registry): told which image of a
// Banner was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
