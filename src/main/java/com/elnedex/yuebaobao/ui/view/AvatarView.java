/*
 * Shows a circular avatar with an optional border drawn over it. Avatar images load through Glide.
 * setBorderAnimated plays a Lottie border when that animation's zip is in the app cache. Otherwise
 * it loads a static border image from the avatar URL argument. The last pair of border sources is
 * remembered so that a repeated call can return early. When the hosting context is a
 * LifecycleOwner, the border pauses and resumes with it. On destroy the view drops its references,
 * and after that the methods that check for null do nothing.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.bumptech.glide.load.DecodeFormat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.prefs.MountAnimManager;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.AttireMountAnim;
import com.elnedex.yuebaobao.net.util.ZipUtil;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.LottieUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

public class AvatarView extends ConstraintLayout {

    /**
     * Border source pair from the latest isSameSource call. It is written both by
     * setBorderAnimated and by clearBorder(true).
     */
    private String lastUrl;
    private String lastFallbackUrl;
    /**
     * Set by cancelBorder and cleared by each setBorderAnimated that goes past the early return. A
     * composition that arrives while it is set is dropped.
     */
    private boolean cancelled;

    @Bind(R.id.iv_avatar)
    public FixCircleImageView avatar;

    @Bind(R.id.lottie_border)
    public LottieAnimationView border;

    /**
     * Becomes true once an async Lottie load has been started. With a repeated source pair it
     * makes setBorderAnimated return early.
     */
    private boolean borderLoading;

    /**
     * Only ON_RESUME events after the first one resume the border.
     */
    private boolean skipFirstResume = true;
    private Context context;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * After this runs, every method that null-checks avatar or border turns into a no-op.
     */
    private void releaseViews() {
        context = null;
        avatar = null;
        border = null;
    }

    /**
     * bind must follow inflate because it looks up the children just added. The border setup below
     * depends on the bound field.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_avatar, this);
        ButterKnife.bind(this);
        border.useHardwareAcceleration(true);
        registerLifecycleObserver();
    }

    /**
     * Nothing is registered when the context is not a LifecycleOwner, and the border is then never
     * paused or resumed by lifecycle events.
     */
    private void registerLifecycleObserver() {
        try {
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle()
                        .addObserver(new LifecycleEventObserver() {
                            @Override
                            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                                switch (event) {
                                    case ON_RESUME: {
                                        if (skipFirstResume) {
                                            skipFirstResume = false;
                                        } else {
                                            // While hosted in MainActivity, lifecycle events never
                                            // pause or resume the border.
                                            if (!(context instanceof MainActivity)) {
                                                resumeBorderAnimation();
                                            }
                                        }
                                        break;
                                    }
                                    case ON_PAUSE: {
                                        if (!(context instanceof MainActivity)) {
                                            pauseBorderAnimation();
                                        }
                                        break;
                                    }

                                    case ON_DESTROY: {
                                        // Removal goes through a cast to BaseActivity. Any
                                        // exception here, including one from that cast, is only
                                        // reported and skips releaseViews.
                                        try {
                                            ((BaseActivity) context).getLifecycle().removeObserver(this);
                                            releaseViews();
                                        } catch (Exception e) {
                                            CrashReport.postCatchedException(new Throwable("avatar destroy exception:" + e.getMessage()));
                                        }
                                        break;
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("avatar lottie monitor error:" + e.getMessage()));
        }
    }

    public void pauseBorderAnimation() {
        try {
            if (border != null) {
                border.pauseAnimation();
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("avatar lottie pause error:" + e.getMessage()));
        }
    }

    /**
     * Loads the 200-size variant decoded as RGB_565, two bytes per pixel instead of four. The
     * default avatar shows until the image arrives.
     */
    public AvatarView setAvatarUrl(String url) {
        if (avatar != null) {
            GlideApp.with(this)
                    .load(ImageUrlUtils.resolveImageUrl(url, ImageStyle.SIZE_200))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(avatar);
        }
        return this;
    }

    /**
     * A pending async composition is dropped. The border and the remembered pair are cleared, so
     * the next setBorderAnimated with real URLs starts over.
     */
    public void cancelBorder() {
        cancelled = true;
        clearBorder(true);
    }

    public void resumeBorderAnimation() {
        try {
            if (border != null) {
                border.resumeAnimation();
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("avatar lottie resume error:" + e.getMessage()));
        }
    }

    /**
     * With clearSource true, the remembered pair is reset to two empty strings through
     * isSameSource. Its result is ignored here.
     */
    private void clearBorder(boolean clearSource) {
        if (border != null) {
            border.cancelAnimation();
            border.setImageBitmap(null);
        }

        if (clearSource) {
            isSameSource("", "");
        }
    }

    /**
     * A null drawable cancels the border completely. A non-null one is shown directly and leaves
     * the remembered pair unchanged.
     */
    public AvatarView setBorderDrawable(Drawable drawable) {
        if (drawable == null) {
            cancelBorder();
        } else {
            border.setImageDrawable(drawable);
        }
        return this;
    }

    public AvatarView setBorder(String lottieUrl, String avatarUrl) {
        return setBorderAnimated(lottieUrl, avatarUrl, true);
    }

    /**
     * The call returns early only when the pair repeats and either a load was already started or
     * the animation is not cached. For example, a second identical call after a static fallback
     * returns at once. The same call made once the zip exists loads the animation. isSameSource
     * stores the new pair even when the call continues.
     */
    public AvatarView setBorderAnimated(String lottieUrl, String avatarUrl, boolean playAnim) {
        if (isSameSource(lottieUrl, avatarUrl) && (borderLoading || !isBorderCached(lottieUrl))) {
            return this;
        }
        // Clearing cancelled lets this load deliver its composition. clearBorder(false) stops the
        // old animation but keeps the pair just stored.
        cancelled = false;
        clearBorder(false);
        borderLoading = false;

        // A null lottieUrl or an uncached animation falls back to the static image at avatarUrl.
        if (border != null && lottieUrl != null && isBorderCached(lottieUrl)) {
            try {
                LottieUtils.loadAnimationAsync(getContext(), lottieUrl, composition -> {
                    if (border != null && !cancelled) {
                        // Lottie asks this delegate for each image asset. The asset is read from
                        // the unpacked folder named after lottieUrl under animAttire in the cache
                        // directory and decoded as RGB_565.
                        border.setImageAssetDelegate(lottieImageAsset -> {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inScaled = true;
                            options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            return BitmapFactory.decodeFile(FileUtils.resolveCacheDir(AppBase.appContext) + File.separator + "animAttire" + File.separator + lottieUrl + File.separator + "images" + File.separator + lottieImageAsset.getFileName(), options);
                        });
                        // When playAnim is false, the composition is set but left still.
                        border.setFrame(0);
                        border.setComposition(composition);
                        if (playAnim)
                            border.playAnimation();
                    }
                });
                // Set only after the async request is issued. If loadAnimationAsync throws, the
                // flag stays false and the error is only reported.
                borderLoading = true;
            } catch (Exception e) {
                CrashReport.postCatchedException(new Throwable("set border error:" + e.getMessage()));
            }
        } else {
            loadBorderImage(avatarUrl);
        }
        return this;
    }

    /**
     * A null URL empties the border. Otherwise the image is resolved with ImageStyle.NOTHING and
     * loaded into the border view.
     */
    private AvatarView loadBorderImage(String avatarUrl) {
        if (border != null) {
            if (avatarUrl == null) {
                border.setImageBitmap(null);
            } else {
                GlideApp.with(border)
                        .load(ImageUrlUtils.resolveImageUrl(avatarUrl, ImageStyle.NOTHING))
                        .into(border);
            }
        }
        return this;
    }

    /**
     * Cached means MountAnimManager knows the animation and its zip exists in animAttire/zips as a
     * non-empty regular file. The zip's name comes from the full horseUrl. An unknown URL counts
     * as not cached.
     */
    private boolean isBorderCached(String lottieUrl) {
        AttireMountAnim anim = MountAnimManager.getInstance().getAnimation(lottieUrl);
        if (anim != null) {
            File file = new File(FileUtils.resolveCacheDir(AppBase.appContext) + File.separator + "animAttire" + File.separator + "zips" + File.separator + ZipUtil.getFileNameFromUrl(ImageUrlUtils.prependHostUrl(anim.horseUrl)));
            return file.exists() && !file.isDirectory() && file.length() > 0;
        }
        return false;
    }

    /**
     * Like setAvatarUrl(String), but with the caller's style and Glide's default decode format.
     */
    public AvatarView setAvatarUrl(String url, ImageStyle style) {
        if (avatar != null) {
            GlideApp.with(this)
                    .load(ImageUrlUtils.resolveImageUrl(url, style))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(avatar);
        }
        return this;
    }

    // Stores the given sources and reports whether both match the previous call
    private boolean isSameSource(String lottieUrl, String avatarUrl) {
        // Both URLs must match, e.g. ("a","b") then ("c","b") counts as different. Two
        // nulls also match, including on the first call.
        boolean sameSource = TextUtils.equals(lottieUrl, lastUrl) && TextUtils.equals(avatarUrl, lastFallbackUrl);
        lastUrl = lottieUrl;
        lastFallbackUrl = avatarUrl;
        return sameSource;
    }

    /**
     * Only the avatar is cleared; the border and the remembered sources stay as they are.
     */
    public void clearAvatar() {
        if (avatar != null) {
            avatar.setImageBitmap(null);
        }
    }

    /**
     * These two setters do not check avatar for null, so they need the views still bound, which
     * means before the host is destroyed.
     */
    public void setBorderColor(int color) {
        avatar.setBorderColor(color);
    }

    public void setBorderWith(int size) {
        avatar.setBorderWidth(size);
    }

    public interface AnimationCallback {
        void onCompositionLoaded(LottieComposition composition);
    }
}
