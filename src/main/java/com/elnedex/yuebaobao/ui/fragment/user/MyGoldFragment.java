/*
 * 收益 screen: shows the user's score from UserSession and a pull-to-refresh list of recent income
 * records that ScorePresenter loads. bindViews has to run before initData: it builds the list,
 * adapter and click handlers, and initData then creates the presenter, starts the first load and
 * shows the refresh indicator. showResult stops the refresh, rereads the score and switches
 * between the record list and an empty message. onDestroyView unbinds the views, and the later
 * callbacks check mPtr for null to handle that.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreIncomeList;
import com.elnedex.yuebaobao.presenter.ScorePresenter;
import com.elnedex.yuebaobao.presenter.view.ScoreIncomeDataView;
import com.elnedex.yuebaobao.ui.adapter.MyGoldAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益
 */
public class MyGoldFragment extends InflatedFragment implements ScoreIncomeDataView {

    @Bind(R.id.itv_gold)
    ImageTextView mItvGold;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.v_line)
    View mVLine;
    @Bind(R.id.rcv)
    RecyclerView mRcv;
    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;
    @Bind(R.id.tv_see_all)
    TextView tvSeeAll;
    @Bind(R.id.iv_next)
    ImageView ivNext;
    @Bind(R.id.btn_get_gold)
    Button btnGetGold;
    @Bind(R.id.cv_record)
    CardView mCvRecord;

    private ScorePresenter presenter;
    /**
     * Backing list handed to the adapter; showResult clears it before setting new data.
     */
    private List<Object> items = new ArrayList<>();

    private MyGoldAdapter adapter;

    @Override
    protected View createView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_my_gold, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View rootView) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRcv.setLayoutManager(manager);
        adapter = new MyGoldAdapter(getActivity(), items);
        mRcv.setAdapter(adapter);

        // The lambda reads presenter when a refresh fires, so it depends on initData having
        // assigned it.
        mPtr.setOnYbbRefreshListener(() -> presenter.loadScoreIncome());
        mItvGold.setText(AccountManager.UserSession.getInstance().getScore() + "");
        // 扩大点击区域
        DensityUtils.expandTouchArea(tvSeeAll, DensityUtils.dpToPx(getContext3(), 80), 0, DensityUtils.dpToPx(getContext3(), 80), 0);
        btnGetGold.setOnClickListener(v -> ActivityNavigator.openScoreCenter(getContext3(), 1));
        tvSeeAll.setOnClickListener(v -> {
            // The full income list opens only when the adapter currently holds items.
            if (adapter.getItems().size() > 0) {
                ActivityNavigator.openIntegralList(getContext3(), 0);
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new ScorePresenter();
        presenter.setView(this);
        // The request starts first, then the indicator is shown; showResult or hideLoading stops
        // it.
        presenter.loadScoreIncome();
        mPtr.startRefreshing();
    }

    @Override
    public Context getContext3() {
        return getActivity();
    }

    @Override
    public void showResult(RespScoreIncomeList result) {
        // A result that arrives after onDestroyView has unbound the views is dropped.
        if (mPtr == null) {
            return;
        }
        mPtr.stopRefreshing();

        mItvGold.setText(AccountManager.UserSession.getInstance().getScore() + "");
        items.clear();
        // The record card is shown in both cases; only its contents differ.
        mCvRecord.setVisibility(View.VISIBLE);
        // With records, the adapter gets the data plus placeholders and the text reads "查看全部" at
        // 14dp. With none, a message at 16dp replaces it and the list is made INVISIBLE, so it
        // still keeps its space.
        if (!CollectionUtils.isNullOrEmpty(result.scoreIncomeList)) {
            adapter.setData(result.scoreIncomeList);
            adapter.addPlaceholders();
            ivNext.setVisibility(View.VISIBLE);
            tvSeeAll.setText("查看全部");
            mRcv.setVisibility(View.VISIBLE);
            tvSeeAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            tvSeeAll.setText("当前没有收入哦～");
            ivNext.setVisibility(View.GONE);
            mRcv.setVisibility(View.INVISIBLE);
            tvSeeAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
    }

    /**
     * Left empty: the refresh indicator started in initData serves as the loading display.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (mPtr != null) {
            mPtr.stopRefreshing();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is gone, which is why showResult and hideLoading
        // check mPtr for null.
        ButterKnife.unbind(this);
    }
}
