/*
 * Lets the user capture or choose a video and sends it to the current session. A tap is logged and
 * passes two encoded request codes to a lazily created pick helper. Results are routed by raw code
 * 1 for capture and 2 for album. When the helper reports a video, a MediaPlayer briefly reads its
 * duration and dimensions, which go into the video message.
 */
package com.elnedex.yuebaobao.chat.input.action;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.nim.session.helper.VideoPickHelper;

import java.io.File;

public class VideoAction extends InputAction {

    protected VideoPickHelper helper;

    public VideoAction() {
        super(R.drawable.nim_message_plus_video_selector, R.string.input_panel_video);
    }

    private void initHelper() {

        // Created on first use rather than in the constructor, since getActivity needs the
        // container, which is only set after construction.
        this.helper = new VideoPickHelper(getActivity(), new VideoPickHelper.VideoPickCallback() {
            @Override
            public void onVideoReady(File video, String nameHint) {
                // If no player could be created, duration, width and height are all sent as 0. The
                // player is released right after its values are read.
                MediaPlayer mp = createPlayer(video);
                long duration = mp == null ? 0 : mp.getDuration();
                int height = mp == null ? 0 : mp.getVideoHeight();
                int width = mp == null ? 0 : mp.getVideoWidth();
                if (mp != null) {
                    mp.release();
                }

                sendMessage(MessageBuilder.createVideoMessage(getAccount(), getSessionType(), video, duration,
                        width, height, nameHint));
            }
        });
    }

    private VideoPickHelper getHelper() {
        if (helper == null) {
            initHelper();
        }

        return helper;
    }

    @Override
    public void performAction() {
        UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击下方更多-视频");
        // Two request codes are passed to the picker helper: capture 1 and album 2, each encoded
        // with this action's base.
        getHelper().showVideoPicker(encodeRequestCode(1), encodeRequestCode(2));
    }

    private MediaPlayer createPlayer(File videoFile) {
        // MediaPlayer.create returns null when it cannot open the file, and any exception is
        // caught, so callers must handle a null result.
        MediaPlayer mediaPlayer = null;
        try {
            Uri uri = Uri.fromFile(videoFile);
            mediaPlayer = MediaPlayer.create(getActivity(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mediaPlayer;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Raw codes 1 and 2 are matched, not their encoded forms; any other code is ignored.
        if (requestCode == 1) {
            getHelper().onCaptureResult(data);
        } else if (requestCode == 2) {
            getHelper().onAlbumResult(data);
        }
    }
}
