/*
 * Binds the gift dialog's views to its fields and sends taps on five of those views to
 * onViewClicked. For each id, bind looks up the view in the source. Most views are then cast to
 * the type of their target field; tabBg, vipProgressView and vipBgView are assigned as plain Views
 * with no cast. Each click listener is debounced and passes the tapped view on, which is the only
 * thing that tells the shared handler which of the five was tapped. unbind sets every field that
 * bind assigned back to null, in the same order, and leaves the listeners attached to the views.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elnedex.yuebaobao.nim.chatroom.widget.GiftUserLayout;
import com.elnedex.yuebaobao.ui.view.GiftContinueView;

public class RoomGiftDialog$$ViewBinder<T extends RoomGiftDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local variable is reused for every lookup. Each field is assigned before the
        // variable is overwritten by the next findRequiredView.
        View view;
        // findRequiredView throws if the id is missing from the source, so a layout without any of
        // these ids fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.rv_tab, "field 'mRvTab'");
        // castView casts the view to the field's type. If the types do not match, it fails with an
        // error message naming the field.
        target.mRvTab = finder.castView(view, R.id.rv_tab, "field 'mRvTab'");
        view = finder.findRequiredView(source, R.id.vp_gift, "field 'mVpGift'");
        target.mVpGift = finder.castView(view, R.id.vp_gift, "field 'mVpGift'");
        view = finder.findRequiredView(source, R.id.tv_current_balance, "field 'mTvCurrentBalance'");
        target.mTvCurrentBalance = finder.castView(view, R.id.tv_current_balance, "field 'mTvCurrentBalance'");
        // This one view both fills mTvRecharge and receives a click listener. The description
        // string names both uses so an error can report either.
        view = finder.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onViewClicked'");
        target.mTvRecharge = finder.castView(view, R.id.tv_recharge, "field 'mTvRecharge'");
        // ButterKnife's debouncing ignores further debounced clicks until its re-enable runnable
        // runs on the main thread. A double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This inner send view follows the same pattern as the recharge view: it sets a field and
        // is also routed to onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_send_image_inner, "field 'mTvSendImageInner' and method 'onViewClicked'");
        target.mTvSendImageInner = finder.castView(view, R.id.tv_send_image_inner, "field 'mTvSendImageInner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_gift_input_inner, "field 'mLayoutGiftInputInner'");
        target.mLayoutGiftInputInner = finder.castView(view, R.id.layout_gift_input_inner, "field 'mLayoutGiftInputInner'");
        view = finder.findRequiredView(source, R.id.layout_gift_list, "field 'mLayoutGiftList'");
        target.mLayoutGiftList = finder.castView(view, R.id.layout_gift_list, "field 'mLayoutGiftList'");
        view = finder.findRequiredView(source, R.id.layout_body, "field 'mLayoutBody'");
        target.mLayoutBody = finder.castView(view, R.id.layout_body, "field 'mLayoutBody'");
        view = finder.findRequiredView(source, R.id.tv_custom_count, "field 'mTvCustomCount'");
        target.mTvCustomCount = finder.castView(view, R.id.tv_custom_count, "field 'mTvCustomCount'");
        // The send view and the inner send view both call the same handler with different view
        // arguments.
        view = finder.findRequiredView(source, R.id.tv_send_image, "field 'mTvSendImage' and method 'onViewClicked'");
        target.mTvSendImage = finder.castView(view, R.id.tv_send_image, "field 'mTvSendImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_gift_input, "field 'mLayoutGiftInput'");
        target.mLayoutGiftInput = finder.castView(view, R.id.layout_gift_input, "field 'mLayoutGiftInput'");
        view = finder.findRequiredView(source, R.id.rl_gift_content, "field 'mRlGiftContent'");
        target.mRlGiftContent = finder.castView(view, R.id.rl_gift_content, "field 'mRlGiftContent'");
        view = finder.findRequiredView(source, R.id.giftLin, "field 'giftLin'");
        target.giftLin = finder.castView(view, R.id.giftLin, "field 'giftLin'");
        view = finder.findRequiredView(source, R.id.propLin, "field 'propLin'");
        target.propLin = finder.castView(view, R.id.propLin, "field 'propLin'");
        view = finder.findRequiredView(source, R.id.expireTv, "field 'expireTv'");
        target.expireTv = finder.castView(view, R.id.expireTv, "field 'expireTv'");
        view = finder.findRequiredView(source, R.id.loseTv, "field 'loseTv'");
        target.loseTv = finder.castView(view, R.id.loseTv, "field 'loseTv'");
        view = finder.findRequiredView(source, R.id.sendNumLin, "field 'sendNumLin'");
        target.sendNumLin = finder.castView(view, R.id.sendNumLin, "field 'sendNumLin'");
        view = finder.findRequiredView(source, R.id.sendNumTv, "field 'sendNumTv'");
        target.sendNumTv = finder.castView(view, R.id.sendNumTv, "field 'sendNumTv'");
        view = finder.findRequiredView(source, R.id.sendNumIv, "field 'sendNumIv'");
        target.sendNumIv = finder.castView(view, R.id.sendNumIv, "field 'sendNumIv'");
        // Views with no click binding only fill their field, and the target is left to wire them
        // up itself.
        view = finder.findRequiredView(source, R.id.main, "field 'main'");
        target.main = finder.castView(view, R.id.main, "field 'main'");
        view = finder.findRequiredView(source, R.id.tabBg, "field 'tabBg'");
        // No cast is made here, so whatever type tabBg is declared with must accept a plain View.
        target.tabBg = view;
        view = finder.findRequiredView(source, R.id.v_loading, "field 'mVLoading'");
        target.mVLoading = finder.castView(view, R.id.v_loading, "field 'mVLoading'");
        view = finder.findRequiredView(source, R.id.giftUserLayout, "field 'giftUserLayout'");
        target.giftUserLayout = finder.castView(view, R.id.giftUserLayout, "field 'giftUserLayout'");
        view = finder.findRequiredView(source, R.id.vipLeftTv, "field 'vipLeftTv'");
        target.vipLeftTv = finder.castView(view, R.id.vipLeftTv, "field 'vipLeftTv'");
        view = finder.findRequiredView(source, R.id.vipRightTv, "field 'vipRightTv'");
        target.vipRightTv = finder.castView(view, R.id.vipRightTv, "field 'vipRightTv'");
        view = finder.findRequiredView(source, R.id.vipProgressView, "field 'vipProgressView'");
        // vipProgressView is assigned without a cast, like tabBg and vipBgView.
        target.vipProgressView = view;
        view = finder.findRequiredView(source, R.id.vipBgView, "field 'vipBgView'");
        target.vipBgView = view;
        view = finder.findRequiredView(source, R.id.vipLay, "field 'vipLay'");
        target.vipLay = finder.castView(view, R.id.vipLay, "field 'vipLay'");
        // Both nobility views also send their taps to onViewClicked, which makes five debounced
        // click sources in total.
        view = finder.findRequiredView(source, R.id.openNobilityIv, "field 'openNobilityIv' and method 'onViewClicked'");
        target.openNobilityIv = finder.castView(view, R.id.openNobilityIv, "field 'openNobilityIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nobilityIv, "field 'nobilityIv' and method 'onViewClicked'");
        target.nobilityIv = finder.castView(view, R.id.nobilityIv, "field 'nobilityIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last two lookups only assign fields. Any missing id would stop bind before later
        // fields are set.
        view = finder.findRequiredView(source, R.id.continueView, "field 'continueView'");
        target.continueView = finder.castView(view, R.id.continueView, "field 'continueView'");
        view = finder.findRequiredView(source, R.id.tv_first_recharge, "field 'mTvFirstRecharge'");
        target.mTvFirstRecharge = finder.castView(view, R.id.tv_first_recharge, "field 'mTvFirstRecharge'");
    }

    /**
     * Setting each field to null releases the target's references to the views. The click
     * listeners are not removed and stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mRvTab = null;
        target.mVpGift = null;
        target.mTvCurrentBalance = null;
        target.mTvRecharge = null;
        target.mTvSendImageInner = null;
        target.mLayoutGiftInputInner = null;
        target.mLayoutGiftList = null;
        target.mLayoutBody = null;
        target.mTvCustomCount = null;
        target.mTvSendImage = null;
        target.mLayoutGiftInput = null;
        target.mRlGiftContent = null;
        target.giftLin = null;
        target.propLin = null;
        target.expireTv = null;
        target.loseTv = null;
        target.sendNumLin = null;
        target.sendNumTv = null;
        target.sendNumIv = null;
        target.main = null;
        target.tabBg = null;
        target.mVLoading = null;
        target.giftUserLayout = null;
        target.vipLeftTv = null;
        target.vipRightTv = null;
        target.vipProgressView = null;
        target.vipBgView = null;
        target.vipLay = null;
        target.openNobilityIv = null;
        target.nobilityIv = null;
        target.continueView = null;
        // The last field set in bind is also the last one cleared here, so the two lists line up
        // one-to-one.
        target.mTvFirstRecharge = null;
    }
}
