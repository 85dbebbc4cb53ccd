/*
 * Runs the chat room tab: a pager of ChatRoomListFragment pages under a MagicIndicator title
 * strip, a banner carousel, and buttons for opening or returning to the user's own room, the
 * ranking, the category list and search. initData binds the pager, builds one starting page with
 * tab id "0", logs a browse event and requests the home tab data. The request's map step turns the
 * response's dynamic entries into list items; the success callback then shows the banners.
 * updateTabs puts two fixed tabs ahead of the tabs it is given and reuses pages by tab id.
 * EventBus events pick a page by id or title, and selectedRoomType with useSelectedRoomType
 * carries a pending choice into the next updateTabs. View lookups go through a per-id cache that
 * onDestroyView clears.
 */
package com.elnedex.yuebaobao.ui.fragment.tab;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import cn.ciciyy.cc.R;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.eventbus.EventMainSubTab;
import com.elnedex.yuebaobao.eventbus.EventMainTabClick;
import com.elnedex.yuebaobao.eventbus.EventScrollPage;
import com.elnedex.yuebaobao.im.ImLoginManager;
import com.elnedex.yuebaobao.model.BannerBean;
import com.elnedex.yuebaobao.model.DynamicListBean;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeNearTab;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.nim.avchat.activity.AVChatActivity;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.api.HomeApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.ChatRoomListFragment;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.view.banner.BannerImageLoader;
import com.elnedex.yuebaobao.ui.widget.TouchDownImageView;
import com.elnedex.yuebaobao.util.BannerActionHandler;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtil;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 聊天室Tab.
 */
