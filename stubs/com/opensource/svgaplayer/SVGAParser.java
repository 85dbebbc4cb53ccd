// Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer): the app only creates it (and
// reads its companion); it holds the context it was made with.
package com.opensource.svgaplayer;

import android.content.Context;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static SVGAParser shared;

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized SVGAParser shareParser() {
            if (shared == null) shared = new SVGAParser(null);
            return shared;
        }
    }
}
