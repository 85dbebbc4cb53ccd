/*
 * Connects the layout views of a RoomGiftDialogV2 to its fields and its click handler. bind looks
 * up each view by resource id through the supplied Finder, casts it to the field's type and stores
 * it on the target. Five of the views also get a debounced click listener that forwards to the
 * target's onViewClicked. unbind clears every field that bind set, so it belongs after bind, once
 * the views are no longer needed.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

/**
 * The generic bound lets one binder serve RoomGiftDialogV2 and its subclasses; bind and unbind
 * only touch the fields and the onViewClicked method declared on that type.
 */
public class RoomGiftDialogV2$$ViewBinder<T extends RoomGiftDialogV2> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the Finder searches. findRequiredView throws an exception naming the
     * quoted field when the id is absent, so the layout must contain every id listed here. A
     * missing id stops binding at that point, and the fields before it are already set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's class and reports the same quoted
        // description on a mismatch; for example, if rv_tab were inflated as a ListView, binding
        // would fail here rather than at first use.
        target.mRvTab = (androidx.recyclerview.widget.RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_tab, "field 'mRvTab'"), R.id.rv_tab, "field 'mRvTab'");
        target.mVpGift = (androidx.viewpager.widget.ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_gift, "field 'mVpGift'"), R.id.vp_gift, "field 'mVpGift'");
        target.mTvCurrentBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_balance, "field 'mTvCurrentBalance'"), R.id.tv_current_balance, "field 'mTvCurrentBalance'");
        // The found view is kept in the local view so that the same instance is both stored in the
        // field and given the click listener; the description names both bindings, so a missing id
        // reports each of them.
        View view = (View) finder.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onViewClicked'");
        target.mTvRecharge = (TextView) finder.castView(view, R.id.tv_recharge, "field 'mTvRecharge'");
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // re-enable has been posted back on the main thread, which filters out near-simultaneous
        // taps before they reach onViewClicked.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // All clickable views share onViewClicked, which has to tell them apart by the
                // clicked view's id, passed in here as p0.
                target.onViewClicked(p0);
            }
        });
        // The inner send button follows the same pattern as recharge: it is stored in its field
        // and routed to onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.tv_send_image_inner, "field 'mTvSendImageInner' and method 'onViewClicked'");
        target.mTvSendImageInner = (TextView) finder.castView(view, R.id.tv_send_image_inner, "field 'mTvSendImageInner'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutGiftInputInner = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_gift_input_inner, "field 'mLayoutGiftInputInner'"), R.id.layout_gift_input_inner, "field 'mLayoutGiftInputInner'");
        target.mLayoutGiftList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_gift_list, "field 'mLayoutGiftList'"), R.id.layout_gift_list, "field 'mLayoutGiftList'");
        target.mLayoutBody = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_body, "field 'mLayoutBody'"), R.id.layout_body, "field 'mLayoutBody'");
        // The cast is to EditText, so the layout's tv_custom_count must be an EditText or a
        // subclass of it.
        target.mTvCustomCount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_custom_count, "field 'mTvCustomCount'"), R.id.tv_custom_count, "field 'mTvCustomCount'");
        // The outer send button is the third clickable view; like the inner one, it reaches
        // onViewClicked with its own id.
        view = (View) finder.findRequiredView(source, R.id.tv_send_image, "field 'mTvSendImage' and method 'onViewClicked'");
        target.mTvSendImage = (TextView) finder.castView(view, R.id.tv_send_image, "field 'mTvSendImage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutGiftInput = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_gift_input, "field 'mLayoutGiftInput'"), R.id.layout_gift_input, "field 'mLayoutGiftInput'");
        target.mRlGiftContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_gift_content, "field 'mRlGiftContent'"), R.id.rl_gift_content, "field 'mRlGiftContent'");
        target.giftLin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.giftLin, "field 'giftLin'"), R.id.giftLin, "field 'giftLin'");
        target.propLin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.propLin, "field 'propLin'"), R.id.propLin, "field 'propLin'");
        target.expireTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expireTv, "field 'expireTv'"), R.id.expireTv, "field 'expireTv'");
        target.loseTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.loseTv, "field 'loseTv'"), R.id.loseTv, "field 'loseTv'");
        target.sendNumLin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.sendNumLin, "field 'sendNumLin'"), R.id.sendNumLin, "field 'sendNumLin'");
        target.sendNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sendNumTv, "field 'sendNumTv'"), R.id.sendNumTv, "field 'sendNumTv'");
        target.sendNumIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sendNumIv, "field 'sendNumIv'"), R.id.sendNumIv, "field 'sendNumIv'");
        target.main = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.main, "field 'main'"), R.id.main, "field 'main'");
        // tabBg is declared as a plain View, so no castView check is made and any view type with
        // this id is accepted.
        target.tabBg = (View) finder.findRequiredView(source, R.id.tabBg, "field 'tabBg'");
        // The loading indicator is a SpinKitView from the spinkit library; the cast fails if the
        // layout uses another class for v_loading.
        target.mVLoading = (com.github.ybq.android.spinkit.SpinKitView) finder.castView((View) finder.findRequiredView(source, R.id.v_loading, "field 'mVLoading'"), R.id.v_loading, "field 'mVLoading'");
        target.mRv = (androidx.recyclerview.widget.RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.vipLeftTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vipLeftTv, "field 'vipLeftTv'"), R.id.vipLeftTv, "field 'vipLeftTv'");
        target.vipRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vipRightTv, "field 'vipRightTv'"), R.id.vipRightTv, "field 'vipRightTv'");
        // vipProgressView and vipBgView are plain View fields like tabBg, so they skip the cast
        // check.
        target.vipProgressView = (View) finder.findRequiredView(source, R.id.vipProgressView, "field 'vipProgressView'");
        target.vipBgView = (View) finder.findRequiredView(source, R.id.vipBgView, "field 'vipBgView'");
        // vipLay is typed as ViewGroup, so any layout class with this id passes the cast.
        target.vipLay = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vipLay, "field 'vipLay'"), R.id.vipLay, "field 'vipLay'");
        // openNobilityIv and nobilityIv are the last two of the five clickable views; both route
        // to the shared onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.openNobilityIv, "field 'openNobilityIv' and method 'onViewClicked'");
        target.openNobilityIv = (ImageView) finder.castView(view, R.id.openNobilityIv, "field 'openNobilityIv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.nobilityIv, "field 'nobilityIv' and method 'onViewClicked'");
        target.nobilityIv = (ImageView) finder.castView(view, R.id.nobilityIv, "field 'nobilityIv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // continueView is the app's own GiftContinueView and is cast the same way as the platform
        // widgets.
        target.continueView = (com.elnedex.yuebaobao.ui.view.GiftContinueView) finder.castView((View) finder.findRequiredView(source, R.id.continueView, "field 'continueView'"), R.id.continueView, "field 'continueView'");
        target.mTvFirstRecharge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_first_recharge, "field 'mTvFirstRecharge'"), R.id.tv_first_recharge, "field 'mTvFirstRecharge'");
        target.giftUserLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.giftUserLayout, "field 'giftUserLayout'"), R.id.giftUserLayout, "field 'giftUserLayout'");
        // switchButton is the last field bound; if any earlier id is missing, this line is never
        // reached.
        target.switchButton = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.switchButton, "field 'switchButton'"), R.id.switchButton, "field 'switchButton'");
    }

    /**
     * Nulls the same 34 fields that bind set, so the target stops holding the view tree. The click
     * listeners stay on the views and still reference target through their anonymous classes.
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
        target.mRv = null;
        target.vipLeftTv = null;
        target.vipRightTv = null;
        target.vipProgressView = null;
        target.vipBgView = null;
        target.vipLay = null;
        target.openNobilityIv = null;
        target.nobilityIv = null;
        target.continueView = null;
        target.mTvFirstRecharge = null;
        target.giftUserLayout = null;
        target.switchButton = null;
    }
}
