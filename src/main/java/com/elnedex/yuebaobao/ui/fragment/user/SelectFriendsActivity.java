/*
 * Lets the user tick contacts from a paged friend list or from search results, then sends the
 * ticked ones back as an EventBus event and as the activity result. ContactListPresenter drives
 * the data: fetchContacts leads to showContacts, an IME search leads to showSearchResult, and back
 * in search mode calls presenter.showFriends, which calls showFriends with the cached list.
 * listMode records whether friends (1) or search results (2) are on screen, and it gates back,
 * load-more and caching. selectedCount is kept in step with the row flags through
 * updateSelectCount and the select-all handler.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.bumptech.glide.Glide;
import com.elnedex.yuebaobao.eventbus.EventSendFriendsMsg;
import com.elnedex.yuebaobao.presenter.ContactListPresenter;
import com.elnedex.yuebaobao.presenter.view.ContactListView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ContactSelectAdapter;
import com.elnedex.yuebaobao.ui.view.DividerDecoration;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.home_view.ScrollableLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList.FriendEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespSearchFriends;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectFriendsActivity extends BaseActivity implements ContactListView, BaseRecyclerAdapter.OnLoadMoreListener {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.et_input)
    EditText mEtInput;
    @Bind(R.id.rv)
    RecyclerView mRcv;
    @Bind(R.id.layout_scroll_root)
    ScrollableLayout mLayoutScrollRoot;
    @Bind(R.id.iv_empty_image)
    ImageView mIvEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;
    @Bind(R.id.check)
    CheckBox mCbAll;
    @Bind(R.id.fl_choose)
    FrameLayout mFlChoose;
    @Bind(R.id.tv_choose_all)
    TextView mTvChooseAll;
    @Bind(R.id.tv_choose_count)
    TextView mTvChooseCount;
    @Bind(R.id.tv_sure)
    TextView mTvSure;
    @Bind(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    /**
     * Shared by all callbacks; the confirm button reads selections from its data rather than from
     * the row views.
     */
    private ContactSelectAdapter adapter;
    /**
     * Taken from the "type" intent extra and copied into the event's toPage so the receiver knows
     * which page asked.
     */
    private String pageType;

    // 当前列表模式：1 为好友列表，2 为搜索结果
    private int listMode = 1;

    /**
     * Starting list that the adapter is built with; later data arrives through adapter.setData and
     * addData.
     */
    private List<FriendEntity> friendList = new ArrayList<>();

    /**
     * Number shown in mTvChooseCount; compared with the adapter's item count to decide whether the
     * select-all box is checked.
     */
    private int selectedCount = 0;

    private ContactListPresenter presenter;

    @Override
    protected void initData() {
        // The presenter is created and attached here, so any presenter callback can only arrive
        // after initData.
        presenter = new ContactListPresenter();
        presenter.attachView(this);
        // The presenter's filter type is set only when the "filter_type" extra is present;
        // otherwise the presenter keeps its own default.
        if (getIntent().getStringExtra("filter_type") != null) {
            this.presenter.setType(getIntent().getStringExtra("filter_type"));
        }
        this.presenter.fetchContacts();

        // Shows the base loading view right after the first fetch starts.
        showEmpty();
    }

    @Override
    protected void initView() {
        // Fills the @Bind fields, which every later callback uses.
        ButterKnife.bind(this);
        pageType = getIntent().getStringExtra("type");
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRcv.setLayoutManager(llm);
        // Adds a 5dp divider between rows.
        mRcv.addItemDecoration(new DividerDecoration(0, DensityUtils.dpToPx(this, 5)));

        adapter = new ContactSelectAdapter(this, friendList);
        mRcv.setAdapter(adapter);

        FooterView footerView = new FooterView(this);
        adapter.setLoadMoreView(footerView);
        // Scrolling to the footer calls onLoadMore on this activity.
        adapter.setLoadMoreListener(this);

        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The key is consumed for any search action, even with blank input, but a search
                // is only started when the trimmed text is non-empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mEtInput.getText().toString().trim())) {
                        String keyword = mEtInput.getText().toString().trim();
                        presenter.searchFriends(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                onBackPressed();
            }

            @Override
            public void onExtraClick(View v) {

            }
        });
        // A row tap flips that row's checkbox, copies the new state into the entity, then adjusts
        // the count by one in that direction.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<FriendEntity>() {
            @Override
            public void onItemClick(View v, int position, FriendEntity data, int type) {
                if (data != null) {
                    CheckBox cb = (CheckBox) v.findViewById(R.id.cb_select);
                    cb.setChecked(!cb.isChecked());
                    data.isSelect = cb.isChecked();
                    updateSelectCount(data.isSelect);
                }
            }
        });
        // Clicks on the checkbox itself come back through this listener and adjust the count the
        // same way a row tap does.
        adapter.setOnContactSelectListener(new ContactSelectAdapter.OnContactSelectListener() {
            @Override
            public void onSelect(FriendEntity user, boolean isChoose) {
                updateSelectCount(isChoose);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mRlBottom.setElevation(DensityUtils.dpToPx(this, 5));
        }

        // Both the box and its frame run the same handler; a frame click does not toggle the box,
        // so the box's current state is applied again.
        this.mCbAll.setOnClickListener(clickedView -> onSelectAllClick());
        this.mFlChoose.setOnClickListener(clickedView -> onSelectAllClick());

        // Confirm: collects every non-null entity whose isSelect is set, and refuses with a toast
        // if none are ticked. Otherwise it posts the event, returns the same list under
        // "selectFriendUsers" with RESULT_OK, and closes.
        this.mTvSure.setOnClickListener(clickedView -> {
            EventSendFriendsMsg sendFriendsMsg = new EventSendFriendsMsg();
            sendFriendsMsg.toPage = pageType;
            for (FriendEntity friend : this.adapter.getData()) {
                if (friend != null && friend.isSelect) {
                    sendFriendsMsg.friends.add(friend);
                }
            }
            if (sendFriendsMsg.friends.size() == 0) {
                ToastUtils.show("请选择");
                return;
            }
            EventBus.getDefault().post(sendFriendsMsg);
            Intent intent = new Intent();
            intent.putExtra("selectFriendUsers", (Serializable) sendFriendsMsg.friends);
            setResult(RESULT_OK, intent);
            finishActivity();
        });
    }

    private void onSelectAllClick() {
        // Uses the adapter's items; an empty or null list leaves both the flags and the counter
        // unchanged.
        List<FriendEntity> friends = this.adapter.getItems();
        if (CollectionUtils.isNullOrEmpty(friends)) {
            return;
        }

        // 按全选框的状态设置每个好友的选中状态
        for (FriendEntity friend : friends) {
            if (friend != null) {
                friend.isSelect = mCbAll.isChecked();
            }
        }

        // 设置选中人数
        if (mCbAll.isChecked()) {
            // When the box is checked, the count becomes the size of the adapter's data; when it
            // is unchecked, the count becomes zero.
            selectedCount = this.adapter.getData().size();
        } else {
            selectedCount = 0;
        }

        this.adapter.addPlaceholders();

        // 显示选中人数
        mTvChooseCount.setText(selectedCount + "");
    }

    @Override
    public void showLoading() {
        // Hides the list and bottom bar and shows the empty picture and text; search reuses this
        // and then replaces the text.
        mRcv.setVisibility(View.INVISIBLE);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mTvEmptyText.setVisibility(View.VISIBLE);
        mTvEmptyText.setText("这里空荡荡的，互相关注即可成为好友哦~");
        mIvEmptyImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(Integer.valueOf(R.mipmap.ic_empty_contact)).into(mIvEmptyImage);
        mRlBottom.setVisibility(View.INVISIBLE);

    }

    /**
     * Counterpart of showLoading: the list and bottom bar are shown and the placeholder is hidden.
     */
    public void showContent() {
        mRcv.setVisibility(View.VISIBLE);
        mLayoutNetworkError.setVisibility(View.INVISIBLE);
        mRlBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void showEmpty() {
        // Calls the base activity's loading view.
        showLoadingView();
    }

    @Override
    public Context getContext3() {
        return this;
    }

    @Override
    public void showResult(RespMyContactList respMyContactList) {
        // A plain result is treated as a refresh, so it replaces the list.
        showContacts(respMyContactList, true);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only from the friend list; from search results it asks the
        // presenter to restore the cached friends.
        if (this.listMode == 1) {
            // 如果是好友列表时点击返回则退出，否则将状态恢复为好友列表
            super.onBackPressed();
        } else {
            this.presenter.showFriends();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_select_friends);
    }

    @Override
    public void showContacts(RespMyContactList respMyContactList, boolean isRefresh) {
        // 当前状态切换为好友列表
        if (isRefresh) {
            this.listMode = 1;
            // When the first entry's userId equals that fixed id, the entry is dropped and rows is
            // lowered by one, so the load-more test below still compares like with like. For
            // example, 20 entries with rows 20 become 19 entries with rows 19, so load-more stays
            // on.
            if (respMyContactList.friendList.size() > 0 && TextUtils.equals(respMyContactList.friendList.get(0).userId, "33333333")) {
                // 移除固定 ID 的首位条目
                respMyContactList.friendList.remove(0);
                respMyContactList.rows--;
            }
            adapter.setData(respMyContactList.friendList);
            hideLoading();
            // After hiding loading, an empty list switches to the empty placeholder instead.
            if (CollectionUtils.isNullOrEmpty(respMyContactList.friendList)) {
                showLoading();
            }
        } else {
            // A further page is appended and the footer is reset; select-all is unchecked because
            // it did not cover the new rows.
            adapter.addData(respMyContactList.friendList);
            adapter.resetLoadState();
            this.mCbAll.setChecked(false);
        }

        // A page with fewer entries than rows ends paging: 12 entries against 20 turns load-more
        // off, while 20 against 20 keeps it on.
        if (respMyContactList.friendList.size() < respMyContactList.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        adapter.addPlaceholders();
    }

    @Override
    public void showFriends(List<FriendEntity> friendList) {
        // 退出搜索结果，重置好友列表
        if (!CollectionUtils.isNullOrEmpty(friendList)) {
            // 取消所有选中
            for (FriendEntity friend : friendList) {
                if (friend != null) {
                    friend.isSelect = false;
                }
            }

            // 当前选中数为0
            this.selectedCount = 0;

            // 设置列表数据
            this.adapter.setData(friendList);
            this.adapter.addPlaceholders();

            // 当前列表模式为好友列表
            this.listMode = 1;

            // 显示列表内容
            showContent();

            // 更新选中数
            updateSelectCount(false);
        }
    }

    /**
     * 更新选中好友的数量
     */
    private void updateSelectCount(boolean isSelected) {
        // 如果当前选中
        if (isSelected) {
            // 保证不大于最大数
            if (selectedCount < adapter.getItemCount()) {
                // 人数+1
                selectedCount += 1;
            }
        } else {
            // 人数-1
            if (selectedCount > 0) {
                selectedCount -= 1;
            }
        }

        if (selectedCount == adapter.getItemCount()) {
            this.mCbAll.setChecked(true);
        } else {
            this.mCbAll.setChecked(false);
        }

        // 显示选中的数量
        mTvChooseCount.setText(selectedCount + "");
    }

    @Override
    public void showSearchResult(RespSearchFriends result) {
        // 将缓存好友列表
        if (listMode == 1) {
            ArrayList<FriendEntity> friends = new ArrayList<>();
            friends.addAll(this.adapter.getItems());
            presenter.setFriends(friends);
        }
        // 将当前状态更换为搜索结果
        listMode = 2;

        // 如果没有结果显示占位
        if (CollectionUtils.isNullOrEmpty(result.list)) {
            showLoading();
            mTvEmptyText.setText("没有搜索到好友");
        } else {
            adapter.setData(result.list);
            adapter.addPlaceholders();
            showContent();
        }
        // Search results start with nothing ticked.
        selectedCount = 0;
        updateSelectCount(false);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Search results are not paged; the footer is reset and nothing is fetched.
        if (listMode != 1) {
            adapter.resetLoadState();
            return;
        }
        presenter.fetchContacts();
    }

}
