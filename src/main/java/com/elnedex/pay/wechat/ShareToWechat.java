package com.elnedex.pay.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnedex.view.glide.GlideApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

import cn.ciciyy.cc.R;

/**
 * WeChat through its open SDK: the IWXAPI used for pay (init) and sharing web pages and images to
 * a friend (session) or to moments (timeline). Without WeChat installed nothing is sent and a
 * message says so.
 */
public class ShareToWechat {

    /** WeChat refuses thumbnails over 32 KB. */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    /**
     * Thumbnails are scaled to 150 by 150 pixels before being compressed.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * One instance per process; volatile for the double-checked locking in getInstance.
     */
    private static volatile ShareToWechat instance;

    private Context context;
    private IWXAPI api;

    private ShareToWechat() {
    }

    public static ShareToWechat getInstance() {
        if (instance == null) {
            synchronized (ShareToWechat.class) {
                if (instance == null) {
                    instance = new ShareToWechat();
                }
            }
        }
        return instance;
    }

    /** Creates the WeChat API for this app and registers the app id with WeChat. */
    public IWXAPI init(Context context) {
        // The application context, so the singleton holds on to no activity.
        this.context = context.getApplicationContext();
        // Created and registered once; later calls only refresh the context and return the same
        // API.
        if (api == null) {
            String appId = this.context.getString(R.string.wechat_app_id);
            // The third argument turns on the SDK's signature check.
            api = WXAPIFactory.createWXAPI(this.context, appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    public void release() {
        if (api != null) {
            // After release, shares do nothing until init runs again, because checkInstalled needs
            // the API.
            api.detach();
            api = null;
        }
        context = null;
    }

    public void shareToTimeline(String title, String description, String url, String imageUrl, int defaultIcon) {
        shareWebPage(SendMessageToWX.Req.WXSceneTimeline, title, description, url, imageUrl, defaultIcon);
    }

    public void shareToSceneSession(String title, String description, String url, String imageUrl, int defaultIcon) {
        shareWebPage(SendMessageToWX.Req.WXSceneSession, title, description, url, imageUrl, defaultIcon);
    }

    public void shareToTimeLineImage(File file) {
        shareImage(SendMessageToWX.Req.WXSceneTimeline, file);
    }

    public void shareToSceneSessionImage(File file) {
        shareImage(SendMessageToWX.Req.WXSceneSession, file);
    }

    private boolean checkInstalled() {
        // Before init or after release nothing is sent and no message is shown.
        if (api == null || context == null) {
            return false;
        }
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** Loads the page's thumbnail (the default icon when it can't be loaded), then sends. */
    private void shareWebPage(final int scene, final String title, final String description, final String url,
                              String imageUrl, final int defaultIcon) {
        if (!checkInstalled()) {
            return;
        }
        // Taken now, since release may clear the field before the image loads.
        final Context ctx = context;
        // The load is asynchronous: the request goes out from a callback after this method has
        // returned.
        GlideApp.with(ctx).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                sendWebPage(scene, title, description, url, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // If defaultIcon can't be decoded either, the thumbnail is null and the page is
                // sent without one.
                sendWebPage(scene, title, description, url, BitmapFactory.decodeResource(ctx.getResources(), defaultIcon));
            }

            // Nothing to drop: the bitmap is used once, inside onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void sendWebPage(int scene, String title, String description, String url, Bitmap thumb) {
        // release may have run while the thumbnail was loading.
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumbBytes(thumb);
        send(scene, "webpage", msg);
    }

    private void shareImage(int scene, File file) {
        if (!checkInstalled() || file == null) {
            return;
        }
        WXImageObject image = new WXImageObject();
        image.setImagePath(file.getAbsolutePath());
        WXMediaMessage msg = new WXMediaMessage(image);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height, a sixteenth of the pixels, which is enough
        // for a 150-pixel thumbnail.
        options.inSampleSize = 4;
        msg.thumbData = thumbBytes(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
        send(scene, "img", msg);
    }

    private void send(int scene, String type, WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Type plus time in milliseconds, so requests of different types or times get different
        // transactions.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /** The bitmap scaled to the thumbnail size as JPEG, lowering the quality until it fits 32 KB. */
    private static byte[] thumbBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Scaled to a square, so images that aren't square are stretched.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality goes 100, 90, … down to 10; at 10 the bytes are returned even if still over 32
        // KB.
        while (out.size() > THUMB_MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
