package com.elnedex.yuebaobao.ui.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import cn.ciciyy.cc.R;

/**
 * The message tab with the push and phone binding tips: the recent chats of
 * {@link MessageTabFragmentAuto}, a tip row asking to turn on notifications (closable) and one
 * asking to bind a phone.
 */
public class MessageTabFragment extends MessageTabFragmentAuto {

    TextView mTvEmptyText;
    RecyclerView mRcvTop;
    View vPushSettingBg;
    ImageView ivPushSettingClose;
    TextView tvBindTip1;
    TextView tvBindTip2;
    ImageView ivBindPhoneNext;
    TextView tvBindPhone;
    ConstraintLayout clPushTip;
    ConstraintLayout mLayoutChat;
    ImageView head1;
    ImageView head2;
    ImageView head3;
    AppBarLayout mAppBarLayout;

    /**
     * Closing only hides the push tip row; nothing records that it was closed. Both bind-phone
     * views open the same screen.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_push_setting_close) {
            clPushTip.setVisibility(View.GONE);
        } else if (id == R.id.iv_bind_phone_next || id == R.id.tv_bind_phone) {
            ActivityNavigator.openBindPhoneDefault(getActivity());
        }
    }
}
