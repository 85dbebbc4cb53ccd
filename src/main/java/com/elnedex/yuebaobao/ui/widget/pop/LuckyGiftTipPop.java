/*
 * Shows an HTML-formatted tip in a drop-down popup that fades in over 200 ms and closes when its
 * content is tapped. The constructor inflates and binds the layout, sets the text, then configures
 * the popup window.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

/**
 * Title: 幸运礼物抽奖弹出TIP
 */

public class LuckyGiftTipPop extends DropDownPopup {

    private final View rootView;

    @Bind(R.id.tv_tip)
    TextView mTvTip;
    private View contentView;

    public LuckyGiftTipPop(Context context, String tip) {
        super(context);
        rootView = View.inflate(context, R.layout.pop_lucky_gift_tip, null);
        ButterKnife.bind(this, rootView);
        Spanned spanned = Html.fromHtml(tip);
        mTvTip.setText(spanned);
        // Must be set before setupPopup, which passes it to setContentView and animates it in
        // fadeIn.
        contentView = rootView;
        setupPopup();
    }

    private void setupPopup() {
        setContentView(contentView);
        setOutsideTouchable(false);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // A tap anywhere on the tip's own view dismisses the popup.
        rootView.setOnClickListener(view -> dismiss());
        fadeIn();
    }


    public void fadeIn() {
        AnimationSet animationSet = new AnimationSet(true);
        //透明度动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The view goes from invisible to fully opaque over 200 ms.
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);

        contentView.startAnimation(alphaAnimation);

    }



}
