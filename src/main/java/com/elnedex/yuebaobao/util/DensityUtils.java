/*
 * Static helpers for an Android app's UI layer: dp-to-pixel conversion, seek bar and keyboard
 * handling, topic chips, touch-area expansion, screen and system-bar sizes, resource lookup by
 * formatted name, outlines, bitmap capture and clipboard copy. Most helpers read scale and
 * resources from the Context they are given, while the int-only dp converters use the application
 * context held by AppBase. Badge and icon lookups all go through getChatMsgDrawable, which chooses
 * between a file-backed bitmap and a mipmap found by name. Screen size, screen rect and the
 * main-thread Handler are computed once and kept in static fields for every later call.
 */
package com.elnedex.yuebaobao.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;

import java.lang.reflect.Method;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * px 转 dp类
 */
public class DensityUtils {

    //region 手机像素单位以及转换
    /**
     * dp to pixels on the application context's screen.
     */
    public static int dpToPx(int dp) {
        // Uses the application context, so the density is the app-wide one; this works without an
        // Activity.
        return dpToPx(AppBase.appContext, dp);
    }

    public static int dp2px(int dp) {
        return dpToPx(AppBase.appContext, dp);
    }

    /**
     * Calls onProgress with each new progress of the bar.
     */
    public static void bindSeekBar(SeekBar seekBar, Function1<Integer, Unit> onProgress) {
        bindSeekBar(seekBar, onProgress, null);
    }

