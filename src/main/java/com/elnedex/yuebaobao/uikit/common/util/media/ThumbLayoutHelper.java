package com.elnedex.yuebaobao.uikit.common.util.media;

/**
 * Size of a message thumbnail: the image scaled to fit the maximum box, keeping its aspect, and
 * not smaller than a quarter of the box.
 */
public class ThumbLayoutHelper {

    public static class ThumbSize {
        public int width;
        public int height;

        public ThumbSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static ThumbSize calculateThumbSize(int srcWidth, int srcHeight, int maxWidth, int maxHeight) {
        if (srcWidth <= 0 || srcHeight <= 0) {
            // With an unknown source size the thumbnail takes the whole box.
            return new ThumbSize(maxWidth, maxHeight);
        }
        // Small images are scaled up too. For example, 1000x500 into 200x200 gives scale 0.2 and a
        // 200x100 thumbnail.
        float scale = Math.min((float) maxWidth / srcWidth, (float) maxHeight / srcHeight);
        int width = Math.round(srcWidth * scale);
        int height = Math.round(srcHeight * scale);
        int minWidth = maxWidth / 4;
        int minHeight = maxHeight / 4;
        // The floor can break the aspect: 100x2000 into 200x200 scales to 10x200, which is widened
        // to 50x200.
        if (width < minWidth) {
            width = minWidth;
        }
        if (height < minHeight) {
            height = minHeight;
        }
        return new ThumbSize(width, height);
    }
}
