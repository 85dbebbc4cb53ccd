/*
 * Shows the withdrawal service agreement as a list. initData creates a WithdrawAgreementPresenter
 * and asks it for the agreement, and the presenter hands the result to showData. showData builds
 * an AgreementAdapter over getServiceAgreement with one row layout per item and attaches it with a
 * vertical LinearLayoutManager. The title bar's back action finishes the screen, and its extra
 * action does nothing.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawAgreement;
import com.elnedex.yuebaobao.presenter.WithdrawAgreementPresenter;
import com.elnedex.yuebaobao.presenter.view.WithdrawAgreementView;
import com.elnedex.yuebaobao.ui.adapter.AgreementAdapter;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;

public class WithdrawAgreementActivity extends BaseActivity implements WithdrawAgreementView {
    @Bind(R.id.titleTv)
    TitleView titleTv;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private WithdrawAgreementPresenter presenter;
    private AgreementAdapter adapter;

    @Override
    protected void initData() {
        // Starts the load; the answer reaches showData, which needs recyclerView already bound in
        // initView.
        presenter = new WithdrawAgreementPresenter();
        presenter.setView(this);
        presenter.loadAgreement();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setTitleBarColor();
        titleTv.setOnActionClickListener(new TitleView.ActionClickListener() {

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onExtraClick(View v) {

            }
        });
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_agreement_list);
    }

    @Override
    public void showData(RespWithdrawAgreement respWithdrawAgreement) {
        // A new adapter and layout manager are set on every call, so a second response replaces
        // the list instead of adding to it.
        adapter = new AgreementAdapter(this, respWithdrawAgreement.getServiceAgreement(), R.layout.item_withdraw_agreement_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


    }

    @Override
    public android.content.Context getContext4() {
        return fragmentHost;
    }
}
