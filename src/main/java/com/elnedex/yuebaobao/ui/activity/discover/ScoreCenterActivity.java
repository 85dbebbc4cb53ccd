package com.elnedex.yuebaobao.ui.activity.discover;

import androidx.fragment.app.Fragment;

import com.elnedex.yuebaobao.ui.activity.FragmentHostActivity;
import com.elnedex.yuebaobao.ui.fragment.user.MyGoldFragment;

/**
 * The user's score (gold) balance and its tasks.
 */
public class ScoreCenterActivity extends FragmentHostActivity {

    @Override
    protected CharSequence getScreenTitle() {
        return "积分中心";
    }

    @Override
    protected Fragment createFragment() {
        // The balance and its tasks come from the fragment. This screen only gives the title.
        return new MyGoldFragment();
    }
}
