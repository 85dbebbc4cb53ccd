/*
 * Recent-contact adapter that inflates the same row layout as RecentContactAdapter, with the
 * parent's layout params, and hands items and callback to the base adapter. Unlike
 * RecentContactAdapter, it stores no listener.
 */
package com.elnedex.yuebaobao.ui.session;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.elnedex.yuebaobao.recent.RecentContactCallback;

import java.util.List;

public class RecentContactSimpleAdapter extends BaseRecentAdapter<RecentContact> {
    public RecentContactSimpleAdapter(Context context, List<RecentContact> items, AdapterCallback callback) {
        super(context, items, callback);
    }

    public void setListener(RecentContactCallback listener) {
    }


    @Override
    protected View createItemView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.nim_recent_contact_list_item_auto_nor, parent, false);
    }
}
