/*
 * Composes an ordinary post of text, up to nine pictures and one topic, and hands it to
 * SendDynamicPresenter. pictures holds a null entry as the add tile, and the picker result is
 * compressed off the main thread before being appended. Drags reorder pictures but never the tile,
 * and sendDynamic checks the content and chooses a text-only or picture path. bindViews seeds
 * topics through the parent, binds the views, registers with EventBus and builds the picture list
 * and topic flow, while onDestroyView unregisters.
 */
package com.elnedex.yuebaobao.ui.fragment.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventDynamicGiftChoose;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.UploadFilesResponse;
import com.elnedex.yuebaobao.net.bean.entity.UploadPicDynamicBean;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.prefs.SensitiveWordFilter;
import com.elnedex.yuebaobao.presenter.SendDynamicPresenter;
import com.elnedex.yuebaobao.presenter.view.UploadFilesView;
import com.elnedex.yuebaobao.ui.adapter.UploadPicAdapter;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.SmartScrollEditText;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.bean.Image;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;

/**
 * 发布普通动态
 */

public class SendDynamicFragment extends DynamicTopicFragment implements UploadFilesView {

    /**
     * Shared with uploadAdapter, so changes here show after a notify call; a null entry is the add
     * tile and stays at index 0 until nine pictures fill the list.
     */
    private List<UploadPicDynamicBean> pictures;

    private SendDynamicPresenter presenter;

    @Bind(R.id.et_content)
    SmartScrollEditText etContent;

    @Bind(R.id.rcv_upload)
    RecyclerView rcvUpload;

    @Bind(R.id.tv_pay)
    TextView tvPay;

    @Bind(R.id.tv_gift)
    ImageTextView tvGift;

    @Bind(R.id.cl_gift)
    ConstraintLayout clGift;

    @Bind(R.id.v_screen)
    View viewScreen;

    private UploadPicAdapter uploadAdapter;


    /**
     * 选中的礼物
     */
    private RespGiftList.GiftInfoEntity selectedGift = null;

    /**
     * Starts with just the add tile and a placeholder topic name; initArguments replaces the name
     * when the arguments carry a topic.
     */
    public SendDynamicFragment() {
        pictures = new ArrayList<>();
        pictures.add(null);
        topicNames.add("添加话题");
    }

