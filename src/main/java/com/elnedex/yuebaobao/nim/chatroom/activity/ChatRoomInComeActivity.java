/*
 * Hosts a four-tab ranking screen for one chat room. It reads the room and user details from the
 * launching Intent and builds one fragment per tab, each with the same arguments. It then wires
 * those fragments to the pager and the tab indicator. The close button opens the gift list only
 * when the stored token equals the passed userId, and is hidden otherwise. Each page change is
 * recorded through UserApi, with an extra event for the last tab. initData depends on the views
 * bound in initView.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomCharmFragment;
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomHeatFragment;
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomInComeFragment;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.fragment.user.ChatRoomGuardFragment;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 当前房间收礼列表
 */
public class ChatRoomInComeActivity extends BaseActivity {

    @Bind(R.id.iv_back_new)
    ImageView mIvBackNew;
    @Bind(R.id.tv_title)
    MagicIndicator mTvTitle;
    @Bind(R.id.iv_close)
    TextView mIvClose;
    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.v_system_holder)
    SystemBarPlaceHolder systemBarPlaceHolder;
    @Bind(R.id.iv_top_rank_back)
    ImageView mIvTopBackgroud;

    private String roomId;
    private int chatRoomType;
    private String userId;
    private FragmentPagerListAdapter<InflatedFragment> pagerAdapter;
    private String roomRank;
    private String roomBgImg;
    /**
     * Defaults to true when the Intent omits it, and is passed unchanged to every page.
     */
    private boolean clickable;


    private List<InflatedFragment> fragments = new ArrayList<>();


    @Override
    protected void initData() {
        // Missing extras leave the strings null, chatRoomType 0 and clickable true. Every view
        // used below must already be bound by ButterKnife.bind in initView.
        roomId = getIntent().getStringExtra("roomId");
        roomBgImg = getIntent().getStringExtra("ROOM_BG_IMG");
        roomRank = getIntent().getStringExtra("ROOM_RANK");
        chatRoomType = getIntent().getIntExtra("CHAT_ROOM_TYPE", 0);
        userId = getIntent().getStringExtra("userId");
        clickable = getIntent().getBooleanExtra("clickable", true);

        // TextUtils.equals is null-safe and also returns true when both values are null, so a
        // missing userId with no stored token still shows the button.
        if (TextUtils.equals(AppSettings.getToken(), userId)) {
            mIvClose.setOnClickListener(view -> {
                ActivityNavigator.openGiftList(fragmentHost, chatRoomType, roomBgImg, roomRank, roomId);
            });
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the header layout.
            mIvClose.setVisibility(View.INVISIBLE);
        }


        // Clearing first keeps the pager at exactly four pages if initData runs again on the same
        // instance.
        fragments.clear();
        // Each page gets its own Bundle holding the same values. The room type goes in as a
        // string, so type 2 arrives as "2". The raw List casts below skip the generic element
        // check when adding these Fragment-typed values.
        Fragment contributionFragment = new ChatRoomInComeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("CHAT_ROOM_TYPE", chatRoomType + "");
        bundle.putString("userId", userId);
        bundle.putBoolean("clickable", clickable);
        contributionFragment.setArguments(bundle);
        ((List) fragments).add(contributionFragment);
        Fragment popularityFragment = new ChatRoomHeatFragment();
        Bundle popularityArgs = new Bundle();
        popularityArgs.putString("roomId", roomId);
        popularityArgs.putString("CHAT_ROOM_TYPE", chatRoomType + "");
        popularityArgs.putString("userId", userId);
        popularityArgs.putBoolean("clickable", clickable);
        popularityFragment.setArguments(popularityArgs);
        ((List) fragments).add(popularityFragment);

        Fragment charmFragment = new ChatRoomCharmFragment();
        Bundle charmArgs = new Bundle();
        charmArgs.putString("roomId", roomId);
        charmArgs.putString("CHAT_ROOM_TYPE", chatRoomType + "");
        charmArgs.putString("userId", userId);
        charmArgs.putBoolean("clickable", clickable);
        charmFragment.setArguments(charmArgs);
        ((List) fragments).add(charmFragment);

        Fragment guardFragment = new ChatRoomGuardFragment();
        Bundle guardArgs = new Bundle();
        guardArgs.putString("userId", userId);
        guardArgs.putString("roomId", roomId);
        guardArgs.putString("CHAT_ROOM_TYPE", chatRoomType + "");
        guardArgs.putBoolean("clickable", clickable);
        guardFragment.setArguments(guardArgs);
        ((List) fragments).add(guardFragment);

        pagerAdapter = new FragmentPagerListAdapter<InflatedFragment>(getSupportFragmentManager(), fragments);
        // A limit of 4 covers the farthest page from any of the four, so no page is destroyed when
        // switching tabs.
        mPager.setOffscreenPageLimit(4);
        mPager.setAdapter(pagerAdapter);
        mTvTitle.bindViewPager(mPager);
        // Tab order must match the fragments list order, since onPageSelected indexes this array
        // by pager position.
        final String[] titles = {"贡献榜", "人气榜", "魅力榜", "守护榜"};
        mTvTitle.setupEvenTabs(titles, -1, -1, 17, 13,
                true);

        // The start page is selected before the listener is added, so the opening tab is not
        // logged as a click.
        mPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // position stays within 0 to 3 because the adapter holds four fragments. Spaces
                // are stripped from the title before it is logged.
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击", titles[position].replaceAll(" ", ""), roomId, chatRoomType + "");

                // Position 3 is the last tab, which gets a second, separate browse event.
                if (position == 3) {
                    UserApi.saveBehaviorLocally("聊天室页面", "", "浏览守护榜", "", "", roomId, chatRoomType + "");

                }
            }
        });
    }

    @Override
    protected void initView() {
        // Must run before anything touches the annotated fields, including those used in initData.
        ButterKnife.bind(this);
        systemBarPlaceHolder.adjustHeight();
        mIvBackNew.setOnClickListener(view -> finishActivity());
        // Loads the bundled header background through Glide, with the request tied to the image
        // view.
        GlideApp.with(mIvTopBackgroud).load(R.mipmap.bg_chat_room_income).into(mIvTopBackgroud);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens in initView rather than here, after the content view is set.
        super.onCreate(savedInstanceState);
        setStatusBarColor2(R.color.transparent);
        setContentView(R.layout.activity_chatroom_income_list);
    }
}
