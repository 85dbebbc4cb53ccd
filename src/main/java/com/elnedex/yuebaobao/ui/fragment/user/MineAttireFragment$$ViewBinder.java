/*
 * Binds the attire screen's widgets into a MineAttireFragment by resource id and routes its footer
 * clicks to the fragment. bind looks up each required view in source through the finder, casts it
 * to the target field's type and assigns it. Four of those views (footerUseTv, footerBuyDayLay,
 * footerBuyBtnTv, footerUnlockBtnTv) also get a debounced click listener that forwards to
 * target.onViewClicked. unbind sets every field that bind assigned back to null, so the fields are
 * only usable between a bind and the next unbind.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * T is bounded by MineAttireFragment so that bind and unbind can write the fragment's view fields
 * directly.
 */
public class MineAttireFragment$$ViewBinder<T extends MineAttireFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and the quoted description
        // names the field in that error.
        target.mRv = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRv'"), R.id.recyclerView, "field 'mRv'");
        // One local holds each view that needs both a field and a listener, so the same instance
        // gets assigned and wired.
        View view;
        view = finder.findRequiredView(source, R.id.footerUseTv, "field 'footerUseTv' and method 'onViewClicked'");
        target.footerUseTv = finder.castView(view, R.id.footerUseTv, "field 'footerUseTv'");
        // DebouncingOnClickListener drops rapid repeat clicks; since all four listeners call the
        // same onViewClicked, that method must tell the views apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.footerBuyPrice = finder.castView(finder.findRequiredView(source, R.id.footerBuyPrice, "field 'footerBuyPrice'"), R.id.footerBuyPrice, "field 'footerBuyPrice'");
        target.footerBuyDayTv = finder.castView(finder.findRequiredView(source, R.id.footerBuyDayTv, "field 'footerBuyDayTv'"), R.id.footerBuyDayTv, "field 'footerBuyDayTv'");
        target.footerBuyDayIv = finder.castView(finder.findRequiredView(source, R.id.footerBuyDayIv, "field 'footerBuyDayIv'"), R.id.footerBuyDayIv, "field 'footerBuyDayIv'");
        view = finder.findRequiredView(source, R.id.footerBuyDayLay, "field 'footerBuyDayLay' and method 'onViewClicked'");
        target.footerBuyDayLay = finder.castView(view, R.id.footerBuyDayLay, "field 'footerBuyDayLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The buy button gets the same forwarding listener as the buy-day layout, so both arrive
        // at one handler.
        view = finder.findRequiredView(source, R.id.footerBuyBtnTv, "field 'footerBuyBtnTv' and method 'onViewClicked'");
        target.footerBuyBtnTv = finder.castView(view, R.id.footerBuyBtnTv, "field 'footerBuyBtnTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.footerBuyLay = finder.castView(finder.findRequiredView(source, R.id.footerBuyLay, "field 'footerBuyLay'"), R.id.footerBuyLay, "field 'footerBuyLay'");
        view = finder.findRequiredView(source, R.id.footerUnlockBtnTv, "field 'footerUnlockBtnTv' and method 'onViewClicked'");
        target.footerUnlockBtnTv = finder.castView(view, R.id.footerUnlockBtnTv, "field 'footerUnlockBtnTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are plain lookups with no listener; the empty-page and
        // network-error views are bound here too.
        target.footerUnlockLay = finder.castView(finder.findRequiredView(source, R.id.footerUnlockLay, "field 'footerUnlockLay'"), R.id.footerUnlockLay, "field 'footerUnlockLay'");
        target.footerLay = finder.castView(finder.findRequiredView(source, R.id.footerLay, "field 'footerLay'"), R.id.footerLay, "field 'footerLay'");
        target.ivEmptyImage = finder.castView(finder.findRequiredView(source, R.id.iv_empty_image, "field 'ivEmptyImage'"), R.id.iv_empty_image, "field 'ivEmptyImage'");
        target.tvEmptyText = finder.castView(finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'"), R.id.tv_empty_text, "field 'tvEmptyText'");
        target.btnNetworkRefresh = finder.castView(finder.findRequiredView(source, R.id.btn_network_refresh, "field 'btnNetworkRefresh'"), R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
        target.layoutNetworkError = finder.castView(finder.findRequiredView(source, R.id.layout_network_error, "field 'layoutNetworkError'"), R.id.layout_network_error, "field 'layoutNetworkError'");
        target.footerUnLockDescTv = finder.castView(finder.findRequiredView(source, R.id.footerUnLockDescTv, "field 'footerUnLockDescTv'"), R.id.footerUnLockDescTv, "field 'footerUnLockDescTv'");
    }

    /**
     * Nulls exactly the sixteen fields bound above, so the fragment holds no references into a
     * destroyed view tree.
     */
    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.footerUseTv = null;
        target.footerBuyPrice = null;
        target.footerBuyDayTv = null;
        target.footerBuyDayIv = null;
        target.footerBuyDayLay = null;
        target.footerBuyBtnTv = null;
        target.footerBuyLay = null;
        target.footerUnlockBtnTv = null;
        target.footerUnlockLay = null;
        target.footerLay = null;
        target.ivEmptyImage = null;
        target.tvEmptyText = null;
        target.btnNetworkRefresh = null;
        target.layoutNetworkError = null;
        target.footerUnLockDescTv = null;
    }
}
