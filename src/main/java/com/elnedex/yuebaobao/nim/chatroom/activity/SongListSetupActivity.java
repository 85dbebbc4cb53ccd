/*
 * Manages a chat room's song list. initData reads roomId and a room type from the intent, looks up
 * that type's config for the page texts, and starts a SongListSetupPresenter. The presenter
 * reports back through the SongListSetupView methods here: showList fills or extends the adapter
 * and keeps the response, showFailure sets the title action from a status, and showLoading swaps
 * in the empty layout. A long-press marks one row as editing; the row's edit and delete actions,
 * the add button and the title action all wait for a stored response. initData writes into views
 * that only initView binds, so initView must run first.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.eventbus.EventShowSongListmaster;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.FastClickChecker;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListSetup;
import com.elnedex.yuebaobao.presenter.SongListSetupPresenter;
import com.elnedex.yuebaobao.presenter.view.SongListSetupView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.SongListSetupAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.TouchEventRecyclerView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.view.DividerDecoration;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.SongListAddDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天室歌单管理页面
 */
public class SongListSetupActivity extends BaseActivity implements SongListSetupView {

    /**
     * Package-private so the binder in this package can assign it; all nine bound fields follow
     * this rule.
     */
    @Bind(R.id.titlelayout)
    TitleView mTitlelayout;
    @Bind(R.id.rcv)
    TouchEventRecyclerView mRcv;
    @Bind(R.id.btn_add)
    TextView mBtnAdd;
    @Bind(R.id.refresh_layout)
    YbbRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button btnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout layoutNetworkError;
    @Bind(R.id.tv_song_desc)
    TextView mTvSongDesc;

    /**
     * Most recent add/edit dialog, kept so showEmptyState can dismiss it.
     */
    private SongListAddDialog addSongDialog;
    /**
     * Config for the room type, supplying the title, description, button, dialog and title-action
     * texts and the description URL. It is null when no config matches, and then no presenter is
     * created.
     */
    private RespAppInit.ChatRoomConfigEntity chatRoomConfig;
    /**
     * -1 means no row is editing; otherwise it holds the adapter position of the last long-pressed
     * row.
     */
    private int selectedPosition = -1;
    private List<RespSongListSetup.SongListBean> songList = new ArrayList<>();
    private SongListSetupAdapter songListAdapter;
    /**
     * Empty only when there is no intent; an intent without the extra makes getStringExtra return
     * null.
     */
    private String roomId = "";
    private int chatRoomType = 4;
    private SongListSetupPresenter presenter;
    /**
     * The first page's response, set in showList; until then add, edit, delete and the title
     * action do nothing.
     */
    private RespSongListSetup songListSetup;

    /**
     * Ends editing on the selected row and resets the marker, so the touch interceptor stops
     * watching for presses outside it.
     */
    private void clearSelection() {
        songListAdapter.setEditing(selectedPosition, false);
        selectedPosition = -1;
    }

    private void showAddSongDialog() {
        // Requires the first response and a non-empty songPriceId; otherwise the tap does nothing.
        if (songListSetup != null && !CollectionUtils.isNullOrEmpty(songListSetup.songPriceId)) {
            addSongDialog = new SongListAddDialog();
            // Mode "1" with empty song name, singer, id and gift, unlike addSong's "2", which
            // prefills a row.
            addSongDialog.saveSetup("1", songListSetup.songPriceId, "", "", "", "", chatRoomConfig);
            addSongDialog.show(getSupportFragmentManager(), "SongListAddDialog");
        }
    }

    @Override
    public void showContent() {
        mRefreshLayout.finishLoad();
    }

