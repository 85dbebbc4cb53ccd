/*
 * Builds one fragment for each gift tab on first request and caches it in an array the same length
 * as the tab list. When the first tab has tabId "10" it becomes the backpack page. Every other tab
 * becomes a gift page: its gift list comes from giftMap, keyed by tabId, and its price type comes
 * from the tab name. setGiftMap must be called before the pager asks for its first page, because
 * getItem reads the map without a null check.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnedex.yuebaobao.im.session.module.SessionContext;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.nim.view.ChatMsgBackpackFragment;
import com.elnedex.yuebaobao.nim.view.ChatMsgGiftFragment;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GiftTabPagerAdapter extends FragmentPagerAdapter {
    private List<HTabEntity> tabs;
    /**
     * Sized to the tab list in the constructor and null when tabs is null; in that case getCount
     * returns 0, so getItem is never reached.
     */
    private BaseFragment[] fragments;
    private Map<String, List<RespGiftList.GiftInfoEntity>> giftMap;
    private SessionContext giftListener;

    public GiftTabPagerAdapter(FragmentManager fm, List<HTabEntity> datas, SessionContext listener) {
        super(fm);
        tabs = datas;
        if (tabs != null) {
            fragments = new BaseFragment[tabs.size()];
        }
        this.giftListener = listener;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The cache returns the same fragment each time a position is requested again, on top of
        // the fragment-manager lookup that FragmentPagerAdapter already does.
        BaseFragment result = fragments[position];
        if (result == null) {
            HTabEntity tab = tabs.get(position);
            List<RespGiftList.GiftInfoEntity> gifts = giftMap.get(tab.tabId);
            //背包页
            if (position == 0 && TextUtils.equals(tab.tabId, "10")) {
                ChatMsgBackpackFragment packageFragment = new ChatMsgBackpackFragment();
                result = packageFragment;
                packageFragment.setSendListener(giftListener);
            } else {
                ChatMsgGiftFragment giftFragment = new ChatMsgGiftFragment();
                Bundle args = new Bundle();
                // The list is passed as a Serializable argument, so the object stored in giftMap
                // has to implement Serializable or this cast fails.
                args.putSerializable("giftDatas", (Serializable) gifts);
                giftFragment.setArguments(args);
                result = giftFragment;
                giftFragment.setChatTarget(giftListener);
                // A tab name containing the gold-coin word gives type 2, one containing the
                // diamond word gives type 1, and any other name stays 0. The gold-coin check runs
                // first, so a name with both words gets 2.
                int priceType = 0;
                if (tab.tabName.contains("金币")) {
                    priceType = 2;
                } else if (tab.tabName.contains("钻石")) {
                    priceType = 1;
                }
                giftFragment.setType(priceType);
                giftFragment.setSessionId(tab.tabName);
            }
            fragments[position] = result;
        }
        return result;
    }

    public void setGiftMap(Map<String, List<RespGiftList.GiftInfoEntity>> giftMap) {
        this.giftMap = giftMap;
    }
}
