/*
 * Callback contract for taps in a dynamic feed list: a chat room entry, a dynamic, one resource
 * inside a dynamic, and long presses on a dynamic, each reported with the item's adapter position.
 */
package com.elnedex.yuebaobao.ui.adapter;

import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;

public interface DynamicItemListener {
    void onChatRoomClick(RespNewDynamicList.ChatRoomInfoMapBean chatRoomInfo, int itemAdapterPosition);

    void onDynamicClick(RespNewDynamicList.DynamicNewInfoListBean dynamic, int itemAdapterPosition);

    void onDynamicResClick(RespNewDynamicList.DynamicNewInfoListBean dynamic, int itemAdapterPosition, RespNewDynamicList.ResBean res);

    void onDynamicLongClick(RespNewDynamicList.DynamicNewInfoListBean dynamic, int itemAdapterPosition);
}
