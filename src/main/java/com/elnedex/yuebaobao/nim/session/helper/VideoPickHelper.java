/*
 * Lets the user get a video either by recording it on a capture screen or by choosing one from the
 * album picker, then hands the user a file in video storage through the callback. showVideoPicker
 * stores both request codes and shows a two-item dialog: item 0 leads to recordVideo and item 1 to
 * pickVideoFromAlbum. The hosting activity must send results back to onAlbumResult for the album
 * code and to onCaptureResult for the capture code. onCaptureResult reads the videoFile that
 * recordVideo set, so the same helper instance must receive the result. Album picks must pass
 * isValidVideo before they are copied.
 */
package com.elnedex.yuebaobao.nim.session.helper;

import android.Manifest;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.im.common.util.file.FileExtUtils;
import com.elnedex.yuebaobao.im.common.util.file.VideoFileUtils;
import com.elnedex.yuebaobao.im.common.util.storage.MediaStorage;
import com.elnedex.yuebaobao.im.common.util.storage.StorageType;
import com.elnedex.yuebaobao.im.common.util.string.FileNameUtils;
import com.elnedex.yuebaobao.im.common.util.string.PathUtils;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.nim.session.activity.CaptureVideoActivity;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.widget.dialog.ListDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ResultCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.bean.Image;

/**
 * 视频选择类，通过录像或相册获得视频
 */

public class VideoPickHelper {

    /*** 视频参数 ***/
    /**
     * Goes to CaptureVideoActivity.start as its request code: the capture screen returns with it.
     */
    private int videoWidth;
    /**
     * Passed as the last argument to CaptureVideoActivity.start, after videoWidth.
     */
    private int videoHeight;
    /**
     * The album picker's request code; the caller matches it on return before calling
     * onAlbumResult.
     */
    private int requestCode;
    /**
     * Receives each finished video; when it is null the file is still copied or moved, but nobody
     * is told.
     */
    private VideoPickCallback listener;

    /*** 视频保存路径 ***/
    private File videoFile;
    /**
     * Set together with videoFile by recordVideo just before the capture screen opens, and read
     * back later by onCaptureResult.
     */
    private String videoPath;

    /**
     * Must be a BaseActivity at runtime, because showVideoPicker casts it to get the fragment
     * manager.
     */
    private FragmentActivity activity;

