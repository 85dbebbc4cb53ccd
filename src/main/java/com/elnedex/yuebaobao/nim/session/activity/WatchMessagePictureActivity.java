package com.elnedex.yuebaobao.nim.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * The picture of an image message, full screen on black; a tap closes it.
 */
public class WatchMessagePictureActivity extends Activity {

    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, WatchMessagePictureActivity.class);
        // The message travels as a Serializable extra and is read back with getSerializableExtra.
        intent.putExtra(EXTRA_MESSAGE, message);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> finish());
        setContentView(image);

        IMMessage message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        // With no message or a non-file attachment, the screen closes at once.
        if (message == null || !(message.getAttachment() instanceof FileAttachment)) {
            finish();
            return;
        }
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        // Source order is the local file if it exists, then the remote url, then the local
        // thumbnail. With none of these the screen stays black until tapped.
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            Glide.with(this).load(new File(path)).into(image);
        } else if (!TextUtils.isEmpty(attachment.getUrl())) {
            Glide.with(this).load(attachment.getUrl()).into(image);
        } else if (!TextUtils.isEmpty(attachment.getThumbPath())) {
            Glide.with(this).load(new File(attachment.getThumbPath())).into(image);
        }
    }
}
