/*
 * Wires the chat-room application screen's views and click handling onto an
 * ApplyChatRoomActivityV2 instance, in the ButterKnife ViewBinder form. bind looks up each
 * required view in source, checks its class with castView and stores it in a field of the target.
 * Eight views also get a debouncing click listener that forwards to the target's single
 * onClick(View), so that method must tell the taps apart by the view it receives. unbind nulls
 * each field that bind set and leaves the click listeners on the views.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.kyleduo.switchbutton.SwitchButton;
import com.elnedex.yuebaobao.ui.view.SmartScrollEditText;
import com.elnedex.yuebaobao.ui.view.SmartScrollView;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.tuo.customview.VerificationCodeView;

/**
 * T may be the activity or any subclass, since every field and onClick are reached through the
 * target reference.
 */
public class ApplyChatRoomActivityV2$$ViewBinder<T extends ApplyChatRoomActivityV2> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required: if an id is absent from source, findRequiredView throws and
     * binding stops partway, leaving the later fields unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field type and fails with the field
        // description if they do not match.
        target.mVSystemHolder = (SystemBarPlaceHolder)finder.castView((View)finder.findRequiredView(source, R.id.v_system_holder, "field 'mVSystemHolder'"), R.id.v_system_holder, "field 'mVSystemHolder'");
        // The description names both the field and the onClick method, and it is the text used in
        // the error raised if the view is missing.
        View view1 = (View)finder.findRequiredView(source, R.id.iv_back_new, "field 'mIvBackNew' and method 'onClick'");
        target.mIvBackNew = (ImageView)finder.castView(view1, R.id.iv_back_new, "field 'mIvBackNew'");
        // DebouncingOnClickListener drops a tap that arrives before the previous tap's re-enable
        // post has run. The flag is shared by all such listeners, so two quick taps on different
        // views yield a single onClick call.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                // target is final so the anonymous listener can capture it; every listener here
                // calls the same method.
                target.onClick(view);
            }
        });
        target.mTvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        View view2 = (View)finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        // The close view is stored as a TextView, so the layout must declare it as a TextView or a
        // subclass.
        target.mIvClose = (TextView)finder.castView(view2, R.id.iv_close, "field 'mIvClose'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mLayoutTitle = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
        // Header views like this one are stored as plain View with no cast, so any view type is
        // accepted.
        target.mVHeadName = finder.findRequiredView(source, R.id.v_head_name, "field 'mVHeadName'");
        target.mTvTitleName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'"), R.id.tv_title_name, "field 'mTvTitleName'");
        target.mEtInputName = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_input_name, "field 'mEtInputName'"), R.id.et_input_name, "field 'mEtInputName'");
        target.mTvNameLimit = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name_limit, "field 'mTvNameLimit'"), R.id.tv_name_limit, "field 'mTvNameLimit'");
        target.mVHeadType = finder.findRequiredView(source, R.id.v_head_type, "field 'mVHeadType'");
        target.mTvTitleType = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_type, "field 'mTvTitleType'"), R.id.tv_title_type, "field 'mTvTitleType'");
        // Only the RecyclerView itself is stored; its adapter and layout manager are not set here.
        target.mRcvRoomType = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rcv_room_type, "field 'mRcvRoomType'"), R.id.rcv_room_type, "field 'mRcvRoomType'");
        target.mVHeadSeat = finder.findRequiredView(source, R.id.v_head_seat, "field 'mVHeadSeat'");
        target.mTvTitleSeat = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_seat, "field 'mTvTitleSeat'"), R.id.tv_title_seat, "field 'mTvTitleSeat'");
        // The seat count text is both stored in a field and made clickable.
        View view3 = (View)finder.findRequiredView(source, R.id.tv_seat_num, "field 'mTvSeatNum' and method 'onClick'");
        target.mTvSeatNum = (TextView)finder.castView(view3, R.id.tv_seat_num, "field 'mTvSeatNum'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mIvSeatNext = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_seat_next, "field 'mIvSeatNext'"), R.id.iv_seat_next, "field 'mIvSeatNext'");
        target.mVHeadWelcome = finder.findRequiredView(source, R.id.v_head_welcome, "field 'mVHeadWelcome'");
        target.mTvTitleWelcome = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_welcome, "field 'mTvTitleWelcome'"), R.id.tv_title_welcome, "field 'mTvTitleWelcome'");
        // The greeting and introduction inputs are stored as SmartScrollEditText, so the layout
        // must use that class for both.
        target.mEtGreet = (SmartScrollEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_greet, "field 'mEtGreet'"), R.id.et_greet, "field 'mEtGreet'");
        target.mTvWelcomeLimit = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_welcome_limit, "field 'mTvWelcomeLimit'"), R.id.tv_welcome_limit, "field 'mTvWelcomeLimit'");
        target.mVHeadIntroduce = finder.findRequiredView(source, R.id.v_head_introduce, "field 'mVHeadIntroduce'");
        target.mTvTitleIntroduce = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_introduce, "field 'mTvTitleIntroduce'"), R.id.tv_title_introduce, "field 'mTvTitleIntroduce'");
        target.mEtIntroduce = (SmartScrollEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_introduce, "field 'mEtIntroduce'"), R.id.et_introduce, "field 'mEtIntroduce'");
        target.mTvIntroduceLimit = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_introduce_limit, "field 'mTvIntroduceLimit'"), R.id.tv_introduce_limit, "field 'mTvIntroduceLimit'");
        // Taps on the send button go to the same onClick as taps on the back and close views.
        View view4 = (View)finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
        target.mBtnSend = (AppCompatButton)finder.castView(view4, R.id.btn_send, "field 'mBtnSend'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The field and id names differ here: the field is filled from tv_title_introduce_little.
        target.mTvIntroduceLittle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_introduce_little, "field 'mTvIntroduceLittle'"), R.id.tv_title_introduce_little, "field 'mTvIntroduceLittle'");
        target.switchButton = (SwitchButton)finder.castView((View)finder.findRequiredView(source, R.id.switchButton, "field 'switchButton'"), R.id.switchButton, "field 'switchButton'");
        target.password = (VerificationCodeView)finder.castView((View)finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
        // A ConstraintLayout Group sets visibility for the views it references, so the password
        // views can be shown or hidden together through this field.
        target.pwdGroup = (Group)finder.castView((View)finder.findRequiredView(source, R.id.pwdGroup, "field 'pwdGroup'"), R.id.pwdGroup, "field 'pwdGroup'");
        // scrollView is a SmartScrollView and is separate from the two SmartScrollEditText inputs
        // above.
        target.scrollView = (SmartScrollView)finder.castView((View)finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
        View view5 = (View)finder.findRequiredView(source, R.id.iv_send_msg_problem, "field 'mIvSendMsgProblem' and method 'onClick'");
        target.mIvSendMsgProblem = (ImageView)finder.castView(view5, R.id.iv_send_msg_problem, "field 'mIvSendMsgProblem'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This is a second SwitchButton, apart from switchButton bound above; each must be a
        // SwitchButton in the layout.
        target.mSbSendMsg = (SwitchButton)finder.castView((View)finder.findRequiredView(source, R.id.sb_send_msg, "field 'mSbSendMsg'"), R.id.sb_send_msg, "field 'mSbSendMsg'");
        target.mTvTItleSendMsg = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_send_msg, "field 'mTvTItleSendMsg'"), R.id.tv_title_send_msg, "field 'mTvTItleSendMsg'");
        // The background setting text and preview image are bound without click listeners.
        target.bgSettingTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.bgSettingTv, "field 'bgSettingTv'"), R.id.bgSettingTv, "field 'bgSettingTv'");
        target.bgPreviewIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.bgPreviewIv, "field 'bgPreviewIv'"), R.id.bgPreviewIv, "field 'bgPreviewIv'");
        // The VIP level row is a ConstraintLayout, and its whole area is clickable.
        View view6 = (View)finder.findRequiredView(source, R.id.layout_vip_show_level, "field 'mLayoutVipShowLevel' and method 'onClick'");
        target.mLayoutVipShowLevel = (ConstraintLayout)finder.castView(view6, R.id.layout_vip_show_level, "field 'mLayoutVipShowLevel'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvMsgVipShowLevel = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_msg_vip_show_level, "field 'mTvMsgVipShowLevel'"), R.id.tv_msg_vip_show_level, "field 'mTvMsgVipShowLevel'");
        target.mTvTitleVipShowLevel = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_vip_show_level, "field 'mTvTitleVipShowLevel'"), R.id.tv_title_vip_show_level, "field 'mTvTitleVipShowLevel'");
        // mHeadPrivate is another header stored as an uncast View.
        target.mHeadPrivate = finder.findRequiredView(source, R.id.v_head_private, "field 'mHeadPrivate'");
        target.mTitlePrivate = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_private, "field 'mTitlePrivate'"), R.id.tv_title_private, "field 'mTitlePrivate'");
        // This is the last clickable view stored in a field; its field is nulled at the end of
        // unbind.
        View view7 = (View)finder.findRequiredView(source, R.id.iv_private, "field 'mIvPrivate' and method 'onClick'");
        target.mIvPrivate = (ImageView)finder.castView(view7, R.id.iv_private, "field 'mIvPrivate'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // bg_click gets a listener but no field, so unbind has nothing to clear for it; its
        // description names only the method.
        View view8 = (View)finder.findRequiredView(source, R.id.bg_click, "method \'onClick\'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * unbind only drops the field references. The listeners set in bind stay on the views, so
     * onClick must not rely on these fields after unbind has run.
     */
    @Override
    public void unbind(T target) {
        // Fields are nulled in the same order that bind set them; any field added to bind needs a
        // matching line here.
        target.mVSystemHolder = null;
        target.mIvBackNew = null;
        target.mTvTitle = null;
        target.mIvClose = null;
        target.mLayoutTitle = null;
        target.mVHeadName = null;
        target.mTvTitleName = null;
        target.mEtInputName = null;
        target.mTvNameLimit = null;
        target.mVHeadType = null;
        target.mTvTitleType = null;
        target.mRcvRoomType = null;
        target.mVHeadSeat = null;
        target.mTvTitleSeat = null;
        target.mTvSeatNum = null;
        target.mIvSeatNext = null;
        target.mVHeadWelcome = null;
        target.mTvTitleWelcome = null;
        target.mEtGreet = null;
        target.mTvWelcomeLimit = null;
        target.mVHeadIntroduce = null;
        target.mTvTitleIntroduce = null;
        target.mEtIntroduce = null;
        target.mTvIntroduceLimit = null;
        target.mBtnSend = null;
        target.mTvIntroduceLittle = null;
        target.switchButton = null;
        target.password = null;
        target.pwdGroup = null;
        target.scrollView = null;
        target.mIvSendMsgProblem = null;
        target.mSbSendMsg = null;
        target.mTvTItleSendMsg = null;
        target.bgSettingTv = null;
        target.bgPreviewIv = null;
        target.mLayoutVipShowLevel = null;
        target.mTvMsgVipShowLevel = null;
        target.mTvTitleVipShowLevel = null;
        target.mHeadPrivate = null;
        target.mTitlePrivate = null;
        target.mIvPrivate = null;
    }
}
