/*
 * Attaches the views of the charm fragment's layout to its fields and to its click handler. bind
 * looks up each id under source through finder, casts the view to the field's type and stores it
 * on target, and three of those views also get a listener that forwards to target.onClick. unbind
 * clears the same ten fields, so the fragment keeps no views after its layout is gone.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * 自动生成的Finder代码
 */
public class MyCharmFragment$$ViewBinder<T extends MyCharmFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvDiamondTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_diamond_title, "field 'tvDiamondTitle'"), R.id.tv_diamond_title, "field 'tvDiamondTitle'"));
        target.tvCount = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'"));
        // The image is found once into a local so the same View can be both stored in the field
        // and given a click listener. The longer description names both uses in the error
        // findRequiredView raises if the id is missing from the layout.
        View view = (View) finder.findRequiredView(source, R.id.iv_exchange_money, "field 'ivExchangeMoney' and method 'onClick'");
        target.ivExchangeMoney = ((ImageView) finder.castView(view, R.id.iv_exchange_money, "field 'ivExchangeMoney'"));
        // DebouncingOnClickListener drops clicks that come too close together, so a fast double
        // tap is delivered to onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_income_problem, "field 'ivIncomeProblem' and method 'onClick'");
        target.ivIncomeProblem = ((ImageView) finder.castView(view, R.id.iv_income_problem, "field 'ivIncomeProblem'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvIncomeTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_income_title, "field 'tvIncomeTitle'"), R.id.tv_income_title, "field 'tvIncomeTitle'"));
        // vLine is declared as a plain View, so the found view is assigned directly without
        // castView.
        target.vLine = ((View) finder.findRequiredView(source, R.id.v_line, "field 'vLine'"));
        target.rcv = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'"));
        view = (View) finder.findRequiredView(source, R.id.tv_see_all, "field 'tvSeeAll' and method 'onClick'");
        target.tvSeeAll = ((TextView) finder.castView(view, R.id.tv_see_all, "field 'tvSeeAll'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivNext = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'"), R.id.iv_next, "field 'ivNext'"));
        target.mTvCharmTotal = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_charm_total, "field 'mTvCharmTotal'"), R.id.tv_charm_total, "field 'mTvCharmTotal'"));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here; the click listeners set in bind stay on their views.
        target.tvDiamondTitle = null;
        target.tvCount = null;
        target.ivExchangeMoney = null;
        target.ivIncomeProblem = null;
        target.tvIncomeTitle = null;
        target.vLine = null;
        target.rcv = null;
        target.tvSeeAll = null;
        target.ivNext = null;
        target.mTvCharmTotal = null;
    }
}
