/*
 * Hosts three ranking pages in a ViewPager, each a ChatRoomHeatListFragment. Every page receives
 * this fragment's own roomId, CHAT_ROOM_TYPE, userId and clickable arguments, plus a "type" of 1,
 * 2 or 3. createView inflates the layout and binds the pager, titles and indicator. initData then
 * uses those bound views, so it needs createView to have run first. Pages become children of the
 * child fragment manager, and the underline indicator is tied to the pager. Each later page
 * selection records a local browsing event whose label comes from the page position.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomHeatFragment extends InflatedFragment {

    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.tv_title_zero)
    TextView mTvTitleZero;
    @Bind(R.id.tv_title_one)
    TextView mTvTitleOne;
    @Bind(R.id.tv_title_two)
    TextView mTvTitleTwo;
    @Bind(R.id.layout_indicator_tab)
    ConstraintLayout mLayoutIndicatorTab;
    @Bind(R.id.indicator)
    UnderlinePageIndicator mIndicator;

    /**
     * Page fragments in display order: index 0 gets type 1, index 1 gets type 2 and index 2 gets
     * type 3.
     */
    private List<InflatedFragment> fragments = new ArrayList<>();

    private FragmentPagerListAdapter<InflatedFragment> pagerAdapter;

    private String roomId;
    private String chatRoomType;
    private String userId;
    private boolean clickable;

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_chat_room_income, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initData() {
        // Emptied first so that a repeated initData builds three pages again instead of appending
        // three more.
        fragments.clear();
        // getArguments() must not be null here, or these reads throw; the values are copied into
        // each child's Bundle below.
        roomId = getArguments().getString("roomId");
        chatRoomType = getArguments().getString("CHAT_ROOM_TYPE");
        userId = getArguments().getString("userId");
        clickable = getArguments().getBoolean("clickable");
        // The first page has type 1, which is position 0, the page the listener labels as the
        // daily board (日榜).
        ChatRoomHeatListFragment dayFragment = new ChatRoomHeatListFragment();
        Bundle dayArguments = new Bundle();
        dayArguments.putString("roomId", roomId);
        dayArguments.putString("CHAT_ROOM_TYPE", chatRoomType);
        dayArguments.putString("userId", userId);
        dayArguments.putBoolean("clickable", clickable);
        dayArguments.putInt("type", 1);
        dayFragment.setArguments(dayArguments);
        fragments.add(dayFragment);

        // The second page has type 2 at position 1, which the listener labels as the weekly board
        // (周榜).
        ChatRoomHeatListFragment weekFragment = new ChatRoomHeatListFragment();
        Bundle weekArguments = new Bundle();
        weekArguments.putString("roomId", roomId);
        weekArguments.putString("CHAT_ROOM_TYPE", chatRoomType);
        weekArguments.putString("userId", userId);
        weekArguments.putBoolean("clickable", clickable);
        weekArguments.putInt("type", 2);
        weekFragment.setArguments(weekArguments);
        fragments.add(weekFragment);

        // The third page has type 3 at position 2, which the listener labels as the overall board
        // (总榜).
        ChatRoomHeatListFragment sumFragment = new ChatRoomHeatListFragment();
        Bundle sumArguments = new Bundle();
        sumArguments.putString("roomId", roomId);
        sumArguments.putString("CHAT_ROOM_TYPE", chatRoomType);
        sumArguments.putString("userId", userId);
        sumArguments.putBoolean("clickable", clickable);
        sumArguments.putInt("type", 3);
        sumFragment.setArguments(sumArguments);
        fragments.add(sumFragment);

        pagerAdapter = new FragmentPagerListAdapter<>(getChildFragmentManager(), fragments);
        // With three pages, any limit of 2 or more keeps all of them alive, so switching tabs
        // never recreates a list page.
        mPager.setOffscreenPageLimit(4);
        mPager.setAdapter(pagerAdapter);
        mIndicator.setIndicatorView(mLayoutIndicatorTab);
        // The indicator is attached only after the adapter is set, and it starts on page 0.
        mIndicator.setViewPager(mPager, 0);
        // This listener is registered after setViewPager, so it logs nothing for the first page
        // shown. Only selections made after that point are logged.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stays empty for a position outside 0 to 2, which would give the label "浏览人气榜-"
                // with nothing after the dash.
                String boardName = "";
                switch (position) {
                    case 0:
                        boardName = "日榜";
                        break;
                    case 1:
                        boardName = "周榜";
                        break;
                    case 2:
                        boardName = "总榜";
                }
                // Logs the selection with roomId and chatRoomType in the last two arguments, for
                // example "浏览人气榜-周榜" when position 1 is selected.
                UserApi.saveBehaviorLocally("聊天室页面", "", "浏览人气榜-"+boardName, "", "", roomId, chatRoomType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
