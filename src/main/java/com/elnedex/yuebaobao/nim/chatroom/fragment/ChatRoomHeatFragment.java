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

/**
 * Hosts three heat-ranking pages (list types 1, 2 and 3) in a pager with an underline tab
 * indicator; arguments roomId, CHAT_ROOM_TYPE, userId and clickable are read from getArguments(),
 * which must be set before initData runs.
 */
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

    private List<InflatedFragment> fragments = new ArrayList<>();

    private FragmentPagerListAdapter<InflatedFragment> pagerAdapter;

    private String roomId;
    private String chatRoomType;
    private String userId;
    private boolean clickable;

    @Override
    protected View createView(LayoutInflater inflater) {
        // Reuses the income layout, so both fragments share the same pager, tab titles and
        // indicator view ids.
        View view = inflater.inflate(R.layout.fragment_chat_room_income, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initData() {
        // initData can run again on the same instance; clearing keeps the list at exactly three
        // pages instead of appending duplicates.
        fragments.clear();
        roomId = getArguments().getString("roomId");
        chatRoomType = getArguments().getString("CHAT_ROOM_TYPE");
        userId = getArguments().getString("userId");
        clickable = getArguments().getBoolean("clickable");
        ChatRoomHeatListFragment fragment = new ChatRoomHeatListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("CHAT_ROOM_TYPE", chatRoomType);
        bundle.putString("userId", userId);
        bundle.putBoolean("clickable", clickable);
        // Type 1 is the first page, so pager position 0 maps to type 1, position 1 to type 2 and
        // position 2 to type 3.
        bundle.putInt("type", 1);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        ChatRoomHeatListFragment fragment2 = new ChatRoomHeatListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("roomId", roomId);
        bundle2.putString("CHAT_ROOM_TYPE", chatRoomType);
        bundle2.putString("userId", userId);
        bundle2.putBoolean("clickable", clickable);
        bundle2.putInt("type", 2);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        ChatRoomHeatListFragment fragment3 = new ChatRoomHeatListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("roomId", roomId);
        bundle3.putString("CHAT_ROOM_TYPE", chatRoomType);
        bundle3.putString("userId", userId);
        bundle3.putBoolean("clickable", clickable);
        bundle3.putInt("type", 3);
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);

        pagerAdapter = new FragmentPagerListAdapter<>(getChildFragmentManager(), fragments);
        // A limit of 4 exceeds the three pages, so every page stays alive once created and is not
        // rebuilt when swiped away.
        mPager.setOffscreenPageLimit(4);
        mPager.setAdapter(pagerAdapter);
        mIndicator.setIndicatorView(mLayoutIndicatorTab);
        // The indicator must get its tab view before the pager, and starts at page 0.
        mIndicator.setViewPager(mPager, 0);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String str = "";
                switch (position) {
                    case 0:
                        str = "日榜";
                        break;
                    case 1:
                        str = "周榜";
                        break;
                    case 2:
                        str = "总榜";
                }
                UserApi.saveBehaviorLocally("聊天室页面", "", "浏览人气榜-"+str, "", "", roomId, chatRoomType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
