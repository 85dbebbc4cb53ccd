package com.elnedex.yuebaobao.ui.activity;

import androidx.fragment.app.Fragment;

import com.elnedex.yuebaobao.ui.fragment.ChatRoomRealRankFragment;

/**
 * The live ranking of chat rooms.
 */
public class ChatRoomRealRankActivity extends FragmentHostActivity {

    @Override
    protected CharSequence getScreenTitle() {
        return "房间榜单";
    }

    @Override
    protected Fragment createFragment() {
        // Returns a new fragment on each call. The host only calls it while its container is
        // empty.
        return new ChatRoomRealRankFragment();
    }
}
