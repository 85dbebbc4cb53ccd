/*
 * Lists friends who can be invited, page by page, and passes selection toggles to an outside
 * listener. bindViews creates the presenter with the invite key from the arguments, links
 * pull-to-refresh to refresh and the list footer to loadInvitees, and starts the first refresh.
 * The presenter answers through showList, which replaces or appends data and uses the page size to
 * decide whether more can load.
 */
package com.elnedex.yuebaobao.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespInviteFriendsList;
import com.elnedex.yuebaobao.presenter.InviteFriendsPresenter;
import com.elnedex.yuebaobao.presenter.view.InviteFriendsView;
import com.elnedex.yuebaobao.ui.adapter.InviteFriendsAdapter;
import com.elnedex.yuebaobao.ui.adapter.BaseLoadMoreAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsFragment extends BaseFragment implements InviteFriendsView{

    private InviteFriendsPresenter mPresenter;

    @Bind(R.id.ptr)
    YbbRefreshLayout mRefreshLayout;

    @Bind(R.id.rv)
    RecyclerView mRv;

    @Bind(R.id.iv_empty)
    ImageView mIvEmpty;

    private InviteFriendsAdapter mAdapter;
    private InviteFriendsAdapter.OnInviteUserToggleListener mListener;

    /**
     * Public for system recreation. Create instances through newInstance, which supplies the
     * arguments bindViews reads without a check.
     */
    public InviteFriendsFragment() {}

    /**
     * Stores the invite key and the selection limit under the argument keys that bindViews reads.
     */
    public static InviteFriendsFragment newInstance(String ATTENTIONTYPE, int MaxInvite) {
        Bundle args = new Bundle();
        InviteFriendsFragment fragment = new InviteFriendsFragment();
        args.putString("ATTENTIONTYPE", ATTENTIONTYPE);
        args.putInt("MAXINVITE", MaxInvite);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_invite_friend, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void notifyAdapterChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void bindViews(View view) {
        // The presenter is created here, not in initData, so it exists before the first refresh
        // below.
        mPresenter = new InviteFriendsPresenter();
        mPresenter.attachView(this);
        mPresenter.setInviteKey(getArguments().getString("ATTENTIONTYPE"));

        mRefreshLayout.setOnYbbRefreshListener(() -> mPresenter.refresh());
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new InviteFriendsAdapter(getContext(), new ArrayList<>());
        mAdapter.setMaxCount(getArguments().getInt("MAXINVITE"));
        FooterView footerView = new FooterView(getContext());
        mAdapter.setLoadMoreView(footerView);
        mAdapter.setLoadMoreListener((BaseLoadMoreAdapter.OnLoadMoreListener) recyclerView -> mPresenter.loadInvitees());
        // mListener is read at each toggle, so setListener may be called before or after the views
        // are bound; toggles with no listener are dropped.
        mAdapter.setListener(new InviteFriendsAdapter.OnInviteUserToggleListener() {
            @Override
            public void onUserToggled(String userId) {
                if (mListener != null) {
                    mListener.onUserToggled(userId);
                }
            }
        });

        mRv.setAdapter(mAdapter);
        mPresenter.refresh();
        mRefreshLayout.startRefreshing();
    }

    public void setListener(InviteFriendsAdapter.OnInviteUserToggleListener listener) {
        this.mListener = listener;
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    /**
     * Ends a load-more attempt by resetting the adapter's load state; showList does the same after
     * appending.
     */
    @Override
    public void finishLoadMore() {
        mAdapter.resetLoadState();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.stopRefreshing();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initData() {

    }

    //region view callback
    @Override
    public void showList(List<RespInviteFriendsList.ResultListBean> list, boolean clearData) {
        // A clearing result replaces the list, or shows the empty image instead when it is empty;
        // any other result is appended and ends the load-more state.
        if (clearData) {
            if (list == null || CollectionUtils.isNullOrEmpty(list)) {
                mIvEmpty.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
            } else {
                mIvEmpty.setVisibility(View.GONE);
                mRv.setVisibility(View.VISIBLE);
                mAdapter.setData(list);
            }
            finishRefresh();
        } else {
            mAdapter.addData(list);
            mAdapter.resetLoadState();
        }

        // A short page ends paging: with a page size of 20, a page of 12 or a null list turns
        // load-more off, while a full page of 20 keeps it on.
        if (list == null || list.size() < mPresenter.pageSize) {
            mAdapter.disableLoadMore();
        } else {
            mAdapter.enableLoadMore();
        }
        // Placeholders are added after every result, whether it replaced the data or was appended.
        mAdapter.addPlaceholders();
    }
    //endregion

}
