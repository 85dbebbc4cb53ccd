/*
 * Shows an emoji picker for a chat room. The picker is built from emoji categories, and each
 * non-empty category is split into pages of ten emojis. initView reads the room type and room id
 * from the arguments. It binds the response stored for that type in
 * ChatRoomEmojiDialog.emojiCache, or else fetches it with loadEmojis, which caches the result and
 * then binds it. bindEmojis fills three shared collections: tabs (one per category), emojiPages
 * (ChatRoomEmojiView fragments in a ViewPager) and tabPositions (page index to tab index). With
 * these, a tab click jumps to its category's first page and a page change highlights its tab. The
 * dialog is also the ActionBarListener handed to every page, so a picked emoji comes back to
 * onEvent and is sent through the creator or audience controller.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elnedex.yuebaobao.R$id;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.friendchatroom.callback.ActionBarListener;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespGetEmoji;
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomEmojiDialog;
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomEmojiView;
import com.elnedex.yuebaobao.room.control.RoomAudienceController;
import com.elnedex.yuebaobao.room.control.RoomCreatorController;
import com.elnedex.yuebaobao.ui.adapter.BaseDataAdapter;
import com.elnedex.yuebaobao.ui.adapter.EmojiTabAdapter;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.PagerIndicator;
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialogFragment;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomEmojiDialog extends BaseDialogFragment implements ActionBarListener {
    /**
     * One entry per non-empty category, in response order; each entry's position is the index of
     * its category's first page.
     */
    private final java.util.ArrayList<HTabEntity> tabs = new java.util.ArrayList<>();
    /**
     * Key for the emoji request and for the shared cache. It defaults to "1" and is replaced by
     * the CHAT_ROOM_TYPE argument when arguments exist.
     */
    private String chatRoomType = "1";
    private final java.util.ArrayList<BaseFragment> emojiPages = new java.util.ArrayList<>();
    /**
     * Maps every page index to the index of the tab it belongs to, so onPageSelected can find
     * which tab to highlight.
     */
    private final java.util.HashMap<Integer, Integer> tabPositions = new java.util.HashMap<>();
    private String roomId;
    /**
     * Set to this dialog in initView before any page is made, and cleared in onDestroyView.
     */
    private ActionBarListener listener;

    /**
     * The spinner is shown before the request and hidden on success, API error and network error.
     * Only a success stores the response and builds the pages. The request runs on an IO thread,
     * its results arrive on the main thread, and AutoDispose ties the subscription to this
     * fragment's lifecycle.
     */
    private final void loadEmojis(String type) {
        SpinKitView loadingView = (SpinKitView) _$_findCachedViewById(R$id.v_loading);
        loadingView.setVisibility(View.VISIBLE);
        ChatRoomApi.getEmojiList(type).compose(RxSchedulers.applyIoMainSchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.getLifecycle()))).subscribe((ResultSubscriber<RespGetEmoji>) (new ResultSubscriber<RespGetEmoji>() {
            @Override
            public void onSuccess(@NotNull RespGetEmoji value) {
                // The view may be gone by the time the response arrives, and the lookup then
                // returns null, so the spinner is hidden only when it still exists.
                if ((SpinKitView) RoomEmojiDialog.this._$_findCachedViewById(R$id.v_loading) != null) {
                    SpinKitView loadingView = (SpinKitView) RoomEmojiDialog.this._$_findCachedViewById(R$id.v_loading);
                    loadingView.setVisibility(View.GONE);
                }

                // The response is stored under its type in a static map shared with
                // ChatRoomEmojiDialog, so a later open of the same type is served from initView
                // without a request.
                Map emojiCache = ChatRoomEmojiDialog.emojiCache;
                emojiCache.put(type, value);
                RespGetEmoji it = value;
                RoomEmojiDialog.this.bindEmojis(it);
            }

            @Override
            public void onApiError(int code, @NotNull String message, @Nullable Object data) {
                if ((SpinKitView) RoomEmojiDialog.this._$_findCachedViewById(R$id.v_loading) != null) {
                    SpinKitView loadingView = (SpinKitView) RoomEmojiDialog.this._$_findCachedViewById(R$id.v_loading);
                    loadingView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNetError(@NotNull String message) {
                if ((SpinKitView) RoomEmojiDialog.this._$_findCachedViewById(R$id.v_loading) != null) {
                    SpinKitView loadingView = (SpinKitView) RoomEmojiDialog.this._$_findCachedViewById(R$id.v_loading);
                    loadingView.setVisibility(View.GONE);
                }

            }
        }));
    }

    @Override
    protected void initView() {
        // Must come before bindEmojis, because each page gets the listener when it is created.
        this.listener = this;
        if (getArguments() != null) {
            Bundle arguments = this.getArguments();
            if (arguments == null) {
                throw new NullPointerException();
            } else {
                this.chatRoomType = arguments.getString("CHAT_ROOM_TYPE");
                arguments = this.getArguments();
                if (arguments == null) {
                    throw new NullPointerException();
                } else {
                    this.roomId = arguments.getString("roomId");
                }
            }
        }

        // The same key is used as loadEmojis uses when it stores the response, so a cached type
        // skips the network and the spinner.
        RespGetEmoji cached = (RespGetEmoji) ChatRoomEmojiDialog.emojiCache.get(String.valueOf(this.chatRoomType));
        if (cached != null) {
            this.bindEmojis(cached);
        } else {
            this.loadEmojis(String.valueOf(this.chatRoomType));
        }

        // A click on the root view closes the dialog.
        View closeView = this.getView();
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    RoomEmojiDialog.this.dismiss();
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emoji pages hold this listener, so it is dropped here along with the cached views.
        this.listener = (ActionBarListener) null;
        _$_clearFindViewByIdCache();
    }

    private final void bindEmojis(RespGetEmoji emojis) {
        // With a null or empty category list, no tabs or pages are added, but the tab strip and
        // pager are still set up with whatever the lists already hold.
        if (!CollectionUtils.isNullOrEmpty(emojis.expressionInfoList)) {
            int tabCounter = 0;
            Iterator iterator = emojis.expressionInfoList.iterator();

            while (iterator.hasNext()) {
                RespGetEmoji.ExpressionInfoListEntity item = (RespGetEmoji.ExpressionInfoListEntity) iterator.next();
                boolean empty;
                if (CollectionUtils.isNullOrEmpty(item.expressionInfo)) {
                    empty = true;
                } else {
                    empty = false;
                }

                if (!empty) {
                    int tabPosition;
                    // The first category that adds pages gets tab 0, and later ones get 1, 2, and
                    // so on from tabCounter. For example, with sizes [0, 23, 5], the empty one is
                    // skipped, 23 becomes tab 0 and 5 becomes tab 1.
                    if (this.tabPositions.size() == 0) {
                        tabPosition = 0;
                    } else {
                        tabPosition = ++tabCounter;
                    }

                    HTabEntity tab = new HTabEntity();
                    // Only tab 0 starts out highlighted, matching the pager's first page.
                    tab.select = tabPosition == 0;
                    tab.tabName = item.labelName;
                    tab.tabIcon = item.typeIcon;
                    tab.tabId = item.labelId;
                    // Taken before this category's pages are added, so it is the index of its
                    // first page. In the example, tab 1's position is 3.
                    tab.position = this.emojiPages.size();
                    this.tabs.add(tab);
                    // 10 emojis per page
                    int count = item.expressionInfo.size() % 10;
                    int pageNum = item.expressionInfo.size() / 10;
                    if (pageNum == 0) {
                        pageNum = 1;
                    } else if (count != 0) {
                        ++pageNum;
                    }

                    for (int page = 0; page < pageNum; ++page) {
                        // The last page is capped at the list size, so page 2 of 23 covers indexes
                        // 20 to 23.
                        int end = page * 10 + 10;
                        if (end > item.expressionInfo.size()) {
                            end = item.expressionInfo.size();
                        }

                        // subList gives a view backed by the category's list, not a separate copy.
                        List subEmojis = item.expressionInfo.subList(page * 10, end);
                        ChatRoomEmojiView chatRoomEmojiFragment = new ChatRoomEmojiView();
                        Bundle arguments = new Bundle();
                        arguments.putString("roomId", this.roomId);
                        chatRoomEmojiFragment.setArguments(arguments);
                        chatRoomEmojiFragment.setEmojis(subEmojis);
                        chatRoomEmojiFragment.setEmojiListener(this.listener);
                        this.emojiPages.add(chatRoomEmojiFragment);
                        // In the example, pages 0 to 2 map to tab 0 and page 3 maps to tab 1.
                        this.tabPositions.put(this.emojiPages.size() - 1, tabPosition);
                    }
                }
            }
        }

        EmojiTabAdapter adapter = new EmojiTabAdapter(this.getContext(), this.tabs);
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R$id.rv);
        // Orientation 0 is horizontal, so the tabs lay out in a row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
        recyclerView = (RecyclerView) this._$_findCachedViewById(R$id.rv);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseDataAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(View v, int adapterPosition, int extra) {
                // Jumps to the category's first page; the page change listener below then updates
                // the highlight.
                Object item = RoomEmojiDialog.this.tabs.get(adapterPosition);
                HTabEntity tab = (HTabEntity) item;
                ViewPager viewPager = (ViewPager) RoomEmojiDialog.this._$_findCachedViewById(R$id.vp);
                viewPager.setCurrentItem(tab.position);
            }
        });
        // The child fragment manager makes the emoji pages belong to this dialog rather than to
        // its host.
        FragmentPagerListAdapter pagerAdapter = new FragmentPagerListAdapter(this.getChildFragmentManager(), this.emojiPages);
        ViewPager viewPager = (ViewPager) this._$_findCachedViewById(R$id.vp);
        viewPager.setAdapter(pagerAdapter);
        ((PagerIndicator) this._$_findCachedViewById(R$id.v_indicator)).setViewPager((ViewPager) this._$_findCachedViewById(R$id.vp));
        ((ViewPager) this._$_findCachedViewById(R$id.vp)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the tab that owns the new page is highlighted. If the page has no entry,
                // tabIndex is null and every tab is cleared.
                Integer tabIndex = RoomEmojiDialog.this.tabPositions.get(position);
                int tabCount = RoomEmojiDialog.this.tabs.size();

                for (int i = 0; i < tabCount; ++i) {
                    Object tab = RoomEmojiDialog.this.tabs.get(i);
                    boolean selected = tabIndex != null && tabIndex == i;
                    ((HTabEntity) tab).select = selected;
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onEvent(@Nullable String s, @NotNull int... result) {
        // Whether the current user created the room picks which controller sends the emoji. Only
        // result[0] is forwarded, so result must hold at least one value.
        boolean isCreator = RoomDataCenter.Companion.getInstance().isCreator();

        (isCreator ? RoomCreatorController.Companion.getInstance() : RoomAudienceController.Companion.getInstance())
                .sendEmoji(s, new int[]{result[0]});
    }

    @Override
    public boolean isValidSeat(int seatNum) {
        // This dialog treats every seat number as invalid.
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_room_emoji;
    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Same lazy id-to-view cache as in the other dialogs, cleared in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Returns null without caching while getView() is null, which lets the response callbacks
     * check whether the spinner still exists.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) return null;
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
