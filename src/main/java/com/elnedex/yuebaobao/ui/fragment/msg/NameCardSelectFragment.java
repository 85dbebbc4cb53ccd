/*
 * Lists friends in a pull-to-refresh RecyclerView so one can be chosen as a name card. Tapping a
 * friend puts its id, name, age, sex and head image into a result Intent with RESULT_OK and
 * finishes the host Activity. Pages come from FriendsManagePresenter through showList, which
 * replaces or appends adapter data and switches load-more on or off. The presenter is created in
 * bindViews and set up in initData with the "type" argument.
 */
package com.elnedex.yuebaobao.ui.fragment.msg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.net.bean.resp.RespRemoveFan;
import com.elnedex.yuebaobao.presenter.FriendsManagePresenter;
import com.elnedex.yuebaobao.presenter.view.MyContactListView;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.MyContactAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片发送页面
 */
public class NameCardSelectFragment extends BaseFragment implements MyContactListView, BaseRecyclerAdapter.OnItemClickListener<Object>, MyContactAdapter.ContactActionListener, RefreshListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;

    @Bind(R.id.view_stub)
    ViewStub mViewStub;
    RelativeLayout networkErrorLayout;
    ImageView emptyImage;
    TextView emptyText;
    private MyContactAdapter adapter;
    private List<Object> friendList = new ArrayList<>();

    private FriendsManagePresenter presenter;
    private String type;

    /**
     * ViewStub.inflate works only once, so callers inflate only while networkErrorLayout is null.
     */
    private void inflateEmptyView() {
        View view = mViewStub.inflate();
        emptyImage = view.findViewById(R.id.iv_empty_image);
        emptyText = view.findViewById(R.id.tv_empty_text);
        Button btnNetworkRefresh = view.findViewById(R.id.btn_network_refresh);
        networkErrorLayout = view.findViewById(R.id.layout_network_error);
    }

    /**
     * 显示通讯录无数据页
     */
    private void showEmptyView() {
        if (networkErrorLayout == null) {
            inflateEmptyView();
        }
        emptyImage.setImageResource(R.mipmap.ic_contact_list_empty);
        networkErrorLayout.setVisibility(View.VISIBLE);
        emptyText.setText("\u8fd8\u6ca1\u6709\u670b\u53cb\u54e6,\u8d76\u7d27\u8ddf\u5b9d\u5b9d\u7ea6\u8d77\u6765\u5427?");
    }


    /**
     * Location display is turned off for this list. Load-more is enabled before any data arrives,
     * and showList turns it off on a short page. getArguments() must not be null; a missing "type"
     * entry passes null to setUserId.
     */
    @Override
    protected void initData() {

        adapter = new MyContactAdapter(getActivity(), friendList);
        adapter.setOnItemClickListener(this);
        adapter.setActionListener(this);
        adapter.setShowLocation(false);
        mRv.setAdapter(adapter);

        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        adapter.enableLoadMore();
        adapter.setLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView view) {
                presenter.loadFriends();
            }
        });

        type = getArguments().getString("type");
        presenter.setUserId(type);

        mPtr.setOnYbbRefreshListener(this);
        mPtr.startRefreshing();
        presenter.reset();
    }

    /**
     * Inflates the stub first if needed, so hiding works even before the empty view was ever
     * shown.
     */
    public void hideEmptyView() {
        if (networkErrorLayout == null) {
            inflateEmptyView();
        }
        networkErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public Lifecycle getViewLifecycle() {
        return getLifecycle();
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onRefresh() {
        presenter.reset();
    }

    /**
     * Left empty, so appending a page does not reset the adapter's load state here.
     */
    @Override
    public void finishRefresh() {
    }

    /**
     * Stops the spinner with no isAdded or null check, so it may only run while the views are
     * bound.
     */
    @Override
    public void finishLoadMore() {
        mPtr.stopRefreshing();
    }

    /**
     * Sets the bound views to null; this fragment never registered with EventBus, so there is
     * nothing else to undo.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.common_recycler_view_2, null, false);
    }

    /**
     * Binding happens here rather than in createView, and it must come first because mRv is used
     * straight after.
     */
    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(linearLayoutManager);

        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(rect, view, parent, state);
                if ((parent.getChildAdapterPosition(view)) != parent.getAdapter().getItemCount()) {
                    rect.set(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.divider_height));
                } else {
                    rect.set(0, 0, 0, 0);
                }
            }
        });
        // initData calls presenter, so it must be created before initData runs.
        presenter = new FriendsManagePresenter();
        presenter.setView(this);
    }

    /**
     * Only type 1 rows act. The result goes to whichever Activity started the host for a result,
     * and getActivity() must not be null when the tap arrives.
     */
    @Override
    public void onItemClick(View view, int position, Object data, int type) {
        if (type == 1) {
            RespMyContactList.FriendEntity entity = (RespMyContactList.FriendEntity) data;
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("cardUserId", entity.userId);
            bundle.putString("cardName", entity.nickName);
            bundle.putInt("cardAge", entity.age);
            bundle.putString("cardSex", entity.sex);
            bundle.putString("cardHeadImg", entity.headImg);
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onAttentionClick(int isAttention, int position) {

    }

    @Override
    public void onAvatarClick(RespMyContactList.FriendEntity userInfo) {

    }


    @Override
    public void showList(RespMyContactList contactList, boolean isNew) {
        // No member or nobility data is merged here. A first page both shows and hides the empty
        // view as needed, inflating the stub either way.
        if (isNew) {
            adapter.setData(contactList.friendList);
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(contactList.friendList)) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        } else {
            adapter.addData(contactList.friendList);
            finishRefresh();
        }

        // A short page, or a null friendList, ends paging.
        if (contactList.friendList == null || contactList.friendList.size() < contactList.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        adapter.addPlaceholders();
    }

    @Override
    public void onRemoveFanSuccess(RespRemoveFan respAddFriend) {

    }

    @Override
    public void showContacts(String data, int pageIndex, int pageSize, boolean isInit) {

    }

}