    /**
     * Calls onProgress with each new progress, and onRelease with the progress where the user
     * lets go.
     */
    public static void bindSeekBar(SeekBar seekBar, Function1<Integer, Unit> onProgress, Function1<Integer, Unit> onRelease) {
        // Replaces any listener already set on the bar, since a SeekBar holds only one change
        // listener.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The fromUser flag is ignored, so progress set from code triggers onProgress just
                // as dragging does.
                onProgress.invoke(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // onRelease is optional; with null, releasing the thumb does nothing beyond the
                // progress calls already made.
                if (onRelease != null) {
                    onRelease.invoke(bar.getProgress());
                }
            }
        });
    }

    public static int dpToPx(Context context, int dp) {
        // Adds half a pixel in the sign's direction and then truncates, which rounds half away
        // from zero: at density 2.75, 10dp gives 27.5 + 0.5 = 28, and -10dp gives -27.5 - 0.5 =
        // -28.
        float f = context.getResources().getDisplayMetrics().density;
        // compat the negative values, not 0.5f == 1 for negative numbers
        return (int) (dp * f + (dp >= 0 ? 0.5f : -0.5f));
    }

    public static float dpToPxFloat(Context context, float dp) {
        // Same half-pixel bias as dpToPx, but the float is returned as is, without truncation.
        float f = context.getResources().getDisplayMetrics().density;
        // compat the negative values, not 0.5f == 1 for negative numbers
        return dp * f + (dp >= 0 ? 0.5f : -0.5f);
    }

    public static int dpToPxRounded(Context context, float dp) {
        // Takes a fractional dp, so 1.5dp at density 3 gives 4.5 + 0.5 = 5.0, which truncates to
        // 5.
        float f = context.getResources().getDisplayMetrics().density;
        // compat the negative values, not 0.5f == 1 for negative numbers
        return (int) (dp * f + (dp >= 0 ? 0.5f : -0.5f));
    }
    //endregion 手机像素单位以及转换

    public static void createPriseAnimate(View view) {
        // A lift of 20dp combined with a 1.8x scale; the three animators run together for 1000 ms
        // each, and each repeats once.
        int offset = dpToPx(view.getContext(), 20);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationY", 0, -offset);
        translation.setRepeatCount(1);
        translation.setRepeatMode(2);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.8f);
        scaleX.setRepeatCount(1);
        scaleX.setRepeatMode(2);
        scaleY.setRepeatCount(1);
        scaleY.setRepeatMode(2);
        animatorSet.playTogether(translation, scaleX, scaleY);
        animatorSet.setDuration(1000L);
        animatorSet.start();
    }

    public static TextView createTopicView(String title, Context context) {
        // Styles a compact chip with 6dp horizontal padding, a fixed 18dp height and 10dp text;
        // COMPLEX_UNIT_DIP keeps the text from following the user's font scale.
        int padding = DensityUtils.dpToPx(context, 6);
        TextView textView = new TextView(context);
        // The title is wrapped as "#title#"; for "music" the text becomes "#music#".
        textView.setText(ImageUrlUtils.concat("#", title, "#"));
        textView.setHeight(DensityUtils.dpToPx(context, 18));
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        textView.setTextColor(context.getResources().getColor(R.color.dynamic_topic));
        textView.setBackgroundResource(R.drawable.shape_add_topic_bg);
        DensityUtils.expandTouchArea(textView, 0, DensityUtils.dpToPx(textView.getContext(), 3), 0,
                DensityUtils.dpToPx(textView.getContext(), 3));
        return textView;
    }

    /**
     * Same layout as createTopicView, but with the paid-topic color and background, and the text
     * built with plain string concatenation.
     */
    public static TextView createPayTopicView(String title, Context context) {
        int padding = DensityUtils.dpToPx(context, 6);
        TextView textView = new TextView(context);
        textView.setText("#" + title + "#");
        textView.setHeight(DensityUtils.dpToPx(context, 18));
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        textView.setTextColor(context.getResources().getColor(R.color.dynamic_topic_pay));
        textView.setBackgroundResource(R.drawable.shape_add_topic_pay_bg);
        DensityUtils.expandTouchArea(textView, 0, DensityUtils.dpToPx(textView.getContext(), 3), 0, DensityUtils.dpToPx(textView.getContext(), 3));
        return textView;
    }

    public static void expandTouchArea(final View view, final int left, final int top, final int right, final int bottom) {
        // Without a parent there is nowhere to attach a TouchDelegate, so the call does nothing.
        final View parentView = (View) view.getParent();
        if (parentView != null) {
            // Posting defers the read until the parent has laid out its children, because
            // getHitRect before layout returns an empty rect.
            parentView.post(new Runnable() {

                @Override
                public void run() {
                    Rect hitRect = new Rect();
                    view.getHitRect(hitRect);

                    // Each margin moves its edge outward, so positive values grow the area;
                    // top=3dp at density 2 moves the top edge up by 6 pixels.
                    hitRect.left -= left;
                    hitRect.top -= top;
                    hitRect.right += right;
                    hitRect.bottom += bottom;
                    // A View keeps a single TouchDelegate, so this replaces any delegate set
                    // earlier on the same parent, including one for a sibling.
                    parentView.setTouchDelegate(new TouchDelegate(hitRect, view));
                }
            });
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status bar dimension id by reflection and converts it to
        // pixels; any failure along the way leaves the result at 0.
        Class<?> c;
        Object obj;
        java.lang.reflect.Field field;
        int x, statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception ignored) {
        }
        return statusBarHeight;
    }

    /**
     * 获取navigation bar 高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Reports a height only when the window is shorter than the real display; otherwise the
        // result stays 0.
        int result = 0;
        try {
            // hasSoftNavigationBar casts the context to BaseActivity, so a different kind of
            // context lands in the catch block below.
            if (hasSoftNavigationBar(context)) {
                Resources resources = context.getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    result = resources.getDimensionPixelSize(resourceId);
                }
            }
        } catch (Exception e) {
            // The fallback asks the system configuration instead of comparing display metrics, and
            // gives 0 when there is no bar or the dimension is not found.
            if (DensityUtils.hasNavigationBar(context)) {
                Resources resources = context.getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    result = resources.getDimensionPixelSize(resourceId);
                    return result;
                }
            }
            return 0;
        }
        return result;
    }

    /**
     * 检测是否有虚拟按键
     */
    public static boolean hasNavigationBar(Context context) {
        // getIdentifier returns 0 when the framework lacks this resource; in that case the answer
        // falls back to whether the device has a permanent menu key.
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean hasNav = rs.getBoolean(id);
            // check override flag
            String sNavBarOverride = getMainKeysProperty();
            boolean ret;
            // The mainkeys property overrides the framework flag: "1" means hardware keys, so no
            // bar, "0" forces a bar, and any other value, including null, keeps the framework
            // flag.
            if ("1".equals(sNavBarOverride)) {
                ret = false;
            } else if ("0".equals(sNavBarOverride)) {
                ret = true;
            } else {
                ret = hasNav;
            }
            return ret;
        }

        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    private static String getMainKeysProperty() {
        // Returns null on API levels below 19, or when the reflective call to SystemProperties.get
        // throws for any reason.
        String ret = null;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method m = systemProperties.getDeclaredMethod("get", String.class);
                m.setAccessible(true);

                ret = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable ignored) {
            }
        }
        return ret;
    }

    public static void hideKeyboard(Activity activity) {
        try {
            // Acts on whichever view holds focus in the activity; with no focus there is no window
            // token, so nothing is hidden. Any exception is swallowed.
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusView = activity.getCurrentFocus();
            if (focusView != null) {
                manager.hideSoftInputFromWindow(focusView
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ignored) {
        }
    }

    public static boolean hasSoftNavigationBar(Context context) {
        // The app's display metrics leave out the system bars, while the real metrics include
        // them; a positive difference is taken to mean a soft navigation bar.
        DisplayMetrics dm = new DisplayMetrics();
        Display display = ((BaseActivity) context).getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        // 应⽤用的显示区域
        int heightPixels = dm.heightPixels;
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // 如果有虚拟导航栏，总的屏幕高度也有变
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(realDisplayMetrics);
        } else {
            try {
                Class c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, realDisplayMetrics);
            } catch (Exception e) {
                realDisplayMetrics.setToDefaults();
                e.printStackTrace();
            }
        }

        // 可能有虚拟导航栏的总的屏幕大小
        int realHeight = realDisplayMetrics.heightPixels;

        return (realHeight - heightPixels) > 0;
    }

    public static void hideKeyboardDelayed(Window window) {
        // new Handler() binds to the calling thread's Looper, so the caller must be on a Looper
        // thread. The hide runs after messages already queued, once focus has settled.
        new Handler().post(() -> {
            // Returns early when there is no window or no focused view, because no window token
            // can be obtained then.
            if (window == null || window.getCurrentFocus() == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(window.getCurrentFocus().getWindowToken(), 0);
            }
        });
    }

    /**
     * 显示窗口键盘
     *
     * @param context 上下文
     */
    public static void showSoftInput(Context context, EditText editText) {
        // Flag 0 requests an explicit show; the view normally needs focus first, which
        // focusAndShowSoftInput provides.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Focuses the field, then shows the keyboard for it, on the field's thread (callers may be on
     * a Timer's).
     */
    public static void focusAndShowSoftInput(Context context, EditText editText) {
        editText.post(() -> {
            editText.requestFocus();
            showSoftInput(context, editText);
        });
    }

    public static void showToast(String text) {
        // Thin pass-through to ToastUtils.
        ToastUtils.show(text);
    }

    /**
     * 隐藏窗口键盘
     *
     * @param context 上下文
     */
    public static void hideSoftInput(Context context, EditText editText) {
        // Uses the edit text's window token, so the field must be attached to a window for the
        // hide to take effect.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static boolean isKeyboardShowing(Context context) {
        // The context must be an AppCompatActivity. The check compares the decor view height with
        // the bottom of the visible frame: a 2000-pixel decor whose visible frame ends at 1200
        // leaves 800, which is over 200.
        int screenHeight = ((AppCompatActivity) context).getWindow().getDecorView().getHeight();
        //判断窗口可见区域大小
        Rect rect = new Rect();
        ((AppCompatActivity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //如果屏幕高度和Window可见区域底部的差大于200像素，则表示键盘显示状态
        return screenHeight - rect.bottom > 200;
    }

    public static Drawable getDrawableByName(Context context, String format, Object arg) {
        // Locale.CHINA fixes the digit formatting, so "ic_star_%d" with 3 becomes "ic_star_3"
        // whatever the user's locale.
        String name = String.format(Locale.CHINA, format, arg);
        // getIdentifier returns 0 for an unknown name, so getDrawable throws NotFoundException and
        // the method returns null.
        int id = context.getResources().getIdentifier(name, "drawable", "cn.ciciyy.cc");
        Drawable result = null;
        try {
            result = context.getResources().getDrawable(id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Drawable getMipmapDrawable(Context context, String name) {
        // Same lookup as getDrawableByName, but in the mipmap type and without logging; an unknown
        // name yields null.
        int id = context.getResources().getIdentifier(name, "mipmap", "cn.ciciyy.cc");
        Drawable result = null;
        try {
            result = context.getResources().getDrawable(id);
        } catch (Resources.NotFoundException e) {
        }
        return result;
    }

    public static Drawable getChatMsgDrawable(Context context, String format, Object arg) {
        // The "disable" prefix must be tested first, because it also starts with
        // "icon_chat_msg_vip_" and would otherwise take the next branch.
        if (format.startsWith("icon_chat_msg_vip_disable")) {
            // For these two prefixes the format is never applied; only arg.toString() is passed on
            // as the level.
            return getVipBlackDrawable(context, arg.toString());
        }
        if (format.startsWith("icon_chat_msg_vip_")) {
            return getVipDrawable(context, arg.toString());
        }
        // Every other format is filled with arg and looked up as a mipmap, so null is returned
        // when no such resource exists.
        String name = String.format(Locale.CHINA, format, arg);
        return getMipmapDrawable(context, name);
    }

    /**
     * The badge of a vip or guard level.
     */
    public static Drawable getVipDrawable(Context context, int level) {
        // Level 5 matches the "icon_chat_msg_vip_" prefix in getChatMsgDrawable and ends in the
        // file "vip_5.a" under the drawable directory.
        return getChatMsgDrawable(context, "icon_chat_msg_vip_%d", level);
    }

    private static Drawable getVipDrawable(Context context, String level) {
        // Decodes a file from the directory given by FileUtils rather than from packaged
        // resources; level "3" reads "vip_3.a".
        String path = FileUtils.getDrawableResDir() + "vip_" + level + ".a";
        return new BitmapDrawable(context.getResources(), path);
    }

    private static Drawable getVipBlackDrawable(Context context, String level) {
        // Unlike getVipDrawable there is no underscore before the level, so level "3" reads
        // "vip_black3.a".
        String path = FileUtils.getDrawableResDir() + "vip_black" + level + ".a";
        return new BitmapDrawable(context.getResources(), path);
    }

    /**
     * Returns 0, a fully transparent color, when no color resource has the formatted name.
     */
    public static int getColorByName(Context context, String format, Object arg) {
        String name = String.format(Locale.CHINA, format, arg);
        int id = context.getResources().getIdentifier(name, "color", "cn.ciciyy.cc");
        int result = 0;
        try {
            result = context.getResources().getColor(id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Drawable getChatLevelBadgeDrawable(Context context, int arg) {
        return DensityUtils.getChatMsgDrawable(context, "ic_chat_level_badge_%d", arg);
    }

    /**
     * The char is formatted with %s, so '7' looks up "ic_lucky_count_down_7".
     */
    public static Drawable getLuckyCountDownDrawable(Context context, char arg) {
        return DensityUtils.getChatMsgDrawable(context, "ic_lucky_count_down_%s", arg);
    }

    public static Drawable getGuardDrawable(Context context, int arg) {
        return DensityUtils.getChatMsgDrawable(context, "ic_guard_%d", arg);
    }

    public static Drawable getRadioDrawable(Context context, int arg) {
        return DensityUtils.getChatMsgDrawable(context, "ic_radio_%d", arg);
    }

    public static Drawable getRadioSeatDrawable(Context context, int arg) {
        return DensityUtils.getChatMsgDrawable(context, "ic_radio_seat_%d", arg);
    }

    public static Drawable getGuardBorderDrawable(Context context, int arg) {
        return DensityUtils.getChatMsgDrawable(context, "ic_guard_border_%d", arg);
    }

    public static void loadChatLevelIcon(Context context, ImageView view, int level) {
        Drawable levelDrawable = DensityUtils.getChatMsgDrawable(context, "ic_chat_level_%d", level);
        // The view is hidden with GONE when no mipmap exists for the level, so it takes up no
        // layout space.
        if (levelDrawable != null) {
            view.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(levelDrawable).into(view);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static Drawable getNobilityBadgeDrawable(Context context, int level, String gender) {
        // Returns null for level 0 or below, or when gender is "1".
        if (level > 0 && !TextUtils.equals("1", gender)) {
            return DensityUtils.getChatMsgDrawable(context, "ic_nobility_badge_%s", level);
        } else {
            return null;
        }
    }

    public static void loadNobilityIcon(Context context, ImageView view, int level, String gender) {
        Drawable nobilityDrawable = null;
        // The level and gender rule of getNobilityBadgeDrawable also decides here whether anything
        // is looked up; a skipped lookup hides the view.
        if (level > 0 && !TextUtils.equals("1", gender)) {
            nobilityDrawable = DensityUtils.getChatMsgDrawable(context, "ic_nobility_%s", level);
        }
        if (nobilityDrawable != null) {
            view.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(nobilityDrawable).into(view);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void loadNobilityNewBadge(Context context, ImageView view, int level, String gender) {
        Drawable nobilityDrawable = null;
        // Same rule as loadNobilityIcon, but it loads the "ic_nobility_new_" set.
        if (level > 0 && !TextUtils.equals("1", gender)) {
            nobilityDrawable = DensityUtils.getChatMsgDrawable(context, "ic_nobility_new_%s", level);
        }
        if (nobilityDrawable != null) {
            view.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(nobilityDrawable).into(view);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static Point getScreenSize(Activity activity) {
        // The first result is cached in a static field, so later calls return that same Point
        // whatever activity is passed.
        if (screenSize != null) {
            return screenSize;
        }
        Display localDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        // Real metrics include the system bars, so this is the full physical size of the display.
        localDisplay.getRealMetrics(localDisplayMetrics);
        screenSize = new Point(localDisplayMetrics.widthPixels, localDisplayMetrics.heightPixels);
        return screenSize;
    }

    /**
     * The whole screen in pixels, system bars included.
     */
    public static Point getRealScreenSize(Activity activity) {
        // Not cached: each call queries the display again and returns a new Point.
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size;
    }

    public static Rect getScreenRect(Context context) {
        // Cached after the first call, like getScreenSize, so a later context has no effect on the
        // result.
        if (screenRect != null) {
            return screenRect;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Rect r = new Rect();
        Display display = wm.getDefaultDisplay();
        display.getRectSize(r);
        screenRect = r;
        return screenRect;
    }

    private static Point screenSize;
    private static Rect screenRect;

    /**
     * Guards the lazy creation of mainHandler.
     */
    private static final Object lock = new Object();
    private static volatile Handler mainHandler;

    /**
     * Double-checked locking; the volatile field makes a Handler built by one thread fully visible
     * to the others.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    // Bound to the main Looper, so posted work runs on the UI thread whichever
                    // thread called this.
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static boolean isInRange(int index, int startIndex, int range) {
        if (index < 0) {
            return false;
        }
        if (startIndex <= index) {
            return false;
        }
        if (startIndex <= range) {
            return true;
        }
        return false;
    }

    public static Bitmap captureViewBitmap(View view) {
        // Uses the view's current size, so the view must already be laid out with a non-zero width
        // and height or createBitmap throws. ARGB_4444 stores 16 bits per pixel.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // Re-measures at exactly the current size and lays out at the current position, so that
        // draw paints the view into the bitmap at its on-screen size.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.getHeight(),
                View.MeasureSpec.EXACTLY));
        view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(), (int) view.getY() + view.getMeasuredHeight());
        view.draw(canvas);
        return bitmap;
    }

    public static void applyTextOutline(TextView textView, float stroke) {
        // FILL_AND_STROKE strokes the glyph outlines in the text color, which thickens the text;
        // the stroke width is in raw pixels.
        TextPaint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(stroke);
    }

    public static TextView setTextOutline(TextView textView, float stroke) {
        // Same as applyTextOutline, but the stroke is given in dp and rounded to pixels; it
        // returns the view so the call can be chained.
        TextPaint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPxRounded(textView.getContext(), stroke));
        return textView;
    }

    public static void disableRecyclerAnimations(RecyclerView recyclerView) {
        // Needs a non-null item animator that is a SimpleItemAnimator, such as the default one.
        // Otherwise this line or the cast below throws.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public static String getExpressionGifPath(String name) {
        // "smile" becomes "expressionImg/show/smile.gif" before ImageUrlUtils turns it into a full
        // image URL without a style.
        String path = String.format(Locale.CHINA, "expressionImg/show/%s.gif", name);
        return ImageUrlUtils.resolveImageUrl(path, ImageConfig.ImageStyle.NOTHING);
    }

    public static String getExpressionPngPath(String name, int index) {
        // Name "smile" with index 2 gives "expressionImg/show/smile_2.png".
        String path = String.format(Locale.CHINA, "expressionImg/show/%s_%d.png", name, index);
        return ImageUrlUtils.resolveImageUrl(path, ImageConfig.ImageStyle.NOTHING);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text as plain text under the label "text", replacing the current primary
        // clip, then confirms with a toast.
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        ToastUtils.show("已复制");
    }
}
