/*
 * Shows a one-line chat-room notice with a name, a description and an optional VIP badge. The
 * notice is either for a user entering the room or, when a source text is given, includes the
 * action and source labels. Every constructor routes to the three-argument one, which inflates the
 * layout into this FrameLayout and binds the fields. showUser then sets the texts, colors and
 * badge, and it can be called again on the same view.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

/**
 * 通用的加入聊天室等相关view
 *
 */
public class AttireMountUserNormalView extends FrameLayout {
    
    @Bind(R.id.nameTv)
    TextView nameTv;
    
    @Bind(R.id.descTv)
    TextView descTv;
    
    @Bind(R.id.vip)
    ImageView vipView;

    @Bind(R.id.tv_action)
    TextView mTvAction;

    @Bind(R.id.tv_from)
    TextView mTvFrom;

    public AttireMountUserNormalView(Context context) {
        this(context, null);
    }
    
    private void bindViews() {
        // Inflating with this view as the root adds the layout as a child, and the returned view
        // is what the fields are bound from.
        ButterKnife.bind(this, FrameLayout.inflate(getContext(), R.layout.item_attire_mount_user_normal, this));
    }

    public AttireMountUserNormalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttireMountUserNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    public void showUser(String nameColor, String descColor, String msg, String from, int vip) {
        if (TextUtils.isEmpty(from)) { // 加入聊天室
            // A long entry message is cut to its first 9 characters when getWidthUnits reports
            // more than 20.
            if (!TextUtils.isEmpty(msg) && ImageUrlUtils.getWidthUnits(msg) > 20) {
                msg = msg.substring(0,9);
            }
            mTvAction.setVisibility(GONE);
            mTvFrom.setVisibility(GONE);
            // setMaxWidth takes pixels: 9999 leaves the name effectively unlimited on entry, while
            // 88 keeps it short beside the source label.
            nameTv.setMaxWidth(9999);
            descTv.setText("进入聊天室");
        } else {
            mTvAction.setVisibility(VISIBLE);
            mTvFrom.setVisibility(VISIBLE);
            nameTv.setMaxWidth(88);
            mTvFrom.setText(from);
            descTv.setText("的足迹来了");
        }
        nameTv.setText(msg);
        // Color.parseColor throws on a malformed color string, and the catch leaves the current
        // colors in place in that case.
        try {
            if (!TextUtils.isEmpty(nameColor)) {
                nameTv.setTextColor(Color.parseColor(nameColor));
                mTvFrom.setTextColor(Color.parseColor(nameColor));
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(descColor)) {
                descTv.setTextColor(Color.parseColor(descColor));
                mTvAction.setTextColor(Color.parseColor(descColor));

            }
        } catch (Exception e) {
        }
        nameTv.setPadding(0, 0, 0, 0);
        descTv.setPadding(0, 0, 0, 0);

        String what = "icon_chat_msg_vip_%d";
        // Values from 1000 up select the disabled badge for level vip - 1000; e.g. 1003 shows
        // disabled level 3, while 5 shows enabled level 5.
        if (vip < 1000) {
            // 启用
        } else {
            // 禁用
            what = "icon_chat_msg_vip_disable_%d";
            vip = vip - 1000;
        }
        // The icon is hidden for vip <= 0, so a reused view does not keep its earlier badge.
        if (vip > 0) {
            // 显示vip图标
            vipView.setVisibility(VISIBLE);
            
            Drawable ticonDraw = DensityUtils.getChatMsgDrawable(getContext(), what, vip);
            if (ticonDraw != null) {
                int ticonSize = DensityUtils.dpToPx(getContext(), 12);
                // The badge is bounded twice as wide as it is tall, 24 by 12 dp; a null drawable
                // leaves the previous image in place.
                ticonDraw.setBounds(0, 0, ticonSize * 2, ticonSize);
                vipView.setImageDrawable(ticonDraw);
            }
        } else {
            vipView.setVisibility(GONE);
        }
    }

}
