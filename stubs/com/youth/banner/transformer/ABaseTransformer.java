// Stand-in for the youth banner library (com.youth.banner): an auto-cycling image ViewPager with
// dot indicators.
package com.youth.banner.transformer;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }

    protected abstract void onTransform(View page, float position);
}