    public VideoPickHelper(FragmentActivity activity, VideoPickCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Called with the file in video storage and the name that PathUtils derives from the source
     * path.
     */
    public interface VideoPickCallback {
        void onVideoReady(File videoFile, String videoName);
    }


    /**
     * 视频选择
     **/
    public void showVideoPicker(int captureRequestCode, int albumRequestCode) {
        // The album code goes into requestCode and the capture code into videoWidth; both are read
        // only later, when a dialog choice starts a screen.
        this.requestCode = albumRequestCode;
        this.videoWidth = captureRequestCode;
        ListDialog dialog = new ListDialog();
        dialog.setItems(new String[]{"拍摄视频", "从相册中选择视频"});
        dialog.setListener(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                // result is the index of the tapped item, so 0 records and 1 opens the album; any
                // other value does nothing.
                switch (result) {
                    case 0:
                        recordVideo();
                        break;
                    case 1:
                        pickVideoFromAlbum();
                        break;
                }
            }
        });
        dialog.show(((BaseActivity)activity).getSupportFragmentManager(), "video");
    }

    /**
     * 从相册选取视频
     */
    protected void pickVideoFromAlbum() {
        // 启动相册
        MultiImageSelector multiImageSelector = MultiImageSelector.create();
        // Shows videos only, with no camera tile and a single selection, so onAlbumResult needs
        // only the first entry.
        multiImageSelector.showCamera(false);
        multiImageSelector.mediaType(MultiImageSelector.MediaType.VIDEO);
        multiImageSelector.count(1);
        multiImageSelector.single();
        multiImageSelector.start(activity, requestCode);
    }

    /**
     * 录制视频
     */
    protected void recordVideo() {
        // All three permissions are needed; if any is missing, all three are requested together.
        boolean hasCameraPermission = false;
        boolean hasStoragePermission = false;
        boolean hasRecordPermission = false;

        RxPermissions rxPermission = new RxPermissions(activity);
        hasCameraPermission = rxPermission.isGranted(Manifest.permission.CAMERA);
        hasStoragePermission = rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        hasRecordPermission = rxPermission.isGranted(Manifest.permission.RECORD_AUDIO);
        if (hasCameraPermission && hasStoragePermission && hasRecordPermission) {
            // If video storage is not available, it returns without opening anything.
            boolean isSDCardAvailable = MediaStorage.isStorageAvailable(activity, StorageType.TYPE_VIDEO, true);
            if (!isSDCardAvailable) {
                return;
            }
            // 启动录像界面
            videoPath = MediaStorage.getWritePath(activity, FileNameUtils.generateName() + ".mp4", StorageType.TYPE_TEMP);
            // The temp file has a fresh generated name ending in .mp4; the capture screen writes
            // to this path, and onCaptureResult later moves the file into video storage.
            videoFile = new File(videoPath);
            CaptureVideoActivity.start(activity, videoPath, videoWidth, videoHeight);
        } else {
            // RxPermissions emits true only when every requested permission is granted, and
            // applyIoMainSchedulers delivers that result on the main thread, so the activity can
            // be started from the callback.
            rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(isGranted -> {
                        if (isGranted) {
                            boolean isSDCardAvailable = MediaStorage.isStorageAvailable(activity, StorageType.TYPE_VIDEO, true);
                            if (!isSDCardAvailable) {
                                return;
                            }
                            // 启动录像界面
                            videoPath = MediaStorage.getWritePath(activity, FileNameUtils.generateName() + ".mp4", StorageType.TYPE_TEMP);
                            videoFile = new File(videoPath);
                            CaptureVideoActivity.start(activity, videoPath, videoWidth, videoHeight);
                        } else {

                            // If the user refuses, only a toast appears and no screen opens.
                            ToastUtils.show("请在设置中开启相对应权限");
                        }
                    });
        }
    }


    /**
     * 视频选择回调，从相册中返回视频
     */

    public void onAlbumResult(Intent data) {
        //相册中返回视频路径
        if (data == null) {
            // With no result intent there is nothing to read.
            return;
        }
        // The picker puts its chosen Image list under the "select_result" key.
        ArrayList<Image> cameraList = data.getParcelableArrayListExtra("select_result");
        if (CollectionUtils.isNullOrEmpty(cameraList)) {
            return;
        }
        // Only the first entry is used, which matches the single selection set in
        // pickVideoFromAlbum.
        String videoPath = cameraList.get(0).path;
        if (!FileNameUtils.isEmpty(videoPath)) {
            // isValidVideo shows its own toast when a check fails, so this just returns.
            if (!isValidVideo(videoPath)) {
                return;
            }

            String videoName = PathUtils.getFileName(videoPath);
            // The target in video storage is the name from PathUtils plus a dot and the source
            // file's extension.
            String compressPath = MediaStorage.getStoragePath(videoName + "." + FileExtUtils.getExtension(videoPath), StorageType.TYPE_VIDEO);
            long size = VideoFileUtils.copyFile(videoPath, compressPath);
            // A size of -1 counts as a failed copy and shows the video_exception toast; any other
            // value is passed on as success.
            if (size != -1) {
                if (listener != null) {
                    listener.onVideoReady(new File(compressPath), videoName);
                }
            } else {
                Toast.makeText(activity, R.string.video_exception, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //返回视频路径
    public void onCaptureResult(Intent data) {
        //录制视频返回
        if (videoFile != null && videoFile.exists()) {
            // An empty file means nothing was recorded, and it is deleted.
            long videoSize = videoFile.length();
            if (videoSize <= 0) {
                videoFile.delete();
                return;
            }

            // The recorded file leaves temp storage for video storage; if moveFile returns false,
            // neither the listener nor the user is told.
            String videoPath = videoFile.getPath();
            String videoName = PathUtils.getFileName(videoPath);
            // The extension is fixed to .mp4 because recordVideo created the temp file with that
            // extension.
            String compressPath = MediaStorage.getStoragePath(videoName + ".mp4", StorageType.TYPE_VIDEO);

            boolean isSuccess = VideoFileUtils.moveFile(videoPath, compressPath);
            if (isSuccess) {
                if (listener != null) {
                    listener.onVideoReady(new File(compressPath), videoName);
                }
            }

        }
    }

    /**
     * 选择视频是否合规
     */
    private boolean isValidVideo(String path) {
        // The checks run in order: invalid file, larger than 10 MB, unsupported format. The first
        // failure decides the result, and only the last two show a toast. A file of exactly
        // 10485760 bytes (10 × 1024 × 1024) still passes, because the size test is strictly
        // greater.
        if (!VideoFileUtils.isValidFile(path)) {
            // 无效的视频文件
            return false;
        }

        // 10 MB
        if (new File(path).length() > 10485760L) {
            // 视频文件过大
            Toast.makeText(activity, R.string.im_choose_video_file_size_too_large, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!MediaStorage.isSupportedFormat(path)) {
            // 该格式不支持
            Toast.makeText(activity, R.string.im_choose_video, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

}
