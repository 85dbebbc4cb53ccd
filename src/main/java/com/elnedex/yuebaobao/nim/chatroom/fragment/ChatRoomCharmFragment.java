/*
 * Hosts three charm ranking lists in a swipeable pager with an underline tab indicator. initData
 * reads room, type, user and clickable values from the fragment arguments. It builds one
 * ChatRoomCharmListFragment per ranking, each with the same values plus its own hot_list_type, and
 * hands them to the pager through an adapter on the child fragment manager. createView must
 * inflate and bind the views first, because initData uses mPager, mIndicator and
 * mLayoutIndicatorTab directly. Each page selection saves a local behavior entry tagged with the
 * room id and chat room type.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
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

public class ChatRoomCharmFragment extends InflatedFragment {

    private String roomId;
    private String chatRoomType;
    private String userId;
    private boolean clickable;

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
     * Order in this list is the pager index order: pages 0, 1 and 2 carry hot_list_type 1, 2 and
     * 3.
     */
    private List<InflatedFragment> fragments = new ArrayList<>();
    private FragmentPagerListAdapter<InflatedFragment> adapter;

    @Override
    protected void initData() {
        // Cleared so that a repeated initData does not append a second set of three pages.
        fragments.clear();
        roomId = getArguments().getString("roomId");
        chatRoomType = getArguments().getString("CHAT_ROOM_TYPE");
        userId = getArguments().getString("userId");
        clickable = getArguments().getBoolean("clickable");

        Fragment dayFragment = new ChatRoomCharmListFragment();
        Bundle dayArguments = new Bundle();
        dayArguments.putString("roomId", roomId);
        dayArguments.putString("CHAT_ROOM_TYPE", chatRoomType);
        // hot_list_type tells each child which ranking to request; the three children differ only
        // in this value.
        dayArguments.putInt("hot_list_type", 1);
        dayArguments.putString("userId", userId);
        dayArguments.putBoolean("clickable", clickable);
        dayFragment.setArguments(dayArguments);
        fragments.add((InflatedFragment) dayFragment);

        Fragment weekFragment = new ChatRoomCharmListFragment();
        Bundle weekArguments = new Bundle();
        weekArguments.putString("roomId", roomId);
        weekArguments.putString("CHAT_ROOM_TYPE", chatRoomType);
        weekArguments.putInt("hot_list_type", 2);
        weekArguments.putString("userId", userId);
        weekArguments.putBoolean("clickable", clickable);
        weekFragment.setArguments(weekArguments);
        fragments.add((InflatedFragment) weekFragment);

        Fragment sumFragment = new ChatRoomCharmListFragment();
        Bundle sumArguments = new Bundle();
        sumArguments.putString("roomId", roomId);
        sumArguments.putString("CHAT_ROOM_TYPE", chatRoomType);
        sumArguments.putInt("hot_list_type", 3);
        sumArguments.putString("userId", userId);
        sumArguments.putBoolean("clickable", clickable);
        sumFragment.setArguments(sumArguments);
        fragments.add((InflatedFragment) sumFragment);

        // Using the child fragment manager ties the pages' lifecycle to this fragment rather than
        // to the activity.
        adapter = new FragmentPagerListAdapter<>(getChildFragmentManager(), fragments);
        // A limit of 4 exceeds the two neighbours any of the three pages can have, so all three
        // pages are created and kept while the pager lives.
        mPager.setOffscreenPageLimit(4);
        mPager.setAdapter(adapter);
        mIndicator.setIndicatorView(mLayoutIndicatorTab);
        // The indicator follows the pager starting at page 0 and uses mLayoutIndicatorTab as its
        // tab row.
        mIndicator.setViewPager(mPager, 0);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Stays empty for an index outside 0..2, so the logged description then ends with
                // the hyphen alone.
                String string = "";
                switch (i) {
                    case 0:
                        string = "日榜";
                        break;
                    case 1:
                        string = "周榜";
                        break;
                    case 2:
                        string = "总榜";
                        break;
                    default:
                        break;
                }
                UserApi.saveBehaviorLocally("聊天室页面", "", "浏览魅力榜-" + string, "", "",
                        roomId, chatRoomType);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated with no parent; binding happens here because initData reads the bound views.
        View view = inflater.inflate(R.layout.fragment_chat_room_income, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }
}
