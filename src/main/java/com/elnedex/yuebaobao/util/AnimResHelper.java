/*
 * Finds local Lottie animation folders and turns them into animation views or compositions. Each
 * animation lives in a folder named after it, under either animRes or animAttire in the app
 * directory. The folder holds <name>.json and an images subfolder, and both must exist for any
 * loader to proceed. Views are returned at once, while the composition loads asynchronously;
 * playback starts from frame 0 when the result arrives. Attire animations can swap the asset
 * "0.png" for a bitmap rendered from a user view, so a mount shows the entering user.
 */
package com.elnedex.yuebaobao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.elnedex.yuebaobao.app.AppConstants;
import com.elnedex.yuebaobao.model.AttireMountAnim;
import com.elnedex.yuebaobao.ui.view.AttireMountUserNormalView;
import com.elnedex.yuebaobao.ui.view.AttireMountUserView;
import com.elnedex.yuebaobao.ui.view.AvatarView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class AnimResHelper {
    /**
     * This returns the folder with a trailing separator, for example <animRoot>/gift/ for name
     * "gift"; getAnimPath returns the same folder without the trailing separator.
     */
    public static String getAnimDir(String name) {
        String dir = getAnimRoot() + File.separator + name;
        return dir + File.separator;
    }

    public static String getZipDir() {
        return getAnimRoot() + File.separator + "zips" + File.separator;
    }

    /**
     * This returns null when the JSON or the images folder is missing, or when the file cannot be
     * opened. Otherwise the returned view is still blank until the listener below sets the
     * composition.
     */
    public static LottieAnimationView createAnimView(Context context, String name) {
        String dir = getAnimRoot() + File.separator + name;
        File file = new File(dir, name + ".json");
        File imagesDir = new File(dir + File.separator + "images");
        if (file.exists() && imagesDir.exists()) {
            FileInputStream stream;
            try {
                stream = new FileInputStream(file);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                stream = null;
            }
            if (stream == null) {
                return null;
            }
            LottieAnimationView view = new LottieAnimationView(context);
            view.useHardwareAcceleration(true);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Image assets are read from the images folder on demand rather than from the APK.
            view.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    String path = imagesDir.getAbsolutePath() + File.separator + asset.getFileName();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = true;
                    // RGB_565 stores 2 bytes per pixel and has no alpha channel, so a 100x100
                    // frame takes 20,000 bytes instead of 40,000 in ARGB_8888.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inDensity = 160;
                    return BitmapFactory.decodeFile(path, options);
                }
            });
            // The animation name is passed as the cache key for the composition.
            LottieCompositionFactory.fromJsonInputStream(stream, name)
                    .addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition composition) {
                    view.setFrame(0);
                    view.setComposition(composition);
                    view.playAnimation();
                }
            });
            return view;
        }
        return null;
    }

    /**
     * This is the root under the app directory for general animations; getAttireRoot is the
     * sibling root for attire and VIP animations.
     */
    public static String getAnimRoot() {
        return FileUtil.getDirPath(AppConstants.appDir) + File.separator + "animRes";
    }

    /**
     * The view is never attached to a window. It is measured with size 0 in UNSPECIFIED mode, so
     * it takes the size its content wants, then laid out at the origin before its drawing cache is
     * read. Any earlier cache is destroyed first, so stale content is not returned.
     */
    private static Bitmap createBitmapFromView(View view) {
        if (view == null) {
            return null;
        }
        view.destroyDrawingCache();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache(false);
    }

    /**
     * This unpacks the mount's id, type and colours into createAttireAnimView. Note that the
     * callee takes extraValue before extraText.
     */
    public static LottieAnimationView createMountAnimView(Context context, AttireMountAnim anim, Bitmap bitmap,
            String userText, String extraText, int extraValue) {
        return createAttireAnimView(context, anim.dressId, anim.animationType, anim.inRoomColor, anim.nickNameColor,
                userText, extraValue, extraText, bitmap);
    }

    public static LottieAnimationView createAttireAnimView(Context context, String dressId, String animationType,
            String inRoomColor, String nickNameColor, String userText, int extraValue, String extraText,
            Bitmap bitmap) {
        // The lookup works like createAnimView but under the attire root, keyed by dressId.
        String dir = getAttireRoot() + File.separator + dressId;
        File file = new File(dir, dressId + ".json");
        File imagesDir = new File(dir + File.separator + "images");
        if (file.exists() && imagesDir.exists()) {
            FileInputStream stream;
            try {
                stream = new FileInputStream(file);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                stream = null;
            }
            if (stream == null) {
                return null;
            }
            // Colours arrive as decimal strings and become six-digit hex with a leading "#", for
            // example "255" becomes "#0000ff" and "16711680" becomes "#ff0000". Text that is not a
            // decimal number throws NumberFormatException out of this method. The hex strings are
            // built once here, outside the delegate, and reused on every asset fetch.
            String nickNameColorHex = String.format("#%06x", Integer.parseInt(nickNameColor));
            String inRoomColorHex = String.format("#%06x", Integer.parseInt(inRoomColor));
            LottieAnimationView view = new LottieAnimationView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view.useHardwareAcceleration(true);
            view.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    // The "0.png" asset is replaced by a rendered user view
                    if (TextUtils.equals("0.png", asset.getFileName())) {
                        FrameLayout layout;
                        // Type "1" draws a plain user view without the avatar bitmap. Any other
                        // type, including null, uses the mount view that also shows the bitmap.
                        if (TextUtils.equals("1", animationType)) {
                            AttireMountUserNormalView normalView = new AttireMountUserNormalView(context);
                            layout = normalView;
                            normalView.showUser(nickNameColorHex, inRoomColorHex, userText, extraText, extraValue);
                        } else {
                            AttireMountUserView mountView = new AttireMountUserView(context);
                            layout = mountView;
                            mountView.bindData(nickNameColorHex, inRoomColorHex, bitmap, userText, extraText,
                                    extraValue);
                        }
                        // The rendered view stands in for the "0.png" image, so the animation
                        // plays the user's name and details in that slot.
                        return AnimResHelper.createBitmapFromView(layout);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = true;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    return BitmapFactory.decodeFile(imagesDir.getAbsolutePath() + File.separator + asset.getFileName(), options);
                }
            });
            LottieCompositionFactory.fromJsonInputStream(stream, dressId)
                    .addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition composition) {
                    view.setFrame(0);
                    view.setComposition(composition);
                    view.playAnimation();
                }
            });
            return view;
        }
        return null;
    }

    /**
     * No view is built here. When the folder is missing or the file cannot be opened, the method
     * returns silently and the callback is never called. The callback is also skipped when the
     * loaded composition is null.
     */
    public static void loadAttireComposition(Context context, String name, AvatarView.AnimationCallback callback) {
        String dir = getAttireRoot() + File.separator + name;
        File file = new File(dir, name + ".json");
        File imagesDir = new File(dir + File.separator + "images");
        if (file.exists() && imagesDir.exists()) {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(file);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
            if (stream == null) {
                return;
            }
            LottieCompositionFactory.fromJsonInputStream(stream, name)
                    .addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition composition) {
                    if (composition != null) {
                        callback.onCompositionLoaded(composition);
                    }
                }
            });
        }
    }

    /**
     * For vipLevel 3 this reads <attireRoot>/vip3/vip3.json and vip3/images, and uses "vip3" as
     * the cache key.
     */
    public static LottieAnimationView createVipAnimView(Context context, int vipLevel) {
        String dir = getAttireRoot() + File.separator + "vip" + vipLevel;
        File file = new File(dir, "vip" + vipLevel + ".json");
        File imagesDir = new File(dir + File.separator + "images");
        if (file.exists() && imagesDir.exists()) {
            FileInputStream stream;
            try {
                stream = new FileInputStream(file);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                stream = null;
            }
            if (stream == null) {
                return null;
            }
            LottieAnimationView view = new LottieAnimationView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view.useHardwareAcceleration(true);
            view.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = true;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    return BitmapFactory.decodeFile(imagesDir.getAbsolutePath() + File.separator + asset.getFileName(), options);
                }
            });
            LottieCompositionFactory.fromJsonInputStream(stream, "vip" + vipLevel).addListener(composition -> {
                view.setFrame(0);
                view.setComposition(composition);
                view.playAnimation();
            });
            return view;
        }
        return null;
    }

    /**
     * This applies the same existence test the loaders use, so a true result means a loader will
     * find both the JSON and the images folder. fromAnimRoot chooses animRes over animAttire.
     */
    public static boolean hasAnimRes(Context context, String name, boolean fromAnimRoot) {
        String dir = new StringBuilder().append(fromAnimRoot ? getAnimRoot() : getAttireRoot()).append(File.separator).append(name).toString();
        File file = new File(dir, name + ".json");
        File imagesDir = new File(dir + File.separator + "images");
        return file.exists() && imagesDir.exists();
    }

    public static String getAttireRoot() {
        return FileUtil.getDirPath(AppConstants.appDir) + File.separator + "animAttire";
    }

    public static String getAnimPath(String name) {
        return getAnimRoot() + File.separator + name;
    }
}
