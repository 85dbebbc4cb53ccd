/*
 * Provides a full-screen popup base with a background layer and a menu container, both taken from
 * layout_base_pop; each subclass supplies the menu body through createMenuView. A subclass calls
 * initView, which inflates and wires the layout, makes the window full screen and plays the enter
 * animation. close, or a tap on the background, plays the exit animation, dismisses the window 200
 * ms later and then calls onDismissed. showAtLocation lifts bottom-gravity popups above a
 * navigation bar.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.DensityUtils;

public abstract class BasePopup extends PopupWindow {

    /**
     * menuLayout and backgroundView stay null until initView runs, so animateIn, animateOut and
     * close depend on initView having been called first.
     */
    protected ViewGroup menuLayout;
    protected View backgroundView;
    protected Context context;
    protected LayoutInflater inflater;

    public BasePopup(Context context) {
        super(context);
        this.context = context;
        // The inflater is ready before any subclass code runs, because initView relies on it.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    /**
     * The constructor does not call this method; a subclass calls it once its own state is ready,
     * since createMenuView is invoked from here.
     */
    protected void initView(Context context) {
        View rootView = inflater.inflate(getLayoutResId(), null);

        backgroundView = rootView.findViewById(R.id.layout_background);//整个背景
        menuLayout = (ViewGroup) rootView.findViewById(R.id.layout_menu);//弹出内容外部容器

        setContentView(rootView);

        // createMenuView runs after setContentView, and its view goes into the menu container so
        // it moves with the slide animations.
        View menuView = createMenuView();

        menuLayout.addView(menuView);

        backgroundView.setOnClickListener(backgroundClickListener);

        setupFullScreen();

        animateIn();

    }

    public void animateIn() {
        menuLayout.setVisibility(View.VISIBLE);
        AnimationSet menuAnimationSet = new AnimationSet(true);
        // Slides the menu up from one full height of itself below its resting place (y fraction 1)
        // to 0 over 200 ms, while the background fades from transparent to opaque.
        TranslateAnimation menuAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0);
        menuAnimation.setDuration(200);
        menuAnimationSet.addAnimation(menuAnimation);

        menuLayout.startAnimation(menuAnimationSet);


        backgroundView.setVisibility(View.VISIBLE);
        AnimationSet backAnimationSet = new AnimationSet(true);
        AlphaAnimation backAnimation = new AlphaAnimation(0, 1);
        backAnimation.setDuration(200);
        backAnimationSet.addAnimation(backAnimation);
        backgroundView.startAnimation(backAnimation);
    }

    public void animateOut() {
        AnimationSet menuAnimationSet = new AnimationSet(true);
        TranslateAnimation menuAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f);
        menuAnimation.setDuration(200);
        menuAnimationSet.addAnimation(menuAnimation);
        menuLayout.startAnimation(menuAnimationSet);

        AnimationSet backAnimationSet = new AnimationSet(true);
        AlphaAnimation backAnimation = new AlphaAnimation(1, 0);
        backAnimation.setDuration(200);
        backAnimationSet.addAnimation(backAnimation);
        backgroundView.startAnimation(backAnimation);

        // The delay equals the 200 ms animations, so the window is removed only after they finish;
        // onDismissed then runs on the main handler.
        DensityUtils.getMainHandler()
                .postDelayed(new Runnable() {
                    //延时关闭
                    @Override
                    public void run() {
                        dismiss();
                        onDismissed();
                    }
                }, 200);
    }


    /**
     * Hook called only on the animated close path; a direct dismiss() skips it.
     */
    protected void onDismissed() {

    }

    /**
     * Closes the popup with its exit animation.
     */
    public void close() {
        animateOut();
    }

    protected abstract View createMenuView();

    /**
     * 设置PopupWindow在底部显示时的特殊处理.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // 在底部显示且有导航栏时，向上偏移导航栏的高度
        int bottomPadding = 0;
        // Gravity.CENTER | Gravity.BOTTOM equals BOTTOM | CENTER_HORIZONTAL, so plain bottom and
        // bottom-centered popups are shifted, while combinations such as BOTTOM | START are not.
        if (DensityUtils.hasNavigationBar(context)
                && (gravity == Gravity.BOTTOM || gravity == (Gravity.CENTER | Gravity.BOTTOM))) {
            bottomPadding = DensityUtils.getNavigationBarHeight(context);
        }

        // With a bottom gravity, y counts up from the bottom edge: for a 126 px navigation bar and
        // y = 0, the popup is shown at y = 126, just above the bar.
        super.showAtLocation(parent, gravity, x, y + bottomPadding);
    }

    private int getLayoutResId() {
        return R.layout.layout_base_pop;
    }


    protected View.OnClickListener backgroundClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The id check limits the listener to the background layer even if it is attached to
            // other views.
            if (v.getId() == R.id.layout_background) {
                onBackgroundClick();
            }
        }
    };


    /**
     * Subclasses can override this to change what a tap on the background does; by default it
     * closes with the exit animation.
     */
    protected void onBackgroundClick() {

        animateOut();
    }


    /**
     * Alternative to setupFullScreen: full width, content height, no closing on outside touches,
     * and a background drawable at alpha 76 of 255.
     */
    protected void setupDialogStyle() {
        setOutsideTouchable(false);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable cd = new ColorDrawable();
        cd.setAlpha(76);
        setBackgroundDrawable(cd);
    }

    protected void setupFullScreen() {

        // MATCH_PARENT in both directions lets the background layer cover the screen and receive
        // taps that would otherwise fall outside the popup.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setOutsideTouchable(false);
        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setContentView(View contentView) {

        super.setContentView(contentView);
    }

    public interface ViewClickListener {

        void onClick(View v);
    }
}
