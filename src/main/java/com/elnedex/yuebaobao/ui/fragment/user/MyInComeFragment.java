/*
 * Shows the user's diamond balance and lists recent income entries, and lets the user exchange
 * income into diamonds, start a withdrawal or open a help page. createView inflates and binds the
 * layout, and bindViews reads the resulting view. bindViews registers for EventBus, creates the
 * IncomePresenter and opens MmkvPrefs, and initData then dereferences that presenter, so the three
 * have to run in this order. The presenter answers through the DiamondIncomeView callbacks:
 * showInCome stores the returned figures and fills the list, and showData applies an exchange
 * result. The balance shown always comes from AccountManager.UserSession, not from a field here.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.eventbus.EventWithdrawSuccess;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.net.bean.resp.RespExchangeDiamondIncome;
import com.elnedex.yuebaobao.net.bean.resp.RespMeInCome;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;
import com.elnedex.yuebaobao.presenter.IncomePresenter;
import com.elnedex.yuebaobao.presenter.view.DiamondIncomeView;
import com.elnedex.yuebaobao.ui.adapter.InComeDiamonHistoryAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.ExchangeDiamondinDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ResultCallback;
import com.elnedex.yuebaobao.ui.widget.dialog.ShiftToHelpDialog;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyInComeFragment extends InflatedFragment implements DiamondIncomeView {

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
    private InComeDiamonHistoryAdapter incomeAdapter;
    private IncomePresenter presenter;
    @Bind(R.id.tv_see_all)
    TextView tvSeeAll;
    @Bind(R.id.iv_next)
    ImageView ivNext;
    @Bind(R.id.btn_withdraw)
    AppCompatButton mBtnWithdraw;

    /**
     * Per-token preferences opened in bindViews; only read for the DIAMONDIN_TO_HELP flag, which
     * counts as true when unset.
     */
    private MmkvPrefs accountCache;

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflates with a null parent and keeps the root in the inherited view field, which
        // bindViews later uses for its Context.
        view = inflater.inflate(R.layout.fragment_my_income, null);
        ButterKnife.bind(this, view);
        return view;
    }
    @OnClick({R.id.tv_see_all, R.id.iv_exchange_money, R.id.iv_income_problem, R.id.btn_withdraw})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. tv_see_all opens the full history only once
        // incomeAdapter exists and holds at least one item, so a tap before any non-empty list has
        // arrived does nothing.
        switch (view.getId()) {
            case R.id.btn_withdraw:
                startWithdraw();
                break;
            case R.id.iv_exchange_money:
                onExchangeClick();
                break;
            case R.id.iv_income_problem:
                ActivityNavigator.openHtmlWebViewNoFullscreen(getViewContext(), AgreementUrls.getIncomeHelpUrl(),"兑换钻石");
                break;
            case R.id.tv_see_all:
                if (incomeAdapter != null && incomeAdapter.getItems().size() > 0) {
                    ActivityNavigator.openMineIncomeDiamondHistory(getViewContext());
                }
                break;
        }
    }

    /**
     * Starts the withdraw flow. A stored non-empty withdraw account is passed on as its JSON
     * string; otherwise the user is sent to withdraw setup with the "withdraw" tag.
     */
    private void startWithdraw() {
        UserAccountEntity userAccountEntity = AccountManager.UserSession.getInstance().loadFromDb();
        if (userAccountEntity != null && !TextUtils.isEmpty(userAccountEntity.getWithdrawAccount())) {//已有提现账户信息
            String jsonInfo = userAccountEntity.getWithdrawAccount();
            ActivityNavigator.openWithdrawWithAccount(getViewContext(), jsonInfo);
        } else {//没有提现账户信息
            ActivityNavigator.openWithdrawSetting(getViewContext(), "withdraw");
        }
    }

    @Override
    protected void initData() {
        //显示当前钻石数量
        refreshDiamondCount();
        //页面加载执行获取列表数据的动作
        presenter.loadIncome();
    }


    @Override
    protected void bindViews(View rootView) {
        //注册EventBus
        EventBus.getDefault().register(this);
        // initData calls presenter.loadIncome, so the presenter must exist once this method has
        // run.
        presenter = new IncomePresenter();
        presenter.setView(this);
        accountCache = MmkvPrefs.init(view.getContext(), AppSettings.getToken());
        // Enlarges the tap area of tvSeeAll, passing 80dp converted to pixels for two of the four
        // sides and 0 for the other two.
        DensityUtils.expandTouchArea(tvSeeAll,DensityUtils.dpToPx(getViewContext(),80), 0, DensityUtils.dpToPx(getViewContext(),80), 0);
    }

    @Subscribe
    public void onEventMainThread(EventWithdrawSuccess event) {
        refreshDiamondCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in bindViews, and drops the three MemoryCache entries held under
        // these keys.
        EventBus.getDefault().unregister(this);
        MemoryCache.remove("alipayAccount");
        MemoryCache.remove("alipayName");
        MemoryCache.remove("idNum");
    }

    private void showExchangeDialog() {
        ExchangeDiamondinDialog dialog = new ExchangeDiamondinDialog(getViewContext());
        dialog.show();
        dialog.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(String value) {
                // 校验一下
                if (Long.parseLong(value) > AccountManager.UserSession.getInstance().getDiamondBalance()) {
                    ToastUtils.showToast("当前宝宝币不足" + value);
                    return;
                }

                // While DIAMONDIN_TO_HELP is true, the exchange is sent only after the user
                // confirms in ShiftToHelpDialog. Otherwise it goes straight to the presenter. A
                // null accountCache also takes the direct path.
                if (accountCache != null && accountCache.getBoolean("DIAMONDIN_TO_HELP", true)) {

                    if (AppUtils.isContextAlive(getContext())) {
                        return;
                    }
                    ShiftToHelpDialog dialog = new ShiftToHelpDialog(getViewContext(), "1");
                    dialog.show();
                    dialog.setConfirmListener(new ResultCallback<String>() {
                        @Override
                        public void onResult(String s) {
                            if (presenter != null) {
                                // The amount exchanged is the value captured from the first
                                // dialog, not the confirm callback's s.
                                presenter.exchangeDiamond(Integer.parseInt(value));
                            }
                        }
                    });

                } else {
                    if (presenter != null) {
                        presenter.exchangeDiamond(Integer.parseInt(value));
                    }
                }
            }
        });
    }

    /**
     * 兑换按钮被点击
     */
    private void onExchangeClick() {
        showExchangeDialog();
    }

    @Override
    public void showData(RespExchangeDiamondIncome resp) {
        // Both session totals are overwritten from the response before the label is re-read from
        // the session.
        AccountManager.UserSession.getInstance().setDiamond(resp.diamond, true);
        AccountManager.UserSession.getInstance().setDiamondIncome(resp.diamondIncome, true);
        refreshDiamondCount();
        ToastUtils.showToast("成功兑换" + resp.exchangeIncome + "个钻石");
    }

    /**
     * 数据请求完毕，本地缓存
     */
    @Override
    public void showInCome(RespMeInCome resp) {
        // With no user id in the session the response is dropped, so neither the stored account
        // nor the list is updated.
        if (TextUtils.isEmpty(AccountManager.UserSession.getInstance().getUserId())) {
            return;
        }
        // Assumes a stored account exists whenever the session has a user id; its fields are
        // overwritten in place from the response.
        UserAccountEntity oldUser = AccountManager.UserSession.getInstance().loadFromDb();

        //把返回数据存储到数据库
        oldUser.setIncome(resp.curIncome);
        oldUser.setRecharge(resp.recharge);
        oldUser.setDiamond(resp.diamond);
        oldUser.setDiamondIncome(resp.curDiamondIncome);
        oldUser.setScore(resp.score);
        oldUser.setVoucherCount(resp.voucherCount);
        oldUser.setIsService(resp.isService);
        oldUser.setIsVeritified(resp.isVeritified);
        oldUser.setCharm(resp.charm);
        oldUser.setTotalCharm(resp.totalCharm);

        // The verified account and name overwrite the stored values only when non-empty, so an
        // empty response field keeps the previous value.
        if (!TextUtils.isEmpty(resp.veritifiedAccount))
            oldUser.setVeritifiedAccount(resp.veritifiedAccount);
        if (!TextUtils.isEmpty(resp.veritifiedName))
            oldUser.setVeritifiedName(resp.veritifiedName);

        //更新钻石和宝宝币
        AccountManager.UserSession.getInstance().setAssets(resp.diamond, resp.curDiamondIncome, resp.score);
        // Refreshed after setAssets, so the label reads the updated session values.
        refreshDiamondCount();

        //更新数据库
        AccountManager.UserSession.getInstance().loadFromEntity(oldUser);

        //判断返回的是否为空
        if (!CollectionUtils.isNullOrEmpty(resp.incomeList)) {
            // A new layout manager and adapter are built on every non-empty response, replacing
            // the earlier list. This is the only place incomeAdapter is assigned, which is what
            // enables tv_see_all in onClick.
            LinearLayoutManager manager = new LinearLayoutManager(getViewContext(), LinearLayoutManager.VERTICAL, false);
            rcv.setLayoutManager(manager);
            incomeAdapter = new InComeDiamonHistoryAdapter(getViewContext(), resp.incomeList);
            incomeAdapter.setMarginEnabled(true);
            rcv.setAdapter(incomeAdapter);
            ivNext.setVisibility(View.VISIBLE);
            tvSeeAll.setText("查看全部");
            tvSeeAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            // With no entries, the arrow is hidden and the label shows the no-income text at 16dp
            // instead of 14dp.
            tvSeeAll.setText("当前没有收入哦～");
            ivNext.setVisibility(View.GONE);
            tvSeeAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
    }

    private void refreshDiamondCount() {
        // Concatenating with "" turns the numeric balance into its decimal text; for example, 1250
        // becomes "1250".
        String diamondCounts = "" + AccountManager.UserSession.getInstance().getDiamondBalance();
        tvCount.setText(diamondCounts);
    }

    public Context getViewContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showEmpty() {
        showLoading();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        // Hands the presenter this fragment's own Lifecycle.
        return getLifecycle();
    }
}
