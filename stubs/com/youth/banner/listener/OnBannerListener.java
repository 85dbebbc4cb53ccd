// Stand-in for the youth banner library (com.youth.banner): an auto-cycling image ViewPager with
// dot indicators.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** Called with the 0-based index of the clicked image. */
    void OnBannerClick(int position);
}
