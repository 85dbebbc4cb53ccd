/*
 * Shows the user's current and total charm and a short list of charm income, and lets the user
 * exchange charm for gold. createView inflates the layout and binds the fields. bindViews
 * registers for refresh events and creates the presenter. initData fills the counts from the
 * session and asks the presenter for the list. Presenter results come back through showCharmList
 * and showData, an EventFreshCharmValue event redraws the counts, and UserSession is the shared
 * store the counts are read from.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.eventbus.EventFreshCharmValue;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespCharmExchange;
import com.elnedex.yuebaobao.net.bean.resp.RespCharmGetList;
import com.elnedex.yuebaobao.presenter.CharmExchangePresenter;
import com.elnedex.yuebaobao.presenter.view.CharmExchangeView;
import com.elnedex.yuebaobao.ui.adapter.CharmListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.ExchangeGoldDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ResultCallback;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.LoginStateManager;
import com.elnedex.yuebaobao.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 我的魅力
 */
public class MyCharmFragment extends InflatedFragment implements CharmExchangeView {

    @Bind(R.id.tv_diamond_title)
    TextView tvDiamondTitle;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.iv_exchange_money)
    ImageView ivExchangeMoney;
    @Bind(R.id.iv_income_problem)
    ImageView ivIncomeProblem;
    @Bind(R.id.tv_income_title)
    TextView tvIncomeTitle;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.rcv)
    RecyclerView rcv;
    @Bind(R.id.tv_see_all)
    TextView tvSeeAll;
    @Bind(R.id.iv_next)
    ImageView ivNext;
    @Bind(R.id.tv_charm_total)
    TextView mTvCharmTotal;
    private CharmExchangePresenter presenter;
    private CharmListAdapter adapter;
    
    /**
     * Despite its name this fills the two counts rather than clearing them: tvCount gets the
     * session's current charm, and mTvCharmTotal gets the total charm loaded from the stored user
     * record.
     */
    private void clearView() {
        String charmStr = "" + UserSession.getInstance().getCharm();
        tvCount.setText(charmStr);
        long charmTotal = UserSession.getInstance().loadFromDb().getTotalCharm();
        mTvCharmTotal.setText("魅力总值："+charmTotal);
    }

    private void showExchangeDialog() {
        ExchangeGoldDialog dialog = new ExchangeGoldDialog(getContext4());
        dialog.show();
        dialog.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(String value) {
                // The typed amount is compared as a long against the current charm. With a charm
                // of 500, entering 800 shows the shortage toast and stops, while entering 300 goes
                // on to a confirmation dialog whose confirm button sends 300 to the presenter.
                if (Long.parseLong(value) > UserSession.getInstance().getCharm()) {
                    ToastUtils.showToast("当前魅力值不足兑换" + value + "金币");
                    return;
                }
                DialogFactory.createTitledTwoButtonDialog(getContext4(),
                                    "确定兑换成金币吗？",
                                    "转为金币后不可再兑换魅力值",
                                    "确定",
                                    "取消",
                                    (dialog1, which) -> presenter.exchangeCharm(Integer.parseInt(value)),
                                    (dialog12, which) -> dialog12.dismiss()).show();
            }
        });

    }

    @Override
    protected void initData() {
        // presenter is created in bindViews, so this must run after it. The counts shown here come
        // from the session and are drawn again once the list arrives.
        clearView();
        presenter.loadCharmList();
    }

    @Override
    public Context getContext4() {
        return getActivity();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public void showEmpty() {
        showLoading4();
    }

    @OnClick({R.id.iv_exchange_money, R.id.iv_income_problem, R.id.tv_see_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exchange_money:
                showExchangeDialog();
                break;
            case R.id.iv_income_problem:
                ActivityNavigator.openHtmlWebViewNoFullscreen(getContext4(), AgreementUrls.getIncomeUrl(), "兑换金币");
                break;
            case R.id.tv_see_all:
                // adapter is only created when a non-empty list arrives. Before that, or when the
                // first list was empty, a tap on this text does nothing instead of opening the
                // history.
                if (adapter != null && adapter.getItems().size() > 0) {
                    ActivityNavigator.openMineCharmHistoryFirst(getContext4());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindViews, so the destroyed fragment receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEventMainThread(EventFreshCharmValue event) {
        clearView();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_my_charm, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View rootView) {
        EventBus.getDefault().register(this);
        presenter = new CharmExchangePresenter();
        presenter.setView(this);
        MmkvPrefs.init(view.getContext(), AppSettings.getToken());
        // Passes 80dp for two of the four sides and 0 for the other two, enlarging the tappable
        // area around tvSeeAll.
        DensityUtils.expandTouchArea(tvSeeAll, DensityUtils.dpToPx(getContext4(), 80), 0, DensityUtils.dpToPx(getContext4(), 80), 0);
        LoginStateManager.getInstance().updateIncomeDot(false);
    }

    @Override
    public void showData(RespCharmExchange resp) {
        // After a successful exchange only the current charm is redrawn from the session; the
        // total line stays as it was.
        tvCount.setText("" + UserSession.getInstance().getCharm());
        ToastUtils.showToast("兑换成功");
    }

    @Override
    public void showCharmList(RespCharmGetList resp) {
        // The session is updated first because clearView reads these values back to redraw both
        // counts.
        UserSession.getInstance().setCharmStats(resp.charm,resp.totalCharm);
        clearView();
        if (!CollectionUtils.isNullOrEmpty(resp.incomeCharmList)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext4(),
                                LinearLayoutManager.VERTICAL,
                                false);
            rcv.setLayoutManager(layoutManager);
            // A new adapter is built on each non-empty load and replaces the old one.
            // addPlaceholders runs only after the adapter is attached to the RecyclerView.
            adapter = new CharmListAdapter(getContext4(), resp.incomeCharmList);
            adapter.setMarginLayout(true);
            adapter.setIncome(true);
            rcv.setAdapter(adapter);
            adapter.addPlaceholders();
            ivNext.setVisibility(View.VISIBLE);
            tvSeeAll.setText("查看全部");
            tvSeeAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            // With no records the same text becomes a notice in a larger 16sp font and the arrow
            // is hidden.
            tvSeeAll.setText("当前没有记录哦～");
            ivNext.setVisibility(View.GONE);
            tvSeeAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

}