    private void initUploadList() {
        LinearLayoutManager manager = new LinearLayoutManager(getViewContext(), LinearLayoutManager.HORIZONTAL, false);
        rcvUpload.setLayoutManager(manager);
        int spacing = DensityUtils.dpToPx(getViewContext(), 10);

        // Puts 10dp of space to the right of every thumbnail.
        rcvUpload.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = spacing;
            }
        });
        uploadAdapter = new UploadPicAdapter(getViewContext(), pictures);
        rcvUpload.setAdapter(uploadAdapter);

        uploadAdapter.setListener(new UploadPicAdapter.UploadPicListener() {
            @Override
            public void onItemTouch(RecyclerView.ViewHolder holder) {
                // Drags start only from this callback, since long-press dragging is turned off in
                // touchCallback.
                itemTouchHelper.startDrag(holder);
            }

            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onAddClick(int position) {
                // Allows as many picks as there are free slots, counting the add tile as one
                // entry; the tile plus three pictures is size 4, giving 9 - 3 = 6.
                pickImages(9 - (pictures.size() - 1));
            }

            @Override
            public void onDeleteClick(int position, UploadPicDynamicBean bean) {
                uploadAdapter.removeItem(position);
                // Leaves edit mode once the add tile is the only entry left.
                if (uploadAdapter.getItemCount() == 1 && uploadAdapter.isAddItem(0)) {
                    uploadAdapter.exitEditMode();
                }
            }
        });

        itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(rcvUpload);
    }

    private ItemTouchHelper itemTouchHelper;

    private void refreshGiftView() {
        // The gift row shows the chosen gift only when a gift is selected and at least one picture
        // is checked; otherwise its text is cleared and the default arrow is shown.
        boolean isShowGift = false;
        if (selectedGift != null) {
            for (int i = 0; i < pictures.size(); i++) {
                UploadPicDynamicBean picDynamicBean = pictures.get(i);
                if (picDynamicBean != null && picDynamicBean.isChecked) {
                    isShowGift = true;
                    tvGift.setText(selectedGift.name);
                    tvGift.setTextColor(getResources().getColor(R.color.app_theme_color));
                    tvGift.setImage(R.mipmap.ic_dynamic_send_next_red);
                    break;
                }
            }
        }

        if (!isShowGift) {
            tvGift.setText("");
            tvGift.setImage(R.mipmap.ic_dynamic_gift_next_black);
        }
    }


    ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.Callback() {

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only horizontal drags are allowed and the swipe flags are zero, so nothing is
            // swiped.
            int dragFlags = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT, 0);
            return dragFlags;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPos = viewHolder.getAdapterPosition();
            int toPos = target.getAdapterPosition();

            // Refusing any move that involves the null add tile keeps the tile at the start of the
            // list.
            if (uploadAdapter.getPicture(toPos) == null || uploadAdapter.getPicture(fromPos) == null) {
                return false;
            }

            // The adapter is told of the move, the backing list is swapped to match, and the two
            // positions starting at the lower one are rebound so their bound data is refreshed.
            uploadAdapter.notifyItemMoved(fromPos, toPos);
            Collections.swap(pictures, fromPos, toPos);
            uploadAdapter.notifyItemRangeChanged(Math.min(fromPos, toPos), 2);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }
    };


    /**
     * Turns the picker result into compressed file paths and appends them to pictures; nothing is
     * uploaded here.
     */
    private void compressAndUpload(List<Image> result) {

        List<String> pathList = new ArrayList<>();

        for (Image image : result) {
            pathList.add(image.path);
        }

        Observable.just(pathList)
                .map(new io.reactivex.functions.Function<List<String>, List<String>>() {
                    @Override
                    public List<String> apply(List<String> s) throws Exception {
                        try {

                            // ignoreBy(200) skips compressing files below Luban's 200 KB
                            // threshold, and the filter keeps GIFs and empty paths out of
                            // compression.
                            List<File> compressFiles = Luban
                                    .with(getContext())
                                    .ignoreBy(200)
                                    .setTargetDir(FileUtils.getImageDir())
                                    .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                                    .setFocusAlpha(true)
                                    .load(s)
                                    .get();

                            if (compressFiles != null && compressFiles.size() > 0) {
                                List<String> pathList = new ArrayList<>();
                                for (File compressFile : compressFiles) {
                                    pathList.add(compressFile.getAbsolutePath());
                                }
                                return pathList;
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // An IOException or an empty result falls back to the original paths, so
                        // the picked images are still added.
                        return s;
                    }
                })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose
                        .autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> stringList) throws Exception {
                        addPictures(stringList);
                    }
                });
    }


    private void addPictures(List<String> pathList) {
        List<UploadPicDynamicBean> tempList = new ArrayList<>();

        // At nine entries the list is either full of pictures, so nothing is added, or eight
        // pictures plus the tile, in which case the tile is removed and only the first new path is
        // appended, giving nine pictures.
        if (pictures.size() >= 9) {
            if (pictures.get(0) != null) {
                return;
            }
            //noinspection ConstantConditions
            pictures.remove(0);
            String path = pathList.get(0);
            UploadPicDynamicBean picDynamicBean = new UploadPicDynamicBean();
            picDynamicBean.path = path;
            pictures.add(picDynamicBean);
            uploadAdapter.notifyDataSetChanged();
            return;
        }

        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);
            UploadPicDynamicBean picDynamicBean = new UploadPicDynamicBean();
            picDynamicBean.path = path;
            tempList.add(picDynamicBean);
        }

        pictures.addAll(tempList);
        // Past nine entries the add tile is dropped; the tile plus five pictures plus four new
        // ones gives ten, and removing the tile leaves nine pictures.
        if (pictures.size() > 9) {
            if (pictures.get(0) == null) {
                //noinspection ConstantConditions
                pictures.remove(0);
            }
        }
        uploadAdapter.notifyDataSetChanged();
    }

    /**
     * 选择图片
     */
    private void pickImages(final int maxCount) {
        // The context is the host activity, cast here for RxPermissions and below for starting the
        // selector.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getViewContext());
        boolean hasCamera = rxPermissions.isGranted(Manifest.permission.CAMERA);
        boolean hasReadStorage = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);

        // With both permissions granted the selector opens in multi mode with request code 1, and
        // its result comes back in onActivityResult.
        if (hasReadStorage && hasCamera) {
            MultiImageSelector.create()
                    .showCamera(true)
                    .multi()
                    .count(maxCount)
                    .start((Activity) getViewContext(), 1);
        } else {
            // Otherwise both permissions are requested; the selector opens with code 1 only when
            // the request is granted, and if not a toast asks the user to enable them in settings.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(granted -> {
                        if (granted) {
                            MultiImageSelector.create()
                                    .showCamera(true)
                                    .count(maxCount)
                                    .start((Activity) getViewContext(), 1);
                        } else {
                            ToastUtils.showToast("请在设置中开启照片权限");
                        }
                    });
        }
    }

    @Override
    protected void initData() {
        refreshGiftView();
        // onEventMainThread guards against presenter still being null before this runs.
        presenter = new SendDynamicPresenter();
        presenter.setView(this);
    }

    @Override
    public boolean handleBack() {
        // Back first leaves picture edit mode instead of leaving the screen.
        if (uploadAdapter != null && uploadAdapter.isEditMode()) {
            uploadAdapter.exitEditMode();
            return false;
        } else {
            return super.handleBack();
        }
    }

    @Override
    public void sendDynamic() {
        String content = etContent.getText().toString();
        // The sensitive-word check only applies to non-blank content.
        if (!TextUtils.isEmpty(content.trim())) {
            if (SensitiveWordFilter.getInstance().containsSensitive(content)) {
                ToastUtils.showToast("发布内容可能含敏感词汇，请修改后重试！");
                return;
            }
        }

        String topicIds = getTopicIds();

        // With the add tile present, a size of 1 or less means no pictures, so the post is text
        // only and needs non-blank content; with pictures, the content may be empty.
        if (pictures.size() <= 1) {
            if (TextUtils.isEmpty(content.trim())) {
                ToastUtils.showToast("请输入要发布的内容");
                return;
            }

            //发布文本动态
            showEmpty();
            presenter.sendTextDynamic(topicIds, content);

        } else {
            showEmpty();
            presenter.uploadPicsAndSendDynamic(pictures, topicIds, content);
        }
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void showEmpty() {
        // Shows the loading indicator while the presenter works; hideLoading dismisses it.
        showLoading4();
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }



    @Override
    public void onPublishSuccess() {

    }

    @Override
    public void showResult(Object result) {
        onPublishSuccess();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request code 1 is the image selector; an empty or missing selection is
                    // ignored.
                    ArrayList<Image> result = data.getParcelableArrayListExtra("select_result");
                    if (!CollectionUtils.isNullOrEmpty(result)) {
                        compressAndUpload(result);
                    }
                    break;

                case 2:
                    // Request code 2 carries the chosen topic's id and name, which replace the
                    // current topic through setTopic.
                    String topicId = data.getStringExtra("id");
                    String topicName = data.getStringExtra("name");
                    RespNewDynamicList.TopicListBean bean = new RespNewDynamicList.TopicListBean();
                    bean.name = topicName;
                    bean.id = topicId;
                    setTopic(bean);

                default:
                    break;
            }
        }
    }

    @OnClick({R.id.fl_topic, R.id.cl_gift})
    void onClick(View v) {
        // Only the topic container has a case here, so a gift container click does nothing in this
        // method.
        switch (v.getId()) {
            case R.id.fl_topic:         //添加话题
                openTopicSelect();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in bindViews.
        EventBus.getDefault().unregister(this);
    }

    //选择礼物
    @Subscribe
    public void onEventMainThread(EventDynamicGiftChoose event) {
        // The chosen gift goes to the presenter; the event is ignored until initData has created
        // it.
        if (presenter != null) {
            presenter.setGift(event.giftInfoEntity);
        }
    }

    @Override
    public void showUploadResult(List<UploadFilesResponse> response) {
        //图片上传成功
        if (!pictures.isEmpty()) {
            for (UploadFilesResponse response1 : response) {
                for (UploadPicDynamicBean picDynamicBean : pictures) {
                    // Uploaded image URLs are matched back to pictures by local path; the first
                    // picture with an equal path gets the URL, and the null add tile is skipped.
                    if (picDynamicBean != null && TextUtils.equals(response1.fileLocalPath, picDynamicBean.path)) {
                        picDynamicBean.url = response1.imgHD;
                        break;
                    }
                }
            }
        }
    }

    /**
     * The host activity, which pickImages casts to FragmentActivity and Activity.
     */
    public Context getViewContext() {
        return getActivity();
    }


    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated without a parent; rootView is later used to find the topic flow.
        rootView = inflater.inflate(R.layout.fragment_send_dynamic, null);
        return rootView;
    }

    @Override
    protected void bindViews(View view) {
        // The parent call seeds topics from the arguments before initTopicFlow reads them at the
        // end of this method.
        super.bindViews(view);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // In edit mode, a press whose screen Y falls outside the picture list's vertical bounds
        // exits edit mode and is consumed; with the list at y 400 and 200 tall, presses at y below
        // 400 or above 600 exit.
        viewScreen.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && uploadAdapter.isEditMode()) {
                float y = event.getRawY();
                int[] location = new int[2];
                rcvUpload.getLocationOnScreen(location);
                if (y < location[1] || y > location[1] + rcvUpload.getHeight()) {
                    uploadAdapter.exitEditMode();
                    return true;
                }
            }
            return viewScreen.onTouchEvent(event);
        });

        // The adapter and touch helper are built here, before any touch can reach the listener
        // above, which reads uploadAdapter.
        initUploadList();
        // fl_topic is the view ButterKnife already gave a click listener; here it is also used as
        // the TagFlowLayout.
        topicFlowLayout = rootView.findViewById(R.id.fl_topic);
        initTopicFlow();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }
}
