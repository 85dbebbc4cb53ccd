/*
 * A two-tab panel that pages between an online-users list and an online-anchors list. initViews
 * builds both RoomPeopleView pages with the room manager's user id taken from ChatRoomManager, or
 * null before room data arrives. It then hands the pages to a ViewPager and ties a MagicIndicator
 * to it. Page changes, and refreshCurrentPage, tell each RoomPeopleView whether it is the visible
 * page.
 */
package com.elnedex.yuebaobao.room.ui.widget;

import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.adapter.ViewListPagerAdapter2;
import com.elnedex.yuebaobao.ui.view.BaseConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomMultiPeopleView extends BaseConstraintLayout implements ViewPager.OnPageChangeListener {

    /**
     * Holds the pages in tab order: index 0 is the user list, and index 1 is the anchor list.
     */
    @NotNull
    public ArrayList<View> viewList;
    private HashMap viewCache;

    public RoomMultiPeopleView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each lookup of the room manager's id guards against a missing income object or room info, so
     * both pages can be built before room data is loaded.
     */
    @Override
    public void initViews() {
        View.inflate(this.getContext(), R.layout.layout_room_people_multi, this);
        viewList = new ArrayList<>();
        Context userContext = this.getContext();
        RespChatRoomInCome inCome = ChatRoomManager.getInstance().getInCome();
        // The false flag marks this page as the user list, in contrast to the anchor page below.
        RoomPeopleView userView = new RoomPeopleView(userContext, inCome != null && inCome.chatRoomInfo != null ? inCome.chatRoomInfo.managerUserId : null, false);
        this.viewList.add(userView);
        Context anchorContext = this.getContext();
        RespChatRoomInCome anchorInCome = ChatRoomManager.getInstance().getInCome();
        RespChatRoomList.ChatRoomListEntity listEntity;
        String managerUserId;
        // The same manager id is resolved again for the anchor page.
        if (anchorInCome != null && (listEntity = anchorInCome.chatRoomInfo) != null) {
            managerUserId = listEntity.managerUserId;
        } else {
            managerUserId = null;
        }

        RoomPeopleView anchorView = new RoomPeopleView(anchorContext, managerUserId, true);
        this.viewList.add(anchorView);
        // The adapter receives the page list in order, so tab titles must follow that same order.
        ViewListPagerAdapter2 adapter = new ViewListPagerAdapter2(this.viewList);
        ViewPager viewPager;
        if ((viewPager = (ViewPager) this.findCachedViewById(cn.ciciyy.cc.R.id.view_pager)) != null) {
            viewPager.setAdapter(adapter);
        }

        // The view registers itself as listener, so onPageSelected drives page visibility.
        if ((viewPager = (ViewPager) this.findCachedViewById(cn.ciciyy.cc.R.id.view_pager)) != null) {
            viewPager.addOnPageChangeListener(this);
        }

        MagicIndicator indicator;
        if ((indicator = (MagicIndicator) this.findCachedViewById(cn.ciciyy.cc.R.id.magic_indicator)) != null) {
            // The two titles match viewList order, user list first and anchors second.
            indicator.setupColoredTabs(new String[]{"在线用户", "在线主播"}, 13.0F, "#33000000", "#ffffff", "#ffffff");
        }

        if ((indicator = (MagicIndicator) this.findCachedViewById(cn.ciciyy.cc.R.id.magic_indicator)) != null) {
            indicator.bindViewPager((ViewPager) this.findCachedViewById(cn.ciciyy.cc.R.id.view_pager));
        }

    }

    /**
     * Needs initViews to have run and the pager to exist. It marks the current page visible again
     * but does not hide the others.
     */
    public final void refreshCurrentPage() {
        View view = (View) this.viewList.get(((ViewPager) this.findCachedViewById(cn.ciciyy.cc.R.id.view_pager)).getCurrentItem());
        if (view instanceof RoomPeopleView) {
            ((RoomPeopleView) view).setPageVisible(true);
        }

    }

    @NotNull
    public final ArrayList<View> getViewList() {
        return this.viewList;
    }

    /**
     * Replaces the list that onPageSelected and refreshCurrentPage index into.
     */
    public final void setViewList(@NotNull ArrayList<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Walks the pages in order and makes only the one whose index equals position visible. For
     * position 1, the user page gets false and the anchor page gets true.
     */
    @Override
    public void onPageSelected(int position) {
        int index = 0;
        Iterator<View> iterator = this.viewList.iterator();

        while (iterator.hasNext()) {
            View view = iterator.next();
            int current = index++;

            if (view instanceof RoomPeopleView) {
                ((RoomPeopleView) view).setPageVisible(current == position);
            }
        }

    }

    /**
     * A failed lookup caches null, and because get then returns null, a miss is looked up again on
     * the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
