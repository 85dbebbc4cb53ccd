package com.elnedex.yuebaobao.ui.activity.dynamic;

import androidx.fragment.app.Fragment;

import com.elnedex.yuebaobao.ui.activity.FragmentHostActivity;
import com.elnedex.yuebaobao.ui.fragment.dynamic.SendDynamicFragment;

/**
 * Writing a new post; the caller's extras (type, topicId, topicName) are the fragment's arguments.
 */
public class SendDynamicActivity extends FragmentHostActivity {

    @Override
    protected CharSequence getScreenTitle() {
        return "发布动态";
    }

    @Override
    protected Fragment createFragment() {
        SendDynamicFragment fragment = new SendDynamicFragment();
        // The caller's extras go over unchanged. With no extras the arguments are null.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
