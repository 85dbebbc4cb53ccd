/*
 * Animated voice-level indicator with two modes chosen by the viewMode attribute. Mode 1 scrolls a
 * row of bars whose height follows the volume; any other value draws a center line plus 20 layered
 * sine waves. setVolume sets a target height when the volume passes a threshold. Each frame steps
 * currentHeight up toward that target and then back down toward a floor of 10. onDraw always
 * schedules the next frame through refresh, so the view keeps redrawing itself.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.ciciyy.cc.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VoiceLineView extends View {
    private int lineColor = Color.BLACK, waveColor = Color.BLACK;
    private float lineThickness = 4f;
    private int gain = 4;
    private float maxVolume = 100;
    private float phase = 0f;
    private boolean volumeRising = false;
    private float amplitude = .8f;
    private float currentHeight = 10;
    private int stepSize = 1;
    private float targetHeight = 1;
    private long scrollOffset = 50;
    private float barWidth = 25f;
    private float barGap = 5f;
    private float barHeight = lineThickness;
    private long lastUpdateTime = 0;
    private int refreshInterval = 90;
    private final int waveNum = 20;
    /**
     * Allocated once with waveNum paths; drawWaves resets and refills them each frame.
     */
    List<Path> wavePaths = null;//Path绘制耗时操作，对于波动线在onDraw是new出来的对象，需要的对象在方法外声明，避免重复声明
    private int viewMode;

    /**
     * No attributes are read here, so viewMode stays 0 (wave mode) with every default value.
     */
    public VoiceLineView(Context context) {
        super(context);
        wavePaths = new ArrayList<>(waveNum);
        for (int i = 0; i < waveNum; i++) {
            wavePaths.add(new Path());
        }
    }

    /**
     * wavePaths is allocated only in wave mode; bar mode never calls drawWaves, so it can stay
     * null.
     */
    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public VoiceLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.voiceView);
        // Attributes are read by their index within R.styleable.voiceView. The trailing notes mark
        // which mode uses each one.
        viewMode = typedArray.getInt(9, 0);
        waveColor = typedArray.getColor(10, Color.BLACK);//all
        maxVolume = typedArray.getFloat(2, 100);//all
        gain = typedArray.getInt(8, 4);//all
        if (viewMode == 1) {  //绘制矩形线
            barWidth = typedArray.getDimension(7, 25f);//bar
            barGap = typedArray.getDimension(6, 5f);//bar
            barHeight = typedArray.getDimension(5, lineThickness);//bar
        } else {  //绘制波动线
            lineColor = typedArray.getColor(3, Color.BLACK);//wave
            lineThickness = typedArray.getDimension(4, 4f);//wave
            refreshInterval = typedArray.getInt(1, 90);//wave
            stepSize = typedArray.getInt(0, 1);//wave

            //防止重复创建Path对象
            wavePaths = new ArrayList<>(waveNum);
            for (int i = 0; i < waveNum; i++) {
                wavePaths.add(new Path());
            }
        }
        typedArray.recycle();
    }


    //更新条形图的顺序如下 refresh() --  onDraw() -- advanceBars() -- refresh() -- onDraw()
    private void advanceBars() {
        // With barWidth 25 and barGap 5 the bar interval is 30 px. At 6 px per frame, drawBars
        // adds one new bar about every 5 frames.
        scrollOffset += 6;//移动速度
        //判断是否上涨
        if (currentHeight < targetHeight && volumeRising) {
            // getHeight()/30 is integer division; for a 90 px view the height rises 3 px per frame
            // until it reaches targetHeight.
            currentHeight += (getHeight() / 30);//上涨速度
        } else {
            volumeRising = false;
            // The floor is 10. A drop can overshoot below it, and the next step clamps back to 10.
            if (currentHeight <= 10) {
                currentHeight = 10;
            } else {
                //下降速度
                if (currentHeight < (getHeight() / 30)) {
                    currentHeight -= getHeight() / 60;
                } else {
                    currentHeight -= getHeight() / 30;
                }
            }
        }
    }

    private void advanceWave() {
        // Phase and height advance only once per refreshInterval ms, even though onDraw runs on
        // every invalidate. The first call advances at once.
        if (lastUpdateTime == 0) {
            lastUpdateTime = System.currentTimeMillis();
            phase += 1.5;
        } else {
            if (System.currentTimeMillis() - lastUpdateTime > refreshInterval) {
                lastUpdateTime = System.currentTimeMillis();
                phase += 1.5;
            } else {
                return;
            }
        }
        //判断是否上涨
        if (currentHeight < targetHeight && volumeRising) {
            currentHeight += (getHeight() / 30);
        } else {
            volumeRising = false;
            //回归
            if (currentHeight <= 10) {
                currentHeight = 10;
            } else {
                if (currentHeight < (getHeight() / 30)) {
                    currentHeight -= getHeight() / 60;//下降速度
                } else {
                    currentHeight -= getHeight() / 30;//下降速度
                }
            }
        }
    }

    private Paint linePaint, wavePaint;

    private void drawLines(Canvas canvas) {
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(lineColor);
            linePaint.setAntiAlias(true);
        }
        canvas.save();
        // A band lineThickness tall, centered vertically and spanning the full width.
        canvas.drawRect(0, getHeight() / 2 - lineThickness / 2, getWidth(), getHeight() / 2 + lineThickness / 2, linePaint);
        canvas.restore();
    }

    private void drawWaves(Canvas canvas) {
        //滚动
        advanceWave();
        if (wavePaint == null) {
            wavePaint = new Paint();
            wavePaint.setColor(waveColor);
            wavePaint.setAntiAlias(true);
            wavePaint.setStyle(Paint.Style.STROKE);
            wavePaint.setStrokeWidth(2);
        }
        canvas.save();
        //画布平移
        int tranY = getHeight() / 2;

        //Path绘制耗时操作，避免重复new，清除Path，重置Path起点
        for (int i = 0; i < wavePaths.size(); i++) {
            wavePaths.get(i).reset();
            wavePaths.get(i).moveTo(getWidth(), getHeight() / 2);
        }
        float mv;
        //从右向左绘制点
        for (float x = getWidth() - 1; x >= 0; x -= stepSize) {
            amplitude = (float) (4 * currentHeight * x / getWidth() - 4 * currentHeight * x * x / getWidth() / getWidth());
            amplitude *= .8f;
            for (int i = 1; i <= wavePaths.size(); i++) {
                //每条曲线的相位偏移不一样，写了以后更有层次感
                mv = amplitude * (float) Math.sin((x - Math.pow(1.22, i)) * Math.PI / 180 - phase);
                wavePaths.get(i - 1).lineTo(x, i * 2 * mv / wavePaths.size() - mv * 15f / wavePaths.size() + tranY);
            }
        }
        for (int i = 0; i < wavePaths.size(); i++) {
            // The last path is fully opaque and the others fade as 130·i/20. Path 0 gets alpha 0
            // and is skipped, so 19 paths are drawn.
            if (i == wavePaths.size() - 1) {
                wavePaint.setAlpha(255);
            } else {
                wavePaint.setAlpha((130 * i) / wavePaths.size());
            }
            if (wavePaint.getAlpha() > 0) {
                canvas.drawPath(wavePaths.get(i), wavePaint);
            }
        }
        canvas.restore();
    }

    private List<android.graphics.Rect> bars;

    private void drawBars(Canvas canvas) {

        if (wavePaint == null) {
            wavePaint = new Paint();
            wavePaint.setStrokeCap(Paint.Cap.ROUND);
            wavePaint.setColor(waveColor);
            wavePaint.setAntiAlias(true);
            wavePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        if (bars == null) {
            bars = new LinkedList<>();
        }
        // interval is the spacing from one bar's start to the next.
        long interval = (int) (barGap + barWidth);
        if (scrollOffset % interval < 6) {
            // The new bar sits just left of the visible area once the canvas is shifted by
            // scrollOffset. Its height is barHeight, plus currentHeight unless currentHeight is at
            // the floor of 10.
            Rect rect = new Rect(//
                    (int) (-barWidth - 10 - scrollOffset + scrollOffset % interval),//
                    (int) (getHeight() / 2 - barHeight / 2 - (currentHeight == 10 ? 0 : currentHeight / 2)),//
                    (int) (-10 - scrollOffset + scrollOffset % interval),//
                    (int) (getHeight() / 2 + barHeight / 2 + (currentHeight == 10 ? 0 : currentHeight / 2)));//

            // Caps the list at roughly one screen of bars plus 2. The oldest bar, which has
            // scrolled furthest right, is dropped first.
            if (bars.size() > getWidth() / (barGap + barWidth) + 2) {
                bars.remove(0);
            }
            bars.add(rect);
        }

        // Shifting the canvas by the growing scrollOffset moves every stored bar 6 px right per
        // frame.
        canvas.translate(scrollOffset, 0);
        for (int i = bars.size() - 1; i >= 0; i--) {
            canvas.drawRect(bars.get(i), wavePaint);
        }
        // Runs after drawing, so this frame shows the previous height.
        advanceBars();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewMode == 1) {  //绘制矩形线
            drawBars(canvas);
        } else {
            drawLines(canvas);
            drawWaves(canvas);
        }
        refresh();
    }

    //根据音量设置波动的目标高度
    public void setVolume(int volume) {
        // Default threshold is 100·4/25 = 16. For a 200 px view, volume 50 sets the target to
        // 200·50/2/100 = 50 px. Volumes at or below the threshold leave the target unchanged.
        if (volume > (maxVolume * gain / 25)) {
            volumeRising = true;
            targetHeight = (getHeight() * volume / 2 / maxVolume);
        }
    }

    /**
     * 重绘
     */
    public void refresh() {
        if (viewMode == 1) {  //绘制矩形线
            // Bar mode redraws about every 30 ms. Wave mode invalidates immediately and relies on
            // advanceWave's time check to pace the motion.
            this.postInvalidateDelayed(30);
        } else {
            invalidate();
        }
    }


}
