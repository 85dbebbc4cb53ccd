/*
 * Shows a paged list of song requests for a chat room, and lets a viewer request a song by paying
 * diamonds. bindViews reads the fragment arguments, builds the adapter and starts on the empty
 * state. initData gives the room parameters to SongListPresenter and asks for the first page. It
 * returns early unless those arguments and the config from setChatRoomConfig are all present. The
 * presenter reports back through showList, showLoading and setSelected. The adapter's load-more
 * footer and order button call back into the presenter.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.bumptech.glide.Glide;
import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.eventbus.EventShowChatRoomRecharge;
import com.elnedex.yuebaobao.net.bean.req.SongListOrderItemBean;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListOrder;
import com.elnedex.yuebaobao.presenter.SongListPresenter;
import com.elnedex.yuebaobao.presenter.view.SongListOrderDetailView;
import com.elnedex.yuebaobao.ui.adapter.SongOrderAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.DividerDecoration;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 观众 点歌排行
 * 房主 点歌排行
 */
public class SongListOrderingFragment extends InflatedFragment implements SongListOrderDetailView {
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.rcv)
    RecyclerView rcv;
    /**
     * Handed to the adapter in bindViews. Later pages go in through adapter.setData and addData,
     * not through this list directly.
     */
    private List<SongListOrderItemBean> songList = new ArrayList<>();
    private SongOrderAdapter adapter;
    /**
     * 已点 待点
     */
    private String songListUserType;
    private SongListPresenter presenter;
    private String roomId;
    private String userId;
    private String chatRoomType;
    private RespAppInit.ChatRoomConfigEntity chatRoomConfig;

    /**
     * Reads chatRoomConfig.songOptionsValue for the message, so the config must already be set.
     * The confirm button posts EventShowChatRoomRecharge; the cancel button has no listener.
     */
    private void showRechargeDialog() {
        DialogFactory.createTitledTwoButtonDialog(getActivity(), "钻石不足",
                chatRoomConfig.songOptionsValue.diamond_title_user, "充值",
                "取消", (dialog, which) -> {
                    EventBus.getDefault().post(new EventShowChatRoomRecharge());
                }, null).show();
    }

    @Override
    protected void initData() {
        presenter = new SongListPresenter();
        presenter.setView(this);
        // If any parameter is missing the presenter never gets its params and no page is
        // requested. The list then stays on the empty state that bindViews shows.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(songListUserType)
                || TextUtils.isEmpty(chatRoomType) || chatRoomConfig == null) {
            return;
        }
        presenter.setParams(roomId, songListUserType, chatRoomType, userId, chatRoomConfig);
        presenter.loadNextPage();
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    /**
     * Reverses showLoading. The null checks cover calls that arrive after unbind has cleared the
     * views.
     */
    public void clearView() {
        if (rcv != null) {
            rcv.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.INVISIBLE);
        }
        if (tvDesc != null) {
            tvDesc.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setSelected(int position) {
        // Adds one to the request count of the row that was ordered (for example 4 becomes 5) and
        // redraws only that row. Change animations are turned off in bindViews, so the row updates
        // without a crossfade.
        adapter.getItem(position).num = adapter.getItem(position).num + 1;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showLoading() {
        // Returns silently once the views are unbound, for example when a presenter reply arrives
        // after onDestroyView.
        if (rcv == null || ivEmpty == null || tvDesc == null) {
            return;
        }
        rcv.setVisibility(View.INVISIBLE);
        ivEmpty.setVisibility(View.VISIBLE);
        tvDesc.setVisibility(View.VISIBLE);
        //是房主
        String desc;
        int emptyRes;
        // "2" selects the first message and image. Every other value, including the default "1",
        // selects the second.
        if (TextUtils.equals(songListUserType, "2")) {
            desc = "还没有人点歌哦，快去做第一个点歌的人吧";
            emptyRes = R.mipmap.ic_empty_songlist_ordered;
        } else {
            //是观众
            desc = "宝宝暂无擅长歌曲，提醒宝宝添加哦";
            emptyRes = R.mipmap.ic_empty_song_list_ordering;
        }
        // Passing the ImageView to Glide.with ties the load to that view, so it is dropped if the
        // view is detached.
        Glide.with(ivEmpty).load(Integer.valueOf(emptyRes)).into(ivEmpty);
        tvDesc.setText(desc);
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout params from the XML are not applied
        // at this point.
        View v = inflater.inflate(R.layout.fragment_song_list_ordered, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void bindViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            songListUserType = bundle.getString("song_list_user_type", "1");
            roomId = bundle.getString("roomId");
            userId = bundle.getString("userId");
            chatRoomType = bundle.getString("CHAT_ROOM_TYPE");
        }
        // chatRoomType must hold an integer here: a missing argument gives null, and
        // Integer.parseInt(null) throws NumberFormatException. For room type 3, the pattern and 3
        // go to getColorByName. A result of 0 falls back to the common color, and the same rule
        // applies to the name color below.
        int bgRes = DensityUtils.getColorByName(getActivity(), "cr_item_bg_%d", Integer.parseInt(chatRoomType));
        if (bgRes == 0) {
            bgRes = getActivity().getResources().getColor(R.color.cr_item_bg_common);
        }

        int namecolorId = DensityUtils.getColorByName(getActivity(), "bgm_name_%d", Integer.parseInt(chatRoomType));
        if (namecolorId == 0) {
            namecolorId = getActivity().getResources().getColor(R.color.bgm_name_common);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rcv.setLayoutManager(layoutManager);
        // Adds a 7dp gap between rows.
        rcv.addItemDecoration(new DividerDecoration(0, DensityUtils.dpToPx(getActivity(), 7)));
        adapter = new SongOrderAdapter(getActivity(), songList, songListUserType, bgRes, namecolorId);

        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        // Tapping the footer asks the presenter for the next page.
        adapter.setOnLoadMoreClickListener(v -> presenter.loadNextPage());
        adapter.setOnOrderSongListener((item, position) -> {
            // Only type "1" can order. The price is checked against the cached diamond balance,
            // and equal amounts pass: a price of 10 with a balance of 10 sends the gift, while a
            // balance of 9 opens the recharge dialog. The position goes to the presenter so that
            // setSelected can update the same row later.
            if (TextUtils.equals(songListUserType, "1")) {
                //点歌
                if (item.price > AccountManager.getInstance().getDiamond()) {
                    //钻石不足
                    showRechargeDialog();
                } else {
                    //钻石充足
                    presenter.sendDiamondGift(item.giftId, item.songId, userId, chatRoomType, (int) position);
                }
            }
        });
        rcv.setAdapter(adapter);
        // Together with the next line, this makes notifyItemChanged from setSelected redraw
        // instantly.
        rcv.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) rcv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts on the empty state until the first page arrives and showList decides.
        showLoading();
    }

    @Override
    public void showList(RespSongListOrder data, boolean isFirstPage) {
        // The first page replaces the data and switches between the empty state and the list.
        // Later pages only append. In both cases load-more is then switched by isLastPage and
        // addPlaceholders runs last. finishLoadMore and finishRefresh do nothing in this class.
        if (isFirstPage) {
            //重置列表数据
            adapter.setData(data.chooseSongList);
            //停止刷新
            finishLoadMore();

            //是否是空数据
            if (CollectionUtils.isNullOrEmpty(data.chooseSongList)) {
                showLoading();
            } else {
                clearView();
            }
        } else {
            //增加列表数据
            adapter.addData(data.chooseSongList);
            //结束加载
            finishRefresh();
        }
        //没有更多
        if (data.isLastPage) {
            adapter.disableLoadMore();
        } else {
            //有更多
            adapter.enableLoadMore();
        }

        adapter.addPlaceholders();
    }

    /**
     * Must be called before initData, or nothing loads. showRechargeDialog also reads it.
     */
    public void setChatRoomConfig(RespAppInit.ChatRoomConfigEntity chatRoomConfig) {
        this.chatRoomConfig = chatRoomConfig;
    }
}
