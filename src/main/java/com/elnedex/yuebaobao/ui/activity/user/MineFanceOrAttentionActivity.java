/*
 * Shows either the followed-users list or the fans list, chosen by the intent extra "from", in a
 * pull-to-refresh RecyclerView. initView binds the views, creates the FriendsManagePresenter and
 * wires refresh and dividers. initData reads the extra, sets the title and the presenter's user
 * id, attaches the adapter and starts the first load. initData uses the presenter and bound views,
 * so initView must run before it. Results come back through MyContactListView callbacks: showList
 * fills or extends the adapter and switches between the list and the empty state.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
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

import com.elnedex.yuebaobao.presenter.FriendsManagePresenter;
import com.elnedex.yuebaobao.presenter.view.MyContactListView;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.net.bean.resp.RespRemoveFan;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.MineFanceOrAttentionAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class MineFanceOrAttentionActivity extends BaseActivity implements MyContactListView {
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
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


    /**
     * Created in initView; it stays null until then, so loadData and initData depend on initView
     * having run.
     */
    private FriendsManagePresenter presenter;
    private MineFanceOrAttentionAdapter adapter;
    /**
     * 1 selects the followed-users list; any other value, including the -1 default, selects the
     * fans list.
     */
    private int requestFrom;
    /**
     * The same list instance is handed to the adapter when the adapter is built in initData.
     */
    private List<RespMyContactList.FriendEntity> friendList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fance_or_attentionlist);
    }

    /**
     * The network-error layout also serves as the empty state: it is made visible with the
     * empty-contacts image and a no-friends message.
     */
    private void showEmptyView() {
        mIvEmptyImage.setImageResource(R.mipmap.ic_contact_list_empty);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mTvEmptyText.setText("ni还没有朋友哦!");
    }

    @Override
    protected void initData() {
        // When the extra is missing the value is -1, which takes the else branch, so the screen
        // shows fans.
        requestFrom = getIntent().getIntExtra("from", -1);
        String userId="";
        if (requestFrom == 1) {
            mLayoutTitle.setTitleText("我的关注");
            userId = "2";
        } else {
            mLayoutTitle.setTitleText("我的粉丝");
            userId = "3";
        }
        // The presenter is given the fixed string chosen in the branch above, "2" for follows or
        // "3" for fans.
        presenter.setUserId(userId);
        adapter = new MineFanceOrAttentionAdapter(fragmentHost, friendList);
        // Tapping a row opens that friend's profile, using the friend's userId.
        adapter.setOnFriendClickListener(friend -> ActivityNavigator.openOtherProfile(fragmentHost, friend.userId));
        mRv.setAdapter(adapter);
        // The refresh indicator is shown before the first load and is stopped in finishLoadMore
        // once a refresh result reaches showList.
        mPtr.startRefreshing();
        loadData();
    }

    @Override
    protected void initView() {

        // The fields are null until this bind, so it must come before every use of them below.
        ButterKnife.bind(this);
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {

            }
        });

        // The presenter is given this activity as its view, so its results arrive through the
        // callback methods in this class.
        presenter = new FriendsManagePresenter();
        presenter.setView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentHost);
        mRv.setLayoutManager(layoutManager);
        // Pull-to-refresh runs the same loadData as the first load in initData.
        mPtr.setOnYbbRefreshListener(this::loadData);
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            // For example, with 5 items the positions 0 to 3 get a bottom offset of
            // divider_height, and position 4 gets none.
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // divider below every item except the last one
                if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                    outRect.set(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.divider_height));
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
    }

    /**
     * Hides the layout that also holds the empty state, so this is called once a refresh brings a
     * non-empty list.
     */
    public void hideNetworkError() {
         mLayoutNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showContacts(String userId, int index, int pageSize, boolean requestAll) {

    }

    @Override
    public Lifecycle getViewLifecycle() {
         return getLifecycle();
    }

    /**
     * This only resets the presenter; whether that starts a request depends on
     * FriendsManagePresenter.
     */
    public void loadData() {
        presenter.reset();

    }
    @Override
    public void finishRefresh() {

    }

    @Override
    public void showLoading() {

    }


    /**
     * Stops the pull-to-refresh indicator; showList calls it on the refresh path.
     */
    @Override
    public void finishLoadMore() {
        mPtr.stopRefreshing();

    }

    /**
     * On a refresh the adapter data is replaced, the indicator stops, and the empty view is shown
     * or the error/empty layout hidden. On a later page the data is appended and finishRefresh,
     * which has an empty body, is called. Placeholders are added in both cases.
     */
    @Override
    public void showList(RespMyContactList resp, boolean isRefresh) {
        if (isRefresh) {
            adapter.setData(resp.friendList);
            finishLoadMore();
            // A null or empty friend list counts as empty, so the empty view is shown.
            if (CollectionUtils.isNullOrEmpty(resp.friendList)) {
                showEmptyView();
            } else {
                hideNetworkError();
            }
        } else {
            adapter.addData(resp.friendList);
            finishRefresh();
        }
        adapter.addPlaceholders();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRemoveFanSuccess(RespRemoveFan resp) {

    }

    @Override
    public android.content.Context getContext2() {
        // Returns fragmentHost, the same context this activity uses for the adapter, the layout
        // manager and navigation.
        return fragmentHost;
    }
}
