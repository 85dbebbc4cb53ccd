/*
 * Pages a list of ChatRoomSendGiftFragment instances through the shared FragmentPagerListAdapter
 * base. It only fixes the fragment type and passes the list straight to the base constructor.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import androidx.fragment.app.FragmentManager;

import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomSendGiftFragment;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;

import java.util.List;

public class SendGiftFragmentAdapter extends FragmentPagerListAdapter<ChatRoomSendGiftFragment> {


    public SendGiftFragmentAdapter(FragmentManager fragmentManager, List<ChatRoomSendGiftFragment> datas) {
        super(fragmentManager, datas);
    }
}
