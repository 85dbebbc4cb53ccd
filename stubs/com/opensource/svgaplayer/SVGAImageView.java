// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer): an ImageView; the app only
// binds it, it plays no SVGA animation here.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
