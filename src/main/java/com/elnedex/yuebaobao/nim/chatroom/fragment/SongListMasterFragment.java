/*
 * Lists a chat room's song requests in a paged list and lets each row be acted on through
 * SongListOrderPresenter. createView inflates and binds the layout. bindViews reads the arguments,
 * picks row colours by room type, builds the adapter and its listeners, and starts in the empty
 * state. initData then creates the presenter and loads the first page with the config set earlier
 * through setChatRoomConfig. The presenter reports back through showList, setSelected and
 * removeItem, which update the adapter and switch between the list and the empty state.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;
import com.elnedex.yuebaobao.net.bean.req.SongListOrderItemBean;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListOrder;
import com.elnedex.yuebaobao.presenter.SongListOrderPresenter;
import com.elnedex.yuebaobao.presenter.view.SongListOrderView;
import com.elnedex.yuebaobao.ui.adapter.SongOrderMasterAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.DividerDecoration;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.dialog.SongOrderTipDialog;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SongListMasterFragment extends InflatedFragment implements SongListOrderView {

    private SongListOrderPresenter presenter;
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.rcv)
    RecyclerView rcv;
    private SongOrderMasterAdapter adapter;
    private List<SongListOrderItemBean> songList = new ArrayList<>();
    /**
     * Set only through setChatRoomConfig and handed to the presenter in initData; it stays null if
     * not set before then.
     */
    private RespAppInit.ChatRoomConfigEntity chatRoomConfig;

    private String roomId;
    private String chatRoomType;
    private String userId;

    @Override
    protected void initData() {
        // The presenter is created here, after bindViews. The load-more and song-action listeners
        // set there read it only when they fire.
        presenter = new SongListOrderPresenter();
        presenter.attachView(this);
        presenter.setParams(roomId, chatRoomType, userId, chatRoomConfig);
        presenter.loadNextPage();
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void finishLoadMore() {
    }

    public void clearView() {
        rcv.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.INVISIBLE);
        tvDesc.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setSelected(int position) {

        // Marks the row as type "2" and redraws only that row; with change animations off it does
        // not flash.
        SongListOrderItemBean bean = adapter.getItem(position);
        bean.type = "2";
        adapter.notifyItemChanged(position);
        if (adapter.getData().size() == 0) {
            showLoading();
        }
    }

    @Override
    public void showLoading() {
        // Despite its name, shows the empty state: the list is hidden, the placeholder image is
        // loaded with Glide and a fixed description is set.
        rcv.setVisibility(View.INVISIBLE);
        ivEmpty.setVisibility(View.VISIBLE);
        tvDesc.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(ivEmpty).load(Integer.valueOf(R.mipmap.ic_empty_song_list_ordering)).into(ivEmpty);
        tvDesc.setText("没有人点唱呀");
    }

    @Override
    public void showEmpty() {
        dismissLoading();
    }

    @Override
    public void hideEmpty() {
        showLoading4();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches from the presenter before ButterKnife nulls the bound views.
        presenter.attachView(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void removeItem(int position) {
        // Removes the same position from both the adapter's items list and its data list, then
        // redraws the whole list.
        adapter.getItems().remove(position);
        adapter.getData().remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view;
        view = inflater.inflate(R.layout.fragment_song_list_ordered, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // Without arguments the three ids stay null. chatRoomType must hold an integer string,
        // since Integer.parseInt below throws on null or non-numeric text.
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
            chatRoomType = getArguments().getString("CHAT_ROOM_TYPE");
            userId = getArguments().getString("userId");
        }

        // Row colours depend on the room type. For type 3 the names cr_item_bg_3 and bgm_name_3
        // are looked up, and a result of 0 falls back to the common colour resources.
        int ItemBgResId = DensityUtils.getColorByName(getActivity(), "cr_item_bg_%d", Integer.parseInt(chatRoomType));
        ItemBgResId = ItemBgResId == 0 ? getActivity().getResources().getColor(R.color.cr_item_bg_common) : ItemBgResId;
        int bgmNameColorResId = DensityUtils.getColorByName(getActivity(), "bgm_name_%d", Integer.parseInt(chatRoomType));
        bgmNameColorResId = bgmNameColorResId == 0 ? getActivity().getResources().getColor(R.color.bgm_name_common) : bgmNameColorResId;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(layoutManager);
        DividerDecoration decor = new DividerDecoration(0, DensityUtils.dpToPx(getActivity(), 7));
        rcv.addItemDecoration(decor);
        adapter = new SongOrderMasterAdapter(getActivity(), songList, ItemBgResId, bgmNameColorResId);
        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        // Each load-more from the footer asks the presenter for the next page.
        adapter.setLoadMoreListener(recyclerView -> {
            presenter.loadNextPage();
        });
        adapter.setOnSongActionListener((songEntry, pos) -> {
            // Type "1" rows are updated at once. Type "2" rows go through a confirmation dialog
            // until the user has ticked the box that stores SONG_LIST_MASTER_TIP; after that they
            // update directly. The flag lives in MmkvPrefs opened with the current token.
            if (TextUtils.equals(songEntry.type, "1")) {
                presenter.updateItem("1", songEntry.songRecordId, ((Integer) pos).intValue());
            } else if (TextUtils.equals(songEntry.type, "2")) {
                if (MmkvPrefs.init(getActivity(), AppSettings.getToken()).getBoolean("SONG_LIST_MASTER_TIP", false)) {
                    presenter.updateItem("2", songEntry.songRecordId, ((Integer) pos).intValue());
                } else {
                    confirmOrder(songEntry.songRecordId, (Integer) pos);
                }
            }
        });
        rcv.setAdapter(adapter);
        // Zero change duration and disabled change animations keep notifyItemChanged from
        // cross-fading the row.
        rcv.getItemAnimator().setChangeDuration(0L);
        ((SimpleItemAnimator) rcv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts in the empty state until showList delivers the first page.
        showLoading();
    }

    private void confirmOrder(String songRecordId, int pos) {
        SongOrderTipDialog dialog = new SongOrderTipDialog(getActivity());
        dialog.show();
        // Stores the flag only when the box is checked, then updates the item either way.
        dialog.setOnConfirmListener((checkState, notShow) -> {
            if (checkState) {
                MmkvPrefs.init(getActivity(), AppSettings.getToken()).putBoolean("SONG_LIST_MASTER_TIP", true);
            }
            presenter.updateItem("2", songRecordId, pos);
        });
    }

    @Override
    public void showList(RespSongListOrder order, boolean clear) {
        // clear replaces the adapter data and picks the list or the empty state from it. Otherwise
        // the page is appended.
        if (clear) {
            adapter.setData(order.chooseSongList);
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(order.chooseSongList)) {
                showLoading();
            } else {
                clearView();
            }
        } else {
            adapter.addData(order.chooseSongList);
            finishRefresh();
        }
        // Load-more follows the response's isLastPage flag, not the page size.
        if (order.isLastPage) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        adapter.addPlaceholders();
    }

    public void setChatRoomConfig(RespAppInit.ChatRoomConfigEntity chatRoomConfig) {
        this.chatRoomConfig = chatRoomConfig;
    }
}
