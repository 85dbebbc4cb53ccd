/*
 * Shrinks and slightly fades banner pages as they move away from the center. The scale falls with
 * the page's distance from the center, and the translation pulls shrunken pages back toward the
 * middle.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import com.youth.banner.transformer.ABaseTransformer;

/***
 * ViewPager横向滚动的时候，自动调整item的大小
 */
public class ScalePageTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float v) {
        if (v >= -1 || v <= 1) {
            float height = view.getHeight();
            float width = view.getWidth();
            // The scale is 1 - |v| with a floor of 0.79: v = 0.1 gives 0.9, and v = 0.5 already
            // gives 0.79.
            float scale = Math.max(0.79f, 1 - Math.abs(v));
            float intervalScale = 1 - scale;
            float vMargin = height * intervalScale / 2;
            float hMargin = width * intervalScale / 2;
            view.setPivotY(height * 0.5f);
            view.setPivotX(width * 0.5f);
            // 向左滑动
            if (v < 0) {
                // For a 1000×500 page at scale 0.9, hMargin is 50 and vMargin is 25, so a left
                // page moves by 50 - 12.5 = 37.5 px and a right page by -37.5 px.
                view.setTranslationX(hMargin - vMargin / 2);
            } else { // 向右滑动
                view.setTranslationX(-hMargin + vMargin / 2);
            }
            view.setScaleX(scale);
            view.setScaleY(scale);
            float alphaMin = 0.9f;//数值越小，透明度越大。值范围0-1
            //透明效果
            view.setAlpha(alphaMin + (scale - 0.79f) / (1 - 0.79f) * (1 - alphaMin));
        }
    }
}
