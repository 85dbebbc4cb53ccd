/*
 * Holds the thumbnail views that its ViewBinder fills in, and opens AVChatActivity when either the
 * cover or the audio thumbnail is clicked; the class is not itself a View, so its fields are set
 * only by that binder.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.nim.avchat.activity.AVChatActivity;

public class VideoChatThumbView_old {
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.layout_video_thumb)
    CardView mLayoutVideoThumb;
    @Bind(R.id.layout_thumb_cover)
    FrameLayout mLayoutThumbCover;
    @Bind(R.id.layout_audio_thumb)
    RelativeLayout mLayoutAudioThumb;
    /**
     * Assigned from the clicked view in onClick, before onClick dereferences it, so it holds a
     * Context whenever either thumb is clicked.
     */
    private Context context;

    @OnClick({R.id.layout_thumb_cover, R.id.layout_audio_thumb})
    public void onClick(View view) {
        context = view.getContext();
        Intent intent = new Intent();
        intent.setClass(context, AVChatActivity.class);
        // NEW_TASK lets startActivity work when the view's context is not an Activity; SINGLE_TOP
        // reuses an AVChatActivity already on top instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
