/*
 * Binds the income screen's views from a layout into MyInComeFragment's fields, wires four of them
 * to its onClick, and clears those fields on unbind. bind finds each view by id through the
 * Finder, casts it to the field's declared type and stores it. All four listeners forward taps to
 * the same target.onClick, which tells them apart by view id. bind has to run before the fragment
 * touches any of these fields. unbind leaves them null, so it should follow the last use of the
 * views.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class MyInComeFragment$$ViewBinder<T extends MyInComeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. findRequiredView fails with the given field description if the id
     * is absent from source, so a layout missing any of these ten ids stops binding at that id
     * instead of leaving the field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_diamond_title, "field 'tvDiamondTitle'");
        target.tvDiamondTitle = finder.castView(view, R.id.tv_diamond_title, "field 'tvDiamondTitle'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.iv_exchange_money, "field 'ivExchangeMoney' and method 'onClick'");
        target.ivExchangeMoney = finder.castView(view, R.id.iv_exchange_money, "field 'ivExchangeMoney'");
        // DebouncingOnClickListener filters rapid repeat taps before doClick runs. The view passed
        // on to target.onClick is the tapped view, and its id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_income_problem, "field 'ivIncomeProblem' and method 'onClick'");
        target.ivIncomeProblem = finder.castView(view, R.id.iv_income_problem, "field 'ivIncomeProblem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_income_title, "field 'tvIncomeTitle'");
        target.tvIncomeTitle = finder.castView(view, R.id.tv_income_title, "field 'tvIncomeTitle'");
        // vLine is declared as a plain View, so the found view is stored without a castView step.
        view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.vLine = view;
        view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
        target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
        view = finder.findRequiredView(source, R.id.tv_see_all, "field 'tvSeeAll' and method 'onClick'");
        target.tvSeeAll = finder.castView(view, R.id.tv_see_all, "field 'tvSeeAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
        target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
        view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onClick'");
        target.mBtnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay attached to their
     * views.
     */
    @Override public void unbind(T target) {
        target.tvDiamondTitle = null;
        target.tvCount = null;
        target.ivExchangeMoney = null;
        target.ivIncomeProblem = null;
        target.tvIncomeTitle = null;
        target.vLine = null;
        target.rcv = null;
        target.tvSeeAll = null;
        target.ivNext = null;
        target.mBtnWithdraw = null;
    }
}
