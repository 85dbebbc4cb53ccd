// Stand-in for the youth banner library (com.youth.banner): an auto-cycling image ViewPager with
// dot indicators.
// CustomBanner cycles the child views it holds (from its layout), one at a time.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class CustomBanner extends ViewFlipper {
    public CustomBanner(Context context) {
        super(context);
        setFlipInterval(3000);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startAutoPlay() { if (getChildCount() > 1) startFlipping(); }
    public void stopAutoPlay() { stopFlipping(); }
    public void releaseBanner() { stopFlipping(); removeCallbacks(null); }
}
