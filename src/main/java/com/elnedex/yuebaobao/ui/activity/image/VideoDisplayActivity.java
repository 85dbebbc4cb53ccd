/*
 * Video screen. initData reads the "videoUri" extra and returns early when it is null or empty;
 * otherwise it runs the value through ImageUrlUtils.toAbsoluteUrl and passes it with fragmentHost
 * to playVideo. onCreate clears immersiveEnabled before setting the title bar color and layout,
 * then binds the views. The lifecycle overrides only call through to the superclass.
 */
package com.elnedex.yuebaobao.ui.activity.image;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

/**
 * 视频播放
 * 
 */
public class VideoDisplayActivity extends BaseActivity {

    /**
     * Player container bound from R.id.player_view by the generated binder and cleared by its
     * unbind.
     */
    @Bind(R.id.player_view)
    FrameLayout mSimpleExoView;

    @Override
    protected void initData() {
        String videoUrl = getIntent().getStringExtra("videoUri");
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        videoUrl = ImageUrlUtils.toAbsoluteUrl(videoUrl);
        playVideo(fragmentHost, videoUrl);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    private void playVideo(Context context, String url) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersiveEnabled = false;
        setTitleBarColor();
        setContentView(R.layout.activity_video_display);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
