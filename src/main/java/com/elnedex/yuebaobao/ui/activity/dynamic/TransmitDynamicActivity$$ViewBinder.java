/*
 * Connects TransmitDynamicActivity's view fields to the inflated layout and clears them again.
 * bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. It also routes taps on the send button to target.onClick. unbind sets the same six
 * fields back to null so the activity stops holding its views.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.SmartScrollEditText;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.flowlayout.TagFlowLayout;

/**
 * The type parameter lets any subclass of TransmitDynamicActivity be bound with this same binder.
 */
public class TransmitDynamicActivity$$ViewBinder<T extends TransmitDynamicActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout instead of leaving the
        // field null; the description string names the field in that failure.
        view = (View) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = (TitleView) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = (AppCompatButton) finder.castView(view, R.id.btn_send, "field 'btnSend'");
        // The debouncing listener drops a tap that follows another too closely, so a quick double
        // tap does not send the forward twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = (SmartScrollEditText) finder.castView(view, R.id.et_content, "field 'etContent'");
        view = (View) finder.findRequiredView(source, R.id.fl_topic, "field 'flTopic'");
        target.flTopic = (TagFlowLayout) finder.castView(view, R.id.fl_topic, "field 'flTopic'");
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (RoundAngleImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    }

    /**
     * Only the fields are cleared; the click listener stays attached to the button view.
     */
    @Override
    public void unbind(T target) {
        target.layoutTitle = null;
        target.btnSend = null;
        target.etContent = null;
        target.flTopic = null;
        target.ivIcon = null;
        target.tvDesc = null;
    }
}
