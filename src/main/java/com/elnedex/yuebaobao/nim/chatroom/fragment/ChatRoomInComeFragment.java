/*
 * Hosts three contribution ranking pages in a ViewPager. The first two pages are
 * ChatRoomWeekHotFragment instances with hot_list_type 0 and 1. The third is a
 * ChatRoomAllHotFragment, which gets no list-type key. Every page receives this fragment's own
 * roomId, CHAT_ROOM_TYPE, userId and clickable arguments. createView inflates
 * fragment_chat_room_income and binds the views, and initData then builds the pages and ties the
 * indicator to the pager, so createView must run first. Each later page selection logs a local
 * browsing event labelled by position.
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

public class ChatRoomInComeFragment extends InflatedFragment {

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
     * Pages in display order; their positions 0 to 2 are what the page-change listener maps to
     * board names.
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
        // Cleared so that running initData again does not leave six pages in the adapter.
        fragments.clear();
        // Needs arguments to be set on this fragment; each value read here is forwarded unchanged
        // to all three pages.
        roomId = getArguments().getString("roomId");
        chatRoomType = getArguments().getString("CHAT_ROOM_TYPE");
        userId = getArguments().getString("userId");
        clickable = getArguments().getBoolean("clickable");
        ChatRoomWeekHotFragment dayFragment = new ChatRoomWeekHotFragment();
        Bundle dayArguments = new Bundle();
        dayArguments.putString("roomId", roomId);
        dayArguments.putString("CHAT_ROOM_TYPE", chatRoomType);
        // Position 0 gets list type 0 and position 1 gets list type 1, so the list type here is
        // the page position, unlike the 1-based "type" in ChatRoomHeatFragment.
        dayArguments.putInt("hot_list_type", 0);
        dayArguments.putString("userId", userId);
        dayArguments.putBoolean("clickable", clickable);
        dayFragment.setArguments(dayArguments);
        fragments.add(dayFragment);

        ChatRoomWeekHotFragment weekFragment = new ChatRoomWeekHotFragment();
        Bundle weekArguments = new Bundle();
        weekArguments.putString("roomId", roomId);
        weekArguments.putString("CHAT_ROOM_TYPE", chatRoomType);
        weekArguments.putInt("hot_list_type", 1);
        weekArguments.putString("userId", userId);
        weekArguments.putBoolean("clickable", clickable);
        weekFragment.setArguments(weekArguments);
        fragments.add(weekFragment);

        // The third page is a different class and receives no hot_list_type entry.
        ChatRoomAllHotFragment sumFragment = new ChatRoomAllHotFragment();
        Bundle sumArguments = new Bundle();
        sumArguments.putString("roomId", roomId);
        sumArguments.putString("CHAT_ROOM_TYPE", chatRoomType);
        sumArguments.putString("userId", userId);
        sumArguments.putBoolean("clickable", clickable);
        sumFragment.setArguments(sumArguments);
        fragments.add(sumFragment);

        pagerAdapter = new FragmentPagerListAdapter<>(getChildFragmentManager(), fragments);
        // Three pages under a limit of 4 means all pages stay alive once created.
        mPager.setOffscreenPageLimit(4);
        mPager.setAdapter(pagerAdapter);
        mIndicator.setIndicatorView(mLayoutIndicatorTab);
        mIndicator.setViewPager(mPager, 0);
        // Added after the indicator is attached, so showing the first page is not logged; later
        // selections are.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stays "" for any position outside 0 to 2.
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
                // Logs a label such as "浏览贡献榜-总榜" for position 2, with roomId and chatRoomType in
                // the last two arguments.
                UserApi.saveBehaviorLocally("聊天室页面", "", "浏览贡献榜-"+boardName, "", "", roomId, chatRoomType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
