/*
 * Renders gift details into an overlay inside a parent view, captures the whole parent as a
 * bitmap, saves it to a file and stores that file's path back on the ShareInfo record as its
 * coverUrl. The overlay is found by its "screen_shot" tag or inflated once, and it is kept hidden
 * except around a capture. bindScreenShot handles the single record given to the constructor and
 * waits for Glide to load the frame image. loadAndShowScreenShots downloads each record's image
 * and a background on an io thread, then hands the list to showScreenShots on the main thread,
 * which captures each record, calls the callback and clears the shared background and cache path.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.ciciyy.cc.R;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.callback.ResponseCallback;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.friendroom.ShareInfo;
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomLuckyGiftLayout;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GiftScreenShotHelper {

    /**
     * The record that bindScreenShot renders; its width, height, loaded flag and coverUrl are
     * changed in place.
     */
    @NotNull
    private ShareInfo screenShotData;

    @NotNull
    private ViewGroup parentView;

    /**
     * Hidden during a capture by bindScreenShot if it is animating, then shown again afterwards.
     */
    @Nullable
    private LottieAnimationView animationView;

    /**
     * Hidden during a capture if it was visible, and restored only in that case.
     */
    @Nullable
    private ChatRoomLuckyGiftLayout luckyGiftLayout;

    /**
     * Set on an io thread by loadAndShowScreenShots, applied to the overlay by showScreenShots and
     * reset to null after the callback runs.
     */
    @Nullable
    private Drawable backgroundDrawable;

    @Nullable
    public final LottieAnimationView getAnimationView() {
        return this.animationView;
    }

    @Nullable
    public final ChatRoomLuckyGiftLayout getLuckyGiftLayout() {
        return this.luckyGiftLayout;
    }
    @NotNull
    public final ViewGroup getParentView() {
        return this.parentView;
    }

    @NotNull
    public final ShareInfo getScreenShotData() {
        return this.screenShotData;
    }


    /**
     * Searches the children from last to first for one tagged "screen_shot". If none is found, it
     * inflates layout_gift_screen_shot attached to parentView and tags its cl_screen_root, so
     * later calls reuse that view instead of inflating again. It returns null if the inflated
     * layout has no cl_screen_root.
     */
    private final View findOrCreateScreenShotView() {
        int i = this.parentView.getChildCount() - 1;
        View screenShotView = null;

        while (i >= 0) {
            View child = this.parentView.getChildAt(i);
            Intrinsics.checkExpressionValueIsNotNull(child, "child");
            if (Intrinsics.areEqual("screen_shot", child.getTag())) {
                screenShotView = child;
                break;
            }
            --i;
        }

        if (screenShotView == null) {
            LayoutInflater.from(this.parentView.getContext()).inflate(R.layout.layout_gift_screen_shot, this.parentView, true);
            screenShotView = this.parentView.findViewById(R.id.cl_screen_root);
            ConstraintLayout screenRoot = (ConstraintLayout) screenShotView;
            if (screenRoot != null) {
                screenRoot.setTag("screen_shot");
            }
        }

        return screenShotView;
    }

    public final void bindScreenShot() {
        // The overlay is held in a Ref.ObjectRef so that the anonymous Glide target below can read
        // the same view when the image arrives.
        final Ref.ObjectRef showView = new Ref.ObjectRef();
        showView.element = this.findOrCreateScreenShotView();
        View showViewVal = (View) showView.element;
        if (showViewVal != null) {
            // The overlay stays hidden until the frame image is ready, so the text updates below
            // are not seen on screen.
            showViewVal.setVisibility(View.GONE);
        }

        View rootView = (View) showView.element;
        ImageView ivFrame = null;
        TextView tvFrom;
        if (rootView != null) {
            tvFrom = (TextView) rootView.findViewById(R.id.tv_from);
        } else {
            tvFrom = null;
        }
        // With title "A" and subtitle "B" the text is "A(B)". With an empty subtitle only the
        // title is shown, and String.valueOf turns a null title into "null".
        if (!TextUtils.isEmpty(this.screenShotData.getSubtitle())) {
            if (tvFrom != null) {
                tvFrom.setText(this.screenShotData.getTitle() + "(" + this.screenShotData.getSubtitle() + ")");
            }
        } else if (tvFrom != null) {
            tvFrom.setText(String.valueOf(this.screenShotData.getTitle()));
        }

        rootView = (View) showView.element;
        TextView tvToUser;
        if (rootView != null) {
            tvToUser = (TextView) rootView.findViewById(R.id.tv_to_user);
        } else {
            tvToUser = null;
        }
        if (tvToUser != null) {
            tvToUser.setText(this.screenShotData.getPath());
        }

        rootView = (View) showView.element;
        TextView tvGiftName;
        if (rootView != null) {
            tvGiftName = (TextView) rootView.findViewById(R.id.tv_gift_name);
        } else {
            tvGiftName = null;
        }
        if (tvGiftName != null) {
            tvGiftName.setText(this.screenShotData.getUrl());
        }

        rootView = (View) showView.element;
        TextView tvGiftNum;
        if (rootView != null) {
            tvGiftNum = (TextView) rootView.findViewById(R.id.tv_gift_num);
        } else {
            tvGiftNum = null;
        }
        ShareInfo data = this.screenShotData;
        // Moves height into width and resets height to 0: width 3 and height 2 become 5 and 0, and
        // the label reads "*5". A second call with height still 0 leaves width unchanged.
        data.setWidth(data.getWidth() + this.screenShotData.getHeight());
        this.screenShotData.setHeight(0);
        this.screenShotData.setLoaded(false);
        if (tvGiftNum != null) {
            tvGiftNum.setText("*" + this.screenShotData.getWidth());
        }

        rootView = (View) showView.element;
        TextView tvFromUser;
        if (rootView != null) {
            tvFromUser = (TextView) rootView.findViewById(R.id.tv_from_user);
        } else {
            tvFromUser = null;
        }
        if (tvFromUser != null) {
            tvFromUser.setText(this.screenShotData.getTitle());
        }

        rootView = (View) showView.element;
        if (rootView != null) {
            ivFrame = (ImageView) rootView.findViewById(R.id.iv_frame);
        }

        if (ivFrame != null) {
            final ImageView frameView = ivFrame;
            // The frame URL comes from the record's tag at original size. Everything after this
            // runs only when the bitmap is delivered, and onLoadCleared does nothing.
            GlideApp.with(ivFrame).asBitmap().load(ImageUrlUtils.resolveImageUrl(this.screenShotData.getTag(), ImageStyle.SIZE_ORIGINAL)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Intrinsics.checkParameterIsNotNull(resource, "resource");
                    LottieAnimationView animView = GiftScreenShotHelper.this.getAnimationView();
                    // An animation that is currently running is hidden so it does not appear in
                    // the captured bitmap.
                    if (animView != null && animView.isAnimating()) {
                        animView = GiftScreenShotHelper.this.getAnimationView();
                        if (animView != null) {
                            animView.setVisibility(View.GONE);
                        }
                    }

                    ChatRoomLuckyGiftLayout giftLayout = GiftScreenShotHelper.this.getLuckyGiftLayout();
                    // The visibility is recorded before hiding, so the layout is shown again only
                    // if it was visible before the capture.
                    boolean giftLayoutWasVisible = giftLayout != null && giftLayout.getVisibility() == View.VISIBLE;
                    if (giftLayoutWasVisible) {
                        giftLayout = GiftScreenShotHelper.this.getLuckyGiftLayout();
                        if (giftLayout != null) {
                            giftLayout.setVisibility(View.GONE);
                        }
                    }

                    View screenView = (View) showView.element;
                    if (screenView != null) {
                        screenView.setVisibility(View.VISIBLE);
                    }

                    frameView.setImageBitmap(resource);

                    File file;
                    // The capture and save happen only when the room controller reports a chat
                    // room id. Otherwise the overlay is shown and hidden again without any file
                    // being written.
                    if (RoomEntranceController.Companion.getInstance().hasChatRoomId()) {
                        Bitmap viewBitmap = DensityUtils.captureViewBitmap(GiftScreenShotHelper.this.getParentView());
                        Context context = GiftScreenShotHelper.this.getParentView().getContext();
                        file = ImageUtils.saveScreenshot(viewBitmap, context, GiftScreenShotHelper.this.getScreenShotData().getDesc());
                        Intrinsics.checkExpressionValueIsNotNull(file, "file");
                        GiftScreenShotHelper.this.getScreenShotData().setCoverUrl(file.getAbsolutePath());
                    }

                    animView = GiftScreenShotHelper.this.getAnimationView();
                    // The check is on isAnimating, not on the earlier hide, so an animation that
                    // is still running ends up visible even if it was never hidden here.
                    if (animView != null && animView.isAnimating()) {
                        animView = GiftScreenShotHelper.this.getAnimationView();
                        if (animView != null) {
                            animView.setVisibility(View.VISIBLE);
                        }
                    }

                    giftLayout = GiftScreenShotHelper.this.getLuckyGiftLayout();
                    if (giftLayoutWasVisible && giftLayout != null) {
                        giftLayout.setVisibility(View.VISIBLE);
                    }

                    screenView = (View) showView.element;
                    if (screenView != null) {
                        // The overlay returns to GONE after the capture; all of this runs inside
                        // one main-thread callback.
                        screenView.setVisibility(View.GONE);
                    }

                }
            });
        }

    }

    public final void setBackgroundDrawable(@Nullable Drawable showViewVal) {
        this.backgroundDrawable = showViewVal;
    }

    /**
     * Touches views, so it must run on the main thread; loadAndShowScreenShots calls it after each
     * item's file has been set. The overlay's children are looked up once and refilled for every
     * item, and each pass writes a separate screenshot, so each item gets its own coverUrl. If
     * iv_frame is missing, nothing is captured, but callBack still receives onSuccess.
     */
    public final void showScreenShots(@NotNull List<ShareInfo> value, @NotNull final ResponseCallback<Object> callBack) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        View showViewVal = this.findOrCreateScreenShotView();
        TextView tvFrom;
        if (showViewVal != null) {
            tvFrom = (TextView) showViewVal.findViewById(R.id.tv_from);
        } else {
            tvFrom = null;
        }

        TextView tvToUser;
        if (showViewVal != null) {
            tvToUser = (TextView) showViewVal.findViewById(R.id.tv_to_user);
        } else {
            tvToUser = null;
        }

        TextView tvGiftName;
        if (showViewVal != null) {
            tvGiftName = (TextView) showViewVal.findViewById(R.id.tv_gift_name);
        } else {
            tvGiftName = null;
        }

        TextView tvGiftNum;
        if (showViewVal != null) {
            tvGiftNum = (TextView) showViewVal.findViewById(R.id.tv_gift_num);
        } else {
            tvGiftNum = null;
        }

        TextView tvFromUser;
        if (showViewVal != null) {
            tvFromUser = (TextView) showViewVal.findViewById(R.id.tv_from_user);
        } else {
            tvFromUser = null;
        }

        ImageView ivFrame;
        if (showViewVal != null) {
            ivFrame = (ImageView) showViewVal.findViewById(R.id.iv_frame);
        } else {
            ivFrame = null;
        }

        if (showViewVal != null) {
            showViewVal.setVisibility(View.VISIBLE);
        }
        if (showViewVal != null) {
            // The drawable loaded from the cache directory becomes the backdrop of every capture
            // in this batch.
            showViewVal.setBackground(this.backgroundDrawable);
        }

        if (ivFrame != null) {
            for (ShareInfo item : value) {
                if (!TextUtils.isEmpty(item.getSubtitle())) {
                    if (tvFrom != null) {
                        tvFrom.setText(item.getTitle() + "(" + item.getSubtitle() + ")");
                    }
                } else if (tvFrom != null) {
                    tvFrom.setText(String.valueOf(item.getTitle()));
                }

                if (tvToUser != null) {
                    tvToUser.setText(item.getPath());
                }

                if (tvGiftName != null) {
                    tvGiftName.setText(item.getUrl());
                }

                // Same width/height folding as in bindScreenShot: width 3 and height 2 give the
                // label "*5".
                item.setWidth(item.getWidth() + item.getHeight());
                item.setHeight(0);
                if (tvGiftNum != null) {
                    tvGiftNum.setText("*" + item.getWidth());
                }

                if (tvFromUser != null) {
                    tvFromUser.setText(item.getTitle());
                }

                Bitmap decodeFile;
                File name = item.getFile();
                // The image is the file that loadAndShowScreenShots downloaded for this item; a
                // null file gives a null path.
                decodeFile = BitmapFactory.decodeFile(name != null ? name.getPath() : null);
                ivFrame.setImageBitmap(decodeFile);
                Bitmap viewBitmap = DensityUtils.captureViewBitmap(this.parentView);
                Context context = this.parentView.getContext();
                File file = ImageUtils.saveScreenshot(viewBitmap, context, item.getDesc());
                Intrinsics.checkExpressionValueIsNotNull(file, "file");
                item.setCoverUrl(file.getAbsolutePath());
                // Marks the item as not loaded after its screenshot is saved, as bindScreenShot
                // does.
                item.setLoaded(false);
            }
        }

        if (showViewVal != null) {
            showViewVal.setVisibility(View.GONE);
        }

        // The callback runs before the cleanup. The background is then dropped, the file or
        // directory at the shared cache path is deleted if it exists, and that path is reset, so
        // the next batch must set it again.
        callBack.onSuccess(new Object());
        this.backgroundDrawable = null;
        File deleteCache = new File(ShareInfo.Companion.getCacheDir());
        if (deleteCache.exists()) {
            deleteCache.delete();
        }

        ShareInfo.Companion.setCacheDir("");
    }

    /**
     * Entry point for a batch. On an io thread it downloads each item's tag image as a file sized
     * to the screen rectangle, blocking on get(), then loads the shared cache path as the
     * background drawable. The list is then emitted and passed to showScreenShots on the main
     * thread. A null list and any error routed to onApiError or onNetError all end in
     * callBack.onError with an empty message and code 0.
     */
    public final void loadAndShowScreenShots(@NotNull final List<ShareInfo> screenShotDatas, @NotNull final ResponseCallback<Object> callBack) {
        Intrinsics.checkParameterIsNotNull(screenShotDatas, "screenShotDatas");
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public final void subscribe(@NotNull ObservableEmitter it) throws InterruptedException, ExecutionException {
                Intrinsics.checkParameterIsNotNull(it, "it");

                // 在后台线程同步下载每一项的图片文件
                for (ShareInfo item : screenShotDatas) {
                    // Each get() blocks until its download finishes, so the items are fetched one
                    // after another, never in parallel.
                    item.setFile((File) GlideApp.with(GiftScreenShotHelper.this.getParentView().getContext()).asFile()
                            .load(ImageUrlUtils.resolveImageUrl(item.getTag(), ImageStyle.SIZE_ORIGINAL))
                            .submit(DensityUtils.getScreenRect(GiftScreenShotHelper.this.getParentView().getContext()).width(),
                                    DensityUtils.getScreenRect(GiftScreenShotHelper.this.getParentView().getContext()).height())
                            .get());
                }

                GiftScreenShotHelper helper = GiftScreenShotHelper.this;
                // This write happens on the io thread; showScreenShots reads the field later on
                // the main thread after observeOn.
                helper.setBackgroundDrawable((Drawable) GlideApp.with(helper.getParentView().getContext())
                        .load(ShareInfo.Companion.getCacheDir())
                        .submit(DensityUtils.getScreenRect(GiftScreenShotHelper.this.getParentView().getContext()).width(),
                                DensityUtils.getScreenRect(GiftScreenShotHelper.this.getParentView().getContext()).height())
                        .get());
                it.onNext(screenShotDatas);
                it.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new ResultSubscriber() {
            public void onSuccess(@Nullable List<ShareInfo> value) {
                if (value != null) {
                    GiftScreenShotHelper.this.showScreenShots(value, callBack);
                } else {
                    callBack.onError("", 0);
                }

            }

            @Override
            public void onApiError(int apiCode, @Nullable String apiName, @Nullable Object data) {
                callBack.onError("", 0);

            }

            @Override
            public void onSuccess(Object data) {
                // Routes the untyped onSuccess to the list overload; the cast is unchecked.
                this.onSuccess((List) data);
            }

            @Override
            public void onNetError(@Nullable String message) {
                callBack.onError("", 0);
            }
                });
    }

    /**
     * parentView and screenShotData must be non-null or Intrinsics throws. animationView and
     * luckyGiftLayout may be null, and every use checks them for null.
     */
    public GiftScreenShotHelper(@NotNull ViewGroup parentView,  @Nullable LottieAnimationView animationView, @Nullable ChatRoomLuckyGiftLayout luckyGiftLayout, @NotNull ShareInfo screenShotData) {
        super();
        Intrinsics.checkParameterIsNotNull(parentView, "parent");
        Intrinsics.checkParameterIsNotNull(screenShotData, "screenShotData");
        this.parentView = parentView;
        this.luckyGiftLayout = luckyGiftLayout;
        this.screenShotData = screenShotData;
        this.animationView = animationView;
    }
}
