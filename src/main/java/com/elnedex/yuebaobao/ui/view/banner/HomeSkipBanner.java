/*
 * Linear layout that holds a ButterKnife-bound CustomBanner whose auto-play follows the window's
 * visibility: it starts when the window becomes visible and stops when the window becomes gone. On
 * detach, the skip list is emptied and the banner is released.
 */
package com.elnedex.yuebaobao.ui.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespHomeTab;
import com.youth.banner.CustomBanner;

import java.util.List;

public class HomeSkipBanner extends LinearLayout {
    @Bind(R.id.banner)
    public CustomBanner banner;
    private List<RespHomeTab.Skip> skips;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (skips != null) {
            skips.clear();
        }

        // The null check covers a detach that happens before the banner field has been bound.
        if (banner != null) {
            banner.releaseBanner();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            if (banner != null) {
                banner.startAutoPlay();
            }
        } else if (visibility == View.GONE) {
            if (banner != null) {
                banner.stopAutoPlay();
            }
        }
    }

    protected HomeSkipBanner() {
        super(null);
    }

    public HomeSkipBanner(Context context) {
        super(context);
    }

    public HomeSkipBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
