/*
 * Builds the chat gift panel: a vertical list of gift-type tabs next to a pager with one fragment
 * per type, with the backpack page at index 0. Its content is inflated lazily from a ViewStub the
 * first time setVisibility(VISIBLE) is called, then filled from a gift list cached for up to ten
 * minutes or fetched from the server. applyGiftList turns the response into sorted tabs and a
 * typeId-to-gifts map, creates the pager adapter once and picks the starting tab. It then requests
 * the backpack, whose result can switch the panel to tab 0. selectGift later finds a gift by id
 * and drives the matching tab, inner page and item selection.
 */
package com.elnedex.yuebaobao.nim.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.db.entity.GiftListEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EventSelectGift;
import com.elnedex.yuebaobao.im.session.module.SessionContext;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackList;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.ui.adapter.GiftTabPagerAdapter;
import com.elnedex.yuebaobao.ui.adapter.TabAdapter;
import com.elnedex.yuebaobao.ui.view.viewpager.VerticalViewPager2;
import com.elnedex.yuebaobao.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天消息礼物面板
 */
public class MsgGiftView extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Placeholder for the panel body; it is inflated once in setVisibility, and holder is set at
     * the same time.
     */
    @Bind(R.id.view_stub)
    ViewStub mViewStub;
    private GiftTabPagerAdapter pagerAdapter;
    private TabAdapter tabAdapter;
    /**
     * Set through setContainer; applyGiftList reads its activity's fragment manager, so it must be
     * set before the first gift list is applied.
     */
    private SessionContext container;
    /**
     * Tab models sorted by sortNum. The tab click handler and selectGift use an index into this
     * list directly as the pager position.
     */
    private List<HTabEntity> tabs = new ArrayList<>();
    /**
     * Gifts keyed by typeId; handed to the pager adapter and searched by selectGift.
     */
    private HashMap<String, List<RespGiftList.GiftInfoEntity>> giftMap = new HashMap<>();
    private ViewHolder holder = null;

    /**
     * True until the first applyGiftList picks a starting tab; later calls keep the current tab
     * unless requestDefaultTab was called.
     */
    private boolean initialLoad = true;
    /**
     * -1 means no request. requestDefaultTab sets it to 0; applyGiftList then picks the tab from
     * the isHaveGift preference and resets it to -1.
     */
    private int pendingTab = -1;

    public MsgGiftView(Context context) {
        super(context);
        initView();
    }

    public MsgGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MsgGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_msg_gift, this);
        ButterKnife.bind(this);
    }

    /**
     * VISIBLE is 0. The first time the panel is shown it inflates the stub and loads gifts from
     * the cache or the network. Each later show only refreshes the backpack, and only when
     * AppPrefs.isPaying() is false.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == 0) {
            if (holder == null) {
                View view = mViewStub.inflate();
                holder = new ViewHolder(view);
                // The cache lookup uses type "3" and the current user id, the same values
                // loadGiftList writes.
                GiftListEntity unreadGiftEntity = DaoManager.getGiftListDao().query("3", UserSession.getInstance().getUserId());
                // A cached row counts only if it was inserted within the last ten minutes. At now
                // = 1,000,000 ms the threshold is 400,000, so a row inserted at 500,000 is used,
                // while one inserted at 300,000 triggers a fetch.
                long cacheThreshold = System.currentTimeMillis() - 10 * 60 * 1000;
                if (unreadGiftEntity != null && !TextUtils.isEmpty(unreadGiftEntity.getContent()) && (unreadGiftEntity.getInsertTime() > cacheThreshold)) {
                    RespGiftList giftListResp = GsonUtil.fromJson(unreadGiftEntity.getContent(), RespGiftList.class);
                    setGiftConfig(giftListResp);
                } else {
                    loadGiftList();
                }
            } else {
                if (!AppPrefs.isPaying()) {
                    loadBackpack();
                }
            }
        }
    }


    /**
     * Creates a new TabAdapter over the shared tabs list on every call. A tab click updates the
     * highlight and jumps the pager straight to that position without smooth scrolling.
     */
    private void setupTabs() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.mRcvGiftType.setLayoutManager(layoutManager);
        tabAdapter = new TabAdapter(getContext(), tabs);
        holder.mRcvGiftType.setAdapter(tabAdapter);
        tabAdapter.setOnTabClickListener(new TabAdapter.OnTabClickListener() {

            @Override
            public void onTabClick(int position) {
                setIndicator(position);
                holder.mVp.setCurrentItem(position, false);
            }
        });
    }

    /**
     * 获取礼物列表
     */
    private void loadGiftList() {
        // Shows the spinner when the request starts and hides it on success or on either error. A
        // successful response is applied to the panel, then cached.
        UserApi2.getGiftList("3", "").compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new ResultSubscriber<RespGiftList>() {

            @Override
            public void onStart() {
                super.onStart();
                holder.mVLoading.setVisibility(VISIBLE);
            }

            @Override
            public void onSuccess(final RespGiftList resp) {
                holder.mVLoading.setVisibility(GONE);

                applyGiftList(resp, true);
                // The cache write runs in a separate Observable through applyIoMainSchedulers; its
                // error handler is empty, so a failed insert is ignored.
                Observable.just(resp).map(respData -> {
                    GiftListEntity entity = new GiftListEntity();
                    entity.setType("3");
                    entity.setContent(GsonUtil.toJson(respData));
                    entity.setUserId(UserSession.getInstance().getUserId());
                    entity.setInsertTime(System.currentTimeMillis());
                    DaoManager.getGiftListDao().insert(entity);
                    return entity;
                }).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(entity -> {
                }, throwable -> {
                });
            }

            @Override
            public void onApiError(int code, String message, Object data) {
                holder.mVLoading.setVisibility(GONE);
            }

            @Override
            public void onNetError(String message) {
                holder.mVLoading.setVisibility(GONE);
            }
        });
    }

    /**
     * 加载背包
     */
    private void loadBackpack() {
        // Requests the backpack with fixed arguments; the result can override the tab that
        // applyGiftList chose. API errors toast the server message and network errors a generic
        // string, and both leave the current tab as it is.
        ApiRequests.getBackpackList("0", String.valueOf(20), String.valueOf(0), "9", "101").subscribe(new ResultSubscriber<RespBackpackList>() {

            @Override
            public void onSuccess(RespBackpackList t) {
                // A non-empty backpack opens tab 0 and asks its fragment to select the first item.
                // Otherwise the view falls back to tab 1. Tab 0 is only opened once pagerAdapter
                // exists.
                if (pagerAdapter != null && t != null && t.propList != null && !t.propList.isEmpty()) {
                    setIndicator(0);
                    holder.mVp.setCurrentItem(0);
                    ((ChatMsgBackpackFragment) pagerAdapter.getItem(0)).markSelectOnLoad();
                } else {
                    setIndicator(1);
                    holder.mVp.setCurrentItem(1);
                }
            }

            @Override
            public void onApiError(int code, String message, Object data) {
                ToastUtils.showText(message);
            }

            @Override
            public void onNetError(String message) {
                ToastUtils.showTextRes(R.string.net_error);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the tab highlight in step whenever the pager reports a newly selected page.
     */
    @Override
    public void onPageSelected(int position) {
        setIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setContainer(SessionContext container) {
        this.container = container;
    }

    /**
     * Applies a gift list obtained elsewhere, such as the cache. It needs holder, so it works only
     * after the stub has been inflated.
     */
    public void setGiftConfig(RespGiftList giftList) {
        applyGiftList(giftList, false);
    }

    /**
     * Does nothing until setupTabs has created the tab adapter.
     */
    public void setIndicator(int index) {
        if (tabAdapter == null) {
            return;
        }
        tabAdapter.setSelectedIndex(index);
    }

    /**
     * Views inside the inflated stub, bound separately from the panel's own mViewStub.
     */
    protected class ViewHolder {

        @Bind(R.id.rcv_gift_type)
        RecyclerView mRcvGiftType;
        @Bind(R.id.vp)
        VerticalViewPager2 mVp;
        @Bind(R.id.v_loading)
        SpinKitView mVLoading;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置礼物配置
     *
     * @param giftList 礼物列表
     */
    public void applyGiftList(RespGiftList giftList, boolean isCached) {
        // Appends one tab per type and maps its typeId to its gifts; a repeated typeId replaces
        // the earlier map entry.
        List<RespGiftList.GiftListEntity> giftListEntities = giftList.giftList;
        for (RespGiftList.GiftListEntity response : giftListEntities) {
            // 礼物数据源
            HTabEntity data = new HTabEntity();
            data.tabId = response.typeId;
            data.tabName = response.typeName;
            data.position = response.sortNum;
            tabs.add(data);
            giftMap.put(response.typeId, response.giftInfo);

            if ("10".equals(response.typeId)) {
                if (response.giftInfo != null && !response.giftInfo.isEmpty()) {
                }
            }
        }

        // 排序
        Collections.sort(tabs, new Comparator<HTabEntity>() {
            // Sorts ascending by sortNum and treats ties as equal, so Collections.sort keeps their
            // response order. sortNum values 3, 1, 1 come out as 1, 1, 3, with the two 1s in their
            // original order.
            public int compare(HTabEntity arg0, HTabEntity arg1) {
                int pos0 = arg0.position;
                int pos1 = arg1.position;
                return (pos0 < pos1 ? -1 : (pos0 == pos1 ? 0 : 1));
            }
        });
        // When tabs exist they get a fresh tab list and, on the first call only, the pager
        // adapter. The starting-tab choice that follows is the same whether or not tabs exist.
        if (!tabs.isEmpty()) {
            // 加载tab view
            setupTabs();
            // 加载adapter
            if (pagerAdapter == null) {
                pagerAdapter = new GiftTabPagerAdapter(container.activity.getSupportFragmentManager(), tabs, container);
                pagerAdapter.setGiftMap(giftMap);
                holder.mVp.setAdapter(pagerAdapter);
                // An offscreen limit equal to the tab count lets the pager keep every tab page
                // alive, rather than only the current page's neighbours.
                holder.mVp.setOffscreenPageLimit(tabs.size());
            }
            // 设置默认选择项
            if (pendingTab != -1) {
                pendingTab = -1;
                this.initialLoad = false;
                boolean isHaveGift = AppPrefs.getBoolean("isHaveGift", false);
                if (isHaveGift) {
                    postSelectGift(0);
                    setIndicator(0);
                    holder.mVp.setCurrentItem(0);
                } else {
                    postSelectGift(1);
                    setIndicator(1);
                    holder.mVp.setCurrentItem(1);
                }
            } else if (initialLoad) {
                this.initialLoad = false;
                setIndicator(1);
                holder.mVp.setCurrentItem(1);
            }
        } else {
            if (pendingTab != -1) {
                pendingTab = -1;
                this.initialLoad = false;
                boolean isHaveGift = AppPrefs.getBoolean("isHaveGift", false);
                if (isHaveGift) {
                    postSelectGift(0);
                    setIndicator(0);
                    holder.mVp.setCurrentItem(0);
                } else {
                    postSelectGift(1);
                    setIndicator(1);
                    holder.mVp.setCurrentItem(1);
                }
            } else if (initialLoad) {
                this.initialLoad = false;
                setIndicator(1);
                holder.mVp.setCurrentItem(1);
            }
        }

        // 加载背包
        if (!AppPrefs.isPaying()) {
            loadBackpack();
        }
        // On the first call the listener is attached only here, so the setCurrentItem calls above
        // do not reach onPageSelected; setIndicator updates the highlight for them directly.
        holder.mVp.setOnPageChangeListener(this);
    }

    public void requestDefaultTab() {
        // Takes effect at the next applyGiftList. setupDefaultTab applies the same isHaveGift rule
        // immediately.
        this.pendingTab = 0;
    }

    public void postSelectGift(int type) {
        EventSelectGift event = new EventSelectGift();
        event.type = type;
        // Posted as sticky, so a subscriber that registers after this post still receives the last
        // choice.
        EventBus.getDefault().postSticky(event);
    }



    /**
     * Finds the gift by id across all types, marks it selected, and opens its tab, inner page and
     * item. Types are searched in HashMap order, which is unspecified, and the search stops at the
     * first match. Gifts checked before the match are unmarked; those after it are left as they
     * were.
     */
    public void selectGift(String id,String moneyId,String isMoney) {
        if (giftMap == null || giftMap.isEmpty()) {
            return;
        }
        // When isMoney is "1" the search uses moneyId; any other value, including null, uses id.
        String giftId = TextUtils.equals(isMoney,"1")?moneyId:id;
        // find
        RespGiftList.GiftInfoEntity currentGift = null;
        int position = 0;
        int index = -1;
        // Defaults to tab 1. It also stays 1 when no gift matches or when the matching typeId has
        // no tab.
        int tab = 1;
        search:
        for (Map.Entry<String, List<RespGiftList.GiftInfoEntity>> giftInfoEntry : giftMap.entrySet()) {
            tab = 1;
            List<RespGiftList.GiftInfoEntity> giftList = giftInfoEntry.getValue();
            for (int i = 0, n = giftList.size(); i < n; ++i) {
                RespGiftList.GiftInfoEntity giftInfo = giftList.get(i);
                if (TextUtils.equals(giftInfo.id, giftId)) {
                    // Splits the list index into an inner page of eight items and a slot on that
                    // page: i = 19 gives page 2, slot 3.
                    position = i / 8;
                    index = i % 8;
                    giftInfo.isSelect = true;

                    currentGift = giftInfo;

                    String tabKey = giftInfoEntry.getKey();
                    for (int j = 0, size = tabs.size(); j < size; ++j) {
                        HTabEntity tabEntity = tabs.get(j);
                        if (TextUtils.equals(tabEntity.tabId, tabKey)) {
                            tab = j;
                            break;
                        }
                    }
                    break search;
                } else {
                    giftInfo.isSelect = false;
                }
            }
        }
        // select gift
        setIndicator(tab);
        // Compares the tab against the outer tab count.
        if (tab < holder.mVp.getAdapter().getCount()) {
            holder.mVp.setCurrentItem(tab);
            Fragment fragment = pagerAdapter.getItem(tab);
            if (fragment instanceof ChatMsgGiftFragment) {
                ChatMsgGiftFragment chatMsgGiftFragment = (ChatMsgGiftFragment) fragment;
                // When the inner page's adapter is ready, the page's normal click path runs.
                // Otherwise the choice is only written to the fragments' fields.
                if (chatMsgGiftFragment.pagerAdapter != null) {
                    chatMsgGiftFragment.mVp.setCurrentItem(position);
                    MsgRedEnvelopePageFragment pageFragment = (MsgRedEnvelopePageFragment) chatMsgGiftFragment.pagerAdapter.getItem(position);
                    if (pageFragment != null && pageFragment.adapter != null) {
                        chatMsgGiftFragment.selectedGift = pageFragment.adapter.getItem(index);
                        RecyclerView.LayoutManager layoutManager = pageFragment.mRv.getLayoutManager();
                        if (layoutManager != null) {
                            // childView is null when the item has not been laid out yet; it is
                            // passed to onItemClick as it is.
                            View childView = layoutManager.findViewByPosition(index);
                            pageFragment.onItemClick(childView, index, 0);
                        }
                    } else {
                        if (currentGift != null) {
                            chatMsgGiftFragment.selectedGift = currentGift;
                            pageFragment.selectedPosition = index;
                            chatMsgGiftFragment.moneyGift = TextUtils.equals(currentGift.isMoney,"1");
                        }
                    }
                }
            } else if (fragment instanceof ChatMsgBackpackFragment) {
                // 背包页不处理选中
            }
        }
    }

    /**
     * 设置默认选项
     */
    public void setupDefaultTab() {
        // Does nothing before the stub has been inflated. Otherwise it applies the same isHaveGift
        // rule as a pending request in applyGiftList.
        if (holder == null) {
            return;
        }
        boolean isHaveGift = AppPrefs.getBoolean("isHaveGift", false);
        if (isHaveGift) {
            postSelectGift(0);
            setIndicator(0);
            holder.mVp.setCurrentItem(0);
        } else {
            postSelectGift(1);
            setIndicator(1);
            holder.mVp.setCurrentItem(1);
        }
    }
}
