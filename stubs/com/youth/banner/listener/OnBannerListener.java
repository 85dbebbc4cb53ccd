// Stand-in for the youth banner library (com.youth.banner): an auto-cycling image ViewPager with
// dot indicators.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** Called with the 0-based index of the clicked image; reaches the override of a(int). */
    default void OnBannerClick(int position) { a(position); }

    /** The app's short name for OnBannerClick: the one method a listener must supply. */
    void a(int position);
}
