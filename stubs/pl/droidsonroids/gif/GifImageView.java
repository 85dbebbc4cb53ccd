// Stand-in for android-gif-drawable (pl.droidsonroids.gif), whose native decoder cannot load here:
// frames are decoded in Java by Glide's GIF decoder.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that starts a GifDrawable it is given. */
public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    /**
     * Unlike the library's view, this doesn't decode src as a GIF.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable instanceof GifDrawable) ((GifDrawable) drawable).start();
    }
}
