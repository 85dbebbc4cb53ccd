/*
 * Shows a VIP badge image chosen from a level, hiding itself when the level is 0 or no drawable is
 * found. parseVipLevel turns text into a level for setVipLevel, which picks a normal or greyed
 * icon name, loads it through DensityUtils and resizes the view to one of two badge sizes.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.elnedex.yuebaobao.util.DensityUtils;

public class VipLevelView extends AppCompatImageView {
    public VipLevelView(Context context) {
        super(context);
    }

    public VipLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VipLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Levels above 10 get the larger 39x17 dp badge and all others 26x13 dp; e.g. level 11 is 39
     * dp wide, level 10 is 26 dp.
     */
    private int getVipWidth(int level) {
        return level > 10 ? DensityUtils.dpToPx(getContext(), 39) : DensityUtils.dpToPx(getContext(), 26);
    }

    private int getVipHeight(int level) {
        return level > 10 ? DensityUtils.dpToPx(getContext(), 17) : DensityUtils.dpToPx(getContext(), 13);
    }

    private void setVipWidth(int level) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = getVipWidth(level);
        layoutParams.height = getVipHeight(level);
        setLayoutParams(layoutParams);
    }

    public int parseVipLevel(String vip) {
        int level;
        try {
            level = Integer.valueOf(vip);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            level = 0;
        }
        setVipLevel(level);
        return level;
    }

    public void setVipLevel(int level) {
        if (level == 0) {
            setVisibility(GONE);
        } else {
            String name = "icon_chat_msg_vip_new_%d";
            // 等级不小于1000时减去1000并使用置灰图标
            if (level >= 1000) {
                // Example: 1012 becomes 12 with the greyed icon, and because sizing uses the
                // reduced level it gets the large badge.
                level -= 1000;
                name = "icon_chat_msg_vip_disable_new_%d";
            }
            Drawable drawable = DensityUtils.getChatMsgDrawable(getContext(), name, level);
            if (drawable != null) {
                setImageDrawable(drawable);
                setVisibility(VISIBLE);
                setVipWidth(level);
            } else {
                setVisibility(GONE);
            }
        }
    }
}
