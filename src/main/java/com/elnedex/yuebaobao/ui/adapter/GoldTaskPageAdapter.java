/*
 * Drives a multi-section reward page list in which each MulitTypeBean's type picks a section: 1
 * for the daily sign-in header with its reminder switch, 2 for the task list and 3 for an image
 * banner with scrolling danmaku text. Sections 1 and 2 each host a nested RecyclerView whose
 * adapter is rebuilt from bean.obj on every bind, so signedDays, title and remindState must be set
 * before those rows are bound. Task actions from the nested GoldTaskAdapter come back through
 * onTaskAction and are relayed to the listener given to setListener, and "btn-<index>" payloads
 * redraw one inner task row without rebinding the section.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.danmuku.DanMuView;
import com.danmuku.model.DanmakuEntity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.model.MulitTypeBean;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV2;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreTask;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.view.WrapHeightRecyclerView;
import com.elnedex.yuebaobao.ui.view.banner.BannerImageLoader;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DanmakuController;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnTaskActionListener itself so it can register as the listener of every nested
 * GoldTaskAdapter it creates.
 */
public class GoldTaskPageAdapter extends BaseRecyclerAdapter<MulitTypeBean> implements GoldTaskAdapter.OnTaskActionListener {

    /**
     * Number of days already signed; it is read only when a sign-in header binds and is passed to
     * the new GoldTaskSignAdapter, so a change takes effect on the next bind.
     */
    public int signedDays;
    /**
     * The switch shows checked only for the string "1", so null or any other value leaves it
     * unchecked.
     */
    private String remindState;
    /**
     * A null or empty title falls back to the default 每日签到 (daily sign-in) text.
     */
    private String title;
    private GoldTaskAdapter.OnTaskActionListener listener;
    /**
     * Texts cycled by each banner holder's danmaku handler; the list passed in is kept as is, and
     * playback is only scheduled while it is non-empty.
     */
    private final List<String> danmakuTexts;

