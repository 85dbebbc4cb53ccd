package com.elnedex.pay.tencent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import cn.ciciyy.cc.R;

/**
 * QQ through its open SDK (com.tencent.tauth): sharing web pages to QQ friends and to Qzone, and
 * a local image to QQ. The SDK answers the given listener.
 */
public class ShareToTencent {

    /** Request types and keys of the QQ SDK's share bundles. */
    private static final String KEY_TYPE = "req_type";
    private static final int TYPE_DEFAULT = 1;
    private static final int TYPE_IMAGE = 5;
    private static final int QZONE_TYPE_IMAGE_TEXT = 1;
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUMMARY = "summary";
    private static final String KEY_TARGET_URL = "targetUrl";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_IMAGE_LOCAL_URL = "imageLocalUrl";

    /**
     * One instance per process. volatile lets the double-checked locking in getInstance hand out a
     * fully built object.
     */
    private static volatile ShareToTencent instance;

    private Activity activity;
    private Tencent tencent;
    /** The listener of the last request, answered again from onActivityResult. */
    private IUiListener listener;

    /** Answers of a QQ sign-in. */
    public interface OnLoginListener {
        void onGetInfoSuccess(String openId, String nick);

        void onCancel();

        void onError();
    }

    private ShareToTencent() {
    }

    public static ShareToTencent getInstance() {
        if (instance == null) {
            synchronized (ShareToTencent.class) {
                if (instance == null) {
                    instance = new ShareToTencent();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any share. The activity is replaced on every call, while the Tencent
     * instance is made only once, from the app id resource and the application context.
     */
    public void init(Activity activity) {
        this.activity = activity;
        if (tencent == null) {
            tencent = Tencent.createInstance(activity.getString(R.string.qq_app_id), activity.getApplicationContext());
        }
    }

    public void shareToQQ(String title, String summary, String targetUrl, String imageUrl, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(KEY_TYPE, TYPE_DEFAULT);
        params.putString(KEY_TITLE, title);
        params.putString(KEY_SUMMARY, summary);
        params.putString(KEY_TARGET_URL, targetUrl);
        params.putString(KEY_IMAGE_URL, imageUrl);
        // Kept so onActivityResult can pass QQ's answer to this listener; each new share replaces
        // it.
        this.listener = listener;
        tencent.shareToQQ(activity, params, listener);
    }

    public void shareToQzone(String title, String summary, String targetUrl, String imageUrl, IUiListener listener) {
        Bundle params = new Bundle();
        // Qzone takes a list of image URLs under imageUrl, not one string; a null URL leaves the
        // list empty.
        params.putInt(KEY_TYPE, QZONE_TYPE_IMAGE_TEXT);
        params.putString(KEY_TITLE, title);
        params.putString(KEY_SUMMARY, summary);
        params.putString(KEY_TARGET_URL, targetUrl);
        ArrayList<String> images = new ArrayList<>();
        if (imageUrl != null) {
            images.add(imageUrl);
        }
        params.putStringArrayList(KEY_IMAGE_URL, images);
        this.listener = listener;
        tencent.shareToQzone(activity, params, listener);
    }

    public void shareToQQImage(String imagePath, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(KEY_TYPE, TYPE_IMAGE);
        // A path to a file on the device, not a URL.
        params.putString(KEY_IMAGE_LOCAL_URL, imagePath);
        this.listener = listener;
        tencent.shareToQQ(activity, params, listener);
    }

    /** Hands QQ's activity result back to the SDK, which answers the last request's listener. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called from the host activity's onActivityResult; after release the listener passed on
        // is null.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    /**
     * Keeps the Tencent instance, so init must run again before the next share to supply an
     * activity.
     */
    public void release() {
        activity = null;
        listener = null;
    }
}
