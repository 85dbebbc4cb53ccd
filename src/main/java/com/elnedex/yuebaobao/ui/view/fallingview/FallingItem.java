/*
 * A single falling sprite: each draw call first advances its position by its fall speed and a
 * sideways sway, then paints its bitmap, optionally rotated and faded. Builder gathers the shared
 * settings. The views pass its builder to the three-argument constructor, which gives each copy a
 * random start inside an area of the given size and its own speed, scale, angle and spin. When an
 * item leaves the area or the fade band, it is either respawned above the top or marked finished.
 */
package com.elnedex.yuebaobao.ui.view.fallingview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class FallingItem {

    public Builder builder;
    public float posY;
    public float fallSpeed;
    public float posX;
    public int baseSpeed;
    public int angleRange;
    /**
     * Set by update. Draw stops painting a finished item, and RedRainView checks this flag to
     * detect the end of the rain.
     */
    boolean finished;
    private Bitmap bitmap;
    private boolean randomSpeed;
    private boolean randomScale;
    private boolean randomAngle;
    private boolean randomSway;
    private boolean spinEnabled;
    private boolean fadeEnabled;
    private boolean repeat;
    private Random random = new Random();
    private float spinAngle;
    private float swayAngle;
    private float spinSpeed;
    private int areaWidth;
    private int areaHeight;
    private float bitmapHeight;
    private int startX;
    private int startY;
    /**
     * Fade band in pixels from the area top: with areaHeight 1000, fading starts when the item's
     * bottom passes 700 and ends at 900.
     */
    private int fadeStart;
    private int fadeLength;
    private float fadeStartRatio = (float) 0.7;
    private float fadeLengthRatio = (float) 0.2;

    /**
     * Called only from build; the views use nothing of the result except its builder field.
     */
    private FallingItem(Builder builder) {
        this.builder = builder;
        baseSpeed = builder.speed;
        angleRange = builder.angleRange;
        bitmap = builder.bitmap;
        randomSpeed = builder.randomSpeed;
        randomScale = builder.randomScale;
        randomAngle = builder.randomAngle;
        randomSway = builder.randomSway;
        spinEnabled = builder.spinEnabled;
    }

    public FallingItem(Builder itemBuilder, int areaWidth, int areaHeight) {
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
        fadeStart = (int) (this.areaHeight * fadeStartRatio);
        fadeLength = (int) (this.areaHeight * fadeLengthRatio);
        startX = random.nextInt(areaWidth);
        // startY lies in [-areaHeight, 0), so items start staggered above the visible area;
        // Random.nextInt throws if either size is not positive.
        startY = random.nextInt(areaHeight) - areaHeight;
        posX = startX;
        posY = startY;
        if (fadeEnabled) {
            paint = new Paint();
        }
        builder = itemBuilder;
        randomSpeed = itemBuilder.randomSpeed;
        randomScale = itemBuilder.randomScale;
        randomAngle = itemBuilder.randomAngle;
        randomSway = itemBuilder.randomSway;
        spinEnabled = itemBuilder.spinEnabled;
        fadeEnabled = itemBuilder.fadeEnabled;
        repeat = itemBuilder.repeat;
        angleRange = itemBuilder.angleRange;
        baseSpeed = itemBuilder.speed;
        randomizeSpeed();
        prepareBitmap();
        randomizeAngle();
        randomizeSpin();
    }

    /**
     * Each axis is scaled independently to the wanted size with filtering, e.g. 51×60 to 102×120
     * uses factors of 2 and 2.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) wantedWidth / width, (float) wantedHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Hit test on the unrotated bounding box; points lying exactly on an edge do not count.
     */
    public synchronized boolean contains(float x, float y) {
        if ((x > posX && y > posY) &&
                (x < (posX + bitmap.getWidth()) && (y < posY + bitmap.getHeight()))) {
            return true;
        }
        return false;
    }

    private void updateSway() {
        // Drift is 10·sin(swayAngle) px per step, so 0.1 rad moves about 1 px; with randomSway,
        // the angle then wanders by under ±0.0025 rad per step.
        posX += (Math.sin(swayAngle) * 10);
        if (randomSway) {
            swayAngle += random.nextBoolean() ? (-1 * Math.random() * 0.0025) : (1 * Math.random() * 0.0025);
        }
    }

    private void update() {
        updateSway();
        moveDown();
        // Without fade, the item has left once its top passes the bottom or it drifts more than a
        // bitmap width past a side; with fade, it has left once its bottom passes the end of the
        // fade band.
        if (!fadeEnabled) {
            if (posY > areaHeight || posX < -bitmap.getWidth() || posX > areaWidth + bitmap.getWidth()) {
                // Without repeat, the item respawns and keeps falling; after enableRepeat, it is
                // marked finished instead.
                if (!repeat) {
                    respawn();
                } else {
                    finished = true;
                }
            }
        } else {
            if (posY + bitmapHeight > fadeStart + fadeLength ||
                    posX < -bitmap.getWidth() || posX > areaWidth + bitmap.getWidth()) {
                if (!repeat) {
                    respawn();
                } else {
                    finished = true;
                }
            }
        }
    }

    private void moveDown() {
        posY += fallSpeed;
    }

    private void randomizeSpin() {
        // Degrees added to the rotation each frame, in [0.2, 1.2).
        spinSpeed = (float)(0.2 + Math.random());
    }

    private void prepareBitmap() {
        if (randomScale) {
            // Scale is 1.0, 1.1 or 1.2 of the builder's bitmap, e.g. 102×120 at 1.1 becomes
            // 112×132.
            float scale = 1 + 0.1F * random.nextInt(3);
            float wantedWidth = scale * builder.bitmap.getWidth();
            float wantedHeight = scale * builder.bitmap.getHeight();
            bitmap = scaleBitmap(builder.bitmap, (int) wantedWidth, (int) wantedHeight);
        } else {
            bitmap = builder.bitmap;
        }
        bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }

    private void randomizeSpeed() {
        if (randomSpeed) {
            // Random speed is 1.1, 1.2 or 1.3 times baseSpeed, e.g. a base of 20 gives 22, 24 or
            // 26 px per step.
            fallSpeed = (float) ((1 + random.nextInt(3)) * 0.1 + 1.0) * baseSpeed;
        } else {
            fallSpeed = baseSpeed;
        }
    }

    private void randomizeAngle() {
        if (randomAngle) {
            // angleRange 10 gives a random angle in (-0.2, 0.2) rad, or exactly 0.2 rad when the
            // angle is not random.
            swayAngle = (float) ((random.nextBoolean() ? -1 : 1) * Math.random() * angleRange / 50.0);
        } else {
            swayAngle = angleRange/50.0F;
        }

        // The ±π/2 clamp applies only to this initial angle, so any angleRange above about 78
        // (50·π/2) gives the full 10 px drift.
        if (swayAngle > Math.PI / 2) {
            swayAngle = (float)(Math.PI / 2);
        } else if (swayAngle < -Math.PI / 2) {
            swayAngle = (float)(-Math.PI / 2);
        }
    }

    private void respawn() {
        posX = random.nextInt(areaWidth);
        // Respawned items start with their bottom edge at the top, in a new random column, with
        // new speed, angle and spin but the same scale.
        posY = -bitmapHeight;
        randomizeSpeed();
        randomizeAngle();
        randomizeSpin();
    }

    public void draw(Canvas canvas) {
        update();
        if (!finished) {
            // Spin or fade moves the canvas origin to the bitmap's centre, so rotation pivots
            // there and the bitmap is drawn offset by half its size.
            if (!spinEnabled && !fadeEnabled) {
                canvas.drawBitmap(bitmap, posX, posY, null);
            } else {
                canvas.save();
                canvas.translate(posX + bitmap.getWidth()/2, posY + bitmap.getHeight()/2);
                if (spinEnabled) {
                    spinAngle += spinSpeed;
                    canvas.rotate(spinAngle);
                }
                // With fadeStart 700 and fadeLength 200, a bottom edge at 800 gives alpha (900 −
                // 800) / 200 · 255 = 127.
                if (fadeEnabled && posY + bitmapHeight > fadeStart) {
                    if (paint == null) {
                        paint = new Paint();
                    }
                    paint.setStyle(Paint.Style.STROKE);
                    // 进入淡出区后透明度随下落线性减小
                    paint.setAlpha((int) (((fadeStart + fadeLength - (posY + bitmapHeight)) / fadeLength) * 255));
                } else {
                    // Full opacity is restored because the same paint is reused after the item
                    // respawns above the band.
                    if (paint != null) {
                        paint.setAlpha(255);
                    }
                }
                canvas.drawBitmap(bitmap, -bitmap.getWidth()/2, -bitmap.getHeight()/2, paint);
                canvas.restore();
            }
        }
    }

    public static final class Builder {
        private Bitmap bitmap;
        private int speed;
        private int angleRange;
        private boolean randomSpeed;
        private boolean randomScale;
        private boolean randomAngle;
        private boolean randomSway;
        private boolean spinEnabled;
        private boolean fadeEnabled;
        private boolean repeat;

        public Builder(Bitmap bitmap) {
            speed = 10;
            angleRange = 0;
            this.bitmap = bitmap;
            randomSpeed = false;
            randomScale = false;
            randomAngle = false;
            randomSway = false;
            spinEnabled = false;
            fadeEnabled = false;
            repeat = false;
        }

        public Builder setSpeed(int fallingSpeed, boolean randomSpeed) {
            speed = fallingSpeed;
            this.randomSpeed = randomSpeed;
            return this;
        }

        public Builder enableRepeat() {
            repeat = true;
            return this;
        }

        public Builder enableSpin() {
            spinEnabled = true;
            return this;
        }

        public Builder enableFade() {
            fadeEnabled = true;
            return this;
        }

        /**
         * Rescales the builder's bitmap at once, so a second call scales the already scaled
         * bitmap.
         */
        public Builder setSize(int width, int height, boolean randomScale) {
            bitmap = scaleBitmap(bitmap, width, height);
            this.randomScale = randomScale;
            return this;
        }

        public Builder setAngleRange(int angleRange, boolean randomAngle, boolean randomSway) {
            this.angleRange = angleRange;
            this.randomSway = randomSway;
            this.randomAngle = randomAngle;
            return this;
        }

        public FallingItem build() {
            return new FallingItem(this);
        }

    }

    private Paint paint = null;

}
