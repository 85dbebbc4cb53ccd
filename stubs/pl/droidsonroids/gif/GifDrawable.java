// Stand-in for android-gif-drawable (pl.droidsonroids.gif), whose native decoder cannot load here:
// frames are decoded in Java by Glide's GIF decoder.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable, Runnable {
    private final StandardGifDecoder decoder;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final CopyOnWriteArrayList<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private Bitmap frame;
    private int loopCount;
    private int loopsDone;
    private boolean running;

    public GifDrawable(File file) throws IOException {
        this(read(new FileInputStream(file)));
    }

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        this(read(res.openRawResource(id)));
    }

    public GifDrawable(InputStream stream) throws IOException {
        this(read(stream));
    }

    public GifDrawable(byte[] bytes) throws IOException {
        GifHeader header = new GifHeaderParser().setData(bytes).parseHeader();
        if (header.getStatus() != GifDecoder.STATUS_OK || header.getNumFrames() <= 0) {
            throw new IOException("not a readable GIF");
        }
        decoder = new StandardGifDecoder(new Provider(), header, ByteBuffer.wrap(bytes));
        loopCount = decoder.getNetscapeLoopCount() > 0 ? decoder.getNetscapeLoopCount() : 0;
        decoder.advance();
        frame = decoder.getNextFrame();
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream is = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buf = new byte[16384];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** 0 loops forever. */
    public void setLoopCount(int loopCount) { this.loopCount = loopCount; }
    public int getLoopCount() { return loopCount; }
    public int getNumberOfFrames() { return decoder.getFrameCount(); }
    public int getCurrentFrameIndex() { return decoder.getCurrentFrameIndex(); }
    public void addAnimationListener(AnimationListener listener) { listeners.add(listener); }
    public boolean removeAnimationListener(AnimationListener listener) { return listeners.remove(listener); }

    /** Back to the first frame, playing again from loop 0. */
    public void reset() {
        unscheduleSelf(this);
        loopsDone = 0;
        decoder.resetFrameIndex();
        decoder.advance();
        frame = decoder.getNextFrame();
        invalidateSelf();
        if (running) scheduleSelf(this, SystemClock.uptimeMillis() + decoder.getNextDelay());
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        if (decoder.getFrameCount() > 1) scheduleSelf(this, SystemClock.uptimeMillis() + decoder.getNextDelay());
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (!running) return;
        decoder.advance();
        if (decoder.getCurrentFrameIndex() == 0) {
            int finished = loopsDone++;
            for (AnimationListener l : listeners) l.onAnimationCompleted(finished);
            if (loopCount > 0 && loopsDone >= loopCount) {
                running = false;
                return;
            }
        }
        Bitmap next = decoder.getNextFrame();
        if (next != null) frame = next;
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + Math.max(20, decoder.getNextDelay()));
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override public int getIntrinsicWidth() { return decoder.getWidth(); }
    @Override public int getIntrinsicHeight() { return decoder.getHeight(); }
    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); invalidateSelf(); }
    @Override public void setColorFilter(ColorFilter cf) { paint.setColorFilter(cf); invalidateSelf(); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }

    private static final class Provider implements GifDecoder.BitmapProvider {
        @Override public Bitmap obtain(int width, int height, Bitmap.Config config) { return Bitmap.createBitmap(width, height, config); }
        @Override public void release(Bitmap bitmap) { }
        @Override public byte[] obtainByteArray(int size) { return new byte[size]; }
        @Override public void release(byte[] bytes) { }
        @Override public int[] obtainIntArray(int size) { return new int[size]; }
        @Override public void release(int[] array) { }
    }
}