    @Override
    public void showEmptyState() {
        // getDialog is null when the fragment holds no dialog, hence both null checks before
        // asking isShowing.
        if (addSongDialog != null && addSongDialog.getDialog() != null && addSongDialog.getDialog().isShowing()) {
            addSongDialog.getDialog().dismiss();
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            roomId = intent.getStringExtra("roomId");
            chatRoomType = intent.getIntExtra("CHAT_ROOM_TYPE", 4);
            // Looked up by the type as a string, e.g. type 4 looks up "4"; the result may be null.
            chatRoomConfig = AppSettings.findChatRoomConfig("" + chatRoomType);
        }

        if (chatRoomConfig != null) {
            // Parsed before any songOptionsValue field is read below.
            chatRoomConfig.parse();
            mTitlelayout.setTitleText(chatRoomConfig.songOptionsValue.title);
            mTvSongDesc.setText(chatRoomConfig.songOptionsValue.song_desc);
            mBtnAdd.setText(chatRoomConfig.songOptionsValue.add_song);
        }

        // Without config no presenter is created, so the refresh and load-more callbacks set up
        // in initView skip their calls while it is null.
        if (chatRoomConfig == null) {
            ToastUtils.show("数据还未准备好");
            return;
        }

        // Params and view are set before loadNextSongs so that the results can reach this
        // activity.
        presenter = new SongListSetupPresenter();
        presenter.setParams(roomId, chatRoomType, chatRoomConfig);
        presenter.setView(this);
        presenter.loadNextSongs();

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // With a presenter, a pull reloads the list; without one, the spinner is ended at once so
        // it does not hang.
        mRefreshLayout.setOnYbbRefreshListener(() -> {
            if (presenter != null) {
                presenter.reloadSongList();
            } else {
                mRefreshLayout.refreshComplete();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(SongListSetupActivity.this, LinearLayoutManager.VERTICAL, false);
        mRcv.setLayoutManager(layoutManager);
        songListAdapter = new SongListSetupAdapter(SongListSetupActivity.this, songList);
        FooterView footerView = new FooterView(SongListSetupActivity.this);
        songListAdapter.setLoadMoreView(footerView);
        // Asks the presenter for the next page; showList switches load-more on or off after each
        // page.
        songListAdapter.setLoadMoreListener(view -> {
            if (presenter != null) {
                presenter.loadNextSongs();
            }
        });
        mRcv.setAdapter(songListAdapter);
        // The second argument is 7dp converted to pixels for this screen's density.
        mRcv.addItemDecoration(new DividerDecoration(0, DensityUtils.dpToPx(SongListSetupActivity.this, 7)));
        // No change duration and no change animations, so rows updated in place redraw without a
        // change animation. The cast relies on the item animator being a SimpleItemAnimator.
        mRcv.getItemAnimator().setChangeDuration(0L);
        ((SimpleItemAnimator) mRcv.getItemAnimator()).setSupportsChangeAnimations(false);

        songListAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener<RespSongListSetup.SongListBean>() {
            @Override
            public void onItemLongClick(View itemView, int position, RespSongListSetup.SongListBean song, int itemViewType) {
                // Records the row for clearSelection and the touch interceptor, then turns on its
                // editing state.
                selectedPosition = position;
                songListAdapter.setEditing(position, true);
            }
        });
        mTitlelayout.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
                // Needs the stored response for its status; FastClickChecker then drops rapid
                // repeat taps.
                if (songListSetup == null) {
                    return;
                }
                if (FastClickChecker.isFastClick()) {
                    return;
                }
                // Sends the opposite of the stored status: "1" sends "2", and anything else,
                // including null, sends "1".
                if (TextUtils.equals(songListSetup.status, "1")) {
                    presenter.removeSong("2");
                } else {
                    presenter.removeSong("1");
                }
            }
        });
        songListAdapter.setListener(new SongListSetupAdapter.SongListActionListener() {
            private void showDeleteDialog(RespSongListSetup.SongListBean song) {
                // Two-button dialog: the first listener deletes the row through deleteSong, and
                // the second only dismisses.
                DialogFactory.createTwoButtonTextDialog(SongListSetupActivity.this.fragmentHost,
                        chatRoomConfig.songOptionsValue.chat_room_song_del, "删除", "保留",
                        (dialog, which) ->
                                deleteSong(
                                        song.songId,
                                        song.songName,
                                        song.singer,
                                        song.giftId
                                ),
                        (dialog, which) -> dialog.dismiss())
                        .show();
            }

            @Override
            public void onDeleteClicked(RespSongListSetup.SongListBean song) {
                showDeleteDialog(song);
                // The selection is cleared as soon as the dialog opens, not after the user
                // chooses.
                clearSelection();
            }

            @Override
            public void onEditClicked(int position, RespSongListSetup.SongListBean song) {
                // Reopens the add dialog prefilled with this row for editing.
                addSong(
                        song.songId,
                        song.songName,
                        song.singer,
                        song.giftId
                );
                clearSelection();
            }
        });
        // 按下位置在编辑中的条目之外时取消编辑状态并拦截事件
        mRcv.setOnIntercepterListener(event -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (selectedPosition != -1) {
                    // selectedPosition is an adapter position, so subtracting the first visible
                    // position gives the child index. For example, row 12 selected with row 10
                    // first visible is child 2. Outside 0..childCount-1 the row is off screen and
                    // nothing is cleared.
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int visibleCount = selectedPosition - firstVisibleItem;
                    if (visibleCount >= 0 && visibleCount < mRcv.getChildCount()) {
                        View itemView = mRcv.getChildAt(visibleCount);
                        float y = event.getRawY();
                        int[] point = new int[2];
                        // Raw y is in screen coordinates, so the row's top is also taken on
                        // screen.
                        itemView.getLocationOnScreen(point);
                        int maxY = point[1] + itemView.getHeight();
                        // E.g. row top 400 and height 120: a press at 300 or 530 clears the
                        // selection and consumes the down event, while one at 450 passes through
                        // to the row.
                        if (y < point[1] || y > maxY) {
                            clearSelection();
                            return true;
                        }
                    }
                }
            }
            return false;

        });
    }

    /**
     * Shows the list and hides the empty/error container; showList calls it when the first page
     * has songs.
     */
    public void applyLayoutAnnotation() {
        mRcv.setVisibility(View.VISIBLE);
        layoutNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showLoading2() {
        hideLoading2();
    }

    @Override
    public void hideLoading() {
        showLoading3();
    }

    /**
     * Left empty; showList calls it after appending a later page.
     */
    @Override
    public void finishRefresh() {

    }

    @Override
    public Context getContext2() {
        // Returns BaseActivity's fragmentHost, which also hosts this page's dialogs.
        return fragmentHost;
    }

    @Override
    public void finishLoadMore() {
        // Ends the refresh layout; showList calls it after a first page.
        mRefreshLayout.refreshComplete();
    }

    @OnClick({R.id.btn_add, R.id.tv_song_desc})
    void onClick(View view) {
        // Called by the binder for both bound views; the id picks the action.
        switch (view.getId()) {
            case R.id.btn_add:
                showAddSongDialog();
                break;
            case R.id.tv_song_desc:
                // Opens song_desc_url in a web view titled with song_desc; skipped without config.
                if (chatRoomConfig != null) {
                    ActivityNavigator.openHtmlWebViewNoFullscreen(
                            fragmentHost,
                            chatRoomConfig.songOptionsValue.song_desc_url,
                            chatRoomConfig.songOptionsValue.song_desc
                    );
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        // The layout is set here; views are bound later in initView.
        setContentView(R.layout.activity_song_list_setup);
    }

    private void addSong(String songId, String songName, String singer, String giftId) {
        // Mode "2" with the row's name, singer, id and gift, under the same precondition as
        // showAddSongDialog.
        if (songListSetup != null && !CollectionUtils.isNullOrEmpty(songListSetup.songPriceId)) {
            addSongDialog = new SongListAddDialog();
            addSongDialog.saveSetup("2", songListSetup.songPriceId, songName, singer, songId, giftId, chatRoomConfig);
            addSongDialog.show(getSupportFragmentManager(), "SongListAddDialog");
        }
    }

    @Override
    public void showLoading() {
        // Switches to the empty layout: hides the list and shows the error container with the
        // empty image and text. showList calls it when the first page holds no songs.
        mRcv.setVisibility(View.GONE);
        layoutNetworkError.setVisibility(View.VISIBLE);
        ivEmptyImage.setVisibility(View.VISIBLE);
        ivEmptyImage.setImageResource(R.mipmap.icon_empty_mine_dynamic);
        tvEmptyText.setText("歌单空空哒，快去添加擅长的歌曲吧~");
        tvEmptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // Single-button dialog whose button posts EventShowSongListmaster, dismisses itself and
        // closes this screen.
        DialogFactory
                .createTextDialog(
                        fragmentHost,
                        message,
                        "去完成",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EventBus.getDefault().post(new EventShowSongListmaster());
                                dialog.dismiss();
                                finishActivity();
                            }
                        })
                .show();
    }

    @Override
    public void showFailure(String status) {
        // Only "1" and "2" change anything: each sets its own title-action text and stores the
        // status that onExtraClick later toggles. It relies on songListSetup already being set,
        // which showList does before calling it.
        if (TextUtils.equals(status, "1")) {
            mTitlelayout.setExtraText(chatRoomConfig.songOptionsValue.title_right_close, null);
            songListSetup.status = status;
        } else if (TextUtils.equals(status, "2")) {
            mTitlelayout.setExtraText(chatRoomConfig.songOptionsValue.title_right, null);
            songListSetup.status = status;
        }
    }

    private void deleteSong(String songId, String songName, String singer, String giftId) {
        // Mode "3" goes to the presenter directly; the argument order is gift, singer, name, id.
        if (songListSetup != null && !CollectionUtils.isNullOrEmpty(songListSetup.songPriceId)) {
            presenter.updateSongList("3", giftId, singer, songName, songId);
        }
    }

    @Override
    public void showList(RespSongListSetup data, boolean isFirst) {
        // A first page replaces the data and stores the response; later pages are appended. For
        // example, an empty first page shows the empty layout, and one with songs scrolls to the
        // top and shows the list.
        if (isFirst) {
            songListSetup = data;
            showFailure(data.status);
            songListAdapter.setData(data.songList);
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(data.songList)) {
                showLoading();
            } else {
                mRcv.scrollToPosition(0);
                applyLayoutAnnotation();
            }
        } else {
            songListAdapter.addData(data.songList);
            finishRefresh();
        }
        // Checked for every page, so a first page that is also the last turns load-more off.
        if (data.isLastPage) {
            songListAdapter.disableLoadMore();
        } else {
            songListAdapter.enableLoadMore();
        }

        // Runs after every page, once the load-more state is set.
        songListAdapter.addPlaceholders();
    }

    /**
     * Public pass-through to the presenter with a caller-chosen status and fields, without
     * deleteSong's response check.
     */
    public void submitSong(String status, String giftId, String singer, String name, String songId) {
        presenter.updateSongList(status, giftId, singer, name, songId);
    }
}