public final class ChatRoomTabFragment extends InflatedFragment implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    /**
     * Page fragments keyed by tab id. updateTabs looks pages up here so an id that stays keeps its
     * fragment; only setupTabs clears it, so pages for ids that are dropped stay cached.
     */
    private final HashMap<String, ChatRoomListFragment> fragmentsByTabId = new HashMap<>();
    private FragmentPagerListAdapter<ChatRoomListFragment> pagerAdapter;
    /**
     * Page list in pager order, given to the adapter. updateTabs refills it in place and then
     * calls notifyDataSetChanged.
     */
    private final ArrayList<ChatRoomListFragment> fragments = new ArrayList<>();
    /**
     * Tab entities in the same order as fragments, so index i names the tab of page i.
     * indexOfTabId, tabIdAt and the event handlers all rely on this pairing.
     */
    private final ArrayList<HTabEntity> tabs = new ArrayList<>();
    /**
     * Pending tab id set by selectTabById and the scroll-page event. updateTabs uses it instead of
     * its roomType argument only while useSelectedRoomType is true and the id is non-empty.
     */
    private String selectedRoomType;
    private boolean useSelectedRoomType;
    /**
     * Cleared by onPageSelected when page 0 is selected while its title is selected. While it
     * stays true and showIndicator is set, updateIndicator preselects the first title.
     */
    private boolean isDefaultTab = true;
    private boolean showIndicator;
    /**
     * Matches the id of the "推荐" tab and is used here only as a value in the behaviour log.
     */
    private String defaultRoomType = String.valueOf(0);
    @NotNull
    private String sessionId;
    @NotNull
    private ArrayList<BannerBean> bannerList;
    /**
     * Image URLs in the same order as bannerList, one per banner, handed to the carousel.
     */
    @NotNull
    private final ArrayList<String> bannerImageUrls;
    /**
     * Raw map from Integer view id to the found View. It is created on first lookup.
     */
    private HashMap viewCache;

    public ChatRoomTabFragment() {
        // Registration happens in the constructor and again in bindViews after a view teardown,
        // so events are received before the view exists and resume with each new view.
        EventBus.getDefault().register(this);
        // Fixed once per fragment instance, so every home tab request from this instance carries
        // the same session value.
        this.sessionId = String.valueOf(System.currentTimeMillis());
        this.bannerList = new ArrayList<>();
        this.bannerImageUrls = new ArrayList<>();
    }

    /**
     * Handles the open-room button in three cases. If ChatRoomManager already holds the user's
     * room, that room is entered with the stored income data. If room info is missing or roomOpen
     * is not "1", the apply page opens and the method returns. Otherwise IM login is started if
     * needed, a room type is chosen from the current page, and ChatRoomOpenPresenter is asked for
     * entry data.
     */
    private final void openChatRoom() {

        if (ChatRoomManager.getInstance().isCurrentRoom(UserSession.getInstance().getRoomId())) {
            RespChatRoomInCome income = ChatRoomManager.getInstance().getInCome();
            ActivityNavigator.enterChatRoomSimple(getActivity(), income);
        } else {
            if (AppSettings.getRoomInfo() == null
                    || !TextUtils.equals(AppSettings.getRoomInfo().roomOpen,
                    "1")) {

                ActivityNavigator.openApplySimpleChatRoom(getContext());
                UserApi
                        .saveBehaviorLocally("聊天室列表页", "", "点击", this.defaultRoomType, "开启房间");
                return;
            }

            UserApi.saveBehaviorLocally("聊天室列表页", "", "点击回到房间");
            StatusCode status = NIMClient.getStatus();
            // IM login starts only when the client is neither logged in nor logging in, and only
            // if a user row can be loaded from the database. Without one, entry is requested
            // anyway.
            if (status != StatusCode.LOGINED && status != StatusCode.LOGINING) {
                UserSession provider = UserSession.getInstance();
                UserAccountEntity user = provider.loadFromDb();
                if (user != null) {
                    String imPwd = user.getImPwd();
                    ImLoginManager.doImLogin(provider.getUserId(), imPwd);
                }
            }

            String type;
            ViewPager pager = (ViewPager) this._$_findCachedViewById(R.id.pager);
            // Room type comes from the current page index: 0 gives "20", 1 gives "8", any other
            // index gives "19". For example, page 3 sends "19".
            if (pager.getCurrentItem() == 0) {
                type = "20";
            } else {
                pager = (ViewPager) this._$_findCachedViewById(R.id.pager);
                type = pager.getCurrentItem() == 1 ? "8" : "19";
            }

            String roomType = type;
            UserSession session = UserSession.getInstance();
            ChatRoomOpenPresenter.enterRoom(session.getRoomId(), roomType, new ChatRoomOpenPresenter.RoomInComeCallback() {
                @Override
                public final void onResult(RespChatRoomInCome income) {
                    ChatRoomTabFragment.this.dismissLoading();
                    // A null result only dismisses loading and does not navigate.
                    if (income != null) {
                        // The room's showTxt is put in MemoryCache under "DEFAULT_TEXT_KEY" before
                        // the room is entered through dispatchRoomInCome and showRoom.
                        MemoryCache.put("DEFAULT_TEXT_KEY", income.showTxt);
                        ChatRoomTabFragment.dispatchRoomInCome(ChatRoomTabFragment.this, income);
                    }
                }
            });
        }
    }

    /**
     * Requests the near home tab data with the session id, page 1, the saved latitude and
     * longitude, and the city. The map step rewrites the response through dispatchHomeTab before
     * onSuccess sees it. AutoDispose ends the subscription at ON_DESTROY, so no callback reaches a
     * destroyed fragment.
     */
    private final void loadHomeData() {
        ((com.uber.autodispose.ObservableSubscribeProxy<RespHomeNearTab>) HomeApi
                .getNearHomeTab(this.sessionId, 1, AppSettings.latitude, AppSettings.longitude, AppSettings.getLocationCity())
                .map(new Function() {
                    // Rewrites the response in place and returns the same object, so the
                    // subscriber receives the built datas list and a nulled dynamicNewInfoList.
                    public final RespHomeNearTab handleNearTab(RespHomeNearTab it) {
                        ChatRoomTabFragment.dispatchHomeTab(ChatRoomTabFragment.this, it);
                        return it;
                    }

                    @Override
                    public Object apply(Object value) {
                        RespHomeNearTab tab = (RespHomeNearTab) value;
                        this.handleNearTab(tab);
                        return tab;
                    }
                }).as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY))))
                .subscribe(new ResultSubscriber<RespHomeNearTab>() {
                    @Override
                    public void onSuccess(@Nullable RespHomeNearTab data) {
                        if (data != null) {
                            ChatRoomTabFragment.dispatchNearTab(ChatRoomTabFragment.this, data);
                        }
                    }

                    @Override
                    public void onApiError(int code, @NotNull String message, @Nullable Object data) {
                        // API error code 21135 is silently ignored. Other API errors show the
                        // server's message, and network errors show the net_error string.
                        if (code == 21135) {
                            return;
                        }

                        ToastUtil.showMessage(message);
                    }

                    @Override
                    public void onNetError(@Nullable String msg) {
                        ToastUtil.showMessageRes(cn.ciciyy.cc.R.string.net_error);
                    }
                });
    }

    /**
     * Builds the starting state of one "推荐" page with id "0". It clears all three collections, so
     * every page is new. It then sets a fresh adapter on the pager and selects page 0. Pages
     * created here get only CHAT_ROOM_TYPE, while updateTabs also adds CHAT_ROOM_NAME.
     */
    private final void setupTabs() {
        ArrayList<HTabEntity> list = new ArrayList<>();
        HTabEntity entity = new HTabEntity();
        entity.position = 1;
        entity.tabId = String.valueOf(0);
        entity.tabName = "推荐";
        list.add(entity);
        this.tabs.clear();
        this.tabs.addAll(list);
        this.fragments.clear();
        this.fragmentsByTabId.clear();
        Iterator<HTabEntity> iterator = this.tabs.iterator();

        while (iterator.hasNext()) {
            HTabEntity it = iterator.next();
            ChatRoomListFragment fragment = new ChatRoomListFragment();
            Bundle args = new Bundle();
            args.putString("CHAT_ROOM_TYPE", it.tabId);
            fragment.setArguments(args);
            // Each page is given a reference back to this fragment.
            fragment.setTabFragment(this);
            this.fragmentsByTabId.put(it.tabId, fragment);
            this.fragments.add(fragment);
        }

        this.pagerAdapter = new FragmentPagerListAdapter<>(this.getChildFragmentManager(), fragments);
        ViewPager pager = (ViewPager) this._$_findCachedViewById(R.id.pager);
        pager.setAdapter(this.pagerAdapter);
        pager = (ViewPager) this._$_findCachedViewById(R.id.pager);
        pager.setCurrentItem(0);
    }

    /**
     * Static bridge so the presenter callback can reach the private showRoom.
     */
    public static final void dispatchRoomInCome(ChatRoomTabFragment fragment, RespChatRoomInCome income) {
        fragment.showRoom(income);
    }

    /**
     * Static bridge used by the subscriber's onSuccess to reach the private showHomeTab.
     */
    public static final void dispatchNearTab(ChatRoomTabFragment fragment, RespHomeNearTab tab) {
        fragment.showHomeTab(tab);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Logs the selected page's tab id through tabIdAt. When page 0 is selected and its indicator
     * title is already selected, isDefaultTab is cleared, so later indicator rebuilds stop forcing
     * the first title.
     */
    @Override
    public final void onPageSelected(int position) {
        if (position == 0) {
            MagicIndicator indicator = (MagicIndicator) this._$_findCachedViewById(R.id.magic_indicator);
            if (indicator.isTitleSelected(position)) {
                this.isDefaultTab = false;
            }
        }

        UserApi.saveBehaviorLocally("聊天室列表页", "", "点击", "点击品类版块", this.tabIdAt(position));
    }

    /**
     * Rebuilds the indicator titles from tabs, in order. It does nothing when the fragment is not
     * added or has no context.
     */
    private final void updateIndicator(boolean firstSelected) {
        if (this.isAdded() && this.getContext() != null) {
            String[] titles = new String[this.tabs.size()];
            Iterator<HTabEntity> iterator = this.tabs.iterator();

            int index = 0;
            while (iterator.hasNext()) {
                HTabEntity it = iterator.next();
                titles[index] = it.tabName;
                index++;
            }

            int selected;
            MagicIndicator indicator = (MagicIndicator) this._$_findCachedViewById(R.id.magic_indicator);
            Context mContext = this.getContext();
            if (mContext == null) {
                throw new NullPointerException();
            }

            int selectedColor = ContextCompat.getColor(mContext, cn.ciciyy.cc.R.color.send_gift_tab_text_color);
            // Passing true preselects title 0, and false passes -1.
            if (firstSelected) {
                selected = 0;
            } else {
                selected = -1;
            }

            // -16777216 is opaque black (0xFF000000) for the selected title, the grey colour for the
            // others. A selected value of -1 means no title is preselected.
            indicator.setupTabs(titles, -16777216, selectedColor, 18, 13, true, true, selected, true);
        }
    }

    /**
     * Jumps to the page for tabId without animation if the view exists, and stores the id as a
     * pending selection so the next updateTabs reapplies it after the tab list changes. Event id
     * 999 maps to index 0 once the fixed tabs are present, and an unknown id maps to 1.
     */
    private final void selectTabById(String tabId) {
        int tab = this.indexOfTabId(tabId);
        ViewPager pager = (ViewPager) this._$_findCachedViewById(R.id.pager);
        if (pager != null) {
            pager.setCurrentItem(tab, false);
        }

        this.selectedRoomType = tabId;
        this.useSelectedRoomType = true;
    }

    // Falls back to position 1 when no tab has the given id.
    private final int indexOfTabId(String tabId) {
        // A linear scan where the first match wins, so a duplicate id resolves to its earliest
        // position. For example, tabs [999, 0, 5] with "5" give 2.
        Iterator<HTabEntity> iterator = this.tabs.iterator();

        int index = 0;
        while (iterator.hasNext()) {
            HTabEntity it = iterator.next();
            int current = index++;

            if (TextUtils.equals(tabId, it.tabId)) {
                return current;
            }
        }

        return 1;
    }

    /**
     * An index at or past the end of tabs yields "0" instead of throwing.
     */
    private final String tabIdAt(int index) {
        if (index < this.tabs.size()) {
            return this.tabs.get(index).tabId;
        } else {
            return String.valueOf(0);
        }
    }

    /**
     * Registers this fragment as the page listener and binds the indicator to the pager before
     * setupTabs gives the pager its adapter. It then logs a browse event and starts the home data
     * request.
     */
    @Override
    protected void initData() {
        ViewPager pager = (ViewPager) this._$_findCachedViewById(R.id.pager);
        pager.addOnPageChangeListener(this);
        ((MagicIndicator) this._$_findCachedViewById(R.id.magic_indicator)).bindViewPager((ViewPager) this._$_findCachedViewById(R.id.pager));
        this.setupTabs();
        UserApi.saveBehaviorLocally("聊天室列表页", "", "浏览", "");
        this.loadHomeData();
    }

    /**
     * Returns the live list, not a copy, so the banner click handler sees whatever the latest
     * showBanners call stored.
     */
    @NotNull
    public final ArrayList<BannerBean> getBannerList() {
        return this.bannerList;
    }

    /**
     * Dispatches by view id. The open-room button is refused during an audio or video call, the
     * rank button opens the ranking, and the menu button opens the category list. Any other id,
     * including a null view, does nothing.
     */
    @Override
    public void onClick(@Nullable View v) {
        Integer id;
        if (v != null) {
            id = v.getId();
        } else {
            id = null;
        }

        if (id != null && id.intValue() == cn.ciciyy.cc.R.id.iv_open_room) {
            if (AVChatActivity.isInCall) {
                ToastUtils.showToast("当前正在进行音视频聊天无法开启聊天室");
                return;
            }

            this.openChatRoom();
        } else if (id == null || id.intValue() != cn.ciciyy.cc.R.id.rankIv) {
            if (id != null && id.intValue() == cn.ciciyy.cc.R.id.menuIv) {
                UserApi.saveBehaviorLocally("聊天室列表页", "", "点击", "", "全部分类");
                Map<String, HTabEntity> sortList = AppSettings.getChatRoomSortList();
                // The category list opens only when the saved sort list has entries. The behaviour
                // is logged either way.
                if (!sortList.isEmpty()) {
                    ActivityNavigator.openChatRoomTypeList(this.getContext());
                }
            }

        } else {
            StringBuilder builder;
            UserApi.saveBehaviorLocally("聊天室列表页", "", "点击", "", "聊天室排行榜");
            // With no ranking web URL configured, the native ranking page opens. Otherwise the
            // user id and version=1 are appended with "&" if the URL already has a "?" and with
            // "?" if not. For example, a URL ending in "?a=1" gets "&userId=<id>&version=1".
            if (TextUtils.isEmpty(AppSettings.getChatRoomTopNavWebUrl())) {
                ActivityNavigator.openChatRoomRank(this.getContext());
            } else {
                Context mContext = this.getContext();
                builder = (new StringBuilder()).append(AppSettings.getChatRoomTopNavWebUrl());
                String url = AppSettings.getChatRoomTopNavWebUrl();
                String html = builder.append(url.contains("?") ? "&" : "?").append("userId=").toString();
                UserSession session = UserSession.getInstance();
                html = html + session.getUserId() + "&version=1";
                ActivityNavigator.openHtmlWebViewNoFullscreen(mContext, html, "");
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events until bindViews registers again for a recreated view.
        EventBus.getDefault().unregister(this);
        // Clearing the cache stops later lookups from returning views of the torn-down hierarchy.
        // A new view gets fresh findViewById results.
        this._$_clearFindViewByIdCache();
    }

    /**
     * A click on main tab index 1 scrolls the current page's list to the top. The pager index is
     * used directly on fragments, which relies on fragments and pager staying in step.
     */
    @Subscribe
    public final void onEvent(@NotNull EventMainTabClick event) {
        if (event.getTabIndex() == 1) {
            ViewPager pager = (ViewPager) this._$_findCachedViewById(R.id.pager);
            this.fragments.get(pager.getCurrentItem()).scrollToTop();
        }

    }

    @Subscribe
    public final void onEventMainThread(@NotNull EventScrollPage event) {
        // Defaults to true, so with two or fewer tabs the stored choice is applied by the next
        // updateTabs. With more tabs the page changes at once and the flag is cleared.
        this.useSelectedRoomType = true;
        if (!TextUtils.isEmpty(event.roomType)) {
            // More than two tabs means tabs beyond the two fixed ones have been loaded. The page
            // can then be selected now and not deferred.
            if (this.tabs.size() > 2) {
                this.useSelectedRoomType = false;
                Iterator<HTabEntity> iterator = this.tabs.iterator();

                while (iterator.hasNext()) {
                    HTabEntity it = iterator.next();
                    // In this branch the match is against the event's roomType.
                    if (TextUtils.equals(event.roomType, it.tabId)) {
                        int tab = this.indexOfTabId(it.tabId);
                        ViewPager pager = (ViewPager) this._$_findCachedViewById(R.id.pager);
                        if (pager != null) {
                            pager.setCurrentItem(tab, false);
                        }
                    }
                }
            } else {
                this.selectedRoomType = event.roomType;
            }

        } else {
            // With no roomType, the tab is matched by its title name, and the matching id is
            // always stored in selectedRoomType.
            int tab;
            if (this.tabs.size() > 2) {
                this.useSelectedRoomType = false;
                Iterator<HTabEntity> iterator = this.tabs.iterator();

                while (iterator.hasNext()) {
                    HTabEntity it = iterator.next();
                    if (TextUtils.equals(event.titleName, it.tabName)) {
                        this.selectedRoomType = it.tabId;
                        tab = this.indexOfTabId(it.tabId);
                        ViewPager pager = (ViewPager) this._$_findCachedViewById(R.id.pager);
                        if (pager != null) {
                            pager.setCurrentItem(tab, false);
                        }
                    }
                }
            } else {
                Iterator<HTabEntity> iterator = this.tabs.iterator();

                while (iterator.hasNext()) {
                    HTabEntity it = iterator.next();
                    if (TextUtils.equals(event.titleName, it.tabName)) {
                        this.selectedRoomType = it.tabId;
                    }
                }
            }

        }
    }

    /**
     * The sub-tab number is turned into a string tab id and selected through selectTabById.
     */
    @Subscribe
    public final void onEventMainThreadSubTab(@NotNull EventMainSubTab event) {
        this.selectTabById(String.valueOf(event.mSubTab));
    }

    /**
     * Static bridge used inside the request's map step to run buildDynamicList before the
     * subscriber receives the response.
     */
    public static final RespHomeNearTab dispatchHomeTab(ChatRoomTabFragment fragment, RespHomeNearTab it) {
        fragment.buildDynamicList(it);
        return it;
    }

    /**
     * Only the banner part of the response is shown here.
     */
    private final void showHomeTab(RespHomeNearTab it) {
        this.showBanners(it.banner);
    }

    /**
     * Clears both banner lists first, so a null or empty list hides the carousel and leaves no
     * stale data for the click handler. A non-empty list shows the carousel, derives one
     * original-size URL per banner and then either starts or updates the carousel. The click
     * listener is set again on each call.
     */
    private final void showBanners(List<? extends BannerBean> banners) {
        this.bannerList.clear();
        this.bannerImageUrls.clear();
        if (!CollectionUtils.isNullOrEmpty(banners)) {
            if (banners != null) {
                this.bannerList.addAll(banners);
            }
            Banner bannerView = (Banner) this._$_findCachedViewById(R.id.banner);
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
            }


            for (int i = 0; i < bannerList.size(); i++) {
                BannerBean bean = this.bannerList.get(i);
                this.bannerImageUrls.add(ImageUrlUtils.resolveImageUrl(bean.img, ImageStyle.SIZE_ORIGINAL));
            }

            Integer count;
            Banner banner = (Banner) this._$_findCachedViewById(R.id.banner);
            if (banner != null) {
                count = banner.getCount();
            } else {
                count = null;
            }

            // A missing banner view ends the call here, because the count is needed to choose
            // between first setup and update.
            if (count == null) {
                return;
            }

            // A count of 0 means the carousel has not been started. It is then set up with the
            // image loader, a 15 dp page margin and a 5000 ms delay, and started. A started
            // carousel only gets its image list updated.
            if (count.intValue() == 0) {
                banner = (Banner) this._$_findCachedViewById(R.id.banner);
                if (banner != null) {
                    banner = banner.setImageLoader(new BannerImageLoader());
                    if (banner != null) {
                        banner = banner.setPageMargin(DensityUtils.dpToPx(this.getContext(), 15));
                        if (banner != null) {
                            banner = banner.setImages(this.bannerImageUrls);
                            if (banner != null) {
                                banner = banner.setDelayTime(5000);
                                if (banner != null) {
                                    banner.start();
                                }
                            }
                        }
                    }
                }
            } else {
                banner = (Banner) this._$_findCachedViewById(R.id.banner);
                if (banner != null) {
                    banner.update(this.bannerImageUrls);
                }
            }

            banner = (Banner) this._$_findCachedViewById(R.id.banner);
            if (banner != null) {
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public final void OnBannerClick(int position) {
                        // The position indexes bannerList as it is when the click happens.
                        BannerBean bean = ChatRoomTabFragment.this.getBannerList().get(position);
                        BannerActionHandler.handleBanner(ChatRoomTabFragment.this.getContext(), bean, "4");
                        // The click is reported with the position and the banner's title.
                        ChatRoomTabFragment.this.reportEvent("附近", "", "点击大banner", new String[]{String.valueOf(position), bean.title});
                    }
                });
            }
        } else {

            Banner bannerView = (Banner) this._$_findCachedViewById(R.id.banner);
            if (bannerView != null) {
                bannerView.setVisibility(View.GONE);
            }
        }


        // Runs on every call, whatever the banner outcome. Orientation 0 is
        // LinearLayoutManager.HORIZONTAL, not reversed.
        RecyclerView nav = (RecyclerView) this._$_findCachedViewById(R.id.navRecycler);
        if (nav != null) {
            nav.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
        }

    }

    /**
     * Inflates the tab layout without a parent. A null inflater throws NullPointerException.
     */
    @Override
    @NotNull
    protected View createView(@Nullable LayoutInflater inflater) {
        if (inflater == null) {
            throw new NullPointerException();
        }

        return inflater.inflate(cn.ciciyy.cc.R.layout.fragment_tab_room, null, false);
    }

    @Override
    protected void bindViews(@Nullable View view) {
        // Registers again only if onDestroyView unregistered, which avoids the exception EventBus
        // throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((SystemBarPlaceHolder) this._$_findCachedViewById(R.id.v_system_holder)).applyStatusBarColor(Color.TRANSPARENT);
        ((TouchDownImageView) this._$_findCachedViewById(R.id.iv_open_room)).setOnClickListener(this);

        ((ImageView) this._$_findCachedViewById(R.id.rankIv)).setOnClickListener(this);

        ((ImageView) this._$_findCachedViewById(R.id.menuIv)).setOnClickListener(this);

        ((TouchDownImageView) this._$_findCachedViewById(R.id.search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The search button logs under its own page name before opening home search.
                UserApi.saveBehaviorLocally("首页V3", "", "点击", "搜索");
                ActivityNavigator.openHomeSearch(ChatRoomTabFragment.this.getContext());
            }
        });
    }

    /**
     * Turns dynamicNewInfoList into DynamicListBean items in tab.datas and then nulls the source
     * list. For each entry it parses the flower price (2 when absent) and sets timeDiff from
     * nowDt, or from the device clock when nowDt is absent. For example, nowDt "1000500" with
     * insdt 1000000 gives 500. A non-numeric price or time throws NumberFormatException.
     */
    private final RespHomeNearTab buildDynamicList(RespHomeNearTab tab) {
        ArrayList<DynamicListBean> list = new ArrayList<>();
        List infoList = tab.dynamicNewInfoList;
        if (infoList != null) {
            Iterator iterator = infoList.iterator();

            while (iterator.hasNext()) {
                RespNewDynamicList.DynamicNewInfoListBean newDynamic = (RespNewDynamicList.DynamicNewInfoListBean) iterator.next();
                DynamicListBean mDynamic = new DynamicListBean();
                mDynamic.obj = newDynamic;
                String value = tab.flowerPrice;
                if (value != null) {
                    newDynamic.flowerPrice = Integer.parseInt(value);
                } else {
                    newDynamic.flowerPrice = 2;
                }

                value = tab.nowDt;
                long now = value != null ? Long.parseLong(value) : System.currentTimeMillis();
                newDynamic.timeDiff = now - newDynamic.insdt;
                // Image resources are parsed from the JSON text with fastjson only when that text
                // is non-empty, and otherwise images keeps its previous value.
                if (!TextUtils.isEmpty(newDynamic.resInfoJson)) {
                    newDynamic.images = JSON.parseArray(newDynamic.resInfoJson, RespNewDynamicList.ResBean.class);
                }

                // Types "0", "7", "8", "9" and "10" become image items. "13" becomes an image item
                // with its images cleared, "4" becomes a forward item and "6" becomes a new-user
                // item. Any other type is dropped from the list.
                if (!TextUtils.equals(newDynamic.dynamicType, "0") && !TextUtils.equals(newDynamic.dynamicType, "7") && !TextUtils.equals(newDynamic.dynamicType, "8") && !TextUtils.equals(newDynamic.dynamicType, "9") && !TextUtils.equals(newDynamic.dynamicType, "10")) {
                    if (TextUtils.equals(newDynamic.dynamicType, "13")) {
                        mDynamic.type = DynamicListBean.TYPE_IMG;
                        newDynamic.images = null;
                        list.add(mDynamic);
                    } else if (TextUtils.equals(newDynamic.dynamicType, "4")) {
                        mDynamic.type = DynamicListBean.TYPE_TRANSMIT;
                        mDynamic.obj = newDynamic;
                        list.add(mDynamic);
                    } else if (TextUtils.equals(newDynamic.dynamicType, "6")) {
                        mDynamic.type = DynamicListBean.TYPE_NEW_USER;
                        mDynamic.obj = newDynamic;
                        list.add(mDynamic);
                        // For a new-user item, age 20 gives "20岁", which is passed as the only
                        // part to ImageUrlUtils.concat.
                        value = newDynamic.age + "岁";
                        newDynamic.newUserInfo = ImageUrlUtils.concat(new String[]{value});
                    }
                } else {
                    mDynamic.type = DynamicListBean.TYPE_IMG;
                    list.add(mDynamic);
                }
            }
        }

        tab.datas = list;
        tab.dynamicNewInfoList = null;
        return tab;
    }

    /**
     * Adds the two fixed tabs ahead of the given ones: "关注" with id "999" at position 0 and "推荐"
     * with id "0" at position 1. This puts id "0" at index 1, the same index indexOfTabId returns
     * when no id matches.
     */
    private final void addDefaultTabs(ArrayList<HTabEntity> list) {
        HTabEntity it = new HTabEntity();
        it.position = 0;
        it.tabId = String.valueOf(999);
        it.tabName = "关注";
        list.add(it);
        it = new HTabEntity();
        it.position = 1;
        it.tabId = String.valueOf(0);
        it.tabName = "推荐";
        list.add(it);
    }

    /**
     * Builds the fixed tabs followed by tabList. If the ids match the current tabs in order, it
     * changes only showIndicator. Otherwise it replaces and saves the tabs, refills fragments by
     * reusing cached pages per id, notifies the adapter if one exists, rebuilds the indicator and
     * selects a page.
     */
    public final void updateTabs(@NotNull ArrayList<HTabEntity> tabList, @NotNull String roomType, boolean showIndicator) {
        this.showIndicator = showIndicator;
        ArrayList<HTabEntity> tabs = new ArrayList<>();
        this.addDefaultTabs(tabs);
        tabs.addAll(tabList);
        if (!this.sameTabs(tabs, this.tabs)) {
            this.tabs.clear();
            this.tabs.addAll(tabs);
            // The new tab list, fixed tabs included, is saved through AppSettings.
            AppSettings.putTabEntities(tabs);
            this.fragments.clear();
            Iterator<HTabEntity> iterator = this.tabs.iterator();

            while (iterator.hasNext()) {
                HTabEntity it = iterator.next();
                ChatRoomListFragment fragment = this.fragmentsByTabId.get(it.tabId);
                if (fragment == null) {
                    fragment = new ChatRoomListFragment();
                    Bundle args = new Bundle();
                    args.putString("CHAT_ROOM_TYPE", it.tabId);
                    args.putString("CHAT_ROOM_NAME", it.tabName);
                    fragment.setArguments(args);
                    fragment.setTabFragment(this);
                    this.fragmentsByTabId.put(it.tabId, fragment);
                }

                this.fragments.add(fragment);
            }

            PagerAdapter adapter = this.pagerAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // The first title is preselected only while the default tab has not been left and the
            // caller asked for the indicator.
            this.updateIndicator(this.isDefaultTab && this.showIndicator);
            // A pending selection from an event or selectTabById overrides the roomType argument.
            if (this.useSelectedRoomType && !TextUtils.isEmpty(this.selectedRoomType)) {
                roomType = this.selectedRoomType;
                if (roomType == null) {
                    throw new NullPointerException();
                }
            }

            // For example, tabs [999, 0, 12, 15] with "12" select index 2, and an unknown id
            // selects index 1.
            int position = this.indexOfTabId(roomType);

            ViewPager pager = (ViewPager) this._$_findCachedViewById(R.id.pager);
            pager.setCurrentItem(position, false);

            ((MagicIndicator) this._$_findCachedViewById(R.id.magic_indicator)).selectTitle(position);
        }
    }

    /**
     * Hands the entry data to RoomEntranceController.
     */
    private final void showRoom(RespChatRoomInCome it) {
        RoomEntranceController.Companion.getInstance().enterChatRoom(this.getContext(), it);
    }

    /**
     * Compares only tabId, position by position, after a size check. Renamed tabs with the same
     * ids count as equal, so updateTabs skips them. For example, [999, 0, 5] against [999, 0, 5]
     * with a new title for "5" gives true.
     */
    private final boolean sameTabs(ArrayList<HTabEntity> newTabs, ArrayList<HTabEntity> oldTabs) {
        if (newTabs.size() != oldTabs.size()) {
            return false;
        } else {
            Iterator<HTabEntity> it = newTabs.iterator();

            int index = 0;

            while (it.hasNext()) {
                HTabEntity item = it.next();
                int current = index++;

                if (!TextUtils.equals(oldTabs.get(current).tabId, item.tabId)) {
                    return false;
                }
            }

            return true;
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Looks views up once per id and caches the result. Before the fragment has a view, it returns
     * null without caching. A cached null is looked up again on the next call, because a missing
     * entry and a null entry take the same path.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            View found;
            if (root == null) {
                return null;
            }

            found = root.findViewById(id);
            this.viewCache.put(id, found);
            return found;
        } else {
            return cached;
        }
    }

}
