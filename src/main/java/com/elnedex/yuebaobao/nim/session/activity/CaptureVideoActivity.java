package com.elnedex.yuebaobao.nim.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Records a video with the device camera into the given file and returns to the caller with the
 * request code it was started with (RESULT_OK and the path under "EXTRA_DATA_FILE_NAME" when a
 * video was recorded).
 */
public class CaptureVideoActivity extends Activity {

    /**
     * The same key carries the input path and the returned path.
     */
    private static final String EXTRA_PATH = "EXTRA_DATA_FILE_NAME";
    private static final String EXTRA_MAX_DURATION = "EXTRA_MAX_DURATION";
    /**
     * The code used toward the camera app. The caller's own request code is separate.
     */
    private static final int REQUEST_CAPTURE = 1;

    private String path;

    public static void start(Activity activity, String path, int requestCode) {
        start(activity, path, requestCode, 0);
    }

    /**
     * @param maxDuration longest recording in seconds, 0 for no limit
     */
    public static void start(Activity activity, String path, int requestCode, int maxDuration) {
        Intent intent = new Intent(activity, CaptureVideoActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_MAX_DURATION, maxDuration);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra(EXTRA_PATH);
        // On recreation the camera was already started, so it is not started again. The path is
        // still read so the result can carry it.
        if (savedInstanceState != null) {
            return;
        }
        File file = new File(path);
        // The file's folder is made here so the camera has somewhere to write.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The file is shared as a content URI through the "<package>.provider" FileProvider. A
        // path outside that provider's configured folders throws.
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The write grant lets the camera app fill the URI.
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        int maxDuration = getIntent().getIntExtra(EXTRA_MAX_DURATION, 0);
        // Zero or negative means no limit.
        if (maxDuration > 0) {
            capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDuration);
        }
        // With no camera app, the caller gets RESULT_CANCELED.
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE) {
            // An OK result with a missing or empty file also counts as cancelled. The path is
            // returned either way.
            boolean recorded = resultCode == RESULT_OK && new File(path).length() > 0;
            setResult(recorded ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra(EXTRA_PATH, path));
            finish();
        }
    }
}
