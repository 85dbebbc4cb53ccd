/*
 * Groups one blur job's inputs: the source bitmap or URI, the radius and the target view.
 */
package com.elnedex.yuebaobao.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BlurImageEntity {
    public Bitmap bitmap;
    public String imageUri;
    public int radius;
    public ImageView targetView;
}
