/*
 * Shows the guard ranking for the user whose id arrives in the arguments, with pull-to-refresh and
 * paged loading. bindViews creates the GuardRankPresenter and wires the refresh gesture; initData
 * then builds the adapter and starts the first refresh, so bindViews must run first. Results come
 * back through showList. It attaches member and nobility data to each guard entry, replaces or
 * appends the list, and decides whether another page may load. It also fills in the viewer's own
 * guard status card. EventBus registration made in bindViews is undone in onDestroyView.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.ImageLoader;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.eventbus.EventRefreshHotList;
import com.elnedex.yuebaobao.presenter.GuardRankPresenter;
import com.elnedex.yuebaobao.presenter.view.GuardRankView2;
import com.elnedex.yuebaobao.net.bean.resp.RespGuardRankList;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.GuardListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.dialog.GuardOpenDialog;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OtherGuardFragment extends BaseFragment implements GuardRankView2, BaseRecyclerAdapter.OnLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener<RespGuardRankList.GuardListBean> {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;

    @Bind(R.id.iv_empty_image)
    ImageView mIvEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;
    @Bind(R.id.descTv)
    TextView descTv;
    @Bind(R.id.guardIv)
    ImageView guardIv;
    @Bind(R.id.guardDayTv)
    TextView guardDayTv;
    @Bind(R.id.avatar)
    FixCircleImageView avatar;
    @Bind(R.id.mineCardView)
    CardView mineCardView;
    @Bind(R.id.guardLay)
    RelativeLayout guardLay;
    /**
     * Filled from the "userId" argument in initData. It is passed to the presenter, compared with
     * AppSettings.getToken() to decide on the mine card, and forwarded to the guard dialog.
     */
    private String userId;

    // 守护榜
    private LinearLayoutManager layoutManager;
    /**
     * Handed to the adapter when it is constructed. Later results reach the adapter through
     * setData and addData.
     */
    private List<RespGuardRankList.GuardListBean> guards = new ArrayList<>();
    // 守护榜
    private GuardListAdapter adapter;

    private GuardRankPresenter presenter;

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflating with a null parent returns the layout unattached. The root's layout_
        // attributes therefore have no parent to be resolved against here.
        View root = inflater.inflate(R.layout.fragment_guard_list, null, false);
        // Binding must happen before returning, because bindViews and initData use mRv and mPtr
        // right away.
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * 显示空页面
     */
    private void showEmptyView() {
        // A presenter result can arrive while the activity is finishing or already destroyed. In
        // that case the empty view is left untouched.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        mIvEmptyImage.setImageResource(R.mipmap.icon_empty_contribute);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mTvEmptyText.setText(R.string.guard_empty_other);
    }

    /**
     * 隐藏空白页面
     */
    public void hideNetworkError() {
        // mLayoutNetworkError is null once the views are unbound. The visibility check skips a
        // redundant call when the layout is already hidden.
        if (mLayoutNetworkError != null && mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindViews(View rootView) {
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so this must run once per view lifetime.
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);

        presenter = new GuardRankPresenter();
        presenter.setView(this);

        // Pull-to-refresh always reloads from the first page through presenter.refresh.
        mPtr.setOnYbbRefreshListener(this::loadGuardList);


    }

    @Override
    protected void initData() {
        // Requires arguments holding "userId". If getArguments() returns null, this line throws.
        userId = getArguments().getString("userId");
        adapter = new GuardListAdapter(getActivity(), guards);
        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        mRv.setAdapter(adapter);
        // The target id must be set before the first refresh below, or the presenter would query
        // without it.
        presenter.setTargetUserId(userId);
        // Shows the refresh indicator for the initial load; finishRefresh stops it when the first
        // result is shown.
        mPtr.startRefreshing();
        loadGuardList();
    }


    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    /**
     * 获得守护榜
     */
    public void loadGuardList() {
        presenter.refresh();
    }


    @Override
    public void finishLoadMore() {
        // Called after a next-page result so the adapter's loading state is reset for the
        // following page.
        adapter.resetLoadState();
    }

    @Override
    public void finishRefresh() {
        // Both checks guard against a result arriving after onDestroyView, or before initData has
        // created the adapter.
        if (mPtr != null) {
            mPtr.stopRefreshing();
        }
        if (adapter != null) {
            // This enable is provisional: showList decides again right after, based on the page
            // size.
            adapter.enableLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventRefreshHotList event) {
        // Each posted EventRefreshHotList reloads the list from the first page.
        loadGuardList();
    }

    @Override
    public void showList(RespGuardRankList respGuardRankList, boolean isRefresh) {

        if (!CollectionUtils.isNullOrEmpty(respGuardRankList.guardList)) {
            if (!CollectionUtils.isNullOrEmpty(respGuardRankList.memberList)) {
                // For each guard, the first member with the same userId is attached and the inner
                // loop breaks. Any later duplicates for that id are ignored, and guards with no
                // match are left unchanged.
                for (RespGuardRankList.GuardListBean guardBean : respGuardRankList.guardList) {
                    for (RespMember member : respGuardRankList.memberList) {
                        if (TextUtils.equals(guardBean.userId, member.userId)) {
                            guardBean.respMember = member;
                            break;
                        }
                    }
                }
            }
            // Nobility data follows the same first-match rule, keyed on userId.
            if (!CollectionUtils.isNullOrEmpty(respGuardRankList.jueweiList)) {
                for (RespGuardRankList.GuardListBean guardBean : respGuardRankList.guardList) {
                    for (RespNobility respNobility : respGuardRankList.jueweiList) {
                        if (TextUtils.equals(guardBean.userId, respNobility.userId)) {
                            guardBean.respNobility = respNobility;
                            break;
                        }
                    }
                }
            }
        }

        if (isRefresh) {
            hideNetworkError();
            finishRefresh();
            if (CollectionUtils.isNullOrEmpty(respGuardRankList.guardList)) {
                // An empty result clears the adapter with a fresh list rather than null, then
                // shows the empty view with the guard_empty_other text.
                adapter.setData(new ArrayList<>());
                showEmptyView();
            } else {
                adapter.setData(respGuardRankList.guardList);
            }
        } else {
            // An empty next page appends nothing, but finishLoadMore still runs so the load state
            // is reset.
            if (!CollectionUtils.isNullOrEmpty(respGuardRankList.guardList)) {
                adapter.addData(respGuardRankList.guardList);
            }
            finishLoadMore();
        }
        // More pages are assumed only while a page comes back full. With rows = 20, a page of 20
        // enables load-more; a page of 7 or an empty page disables it. This overrides the enable
        // done in finishRefresh.
        if (!CollectionUtils.isNullOrEmpty(respGuardRankList.guardList)
                && respGuardRankList.guardList.size() >= respGuardRankList.rows) {
            adapter.enableLoadMore();
        } else {
            adapter.disableLoadMore();
        }
        // The card is shown when userId differs from the value AppSettings.getToken() returns. It
        // is never hidden again in this method.
        if (!TextUtils.equals(userId, AppSettings.getToken())) {
            if (mineCardView != null)
                mineCardView.setVisibility(View.VISIBLE);
        }
        // The views are nulled by unbind in onDestroyView, so a late result stops here.
        if (avatar == null) {
            return;
        }
        // The avatar shows the logged-in session's head image at SIZE_300, not the head image of
        // the user being viewed.
        ImageLoader.with(avatar)
                .load(ImageUrlUtils.resolveImageUrl(UserSession.getInstance().getHeadImg(),
                        ImageStyle.SIZE_300))
                .into(avatar);
        // When myGuard is present, its rank, a guard icon chosen by guardId and its dueTime expiry
        // are shown. Otherwise the not-guarding message replaces them and guardLay is hidden.
        if (respGuardRankList.myGuard != null) {
            descTv.setText("我的排名：" + respGuardRankList.myGuard.rowNo);
            guardLay.setVisibility(View.VISIBLE);
            guardIv.setImageDrawable(DensityUtils.getGuardDrawable(getContext(), respGuardRankList.myGuard.guardId));
            guardDayTv.setText(respGuardRankList.myGuard.dueTime + " 过期");
        }else{
            descTv.setText("未守护TA或守护已过期");
            guardLay.setVisibility(View.GONE);
        }
        // Runs after every result that passes the avatar check, on both refreshed and appended
        // pages.
        adapter.addPlaceholders();
    }

    @Override
    public void onItemClick(View v, int position, RespGuardRankList.GuardListBean data, int dataType) {
        // Entries whose blackState is 1 or 2 do not open a profile. All others open the profile
        // for their userId.
        if (data.blackState != 1 && data.blackState != 2) {
            ActivityNavigator.openOtherProfile(getActivity(), data.userId);
        }

    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Requests the next page; showList's non-refresh branch appends it and resets the load
        // state.
        presenter.loadGuardRank();
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // A new dialog is built on every click, taking this profile's userId and type "2" as
        // arguments. Showing it through the child fragment manager ties it to this fragment.
        GuardOpenDialog guardOpenDialog = new GuardOpenDialog();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("type", "2");
        guardOpenDialog.setArguments(bundle);
        guardOpenDialog.show(getChildFragmentManager(), "guard");

    }
}
