/*
 * Recent-contact list adapter that inflates each row from the same contact layout and holds a
 * RecentContactCallback for outside code to set and read. Items and the adapter callback pass
 * straight to the base adapter.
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

/**
 * 会话列表适配器。
 * <p/>
 */
public class RecentContactAdapter extends BaseRecentAdapter<RecentContact> {
    private RecentContactCallback listener;

    /**
     * 构造函数
     *
     * @param context
     * @param items
     * @param callback 回调
     */
    public RecentContactAdapter(Context context, List<RecentContact> items, AdapterCallback callback) {
        super(context, items, callback);
    }


    @Override
    protected View createItemView(ViewGroup parent) {
        // With attachToRoot false, the parent supplies layout params, but the view is returned
        // without being added to it.
        return LayoutInflater.from(context).inflate(R.layout.nim_recent_contact_list_item_auto_nor, parent, false);
    }

    public RecentContactCallback getListener() {
        return listener;
    }

    public void setListener(RecentContactCallback listener) {
        this.listener = listener;
    }
}
