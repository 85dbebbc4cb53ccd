/*
 * Shows one row with an avatar, a nickname, a description line, an optional sender nickname with
 * an action label, and a VIP badge. The constructors inflate the row layout into this FrameLayout
 * and bind the fields with ButterKnife. Callers then fill the row through bindData, which may be
 * called again on the same view.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.DensityUtils;

public class AttireMountUserView extends FrameLayout {

    @Bind(R.id.avatar)
    FixCircleImageView circleImageView;

    @Bind(R.id.name)
    TextView nameTv;

    @Bind(R.id.desc)
    TextView descTv;

    @Bind(R.id.vip)
    ImageView vipView;

    @Bind(R.id.tv_action)
    TextView mTvAction;
    @Bind(R.id.tv_from)
    TextView mTvFrom;

    public AttireMountUserView(Context context) {
        this(context, null);
    }

    public AttireMountUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttireMountUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout();
    }

    private void inflateLayout() {
        View view = inflate(getContext(), R.layout.item_attire_mount_user, this);

        ButterKnife.bind(this, view);
    }

    /**
     * Visibility, texts, image and badge are set on every call. Colors are different: a blank or
     * malformed color string leaves the previous text color in place, so a reused row can keep an
     * old color.
     */
    public void bindData(String clrColor, String clr2Color, Bitmap bitmap, String nick, String fromUserNick, int vipLevel) {

        // With no sender nickname, the sender and action labels are hidden and the description may
        // grow to any width. With one, the sender label is capped at 60 pixels.
        if (TextUtils.isEmpty(fromUserNick)) {
            mTvAction.setVisibility(GONE);
            mTvFrom.setVisibility(GONE);
            descTv.setMaxWidth(9999);
            descTv.setText("进入聊天室");
        } else {
            mTvAction.setVisibility(VISIBLE);
            mTvFrom.setVisibility(VISIBLE);
            mTvFrom.setMaxWidth(60);
            descTv.setText("的足迹来了");
            mTvFrom.setText(fromUserNick);
        }

        circleImageView.setImageBitmap(bitmap);
        nameTv.setText(nick);

        // Color.parseColor throws on a string it cannot parse. The exception is swallowed, so both
        // recolorings in the block are skipped and nothing else is affected.
        try {
            if(!TextUtils.isEmpty(clrColor)) {
                nameTv.setTextColor(Color.parseColor(clrColor));
                mTvFrom.setTextColor(Color.parseColor(clrColor));
            }
        } catch (Exception ignore) {
        }
        try {
            if(!TextUtils.isEmpty(clr2Color)) {
                descTv.setTextColor(Color.parseColor(clr2Color));
                mTvAction.setTextColor(Color.parseColor(clr2Color));
            }
        } catch (Exception ignore) {
        }

        String iconVipFormat;
        // Levels of 1000 and above pick the disabled badge set, with 1000 subtracted. For example,
        // 1003 shows badge 3 of the disabled set and 3 shows badge 3 of the normal set. Both 1000
        // and 0 hide the badge.
        if(vipLevel >= 1000) {
            vipLevel -= 1000;
            iconVipFormat = "icon_chat_msg_vip_disable_%d";
        } else {
            iconVipFormat = "icon_chat_msg_vip_%d";
        }
        if (vipLevel > 0) {
            vipView.setVisibility(VISIBLE);
            Drawable drawable = DensityUtils.getChatMsgDrawable(getContext(), iconVipFormat, vipLevel);
            if (drawable != null) {
                // The badge drawable gets bounds twice as wide as they are high: 24 dp by 12 dp.
                int height = DensityUtils.dpToPx(getContext(), 12);
                drawable.setBounds(0, 0, height * 2, height);
                vipView.setImageDrawable(drawable);
            }
        } else {
            vipView.setVisibility(GONE);
        }
    }
}
