/*
 * Builds bullet-comment models from DanmakuEntity values and pushes them into registered
 * DanmakuView instances. Views are held through weak references in registration order: sendDanmaku
 * gives self-sent items to the first view and all others to the second. buildDanmaku fills a
 * DanmakuModel according to the entity type, and for avatar items it starts an asynchronous Glide
 * load. release shuts down every view that is still alive, then nulls the list and the context,
 * after which addView and sendDanmaku do nothing.
 */
package com.elnedex.yuebaobao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.ciciyy.cc.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.danmuku.model.DanmakuEntity;
import com.danmuku.model.DanmakuModel;
import com.danmuku.model.RichTextUtils;
import com.danmuku.model.utils.DimensionUtils;
import com.danmuku.view.DanmakuListener;
import com.danmuku.view.DanmakuView;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 弹幕消息管理类
 */
public final class DanmakuController {

    //弹幕控件
    private ArrayList<WeakReference<DanmakuView>> danmakuViews;
    /**
     * Holds the application context rather than the one passed in, so the controller does not keep
     * an Activity alive; all dimension and resource lookups use it.
     */
    private Context appContext;

    public DanmakuController(Context context) {
        appContext = context.getApplicationContext();
        danmakuViews = new ArrayList<>();
    }

    /**
     * Danmuku 释放
     */
    public void release() {
        // Views that have already been collected are skipped. Because the list is set to null
        // afterwards, a second release only clears appContext again.
        if (danmakuViews != null) {
            for (WeakReference<DanmakuView> danmakuViewWeakReference : danmakuViews) {
                if (danmakuViewWeakReference != null) {
                    DanmakuView danmakuView = danmakuViewWeakReference.get();
                    if (danmakuView != null) {
                        danmakuView.release();
                    }
                }
            }
            danmakuViews.clear();
            danmakuViews = null;
        }
        appContext = null;
    }

    public void addView(DanmakuView danmakuView) {
        if (danmakuView != null) {
            // Each view is cleared before it joins the list. A null view is still added as a weak
            // reference to null, so it still takes up an index for sendDanmaku.
            danmakuView.clear();
        }
        if (danmakuViews != null) {
            danmakuViews.add(new WeakReference<>(danmakuView));
        }
    }

    public void sendDanmaku(DanmakuEntity danmakuEntity, boolean sendSelf) {
        if (danmakuViews != null) {
            // Index 0 is the first view registered and index 1 the second. If fewer views have
            // been added than the index needs, get throws IndexOutOfBoundsException.
            WeakReference<DanmakuView> first = danmakuViews.get(0);
            if (!sendSelf) {
                first = danmakuViews.get(1);
            }
            // A null model (type 1 without an avatar) or a view that has been collected drops the
            // item without any notice.
            DanmakuModel danmaku = buildDanmaku(danmakuEntity);
            if (first != null && danmaku != null && first.get() != null) {
                first.get().addDanmaku(danmaku);
            }
        }
    }

    private DanmakuModel buildDanmaku(DanmakuEntity danmakuEntity) {
        final DanmakuModel danmaku = new DanmakuModel();
        danmaku.setDisplayType(1);
        danmaku.setPriority(50);
        danmaku.marginLeft = DimensionUtils.dpToPx(appContext, 30);
        if (danmakuEntity.getType() == 1) {
            // 带头像的弹幕
            danmaku.avatarWidth = DimensionUtils.dpToPx(appContext, 28);
            danmaku.avatarHeight = DimensionUtils.dpToPx(appContext, 28);
            String headImg = danmakuEntity.getAvatar();
            // Type 1 requires an avatar; without one the method returns null and nothing is shown.
            if (TextUtils.isEmpty(headImg)) {
                return null;
            }
            String headImgUrl = ImageUrlUtils.resolveImageUrl(headImg, ImageStyle.SIZE_200_CIRCLE);
            // The avatar loads asynchronously into the model. The model is returned at once and
            // may be displayed before onResourceReady sets avatar; a load that never completes
            // leaves avatar unset.
            GlideApp.with(appContext).
                    asBitmap().load(headImgUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    danmaku.avatar = resource;
                }
            });

            danmaku.textSize = DimensionUtils.spToPx(appContext, 10);
            danmaku.textColor = ContextCompat.getColor(appContext, R.color.white);
            danmaku.textMarginLeft = DimensionUtils.dpToPx(appContext, 20);
            danmaku.text = danmakuEntity.getText();

            danmaku.textBackground = ContextCompat.getDrawable(appContext, R.drawable.bg_dynamic_barrage);
            danmaku.textBackgroundMarginLeft = DimensionUtils.dpToPx(appContext, -7);
            danmaku.textBackgroundPaddingTop = DimensionUtils.dpToPx(appContext, 13);
            danmaku.textBackgroundPaddingTop = DimensionUtils.dpToPx(appContext, 3);
            danmaku.textBackgroundPaddingBottom = DimensionUtils.dpToPx(appContext, 3);
            danmaku.textBackgroundPaddingRight = DimensionUtils.dpToPx(appContext, 13);

            danmaku.enableTouch(true);
            danmaku.setTouchListener(new DanmakuListener() {
            });


        } else if (danmakuEntity.getType() == 2) {
            // 文字弹幕

            danmaku.textSize = DimensionUtils.spToPx(appContext, 10);
            danmaku.textColor = ContextCompat.getColor(appContext, R.color.white);
            // Rich text, when present, takes precedence over the plain text and is built at 18sp.
            if (danmakuEntity.getRichText() != null) {
                danmaku.text = RichTextUtils.build(appContext,
                        danmakuEntity.getRichText(), DimensionUtils.spToPx(appContext, 18), false);
            } else {
                danmaku.text = danmakuEntity.getText();
            }
            danmaku.textBackground = ContextCompat.getDrawable(appContext, R.drawable.corners_danmu);
            danmaku.textBackgroundMarginLeft = DimensionUtils.dpToPx(appContext, 8);
            danmaku.textBackgroundPaddingTop = DimensionUtils.dpToPx(appContext, 2);
            danmaku.textBackgroundPaddingBottom = DimensionUtils.dpToPx(appContext, 2);
            danmaku.textBackgroundPaddingRight = DimensionUtils.dpToPx(appContext, 8);

            danmaku.enableTouch(false);
        }
        // For any type other than 1 or 2, the model carries only the display type, the priority
        // and the left margin.
        return danmaku;
    }

}
