/*
 * Draws a circular recording timer: a white disc with a light red shadow, a grey ring with a red
 * arc growing clockwise from the top, a dot at the arc's end and a white centre disc. Each pass
 * repaints from elapsedSeconds. start subscribes to a one-second RxJava interval whose ticks raise
 * elapsedSeconds and call invalidate, and stop disposes it and reports the count. state selects
 * how drawProgress paints (0 idle, 1 running, 2 complete, 3 stopped), and it is the draw in state
 * 2 that delivers onTimerComplete. setSecondView must be called before the first draw, since every
 * state writes the seconds text to that view.
 */
package com.elnedex.yuebaobao.ui.view.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.util.DensityUtils;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class CircleView extends View {

    // 环的粗细
    private int lineWidth = 1;
    // 画笔
    private Paint ringPaint;
    //画笔
    private Paint glowPaint;
    private Paint haloPaint;
    private Paint dotPaint;  // 圆点的画笔
    private Paint outerDotPaint; // 外部半透明圆点的画笔
    private Paint ringStrokePaint; // 用于绘制圈圈的画笔
    // 最外层的矩形
    private Rect bounds = new Rect();
    // 内边距，设置内边距是为了与最外层的矩形拉开间距，这样圆弧才能显示出来
    private int padding;
    // 圆环的宽度
    private int strokeWidth;
    /**
     * Static, so setAudioMaxTime changes the limit and the step for every CircleView at once; with
     * 15 seconds each second turns the arc by 360 / 15 = 24 degrees.
     */
    private static int maxTime = 15;  // 默认最大录音时长
    private static float angleStep = 360f / maxTime;  // 初始化时计算每秒对应的角度步长
    private static float maxTimeFloat = maxTime;
    int elapsedSeconds = 0;  // 用于记录已经过去的秒数
    float currentAngle = 0;  // 全局变量，用于记录当前角度
    /**
     * Current interval subscription; start disposes an old one before it makes another.
     */
    private DisposableObserver disposable;  // 引入Disposable变量
    /**
     * Copied from elapsedSeconds on every drawProgress, so getAudioLength returns the seconds
     * shown by the last draw.
     */
    private int audioLength = 0;
    public int state = 0; //0:未开始录音 1:录音中 2:录音完成 3:暂停录音
    private TextView secondView;
    private TimerListener timerListener;  // 回调接口
    private boolean completeNotified = false;  // 本轮是否已回调完成
    private Context context;  // 声明Context

    /**
     * onTimerStart comes from start, onTimerStop from stop with the seconds counted, and
     * onTimerComplete from the first draw in state 2.
     */
    public interface TimerListener {
        void onTimerStart();
        void onTimerStop(int elapsedSeconds);
        void onTimerComplete();
    }

    // 设置定时器状态监听器
    public void setTimerChangeListener(TimerListener listener) {
        this.timerListener = listener;
    }


    public CircleView(Context context) {
        super(context);
        init(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
       this.context = context;      padding = DensityUtils.dpToPx(context, 10);  // 内边距
        strokeWidth = DensityUtils.dpToPx(context, 3);  // 圆环的宽度
        lineWidth = DensityUtils.dpToPx(context, 1);  // 半透明圆圈的宽度

        // 初始化红色大圆圈的画笔
        ringPaint = new Paint();
        ringPaint.setColor(0xFFFF6B6B);  // 红色
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setAntiAlias(true);

        // 初始化白色内部圆圈的画笔
        glowPaint = new Paint();
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.FILL); // 实心，而不是描边
        glowPaint.setColor(Color.WHITE); // 白色画笔
        glowPaint.setStrokeWidth(lineWidth);
        glowPaint.setStrokeCap(Paint.Cap.ROUND); // 设置线头为圆形
        glowPaint.setStrokeJoin(Paint.Join.ROUND); // 设置角色为圆角


        //初始化外圈画笔
        haloPaint = new Paint();
        haloPaint.setAntiAlias(true);
        haloPaint.setStyle(Paint.Style.FILL); // 实心，而不是描边
        haloPaint.setColor(0xFFFFE3E3); // 浅红色
        haloPaint.setStrokeWidth(lineWidth);

        // 初始化小圆点的画笔
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0xFFFFFFFF);  // 白色

        // 初始化圆圈的画笔
        ringStrokePaint = new Paint();
        ringStrokePaint.setAntiAlias(true);
        ringStrokePaint.setStyle(Paint.Style.STROKE); // 设置为描边而非填充
        ringStrokePaint.setColor(0xFFFF6B6B);  // 红色，与原红圈一致
        ringStrokePaint.setStrokeWidth(lineWidth);


        // 初始化外部小圆点的画笔（半透明红色）
        outerDotPaint = new Paint();
        outerDotPaint.setAntiAlias(true);
        outerDotPaint.setStyle(Paint.Style.FILL);
        outerDotPaint.setColor(0x99FF6B6B);  // 半透明红色
    }

    /**
     * Drawn last in onDraw, so the white centre disc covers the middle. Its radius is half the
     * width less two paddings and two line widths: width 200, padding 30 and lineWidth 3 give 100
     * - 60 - 6 = 34.
     */
    private void drawGlow(Canvas canvas) {
        // 设置阴影半径
        float shadowRadius = padding / 2;  // 这个值可调整
        float shadowDx = 0;
        float shadowDy = 0;

        // 设置浅红色阴影
        glowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, 0xFFFFE3E3);

        setLayerType(View.LAYER_TYPE_SOFTWARE, glowPaint); // 防止阴影失效

        // 绘制白色实心圆圈
        // 计算半径
        float radius = bounds.width() / 2 - padding * 2 - lineWidth * 2;  // 减去 padding 是为了避免与红色大圆重叠

        // 使用 drawCircle 绘制白色实心圆圈
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, glowPaint);
    }


    /**
     * The radii match the inset of the oval in drawProgress (padding plus lineWidth), taken from
     * width and height apart, so the dot sits on the ring. The -90 shift is needed because cos and
     * sin put 0 degrees at three o'clock: with currentAngle 90 the shifted angle is 0, and the dot
     * lands at (centerX + radius, centerY), where a 90 degree arc from the top ends.
     */
    private void drawPointer(Canvas canvas) {
        // 步骤1: 根据 currentAngle 计算 X 和 Y 坐标
        // X 坐标：圆心 X 坐标 (这里是控件宽度的一半) 加上 (半径乘以 cos(currentAngle))
        // Y 坐标：圆心 Y 坐标 (这里是控件高度的一半) 加上 (半径乘以 sin(currentAngle))
        // 半径决定了小圆点与圆心的距离

        // 将 currentAngle 减去 90 度调整，使 0 度对应钟表12点位置
        double adjustedAngle = currentAngle - 90;
        double angleInRadians = (float) (adjustedAngle * Math.PI / 180);
        // 计算圆心 X 坐标
        double centerX = bounds.width() / 2;
        // 计算半径
        double radius = bounds.width() / 2 - padding - lineWidth;

        // 计算 X 坐标
        float dotX = (float) (centerX + radius * Math.cos(angleInRadians));

        // 计算圆心 Y 坐标
        double centerY = bounds.height() / 2;
        // 计算半径
        radius = bounds.height() / 2 - padding - lineWidth;
        // 计算 Y 坐标
        float dotY = (float) (centerY + radius * Math.sin(angleInRadians));

        // 步骤2: 使用 canvas 绘制一个小圆点在计算出的 X 和 Y 坐标上
        // 绘制外部半透明的圆点
        canvas.drawCircle(dotX, dotY, DensityUtils.dpToPx(context,6), outerDotPaint);
        // 绘制圆圈
        canvas.drawCircle(dotX, dotY, DensityUtils.dpToPx(context,3), ringStrokePaint);
        // 绘制内部白色的圆点
        canvas.drawCircle(dotX, dotY, DensityUtils.dpToPx(context,2), dotPaint);

    }

    public int getAudioLength() {
        return audioLength;
    }

    /**
     * Order matters: the halo first as the background, then ring and arc, then the pointer, then
     * the centre disc.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHalo(canvas);
        // 绘制圆环
        drawProgress(canvas);
        // 绘制进度条转到位置
        drawPointer(canvas);
        // 绘制发光小灯泡
        drawGlow(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every radius and the oval come from bounds, so nothing lines up until the first layout
        // sets it.
        bounds.set(0, 0, getWidth(), getHeight());
    }

    // 设置音频最大时长
    public void setAudioMaxTime(int time) {
        // The arc uses the new step on the next draw, while a run in progress keeps the remaining
        // count it subscribed with.
        maxTime = time;
        angleStep = 360f / maxTime;  // 更新时计算每秒对应的角度步长
        maxTimeFloat = maxTime;
    }

    // 设置时间显示文本
    public void setSecondView(TextView secondView) {
        this.secondView = secondView;
    }

    private void drawHalo(Canvas canvas) {
        // 设置阴影半径
        float shadowRadius = lineWidth;  // 这个值可调整
        float shadowDx = 0;
        float shadowDy = 0;

        // 设置浅红色阴影
        haloPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, 0xFFFFE3E3);

        // Overrides the light red set in init, so the halo is filled white and only its shadow is
        // light red.
        haloPaint.setColor(0xFFFFFFFF);

        setLayerType(View.LAYER_TYPE_SOFTWARE, glowPaint); // 防止阴影失效

        // 绘制白色实心圆圈
        // 步骤2: 计算半径
        float radius = bounds.width() / 2 - lineWidth;

        // 步骤3: 使用 drawCircle 绘制白色实心圆圈
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, haloPaint);
    }

    private void drawProgress(Canvas canvas) {
        // Inset by padding plus lineWidth, the same radius that drawPointer uses.
        RectF rect = new RectF(padding + lineWidth, padding + lineWidth, bounds.width() - padding - lineWidth, bounds.height() - padding - lineWidth);

        int compareColor = 0xFFFF6B6B;

        // 绘制灰色圆环作为进度条的背景
        ringPaint.setColor(0xFFE9E9EC); // 灰色
        // The whole grey ring is drawn every time, and the red arc is painted over it.
        canvas.drawOval(rect, ringPaint);

        // 切换为原来的红色
        ringPaint.setColor(compareColor);

        // 计算当前秒数对应的角度，并保存到全局变量中
        int currentSeconds = elapsedSeconds;  // 先保存当前的秒数
        audioLength = currentSeconds;
        // drawArc angles run clockwise from three o'clock, so 270 is the top; 5 seconds at 24
        // degrees per second sweep 120 degrees, ending at the four o'clock position.
        if (state == 1) {
            currentAngle = currentSeconds * angleStep;  // 然后使用它来更新角度

            // 执行剩下的动画逻辑
            canvas.drawArc(rect, 270, currentAngle, false, ringPaint);
            secondView.setText(" " + elapsedSeconds + "''");

        } else if (state == 2 || state == 3) {
            // Complete and stopped look the same on screen; only state 2 leads to onTimerComplete.
            currentAngle = elapsedSeconds * angleStep;

            // 执行剩下的动画逻辑
            canvas.drawArc(rect, 270, currentAngle, false, ringPaint);
            secondView.setText(" " + elapsedSeconds + "''");

            // This runs on every redraw while state is 2; the flag makes the listener receive
            // onTimerComplete only once per run.
            if (state == 2 && !completeNotified && timerListener != null) {
                completeNotified = true;
                timerListener.onTimerComplete();
            }
        } else if (state == 0) {
            // Idle shows an empty arc and zero seconds without touching currentAngle.
            canvas.drawArc(rect, 270, 0, false, ringPaint);
            secondView.setText(" 0''");
        }
    }

    /**
     * Back to idle at zero seconds; the redraw shows 0 in the seconds view.
     */
    public void reset() {
        state = 0;
        elapsedSeconds = 0;
        currentAngle = 0f;  // 恢复角度为初始状态
        invalidate();
    }


    public void start() {
        // Ignored while already running; from idle or stopped it counts on from elapsedSeconds, so
        // a pause at 6 of 15 seconds resumes with 9 remaining.
        if(state!=1){
            state = 1;
            // Cleared so that this run can report completion once.
            completeNotified = false;
            final int remaining = (int) maxTimeFloat - elapsedSeconds;

            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }

            disposable = new DisposableObserver<Long>() {
                @Override
                public void onNext(Long aLong) {
                    // take(remaining) emits 0 to remaining-1. The last emission is skipped here and
                    // onComplete adds that final second instead. With 15, onNext counts 14 seconds
                    // and onComplete brings the total to 15 and sets state 2.
                    if(aLong < remaining-1) {
                        state = 1;
                        elapsedSeconds++;
                        invalidate();
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                    state = 2;
                    elapsedSeconds++;
                    invalidate();
                }
            };

            // The first tick comes one second after subscribing, and take(remaining) ends the
            // stream after that many ticks, which calls onComplete.
            Observable.interval(1, 1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .take(remaining)
                    .subscribe(disposable);  // 使用disposable

            // Called right after subscribing, before any tick.
            if (timerListener != null) {
                timerListener.onTimerStart();
            }
        }
    }

    public void stop() {
        // elapsedSeconds is kept, so a later start resumes from it.
        state = 3;
        if (disposable != null) {
            disposable.dispose();
        }
        if (timerListener != null) {
            timerListener.onTimerStop(elapsedSeconds);
        }
    }
}
