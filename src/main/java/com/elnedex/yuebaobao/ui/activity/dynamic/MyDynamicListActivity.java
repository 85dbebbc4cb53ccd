package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.ui.activity.FragmentHostActivity;
import com.elnedex.yuebaobao.ui.fragment.dynamic.MyDynamicListFragment;

/**
 * The posts of the logged-in user.
 */
public class MyDynamicListActivity extends FragmentHostActivity {

    @Override
    protected CharSequence getScreenTitle() {
        return "我的动态";
    }

    @Override
    protected Fragment createFragment() {
        MyDynamicListFragment fragment = new MyDynamicListFragment();
        Bundle args = new Bundle();
        // Type "others" with the logged-in user's id as the value lists that user's posts. The id
        // is read when the fragment is made.
        args.putString("type", "others");
        args.putString("value", UserSession.getInstance().getUserId());
        fragment.setArguments(args);
        return fragment;
    }
}
