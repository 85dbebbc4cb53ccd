// Stand-in for MultiImageSelector (me.nereo.multi_image_selector): picks images or videos from
// MediaStore (or the camera) and returns them as Image parcelables under "select_result".
package me.nereo.multi_image_selector.loader;

import android.widget.ImageView;
import com.bumptech.glide.Glide;
import java.io.File;
import me.nereo.multi_image_selector.bean.Image;

/** Loads a centre-cropped thumbnail of an image or a video frame into a view. */
public class ThumbnailLoader {
    private static final ThumbnailLoader INSTANCE = new ThumbnailLoader();

    public static ThumbnailLoader getInstance() {
        return INSTANCE;
    }

    public void load(Image image, ImageView view) {
        if (image == null || image.path == null) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(new File(image.path)).centerCrop().into(view);
    }
}
