/*
 * Shows a fullscreen dialog of emoji pages, with a horizontal tab strip above a pager. setParams
 * must run before the view is created, because onViewCreated uses emojiType to choose the cached
 * or fetched emoji set, and showEmoji reads subType, gameStep and roomId. The response is cached
 * per type in a static map shared by every dialog, so a type is fetched only until one request
 * succeeds. showEmoji builds one tab per emoji group and one pager page per ten emojis, and
 * pageTabIndex ties each page to its tab so swiping and tab clicks stay in step.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespGetEmoji;
import com.elnedex.yuebaobao.friendchatroom.callback.ActionBarListener;
import com.elnedex.yuebaobao.ui.adapter.EmojiTabAdapter;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.PagerIndicator;
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialogFragment;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomEmojiDialog extends BaseDialogFragment {

    @Bind(R.id.vp)
    ViewPager mVp;
    @Bind(R.id.v_indicator)
    PagerIndicator mVIndicator;
    @Bind(R.id.layout_emoji_bg)
    RelativeLayout mLayoutEmojiBg;
    @Bind(R.id.v_loading)
    View mVLoading;
    @Bind(R.id.rv)
    RecyclerView mRv;

    private String roomId;
    private int emojiType;
    /**
     * Read only in showEmoji: subType 1 together with emojiType 3 adds the game tool page, and
     * gameStep is passed to that page.
     */
    private int subType, gameStep;

    /**
     * Tabs in strip order; each tab's position is the pager index of its group's first page, which
     * tab clicks jump to.
     */
    private List<HTabEntity> tabs;
    /**
     * Pager pages in display order; a group with more than ten emojis spans several consecutive
     * pages.
     */
    private List<BaseFragment> pages;
    /**
     * Maps every pager index to its tab's index in tabs. onPageSelected unboxes the lookup, so
     * every page that is added must get an entry.
     */
    private Map<Integer, Integer> pageTabIndex;

    private ActionBarListener emojiListener;

    /**
     * Static and keyed by the emoji type as a string, so it outlives this dialog and is shared by
     * all instances; nothing here removes entries.
     */
    public static Map<String, RespGetEmoji> emojiCache = new HashMap<>();

    public ChatRoomEmojiDialog() {
        tabs = new ArrayList<>();
        pages = new ArrayList<>();
        pageTabIndex = new HashMap<>();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialogBuilder = new Dialog(this.getActivity(), R.style.Dialog_Fullscreen);
        // Together with the root click listener in onCreateView, this makes a touch on the
        // background close the dialog.
        dialogBuilder.setCanceledOnTouchOutside(true);
        return dialogBuilder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_chat_room_emoji, null);
        ButterKnife.bind(this, root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        emojiListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A cache hit builds the pages at once and skips both the loading view and the request.
        RespGetEmoji emoji = emojiCache.get(String.valueOf(emojiType));
        if (emoji != null) {
            showEmoji(emoji);
            return;
        }

        loadEmoji(String.valueOf(emojiType));
    }

    private void loadEmoji(final String type) {
        // The views may already be unbound when this runs or when the callbacks fire, so every
        // access to the loading view checks for null.
        if (mVLoading != null) {
            mVLoading.setVisibility(View.VISIBLE);
        }
        ChatRoomApi.getEmojiList(type)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ResultSubscriber<RespGetEmoji>() {
                    @Override
                    public void onSuccess(RespGetEmoji data) {
                        if (mVLoading != null) {
                            mVLoading.setVisibility(View.GONE);
                        }
                        // Only a successful response is cached. After an API or network error the
                        // dialog stays without pages, and the next open requests the type again.
                        emojiCache.put(type, data);
                        showEmoji(data);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        if (mVLoading != null) {
                            mVLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        if (mVLoading != null) {
                            mVLoading.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void setParams(int type, int subType, int step, String roomId) {
        emojiType = type;
        this.subType = subType;
        this.gameStep = step;
        this.roomId = roomId;
    }

    /**
     * Appends to tabs, pages and pageTabIndex, then binds the tab strip and the pager to those
     * lists. emojiListener is handed to each page as it is built.
     */
    private void showEmoji(RespGetEmoji entity) {
        int tabIndex = 0;

        // When present, the tool page is always page 0 and tab 0, and it starts selected.
        if (emojiType == 3 && subType == 1) {
            ChatRoomGameToolView view = new ChatRoomGameToolView();
            view.setStep(gameStep);
            view.setEmojiListener(emojiListener);
            pages.add(view);

            HTabEntity tab = new HTabEntity();
            tab.position = 0;
            tab.select = true;
            tab.tabName = "工具箱";
            tabs.add(tab);
            pageTabIndex.put(0, 0);
        }

        if (!CollectionUtils.isNullOrEmpty(entity.expressionInfoList)) {
            for (RespGetEmoji.ExpressionInfoListEntity group : entity.expressionInfoList) {
                // Groups without emojis get neither a tab nor a page, so tab indexes stay
                // contiguous.
                if (CollectionUtils.isNullOrEmpty(group.expressionInfo)) {
                    continue;
                }

                // tab
                tabIndex = pageTabIndex.size() == 0 ? 0 : tabIndex + 1;
                HTabEntity tab = new HTabEntity();
                // tabIndex is 0 only when pageTabIndex was empty, meaning there is no tool page
                // and this is the first group. With the tool page the first group gets 1, so only
                // the tool tab starts selected.
                tab.select = tabIndex == 0;
                tab.tabName = group.labelName;
                tab.tabIcon = group.typeIcon;
                tab.tabId = group.labelId;
                // This group's pages are appended right after this, so this value is the index of
                // the group's first page.
                tab.position = pages.size();
                tabs.add(tab);

                // 每页 10 个表情
                int remainder = group.expressionInfo.size() % 10;
                int fullPages = group.expressionInfo.size() / 10;
                // With 25 emojis, remainder is 5 and fullPages is 2, so there are 3 pages; 20
                // emojis give 2 pages; 7 give fullPages 0 and one page.
                int pageCount = (fullPages == 0) ? 1 : (remainder == 0) ? fullPages : fullPages + 1;
                for (int i = 0; i < pageCount; i++) {
                    int start = i * 10;
                    // Clamps the last page to the list end; for 25 emojis page 2 covers indexes 20
                    // to 25.
                    int end = start + 10 > group.expressionInfo.size() ? group.expressionInfo.size() : start + 10;
                    // subList returns a view backed by the group's list, not a copy.
                    List<RespGetEmoji.ExpressionInfoEntity> pageEmojis = group.expressionInfo.subList(start, end);
                    ChatRoomEmojiView view = new ChatRoomEmojiView();
                    Bundle arguments = new Bundle();
                    arguments.putString("roomId", roomId);
                    view.setArguments(arguments);
                    view.setEmojis(pageEmojis);
                    view.setEmojiListener(emojiListener);
                    pages.add(view);

                    // 显示那个 tab 位置
                    pageTabIndex.put(pages.size() - 1, tabIndex);
                }
            }
        }

        EmojiTabAdapter tabAdapter = new EmojiTabAdapter(getContext(), tabs);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRv.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new SelectableListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position, int id) {
                // Moves the pager to the clicked tab's first page; the highlight then follows
                // through onPageSelected whenever the page changes.
                HTabEntity entity = tabs.get(position);
                mVp.setCurrentItem(entity.position);
            }
        });

        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getChildFragmentManager(), pages);
        mVp.setAdapter(adapter);

        mVIndicator.setViewPager(mVp);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page of a multi-page group maps to that group's tab. For example, with the
                // tool page at 0 and a 25-emoji first group on pages 1 to 3, page 2 maps to tab 1.
                int i = pageTabIndex.get(position);
                for (int j = 0; j < tabs.size(); j++) {
                    HTabEntity tab = tabs.get(j);
                    // Marks exactly one tab as selected, then redraws the whole strip.
                    tab.select = i == j;
                }
                tabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Call this before the pages are built, because showEmoji passes the listener to each page
     * when it creates that page.
     */
    public void setEmojiListener(ActionBarListener emojiListener) {
        this.emojiListener = emojiListener;
    }

}