    public GoldTaskPageAdapter(Context context, List<MulitTypeBean> dataList, List<String> danmakuTexts) {
        super(context, dataList);
        this.danmakuTexts = danmakuTexts;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // With no payloads this is a full bind; a payload only matters for a task Holder, and only
        // the first payload is read.
        if (CollectionUtils.isNullOrEmpty(payloads)) {
            this.onBindViewHolder(holder, position);
        } else if (holder instanceof Holder) {
            Holder h = (Holder) holder;
            Object obj = payloads.get(0);
            // payload "btn-<index>" refreshes the button of a single task item
            if (obj != null && obj instanceof String) {
                if (((String) obj).startsWith("btn")) {
                    // For example "btn-2" splits into "btn" and "2", so inner row 2 is redrawn
                    // with the "btn" payload; a string that does not split into exactly two parts
                    // is ignored.
                    String[] parts = ((String) obj).split("-");
                    if (parts != null && parts.length == 2) {
                        int index = Integer.valueOf(parts[1]);
                        // The inner adapter is cast to GoldTaskAdapter, matching what
                        // bindTaskHolder installs; a list with no adapter yet is skipped.
                        RecyclerView.Adapter adapter = h.mRcv.getAdapter();
                        if (adapter != null) {
                            ((GoldTaskAdapter) adapter).notifyItemChanged(index, "btn");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onTaskAction() {
        if (listener != null) {
            listener.onTaskAction();
        }
    }

    public void setRemindState(String state) {
        remindState = state;
    }

    @Override
    protected int getDataViewType(int position) {
        MulitTypeBean mulitTypeBean = null;
        // A failing lookup is swallowed, and the row then falls back to type 0 just as it does for
        // a null item.
        try {
            mulitTypeBean = getItem(position);
        } catch (Exception e) {

        }
        return mulitTypeBean != null ? mulitTypeBean.type : 0;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, int type) {
        MulitTypeBean bean = getItem(position);
        // bean.obj must hold the list type that matches bean.type, because each branch casts it
        // without a check.
        switch (type) {
            case 1:
                bindTopHolder((TopHolder) viewHolder, (List<RespScoreTask.SignInRewardListBean>) bean.obj);
                break;
            case 2:
                bindTaskHolder((Holder) viewHolder, (List<RespScoreTask.TaskListBean>) bean.obj, position);
                break;
            case 3:
                bindBanner((BannerHolder) viewHolder, (List<RespHomeTabV2.BannerBean>) bean.obj, position);
                break;
        }
    }

    private void bindBanner(final BannerHolder holder, final List<RespHomeTabV2.BannerBean> banners, int position) {
        if (!CollectionUtils.isNullOrEmpty(danmakuTexts)) {
            // Clearing pending messages first keeps one playback chain per holder; without it each
            // rebind would add another chain of 3-second repeats and speed up the danmaku.
            holder.handler.removeCallbacksAndMessages(null);
            // A zero delay posts message 0 to the handler's queue instead of running it inside the
            // bind.
            holder.handler.sendEmptyMessageDelayed(0, 0);
        }
        List<String> urls = new ArrayList<>();
        // URLs are built in list order, so a banner click index maps straight back to the banners
        // list.
        for (RespHomeTabV2.BannerBean bean : banners) {
            String url = ImageUrlUtils.resolveImageUrl(bean.img, ImageStyle.SIZE_ORIGINAL);
            urls.add(url);
        }
        // Pages advance every 5000 ms with a 15 dp page margin, and start() launches the banner
        // with the URLs just built.
        holder.mVBanner.setImageLoader(new BannerImageLoader()).setPageMargin(DensityUtils.dpToPx(context, 15)).setImages(urls).setDelayTime(5000).start();
        holder.mVBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Two behavior records are stored locally before any navigation, the second one
                // carrying the clicked position.
                UserApi.saveBehaviorLocally("我的页面", null, "点击奖励中心中部banner");
                UserApi.saveBehaviorLocally("任务中心", null, "点击", new String[]{"banner", "position=" + i});
                RespHomeTabV2.BannerBean bannerBean = banners.get(i);
                int linkType = 0;
                try {
                    // link_type arrives as text; a null or non-numeric value leaves linkType at 0,
                    // which matches no case, so the click only records behavior.
                    linkType = Integer.valueOf(bannerBean.link_type);
                } catch (Exception e) {

                }
                switch (linkType) {
                    // Type 25 opens link_to as a URI with the system VIEW action, leaving the
                    // choice of handling app to the platform.
                    case 25: {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri url = Uri.parse(bannerBean.link_to);
                        intent.setData(url);
                        context.startActivity(intent);
                        break;
                    }
                    case 21:
                        // Types 21 and 30 both open link_to in the in-app web view with the banner
                        // title; 30 uses the non-fullscreen variant.
                        ActivityNavigator.openHtmlWebView(context, bannerBean.link_to, bannerBean.title);
                        break;
                    case 30:
                        ActivityNavigator.openHtmlWebViewNoFullscreen(context, bannerBean.link_to, bannerBean.title);
                        break;
                    case 22:
                        ActivityNavigator.openOtherProfile(context, bannerBean.link_to);
                        break;
                    case 32:
                        // Type 32 wraps link_to as the id of a topic bean, the only field set,
                        // before opening the topic feed.
                        RespNewDynamicList.TopIcInfoBean topIcInfoBean = new RespNewDynamicList.TopIcInfoBean();
                        topIcInfoBean.id = bannerBean.link_to;
                        ActivityNavigator.openTopicDynamic(context, topIcInfoBean);
                        break;
                    case 27:
                        // Type 27 enters the room given by link_to; a null response does nothing,
                        // otherwise its showTxt is cached under DEFAULT_TEXT_KEY before the room
                        // is shown.
                        ChatRoomOpenPresenter.enterRoom(bannerBean.link_to, "99", (RespChatRoomInCome respChatRoomInCome) -> {
                            if (respChatRoomInCome != null) {
                                MemoryCache.put("DEFAULT_TEXT_KEY", respChatRoomInCome.showTxt);
                                showChatRoom(respChatRoomInCome);
                            }
                        });
                        break;
                }
            }
        });
    }

    private void showChatRoom(RespChatRoomInCome respChatRoomInCome) {
        // Delegates entry to the RoomEntranceController singleton, using this adapter's context.
        RoomEntranceController.getInstance().enterChatRoom(context, respChatRoomInCome);
    }

    private void bindTopHolder(final TopHolder holder, List<RespScoreTask.SignInRewardListBean> list) {
        // A fresh sign adapter is built on every bind with the current signedDays, so the grid
        // reflects it without a separate notification.
        final GoldTaskSignAdapter adapter = new GoldTaskSignAdapter(context, list, signedDays);
        holder.mRcv.setAdapter(adapter);
        holder.mTvTitle.setText(TextUtils.isEmpty(title) ? "每日签到" : title);
        // setChecked does not invoke an OnClickListener, so restoring the state while binding
        // sends no request.
        holder.mBtnSwitcch.setChecked("1".equals(remindState));
        holder.mBtnSwitcch.setOnClickListener(view -> {
            UserApi.saveBehaviorLocally("我的页面", null, "点击奖励中心右上开启提醒按钮");
            // A CheckBox toggles before its click listener runs, so isChecked is already the new
            // state: turning it on sends "1" and turning it off sends "2".
            ApiRequests.signInRemind(holder.mBtnSwitcch.isChecked() ? "1" : "2")
                    .subscribe(new SetSuccessCallback(this));
        });
    }

    private void bindTaskHolder(Holder holder, List<RespScoreTask.TaskListBean> list, int position) {
        holder.mTvTitle.setText("新手任务");
        // An empty or null list hides the inner list, because a recycled holder's adapter is not
        // cleared.
        if (!CollectionUtils.isNullOrEmpty(list)) {
            holder.mRcv.setVisibility(View.VISIBLE);
            // This adapter registers itself on the new task adapter, so task actions bubble up
            // through onTaskAction.
            GoldTaskAdapter adapter = new GoldTaskAdapter(context, list, position);
            adapter.setListener(this);
            holder.mRcv.setAdapter(adapter);
        } else {
            holder.mRcv.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // View types map to layouts here exactly as bindDataViewHolder maps them to holders: 2 is
        // the task list, 1 the sign-in header and 3 the banner.
        if (viewType == 2) {
            View taskItemView = inflater.inflate(R.layout.item_gold_task_page, parent, false);
            return new Holder(taskItemView);
        } else if (viewType == 1) {
            View topItemView = inflater.inflate(R.layout.item_gold_task_top, parent, false);
            return new TopHolder(topItemView);
        } else if (viewType == 3) {
            View bannerItemView = inflater.inflate(R.layout.item_gold_task_banner, parent, false);
            return new BannerHolder(bannerItemView);
        }
        return null;
    }

    public void setListener(GoldTaskAdapter.OnTaskActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    /**
     * Non-static so its handler can read the adapter's danmakuTexts directly.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.danmaku_container_room) public DanMuView barrage;
        @Bind(R.id.v_banner) public Banner mVBanner;

        /**
         * Position in danmakuTexts of the next text. It only grows and is reduced with modulo when
         * read, so with five texts message 0 shows entries 0, 1 and 2, and later ticks show 3, 4,
         * 0 and so on.
         */
        private int index = 0;
        private final DanmakuController danmakuController;
        /**
         * A single entity, created on the first message and reused for every send.
         */
        private DanmakuEntity danmaku;
        // what 0 shows three entries at once, then one entry follows every 3 seconds
        private Handler handler = new Handler() {
            // dispatchMessage is overridden, so the switch runs after the default dispatch; the
            // handler was built without a looper argument, so it uses the looper of the thread
            // that creates the holder.
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                if (danmaku == null) {
                    danmaku = new DanmakuEntity();
                }
                switch (msg.what) {
                    case 0:
                        // The loop reads danmakuTexts without a size check; messages are only
                        // queued after a non-empty check, which keeps the modulo divisor above
                        // zero.
                        for (int i = 0; i < 3; i++) {
                            danmaku.setText(danmakuTexts.get(index % danmakuTexts.size()));
                            addDanmaku(danmaku);
                            index++;
                        }
                        // Each tick queues the next one, so the chain runs until
                        // removeCallbacksAndMessages clears it on rebind or detach.
                        handler.sendEmptyMessageDelayed(1, 3000);
                        break;
                    case 1:
                        danmaku.setText(danmakuTexts.get(index % danmakuTexts.size()));
                        addDanmaku(danmaku);
                        index++;
                        handler.sendEmptyMessageDelayed(1, 3000);
                        break;
                }
            }
        };

        public BannerHolder(View itemView) {
            super(itemView);
            // The views must be bound before barrage is used below.
            ButterKnife.bind(this, itemView);
            danmakuController = new DanmakuController(itemView.getContext());
            barrage.setOnDanMuExistListener(null);
            // barrage is prepared before it is handed to the controller, which then receives every
            // entity sent through addDanmaku.
            barrage.prepare();
            danmakuController.addView(barrage);
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Reattaching, for example after scrolling back, restarts playback from the
                    // current index; the queue is cleared first so only one chain runs.
                    if (!CollectionUtils.isNullOrEmpty(danmakuTexts)) {
                        handler.removeCallbacksAndMessages(null);
                        handler.sendEmptyMessageDelayed(0, 0);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching stops the chain, so no text is sent while the item is off screen.
                    handler.removeCallbacksAndMessages(null);
                }
            });
        }

        private void addDanmaku(DanmakuEntity entity) {
            // Every entity is sent with type 2, whichever message triggered it.
            entity.setType(2);
            if (danmakuController != null) {
                danmakuController.sendDanmaku(entity, true);
            }
        }
    }

    static class TopHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.v_start) View mVStart;
        @Bind(R.id.tv_title) TextView mTvTitle;
        @Bind(R.id.rcv) RecyclerView mRcv;
        @Bind(R.id.btn_switch) CheckBox mBtnSwitcch;

        public TopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Seven columns, so seven reward cells fill one row.
            GridLayoutManager layoutManager = new GridLayoutManager(mRcv.getContext(), 7);
            mRcv.setLayoutManager(layoutManager);
            mRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // 4 dp on each side gives 8 dp between neighbouring cells.
                    outRect.left = DensityUtils.dpToPx(mRcv.getContext(), 4);
                    outRect.right = DensityUtils.dpToPx(mRcv.getContext(), 4);
                }
            });
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.v_start) View mVStart;
        @Bind(R.id.tv_title) TextView mTvTitle;
        @Bind(R.id.rcv) WrapHeightRecyclerView mRcv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager is set once per holder, because holders are reused across binds
            // while their adapters are replaced.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mRcv.getContext());
            mRcv.setLayoutManager(layoutManager);
        }

    }

}
