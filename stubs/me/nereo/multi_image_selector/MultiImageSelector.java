// Stand-in for MultiImageSelector (me.nereo.multi_image_selector): picks images or videos from
// MediaStore (or the camera) and returns them as Image parcelables under "select_result".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;

public class MultiImageSelector {
    public static final String EXTRA_RESULT = "select_result";

    public enum MediaType { IMAGE, VIDEO, ALL }

    private boolean showCamera = true;
    private int maxCount = 9;
    private boolean single;
    private MediaType mediaType = MediaType.IMAGE;
    private ArrayList<String> origin;
    private boolean showGif = true;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) { showCamera = show; return this; }
    public MultiImageSelector count(int count) { maxCount = count; return this; }
    public MultiImageSelector single() { single = true; return this; }
    public MultiImageSelector multi() { single = false; return this; }
    public MultiImageSelector origin(ArrayList<String> images) { origin = images; return this; }
    public MultiImageSelector mediaType(MediaType type) { mediaType = type; return this; }
    /** Whether GIF images are listed (they are unless turned off). */
    public MultiImageSelector showGif(boolean show) { showGif = show; return this; }

    private Intent intent(Context context) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, single ? 1 : maxCount);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_MEDIA_TYPE, mediaType.name());
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_GIF, showGif);
        if (origin != null) intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, origin);
        return intent;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    @SuppressWarnings("deprecation")
    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getContext()), requestCode);
    }

}
