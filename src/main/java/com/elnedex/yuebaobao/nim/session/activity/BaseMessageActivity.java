package com.elnedex.yuebaobao.nim.session.activity;

import android.content.Intent;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.chat.gift.MessageFragment;
import com.elnedex.yuebaobao.chat.sendlayout.InputPanel;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;

/**
 * A chat screen hosting a {@link MessageFragment} for the account in the "account" extra;
 * results and the back key go to the fragment first.
 */
public abstract class BaseMessageActivity extends BaseActivity {

    /**
     * Null until initData reads the extra.
     */
    protected String account;
    protected InputPanel inputPanel;
    private MessageFragment messageFragment;

    /**
     * The chat fragment, with its arguments and container set.
     */
    protected abstract MessageFragment createMessageFragment();

    protected int getLayoutResId() {
        return R.layout.activity_helper_chat;
    }

    /**
     * Finds and sets up the views; runs before {@link #initData()}.
     */
    protected void initViews() {
    }

    @Override
    protected void initView() {
        initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        // The account is read before the fragment is made, so createMessageFragment can use it.
        account = getIntent().getStringExtra("account");
        messageFragment = (MessageFragment) addFragment(createMessageFragment());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the fragment only once initData has added it.
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // When the fragment handles back, the screen stays open.
        if (messageFragment != null && messageFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
