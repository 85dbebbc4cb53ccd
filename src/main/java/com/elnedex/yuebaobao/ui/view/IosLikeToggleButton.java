/*
 * Draws an iOS-style switch by hand: a pill-shaped track, an inner path that scales in or out, and
 * a shadowed round knob that slides between minX and maxX. init derives all geometry from width
 * using ratios over 105. A GestureDetector handles press and drag, while onTouchEvent settles
 * release and cancel, toggling through performClick and starting a fade animation that moves the
 * knob and a scale animation on the inner path. draw reads this shared state each frame,
 * repositions the knob from it and keeps invalidating while an animation runs.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.Button;

import cn.ciciyy.cc.R;
import com.elnedex.yuebaobao.util.AppUtils2;

import java.lang.reflect.Method;

public class IosLikeToggleButton extends Button implements GestureDetector.OnGestureListener {
    /**
     * Default width in pixels when no attribute sets it; each ratio below is a length measured at
     * this width, so width 105 gives a height of about 62, an inner inset of 3 and a margin of 2.
     */
    private static int DEFAULT_SIZE = 105;

    private static final float HEIGHT_RATIO = 62f / DEFAULT_SIZE;
    private static final float INSET_RATIO = 3f / DEFAULT_SIZE;
    private static final float MARGIN_RATIO = 2f / DEFAULT_SIZE;
    private static final float KNOB_RING_RATIO = 3f / DEFAULT_SIZE;
    private static final float SHADOW_RADIUS_RATIO = 8f / DEFAULT_SIZE;
    private static final float SHADOW_DX_RATIO = 5f / DEFAULT_SIZE;
    private static final float SHADOW_DY_RATIO = 5f / DEFAULT_SIZE;
    /**
     * Used for the extra padding added to both measured sides, not for the knob size; at width 105
     * it adds 8 pixels.
     */
    private static final float KNOB_SIZE_RATIO = 8f / DEFAULT_SIZE;

    /** The animation duration in ms */
    private static final long ANIMATION_DURATION = 200;

    /** The color of the switch when it is checked. */
    private static int CHECKED_COLOR = Color.rgb(6, 148, 235);

    /** The color of the switch when it is not checked. */
    private static int UNCHECKED_COLOR = Color.rgb(230, 230, 230);

    /**
     * Per-instance colors, read from attributes by the attribute constructor and otherwise left at
     * the defaults above.
     */
    private int checkedColor = CHECKED_COLOR;
    private int uncheckedColor = UNCHECKED_COLOR;

    static {
        Math.abs(Color.red(CHECKED_COLOR) - Color.red(UNCHECKED_COLOR));
        Math.abs(Color.green(CHECKED_COLOR) - Color.green(UNCHECKED_COLOR));
        Math.abs(Color.blue(CHECKED_COLOR) - Color.blue(UNCHECKED_COLOR));
    }

    private OnCheckedChangeListener listener;

    private static final int SHADOW_COLOR = Color.argb(51, 0, 0, 0);

    private static final int DISABLED_COLOR = Color.argb(102, 137, 137, 137);

    /**
     * Changed only through setChecked, which also notifies the listener and requests a repaint.
     */
    private boolean checked;

    private Context appContext = null;

    private int width = 0;
    private int height = 0;

    private final RectF outerRect = new RectF();
    private final Path outerPath = new Path();
    /**
     * Recomputed on every draw by updateAnimationState from the knob's progress, so a value set
     * elsewhere lasts only until the next frame.
     */
    private int trackColor = CHECKED_COLOR;

    private final RectF innerRect = new RectF();
    private final Path innerPath = new Path();
    private float innerInset = 0f;

    /** The scale direction. 0 means scaling out, 1 means scaling in. **/
    private int scaleDirection = -1;

    private final RectF knobRect = new RectF();
    private final Path knobPath = new Path();

    private float minX = 0f;
    private float maxX = 0f;
    private float marginLeft = 0f;
    /**
     * Gap between the track edge and the knob; it is the knob's y offset and sizes the knob.
     */
    private float knobInset = 0f;

    /**
     * Left offset of the knob, kept between minX and maxX; when not dragging it is overwritten on
     * each draw from the fade progress.
     */
    private float knobX = 0f;
    private float knobY = 0f;

    private final int shadowColor = SHADOW_COLOR;

    private float knobRotation = 0f;
    /**
     * Reset to the latest touch x after each accepted scroll step, so a drag moves the knob in
     * increments from the last anchor, not from the first press.
     */
    private float touchDownX = 0;

    /**
     * dragged is set once the knob has moved under the finger, and tracking once a press lands on
     * the knob; release and cancel clear both.
     */
    private boolean dragged = false;
    private boolean tracking = false;

    private float shadowRadius = 0f;
    private float shadowDx = 0f;
    private float shadowDy = 0f;

    private float extraPadding = 0f;

    private final Paint paint = new Paint();

    /**
     * Both scale animations pivot at the center and are reused for every start, so
     * startScaleAnimation initializes them only once.
     */
    private final Animation scaleInAnimation = new ScaleAnimation(0, 1, 0, 1,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    private final Animation scaleOutAnimation = new ScaleAnimation(1, 0, 1, 0,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    private Animation scaleAnimation = null;
    private final Transformation scaleTransformation = new Transformation();

    /**
     * Never attached to a view; it acts as a timer whose alpha, read in updateAnimationState, is
     * the knob's progress from 0 (left, unchecked) to 1 (right, checked).
     */
    private Animation fadeAnimation = null;
    private final Transformation fadeTransformation = new Transformation();

    private GestureDetector gestureDetector = null;

    /**
     * The plain constructor uses the default width of 105 pixels and stays checked, because init
     * sets checked to true.
     */
    public IosLikeToggleButton(Context context) {
        super(context);
        width = DEFAULT_SIZE;
        init(context);
    }

    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Overrides draw without calling super, so the Button's own background and text are never
     * painted. Order matters: updateAnimationState runs first to fix knobX and trackColor, the
     * track color fills the outer pill, the inner path and knob go on top, and a translucent gray
     * layer covers everything when disabled.
     */
    @Override
    public void draw(Canvas canvas) {
        final boolean checked = isChecked();
        final boolean pressed = isPressed();

        final boolean fadeNeedsRepaint = updateAnimationState(checked, pressed);
        drawBackground(canvas, this.trackColor);

        final boolean scaleNeedsRepaint = drawTrack(canvas, checked, pressed, Color.WHITE);
        drawKnob(canvas, Color.WHITE, this.shadowColor, this.knobX, this.knobY, this.knobRotation);
        if (!isEnabled())
            drawBackground(canvas, DISABLED_COLOR);

        // Keeps requesting frames until both the fade and the scale animation have finished.
        if (fadeNeedsRepaint || scaleNeedsRepaint)
            postInvalidate();
    }

    /**
     * Returning true makes the GestureDetector keep delivering this gesture, so onScroll calls
     * follow.
     */
    @Override
    public boolean onDown(MotionEvent event) {

        this.touchDownX = event.getX();
        setPressed(true);
        // The hit box is knobRect moved right by knobX only; a press inside it starts tracking
        // and, when unchecked, scales the inner path out.
        RectF touchBounds = new RectF(this.knobRect);
        touchBounds.offset(this.knobX, 0);
        if (touchBounds.contains(event.getX(), event.getY())) {
            this.tracking = true;
            if (!isChecked()){
                startScaleAnimation(0);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Ignores the measure specs and reports the switch size plus extraPadding; at width 105
        // that is about 113 by 70.
        setMeasuredDimension((int) (width + extraPadding), (int) (height + extraPadding));

    }

    @Override
    public boolean onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {

        float touchX = event2.getX();

        // Moves the knob only when the press started on it and the finger has gone more than 10px
        // from the last anchor. With minX 2 and maxX about 47, a knob at 2 dragged 15px goes to
        // 17, and a further 40px drag clamps at 47.
        if ((int) Math.abs(touchX - touchDownX) > 10 && tracking) {
            this.knobX = Math.min(this.maxX, Math.max(this.minX, this.knobX + touchX - touchDownX));
            this.touchDownX = touchX;
            dragged = true;
            // Any running scale animation is stopped once the knob is dragged.
            cancelScaleAnimation();
            invalidate();
        }
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return super.onTouchEvent(event);

        // The detector consumes down and scroll; onSingleTapUp and onFling return false, so a
        // release normally reaches the switch below.
        if(gestureDetector.onTouchEvent(event)){
            return true;
        }

        switch(event.getAction()){
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel only clears the press and drag state and repaints, without toggling.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    setPressed(false);
                    dragged = false;
                    tracking = false;
                    scaleDirection = -1;
                    invalidate();
                    break;
                }
                final boolean pressed = isPressed();
                final boolean checked = isChecked();

                if (dragged) {
                    // While a fade is still running, a release does not restart the knob, but the
                    // flags below are still cleared.
                    if (fadeAnimation == null) {
                        final float position = this.knobX;
                        // newpos is the knob's progress from 0 to 1, while mid is half the range
                        // compared with the absolute knobX. With minX 2 and maxX 47, mid is 22.5,
                        // so a knob at 30 counts as past it and fades from about 0.62 to 1.
                        final float newpos = (position - this.minX) / (this.maxX - this.minX);
                        final float mid = (this.maxX - this.minX) / 2;

                        if (position > mid) {
                            // performClick toggles, so it is called only when the side reached
                            // differs from the current state.
                            if (!checked) performClick();
                            if (newpos < 1) {
                                startFade(newpos, 1f);
                            }
                        } else {
                            if (checked) performClick();
                            if (newpos > 0) {
                                startFade(newpos, 0f);
                            }
                            // Dropping the knob on the left side scales the inner path back in.
                            startScaleAnimation(1);
                        }
                    }

                } else if(tracking){
                    if (pressed) {
                        if (fadeAnimation == null) {
                            performClick();

                            // performClick has already flipped checked; the fade starts at 1 when
                            // the knob was away from minX and runs to the other end, so a knob at
                            // minX animates from 0 to 1.
                            float startFade = !AppUtils2.floatEquals(this.knobX, this.minX) ? 1 : 0;
                            startFade(startFade, 1 - startFade);
                        }
                    }

                    if (!isChecked()) {
                        startScaleAnimation(1);
                    }
                }

                // Cleared for both drag and tap releases; running animations carry on without
                // these flags.
                dragged = false;
                tracking = false;
                scaleDirection = -1;
                break;
            default:
                return super.onTouchEvent(event);
        }


        return true;
    }

    @Override
    public boolean performClick() {
        // Toggles before super.performClick, so click listeners already see the new state.
        toggle();

        return super.performClick();
    }

    public void setChecked(final boolean newValue) {
        // Setting the current value does nothing: no callback and no repaint.
        if (this.checked == newValue)
            return;

        this.checked = newValue;

        if(listener != null){
            // The listener runs 200ms later and receives the checked field as it is then, not
            // newValue; the null check is repeated in case the listener was removed in the
            // meantime.
            postDelayed(new Runnable(){
                @Override
                public void run() {
                    if(listener != null){
                        listener.onCheckedChanged(IosLikeToggleButton.this, checked);
                    }
                }

            }, 200);
        }

        postInvalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener){
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        public void onCheckedChanged(IosLikeToggleButton ios, boolean isChecked);
    }

    public IosLikeToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IosLikeToggleButton);

        // styleable indices: 0 size, 1 unchecked color, 2 checked color, 3 default checked
        checkedColor = typedArray.getColor(2, CHECKED_COLOR);
        uncheckedColor = typedArray.getColor(1, UNCHECKED_COLOR);
        // A missing attribute means checked; the width attribute is read in pixels.
        boolean defaultChecked = typedArray.getBoolean(3, true);
        width = typedArray.getDimensionPixelOffset(0, DEFAULT_SIZE);
        typedArray.recycle();


        Math.abs(Color.red(CHECKED_COLOR) - Color.red(UNCHECKED_COLOR));
        Math.abs(Color.green(CHECKED_COLOR) - Color.green(UNCHECKED_COLOR));
        Math.abs(Color.blue(CHECKED_COLOR) - Color.blue(UNCHECKED_COLOR));

        // init must come first because it forces checked to true; setChecked then applies the
        // layout value, and draw moves the knob to match on the next frame.
        init(context);
        setChecked(defaultChecked);

    }

    private void init(Context ctx) {
        paint.setAntiAlias(true);

        setFocusable(true);
        // Starts checked on init; the attribute constructor applies the layout value afterwards.
        setChecked(true);

        // The GestureDetector below is built with this application context.
        this.appContext = ctx.getApplicationContext();

        this.height = (int)(width * HEIGHT_RATIO);

        this.innerInset = width * INSET_RATIO;
        this.marginLeft = width * MARGIN_RATIO;
        this.knobInset = width * KNOB_RING_RATIO;

        this.shadowRadius = width * SHADOW_RADIUS_RATIO;
        this.shadowDx = width * SHADOW_DX_RATIO;
        this.shadowDy = width * SHADOW_DY_RATIO;

        this.extraPadding = width * KNOB_SIZE_RATIO;

        // The outer and inner tracks are pills: each corner radius is half the height of its own
        // rect, and the inner rect is shrunk by innerInset on every side.
        this.outerRect.set(0f, 0f, this.width, this.height);
        float unratedRadius = this.outerRect.height() / 2;
        this.outerPath.addRoundRect(this.outerRect, unratedRadius, unratedRadius, Path.Direction.CW);

        this.innerRect.set(this.outerRect);
        this.innerRect.inset(this.innerInset, this.innerInset);
        unratedRadius = this.innerRect.height() / 2;
        this.innerPath.addRoundRect(this.innerRect, unratedRadius, unratedRadius, Path.Direction.CW);

        // The knob is a circle whose diameter is the height minus twice knobInset, about 56 at
        // width 105, which leaves maxX at 105 - 2 - 56 = 47.
        float knobSize = this.height - 2 * this.knobInset;
        this.knobRect.set(0f, 0f, knobSize, knobSize);
        unratedRadius = knobSize / 2;
        this.knobPath.addRoundRect(this.knobRect, unratedRadius, unratedRadius, Path.Direction.CW);

        this.minX = this.marginLeft;
        this.maxX = this.width - this.minX - this.knobRect.width();

        // Sets the starting knob position, rotation and color; updateAnimationState recomputes all
        // of them on every draw.
        if (isChecked()) {
            this.knobX = this.maxX;
            this.knobY = this.knobInset;
            this.knobRotation = 360 / 4f;
            this.trackColor = checkedColor;
        }

        else {
            this.knobX = this.minX;
            this.knobY = this.knobInset;
            this.knobRotation = 0f;
            this.trackColor = uncheckedColor;
        }

        gestureDetector = new GestureDetector(appContext, this);

        // Sets a software layer through reflection on API 11 and later so that the shadow layer in
        // drawKnob is rendered; any failure is printed and ignored.
        if(Build.VERSION.SDK_INT >= 11){
            try {
                Class[] paramTypes = new Class[2];
                paramTypes[0] = Integer.TYPE;
                paramTypes[1] = Paint.class;

                Method method = View.class.getDeclaredMethod("setLayerType", paramTypes);
                method.invoke(this, View.LAYER_TYPE_SOFTWARE, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setClickable(true);
    }

    public boolean isChecked() {
        return this.checked;
    }

    private void startFade(float from, float to) {
        // Cancels any running fade so only one drives the knob, then starts a new one from the
        // current time and asks for a frame.
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
            fadeAnimation = null;
        }
        this.fadeAnimation = new AlphaAnimation(from, to);
        this.fadeAnimation.setDuration(ANIMATION_DURATION);
        this.fadeAnimation.start();
        postInvalidate();
    }

    /**
     * Returns whether the fade needs more frames. Progress comes from the running fade; otherwise
     * it is 1 or 0 from checked, or the knob's own position while dragging. knobX follows
     * progress, so with minX 2 and maxX 47 a progress of 0.5 gives 24.5; a progress of 0.5 or more
     * also turns the knob 90 degrees and picks the checked color.
     */
    private boolean updateAnimationState(final boolean checked, final boolean pressed) {
        boolean appNeedsRepaint = false;
        float fadeValue = 0f;

        if (this.fadeAnimation != null && !this.fadeAnimation.hasEnded()) {
            final long currentTime = SystemClock.uptimeMillis();
            if (this.fadeAnimation.getTransformation(currentTime, this.fadeTransformation)) {
                appNeedsRepaint = true;
            }
            fadeValue = this.fadeTransformation.getAlpha();

        } else {
            // An ended fade is dropped here, which lets the next touch release start a new one.
            this.fadeAnimation = null;
            fadeValue = checked ? 1 : 0;
            // While dragging, progress is derived from knobX, so the position set below leaves the
            // knob where the finger put it.
            if (this.dragged) {
                final float position = this.knobX;
                fadeValue = (position - this.minX) / (this.maxX - this.minX);
            }
        }

        this.knobX = this.minX + fadeValue * (this.maxX - this.minX);

        this.knobRotation = fadeValue >= 0.5 ? 360 / 4 : 0;

        if(fadeValue >= 0.5)
            this.trackColor = checkedColor;
        else
            this.trackColor = uncheckedColor;
        return appNeedsRepaint;
    }

    private void drawBackground(Canvas canvas, int backgroundColor) {
        paint.setColor(backgroundColor);
        canvas.drawPath(this.outerPath, paint);
    }

    private void drawKnob(Canvas canvas, int color, int shadowColor, float x, float y, float rotation) {
        // Translates to the knob's corner and rotates around its center; the shadow is cleared
        // afterwards so later shapes drawn with the shared paint have none.
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotation, this.knobRect.width() / 2, this.knobRect.height() / 2);
        paint.setColor(color);
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColor);
        canvas.drawPath(this.knobPath, paint);
        paint.setShadowLayer(0, 0, 0, 0);
        canvas.restore();
    }

    public void cancelScaleAnimation() {
        // Stops and drops the scale animation, so drawTrack then shows the inner path from the
        // checked state alone.
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
            scaleAnimation.reset();
            scaleAnimation = null;
        }
    }

    public void startScaleAnimation(int scaleDirection) {
        // Direction 0 picks the scale-out animation (1 to 0), any other value the scale-in (0 to
        // 1). Each animation is initialized once, with the inner rect and the parent's size, which
        // requires the parent to be a View.
        if (this.scaleAnimation != null) {
            this.scaleAnimation.cancel();
            this.scaleAnimation = null;
        }
        this.scaleDirection = scaleDirection;
        this.scaleAnimation = this.scaleDirection == 0 ? this.scaleOutAnimation : this.scaleInAnimation;
        if (!this.scaleAnimation.isInitialized()) {
            this.scaleAnimation.initialize((int) this.innerRect.width(),
                    (int) this.innerRect.height(),
                    ((View) getParent()).getWidth(),
                    ((View) getParent()).getHeight());
        }
        this.scaleAnimation.setDuration(ANIMATION_DURATION);
        this.scaleAnimation.start();
        invalidate();
    }

    private boolean drawTrack(final Canvas canvas, final boolean checked, final boolean pressed, int trackColor) {
        // Returns whether the scale animation needs more frames. A running scale applies its
        // matrix and always shows the inner path; an ended one is reset and dropped.
        boolean appNeedsRepaint = false;

        canvas.save();
        paint.setColor(trackColor);
        boolean appears_pressed = false;

        if (this.scaleAnimation != null) {
            if (this.scaleAnimation.hasEnded()) {
                this.scaleAnimation.reset();
                this.scaleAnimation = null;
            } else {
                long now = SystemClock.uptimeMillis();
                if (this.scaleAnimation.getTransformation(now, this.scaleTransformation)) {
                    canvas.concat(this.scaleTransformation.getMatrix());
                    appears_pressed = true;
                    appNeedsRepaint = true;
                }
            }
        }
        // Outside an animation the white inner path shows only when unchecked and not scaling out,
        // leaving a rim of the unchecked color; when checked the whole pill keeps the track color.
        if ((!checked && scaleDirection != 0) || appears_pressed) {
            canvas.drawPath(this.innerPath, paint);
        }
        canvas.restore();

        return appNeedsRepaint;
    }

    /**
     * These gesture callbacks do nothing; onFling and onSingleTapUp return false, which leaves the
     * release to onTouchEvent.
     */
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2,
                           float v, float v2) {
        return false;
    }


    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }
}
