/*
 * Implements the media panel of a chat session: a lazily inflated strip of the newest local photos
 * and videos plus camera and gallery buttons, from which chosen items are sent as image or video
 * messages. Showing the view inflates its stub once, wires the RecyclerView and fills the images
 * list from MediaStore. Camera, video recording and gallery actions first obtain runtime
 * permissions through RxPermissions, then start activities on container.activity with fixed
 * request codes. The host must pass their results to onActivityResult, which routes each code to
 * the matching send path, while photoFile, videoPath and videoFile carry state from starting a
 * capture to handling its result. Videos are checked and copied or moved into video storage before
 * a message is built with MessageBuilder and sent through container.proxy.
 */
package com.elnedex.yuebaobao.nim.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.im.common.util.file.FileExtUtils;
import com.elnedex.yuebaobao.im.common.util.file.VideoFileUtils;
import com.elnedex.yuebaobao.im.common.util.storage.MediaStorage;
import com.elnedex.yuebaobao.im.common.util.storage.StorageType;
import com.elnedex.yuebaobao.im.common.util.string.FileNameUtils;
import com.elnedex.yuebaobao.im.common.util.string.PathUtils;
import com.elnedex.yuebaobao.im.session.module.SessionContext;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.nim.session.activity.CaptureVideoActivity;
import com.elnedex.yuebaobao.nim.view.adapter.MsgImageAdapter;
import com.elnedex.yuebaobao.ui.adapter.BaseDataAdapter;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.widget.dialog.ListDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ResultCallback;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

