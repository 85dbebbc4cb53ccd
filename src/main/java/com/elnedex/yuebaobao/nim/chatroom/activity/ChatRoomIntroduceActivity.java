/*
 * Shows a chat room's introduction text taken from the launching Intent, under a title bar whose
 * back button closes the screen. The text is decoded with SecretBase64 when that yields bytes, and
 * is shown raw otherwise.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.util.SecretBase64;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;

/**
 * 玩法介绍
 */

public class ChatRoomIntroduceActivity extends BaseActivity {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.tv_introduce)
    TextView mTvIntroduce;

    private String introduceText;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mLayoutTitle.setTitleText("玩法介绍");
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onExtraClick(View v) {

            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            introduceText = intent.getStringExtra("CHATROOM_INTRODUCE");
            // A null or empty extra leaves the text view showing whatever the layout set.
            if (!TextUtils.isEmpty(introduceText)) {
                byte[] bytes = SecretBase64.decode(introduceText);
                // If decoding gives null or no bytes, the original extra string is displayed
                // unchanged. Otherwise new String builds the text using the platform default
                // charset.
                if (bytes != null && bytes.length > 0) {
                    introduceText = new String(bytes);
                }
                mTvIntroduce.setText(introduceText);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_chatroom_introduce);
    }

    /**
     * All Intent reading for this screen happens in initView, so nothing is needed here.
     */
    @Override
    protected void initData() {

    }
}