public class MsgMediaView extends LinearLayout implements BaseDataAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Request codes used when starting activities and matched again in onActivityResult; the mixed
     * gallery code passes through getItemValue first, the others are used as they are.
     */
    private static final int REQUEST_CODE_GET_VIDEO = 1;
    private static final int REQUEST_CODE_OPEN_VIDEO_LIB = 2;
    private static final int REQUEST_CODE_OPEN_MIX = 4;
    private static final int REQUEST_CODE_GET_IMAGE = 100;

    /**
     * Placeholder for the panel body; it is inflated only on the first call to setVisibility with
     * VISIBLE, so the ViewHolder widgets do not exist before that.
     */
    @Bind(R.id.view_stub)
    ViewStub mViewStub;

    /**
     * Items shown by the strip, newest first once getRecentPhoto sorts them; refilled in place by
     * getRecentPhoto, after which setVisibility calls notifyDataSetChanged.
     */
    private List<Image> images = new ArrayList<>();
    /**
     * Stays null until the stub is inflated; setVisibility uses that null as its signal to inflate
     * and set up the list once.
     */
    private ViewHolder holder = null;
    private MsgImageAdapter adapter;
    /**
     * Temporary file the camera app writes into; set in openCamera and read when the
     * REQUEST_CODE_GET_IMAGE result arrives, so it must survive between those two calls.
     */
    private File photoFile;
    /**
     * Target path and file handed to CaptureVideoActivity by startVideoCapture; handleVideoResult
     * reads them back to find the recording.
     */
    private String videoPath;
    private File videoFile;
    /**
     * Toggled by the original-image button, which swaps its icon between the pressed and normal
     * images to match.
     */
    private boolean isOriginalImage;

    /**
     * Query projection; getRecentPhoto builds its selection and sort order by index, where 2 is
     * DATE_ADDED, 3 is MIME_TYPE and 4 is SIZE, so reordering this array changes those queries.
     */
    private final String imageColumns[] = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Images.ImageColumns._ID};
    /**
     * Video projection with the same index layout as imageColumns for positions 2 to 4, which the
     * video queries in getRecentPhoto and getRecentVideo rely on.
     */
    private final String videoColumns[] = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DATE_ADDED, MediaStore.Video.VideoColumns.MIME_TYPE, MediaStore.Video.Media.SIZE,
            MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.MINI_THUMB_MAGIC, MediaStore.Video.Media.ALBUM,
            MediaStore.Video.VideoColumns.DURATION};

    /**
     * Session supplying the host activity, account, session type and send proxy; the actions
     * dereference it directly, so setContainer must be called before the panel is used.
     */
    private SessionContext container;

    /**
     * Every constructor inflates view_msg_media into this layout and binds mViewStub, so the stub
     * is ready before setVisibility can inflate it.
     */
    public MsgMediaView(Context context) {
        super(context);
        initView();
    }

    public MsgMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MsgMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setContainer(SessionContext container) {
        this.container = container;
    }

    public void setMediaType(int mediaType) {
    }

    /**
     * On becoming visible, inflates and wires the panel the first time, then refreshes the strip:
     * with items loaded only the adapter is notified, with an empty list MediaStore is queried
     * again first. The adapter is non-null in both branches because initRecyclerView created it on
     * the first pass; other visibility values only update the base view.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (holder == null) {
                View inflateView = mViewStub.inflate();
                holder = new ViewHolder(inflateView);
                initRecyclerView();
            }
            if (adapter != null && !images.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                getRecentPhoto();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Dispatches the four buttons wired in initRecyclerView; any other id falls through without
     * effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_msg_media_camera://相机
                checkCameraPermission();
                break;
            case R.id.iv_msg_media_gallery://相册
                openGalleryWithPermission();
                break;
            case R.id.tv_original_image: //是否发送原图
                if (isOriginalImage) {
                    holder.mTvOriginalImage.setImage(R.mipmap.icon_original_image_normal);
                    isOriginalImage = false;
                } else {
                    holder.mTvOriginalImage.setImage(R.mipmap.icon_original_image_pressed);
                    isOriginalImage = true;
                }
                break;
            case R.id.tv_send_image: //发送图片
                //如果有图片 / 视频文件发送
                ArrayList<Image> selectedImages = adapter.getSelectedImages();
                // Sending with nothing selected shows a toast and leaves the selection as it is.
                if (selectedImages.isEmpty()) {
                    ToastUtils.showToast("请选择图片");
                    return;
                }
                // Videos go through sendVideoFromPath, which may skip a file after its checks,
                // while images are sent directly; the selection is cleared afterwards either way,
                // skipped videos included.
                for (Image selectedImage : selectedImages) {
                    if (selectedImage.isVideo) {
                        sendVideoFromPath(selectedImage.path);
                    } else {
                        sendImageMessage(new File(selectedImage.path));
                    }
                }
                adapter.clearSelected();
                break;
        }
    }

    /**
     * Toggles selection of the tapped item and redraws only that row; the adapter holds the limit
     * of 9 set in initRecyclerView.
     */
    @Override
    public void onItemClick(View view, int position, int viewType) {
        Image image = adapter.getItem(position);
        adapter.toggleSelect(image);
        adapter.notifyItemChanged(position);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_msg_media, this);
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        // Horizontal strip; the decoration adds half the base margin to the left of every item,
        // the first one included.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        holder.mRv.setLayoutManager(mLayoutManager);
        holder.mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = getResources().getDimensionPixelSize(R.dimen.view_base_margin_half);
            }
        });
        // The adapter is built over the images field, and this view receives both item clicks and
        // the four button clicks.
        adapter = new MsgImageAdapter(getContext(), images);
        holder.mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        holder.mTvOriginalImage.setOnClickListener(this);
        holder.mTvSendImage.setOnClickListener(this);
        holder.mIvMsgMediaCamera.setOnClickListener(this);
        holder.mIvMsgMediaGallery.setOnClickListener(this);
        adapter.setMaxSelectCount(9);
        // Loads the initial items; setVisibility notifies the adapter right after this returns.
        getRecentPhoto();
    }

    /**
     * Starts the system camera to write a full-size photo into a new temporary file, whose result
     * comes back under REQUEST_CODE_GET_IMAGE; resolveActivity checks that some app handles the
     * capture intent, otherwise a toast is shown.
     */
    private void openCamera() {
        // 跳转到相机Activity
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            try {
                photoFile = me.nereo.multi_image_selector.utils.FileUtils.createTmpFile(container.activity);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // From API 24 a file Uri handed to another app throws FileUriExposedException, so a
            // content Uri from this app's FileProvider authority is used; older versions take the
            // file Uri directly.
            if (Build.VERSION.SDK_INT >= 24) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(container.activity, "cn.ciciyy.cc.provider", photoFile));
            } else {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                        .fromFile(photoFile));
            }
            container.activity.startActivityForResult(takePictureIntent, REQUEST_CODE_GET_IMAGE);
        } else {
            Toast.makeText(getContext(), R.string.mis_msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers taking a photo (index 0) or recording a video (index 1); other indexes do nothing.
     */
    private void showCameraDialog() {
        ListDialog listDialog = new ListDialog();
        listDialog.setItems(new String[]{"拍照", "拍摄视频"});
        listDialog.setListener(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer index) {
                switch (index) {
                    case 0: //拍照
                        openCamera();
                        break;
                    case 1: //录像
                        startVideoCapture();
                        break;
                }
            }
        });
        listDialog.show(container.activity.getSupportFragmentManager(), "camera");
    }

    /**
     * Shows the camera choice once CAMERA and READ_EXTERNAL_STORAGE are both granted, requesting
     * them otherwise. RxPermissions emits one Boolean that is true only if every requested
     * permission was granted; errors in that stream go to the crash reporter instead of the UI.
     * RECORD_AUDIO is checked later, in startVideoCapture.
     */
    private void checkCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(container.activity);
        final boolean hasCamera = rxPermissions.isGranted(Manifest.permission.CAMERA);
        final boolean hasWriterStore = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasCamera && hasWriterStore) {
            showCameraDialog();
        } else {
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(RxSchedulers.<Boolean>applyIoMainSchedulers())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                showCameraDialog();
                            } else {
                                ToastUtils.showToast("请在设置中开启照片权限");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            CrashReport.postCatchedException(throwable);
                        }
                    });
        }
    }

    /**
     * 读取最近的照片
     */
    private void getRecentPhoto() {
        // Rebuilds images from the newest image rows and the newest video rows, each asking for 30
        // through LIMIT in the sort order. Rows whose file is missing on disk or whose display
        // name is empty are dropped. Any exception ends loading with whatever was added so far,
        // and the finally block closes both cursors.
        Cursor c = null;
        Cursor c1 = null;
        try {
            c = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                    imageColumns[4] + ">0 AND " + imageColumns[3] + "=? OR " + imageColumns[3] + "=? ", new String[]{"image/jpeg", "image/jpg"}, imageColumns[2] + " DESC LIMIT 30");
            c1 = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoColumns,
                    videoColumns[4] + ">0 AND " + videoColumns[3] + "=? OR " + videoColumns[3] + "=? ", new String[]{"video/mp4"}, videoColumns[2] + " DESC LIMIT 30 ");
            if (c != null) {
                // The list is cleared only when the image query returned a cursor; if it returned
                // null the old entries stay and the videos are appended to them.
                images.clear();
                if (c.moveToFirst()) {
                    do {
                        String path = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                        String name = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                        long time = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED));
                        long size = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE));
                        if (isFileExists(path) && !TextUtils.isEmpty(name)) {
                            Image image = new Image(path, name, time, size);
                            images.add(image);
                        }
                    } while (c.moveToNext());
                }
            }

            if (c1 != null && c1.moveToFirst()) {
                do {
                    String path = c1.getString(c1.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                    String name = c1.getString(c1.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                    long dateTime = c1.getLong(c1.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED));
                    long size = c1.getLong(c1.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE));
                    if (isFileExists(path) && !TextUtils.isEmpty(name)) {
                        // Each video's duration comes from a temporary MediaPlayer that is
                        // released at once; a file the player cannot open gets duration 0.
                        Image mediaFile = new Image(path, name, dateTime, size, true);
                        MediaPlayer mp = createPlayer(new File(path));
                        long duration = mp == null ? 0 : mp.getDuration();
                        if (mp != null) {
                            mp.release();
                        }
                        mediaFile.duration = duration;
                        images.add(mediaFile);
                    }
                } while (c1.moveToNext());
            }
            // Newest first by time; this comparator never returns 0, so equal values compare
            // inconsistently.
            Collections.sort(images, new Comparator<Image>() {
                @Override
                public int compare(Image o1, Image o2) {
                    // Example: a photo at time 200, a video at 150 and a photo at 100 end up in
                    // that order, interleaving the two queries.
                    if (o1.time > o2.time) {
                        return -1;
                    }
                    return 1;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (c1 != null) {
                c1.close();
            }
        }
    }

    /**
     * Replaces images with all matching video rows, newest first, with the same existence, name
     * and duration handling as the video part of getRecentPhoto. Any exception is swallowed, so on
     * an empty cursor the first read fails, the list stays empty and the cursor is still closed.
     */
    private void getRecentVideo() {
        Cursor c = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoColumns,
                videoColumns[4] + ">0 AND " + videoColumns[3] + "=? OR " + videoColumns[3] + "=? ", new String[]{"video/mp4"}, videoColumns[2] + " DESC");
        try {
            if (c != null) {
                images.clear();
                c.moveToFirst();
                do {
                    String path = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    String name = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    long dateTime = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED));
                    long size = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE));
                    if (isFileExists(path) && !TextUtils.isEmpty(name)) {
                        Image mediaFile = new Image(path, name, dateTime, size, true);
                        MediaPlayer mp = createPlayer(new File(path));
                        long duration = mp == null ? 0 : mp.getDuration();
                        if (mp != null) {
                            mp.release();
                        }
                        mediaFile.duration = duration;
                        images.add(mediaFile);
                    }
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            // 读取失败时忽略，游标在下面关闭
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Opens the multi-image selector for up to 9 photos or videos, without its own camera tile,
     * once CAMERA and READ_EXTERNAL_STORAGE are granted; the picks come back under the
     * REQUEST_CODE_OPEN_MIX result.
     */
    private void openGalleryWithPermission() {
        RxPermissions rxPermissions = new RxPermissions(container.activity);
        boolean hasCamera = rxPermissions.isGranted(Manifest.permission.CAMERA);
        boolean hasWriterStore = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasWriterStore && hasCamera) {
            me.nereo.multi_image_selector.MultiImageSelector selector = me.nereo.multi_image_selector.MultiImageSelector.create();
            selector.mediaType(me.nereo.multi_image_selector.MultiImageSelector.MediaType.ALL);
            selector.showCamera(false);
            selector.count(9);
            selector.start(container.activity, getItemValue(REQUEST_CODE_OPEN_MIX));
        } else {
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).compose(RxSchedulers.<Boolean>applyIoMainSchedulers())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                me.nereo.multi_image_selector.MultiImageSelector selector = me.nereo.multi_image_selector.MultiImageSelector.create();
                                selector.mediaType(me.nereo.multi_image_selector.MultiImageSelector.MediaType.ALL);
                                selector.showCamera(false);
                                selector.count(9);
                                selector.start(container.activity, getItemValue(REQUEST_CODE_OPEN_MIX));
                            } else {
                                ToastUtils.showToast("请在设置中开启照片权限");
                            }
                        }
                    });
        }
    }

    /**
     * Returns the code unchanged; an override that changes it must keep onActivityResult matching,
     * since that method compares against REQUEST_CODE_OPEN_MIX directly.
     */
    protected int getItemValue(int value) {
        return value;
    }

    /**
     * False for a null or empty path, otherwise whether the file exists on disk.
     */
    private boolean isFileExists(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            return file.exists();
        }
        return false;
    }

    /**
     * Records a video with CaptureVideoActivity once CAMERA, READ_EXTERNAL_STORAGE and
     * RECORD_AUDIO are granted. It first checks video storage with MediaStorage.checkStorage and
     * stops if that fails, then stores a fresh temporary .mp4 path in videoPath and videoFile for
     * handleVideoResult to pick up under REQUEST_CODE_GET_VIDEO.
     */
    public void startVideoCapture() {
        RxPermissions rxPermissions = new RxPermissions(container.activity);
        final boolean hasCamera = rxPermissions.isGranted(Manifest.permission.CAMERA);
        final boolean hasWriterStore = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        final boolean hasRecord = rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
        if (hasCamera && hasWriterStore && hasRecord) {
            if (!MediaStorage.checkStorage(container.activity, StorageType.TYPE_VIDEO, true)) {
                return;
            }
            videoPath = MediaStorage.getContextWritePath(container.activity, FileNameUtils.generateName() + ".mp4", StorageType.TYPE_TEMP);
            videoFile = new File(videoPath);
            CaptureVideoActivity.start(container.activity, videoPath, REQUEST_CODE_GET_VIDEO);
        } else {
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    .compose(RxSchedulers.<Boolean>applyIoMainSchedulers())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                if (!MediaStorage.checkStorage(container.activity, StorageType.TYPE_VIDEO, true)) {
                                    return;
                                }
                                videoPath = MediaStorage.getContextWritePath(container.activity, FileNameUtils.generateName() + ".mp4", StorageType.TYPE_TEMP);
                                videoFile = new File(videoPath);
                                CaptureVideoActivity.start(container.activity, videoPath, REQUEST_CODE_GET_VIDEO);
                            } else {
                                ToastUtils.showToast("请在设置中开启相对应权限");
                            }
                        }
                    });

        }
    }

    /**
     * Opens the selector for exactly one video; its result comes back under
     * REQUEST_CODE_OPEN_VIDEO_LIB, which is not passed through getItemValue.
     */
    public void openVideoGallery() {
        me.nereo.multi_image_selector.MultiImageSelector selector = me.nereo.multi_image_selector.MultiImageSelector.create();
        selector.showCamera(false);
        selector.mediaType(me.nereo.multi_image_selector.MultiImageSelector.MediaType.VIDEO);
        selector.count(1);
        selector.single();
        selector.start(container.activity, REQUEST_CODE_OPEN_VIDEO_LIB);
    }

    /**
     * Sends only the first entry of the selector's select_result list; a null intent or a missing
     * or empty list does nothing.
     */
    public void handleSelectResult(Intent data){
        if (data == null){
            return;
        }
        ArrayList<Image> result = data.getParcelableArrayListExtra("select_result");
        if (CollectionUtils.isNullOrEmpty(result)){
            return;
        }
        String path = result.get(0).path;
        sendVideoFromPath(path);

    }

    /**
     * Results of activities started on container.activity are delivered to that activity, so they
     * reach this view only if the host forwards them here. The video and single-pick codes ignore
     * resultCode and rely on the file or intent checks in their handlers; the mixed pick and
     * camera codes act only on RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_GET_VIDEO: //视频
                handleVideoResult(data);
                break;
            case REQUEST_CODE_OPEN_MIX: //相片、视频、同时存在
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<Image> mixImages = data.getParcelableArrayListExtra("select_result");
                    if (!CollectionUtils.isNullOrEmpty(mixImages)){
                        // Each mixed pick becomes its own message, videos passing through the same
                        // checks as the strip.
                        for (Image mixImage : mixImages) {
                            if (mixImage.isVideo) {
                                sendVideoFromPath(mixImage.path);
                            } else {
                                sendImageMessage(new File(mixImage.path));
                            }
                        }
                    }

                }
                break;
            case REQUEST_CODE_OPEN_VIDEO_LIB:
                handleSelectResult(data);
                break;
            case REQUEST_CODE_GET_IMAGE: //获取图片
                if (resultCode == Activity.RESULT_OK) {
                    sendImageMessage(photoFile);
                }
                break;
        }
    }

    /**
     * Does nothing unless a recording was started and its file exists. An empty file is deleted
     * and nothing is sent; otherwise the file is moved from temporary storage into video storage
     * under its base name plus .mp4, and a message is sent only if the move succeeded.
     */
    public void handleVideoResult(Intent data) {
        if (videoFile == null || !videoFile.exists() || TextUtils.isEmpty(videoPath)) {
            return;
        }

        if (videoFile == null) {
            videoFile = new File(videoPath);
        }
        if (videoFile.length() <= 0) {
            videoFile.delete();
            return;
        }
        String videoPath = videoFile.getPath();
        String videoName = PathUtils.getFileName(videoPath);
        String saveVideoPath = MediaStorage.getWritePath(videoName + ".mp4", StorageType.TYPE_VIDEO);
        boolean result = VideoFileUtils.moveFile(videoPath, saveVideoPath);
        if (result) {
            sendVideoMessage(new File(saveVideoPath), videoName);
        }
    }

    /**
     * MediaPlayer.create returns null when the file cannot be opened, and exceptions are caught as
     * well, so callers must handle null and release any player they get.
     */
    private MediaPlayer createPlayer(File videoFile) {
        MediaPlayer mediaPlayer = null;
        try {
            Uri uri = Uri.fromFile(videoFile);
            mediaPlayer = MediaPlayer.create(container.activity, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }

    private void sendImageMessage(File imageFile) {
        IMMessage message = MessageBuilder.createImageMessage(container.account, container.sessionType, imageFile, imageFile.getName());
        container.proxy.sendMessage(message);
    }

    /**
     * Reads duration in milliseconds and pixel size from a temporary player, using 0 for each when
     * it cannot be opened, and releases the player before building and sending the video message
     * named videoName.
     */
    public void sendVideoMessage(File file, String videoName) {
        MediaPlayer mp = createPlayer(file);
        long duration = mp == null ? 0 : mp.getDuration();
        int height = mp == null ? 0 : mp.getVideoHeight();
        int width = mp == null ? 0 : mp.getVideoWidth();
        if (mp != null) {
            mp.release();
        }

        IMMessage message = MessageBuilder.createVideoMessage(container.account, container.sessionType, file, duration, width, height, videoName);
        container.proxy.sendMessage(message);
    }

    /**
     * Sends a picked video from its original location: paths FileNameUtils.isInternalFile accepts
     * are skipped, videos failing isValidVideo are skipped, and the rest are copied into video
     * storage keeping their extension. A copy length of -1 counts as failure and sends nothing.
     */
    private void sendVideoFromPath(String sourcePath){
        //判断当前视频是否大于10M
        if (FileNameUtils.isInternalFile(sourcePath)) {
            return;
        }

        if (isValidVideo(sourcePath)) {
            String name = PathUtils.getFileName(sourcePath);
            String saveVideoPath = MediaStorage.getWritePath(name + "." + FileExtUtils.getExtension(sourcePath), StorageType.TYPE_VIDEO);
            long len = VideoFileUtils.copyFile(sourcePath, saveVideoPath);
            if (len != -1) {
                sendVideoMessage(new File(saveVideoPath), name);
            }
        }
    }

    /**
     * Accepts a file only if VideoFileUtils deems it valid, it is at most 10 MiB and MediaStorage
     * supports its format; the last two failures each show a toast.
     */
    private boolean isValidVideo(String filePath) {
        if (!VideoFileUtils.isFileValid(filePath)) {
            return false;
        }
        long fileSize = new File(filePath).length();
        // 10 * 1024 * 1024 = 10,485,760 bytes; a file of exactly that size passes, while a 12 MiB
        // file (12,582,912 bytes) is rejected.
        long maxSize = 10 * 1024 * 1024;
        if (fileSize > maxSize) {
            ToastUtils.showToastRes(R.string.im_choose_video_file_size_too_large);

            return false;
        }
        if (!MediaStorage.isSupportedVideo(filePath)) {
            ToastUtils.showToastRes(R.string.im_choose_video);
            return false;
        }

        return true;
    }

    /**
     * Widgets of the inflated stub layout, bound in the constructor, so an instance exists only
     * after setVisibility has inflated the stub.
     */
    protected class ViewHolder {
        @Bind(R.id.tv_original_image)
        ImageTextView mTvOriginalImage;
        @Bind(R.id.tv_send_image)
        TextView mTvSendImage;
        @Bind(R.id.layout_bottom)
        RelativeLayout mLayoutBottom;
        @Bind(R.id.iv_msg_media_camera)
        ImageView mIvMsgMediaCamera;
        @Bind(R.id.iv_msg_media_gallery)
        ImageView mIvMsgMediaGallery;
        @Bind(R.id.rv)
        RecyclerView mRv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
