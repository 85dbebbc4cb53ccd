/*
 * Builds a report against a shared user from three inputs: a reason picked from a list or typed as
 * text, up to four photos picked one at a time, and chat messages flagged as evidence. initView
 * creates a ReportPresenter and asks it to load configuration, and the reason names reach the list
 * through showItems. presenter.messages is replaced whenever an EventSendSelectMessages event
 * arrives. On commit, submitReport either has the presenter upload the selected messages' local
 * files and stops, or falls through to refreshItems, which submits with or without photo paths.
 * showData shows a toast and calls finishActivity.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.eventbus.EventSendSelectMessages;
import com.elnedex.yuebaobao.model.ProfessionEntity;
import com.elnedex.yuebaobao.model.ReportImageType;
import com.elnedex.yuebaobao.model.ReportMessageBean;
import com.elnedex.yuebaobao.presenter.ReportPresenter;
import com.elnedex.yuebaobao.presenter.view.StringListView2;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.ReportGridViewAdapter;
import com.elnedex.yuebaobao.ui.adapter.SelectProfessionAdapter;
import com.elnedex.yuebaobao.ui.view.LineViewReportNoIcon;
import com.elnedex.yuebaobao.ui.view.ScrollGridView;
import com.elnedex.yuebaobao.ui.view.ScrollListView;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.util2.StorageKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.bean.Image;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReportActivityV2 extends BaseActivity implements AdapterView.OnItemClickListener,
        StringListView2 {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.lv)
    ScrollListView mLv;
    @Bind(R.id.et_input)
    EditText mEtInput;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.sc_gr)
    ScrollGridView mScGr;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    @Bind(R.id.layout_select_message)
    LineViewReportNoIcon selectMessage;
    @Bind(R.id.cb_shielding)
    CheckBox shieldingCb;

    /**
     * The placeholder tile (imageType 1) that opens the picker. updateImageList removes and
     * re-adds this same instance, and it stays last in imageTypes while it is shown.
     */
    ReportImageType addItem;

    public String shareUserName;
    private String shareUserId;
    public String userHead;
    private ReportGridViewAdapter gridAdapter;
    /**
     * Backing list of the grid adapter: photo entries followed by addItem. While the add tile
     * shows, its size is the photo count plus one.
     */
    private List<ReportImageType> imageTypes = new ArrayList<>();
    private ArrayList<ProfessionEntity> professions;

    /**
     * Appears only as the denominator of the character counter, for example "(12/200)".
     */
    private int maxLength = 200;

    private SelectProfessionAdapter professionAdapter;

    private ReportPresenter presenter;
    public String targetUserId;
    /**
     * Cleared and refilled by refreshItems on each submission that has photos.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Name of the reason last tapped in the list. It stays null until a tap, and null together
     * with empty text stops submission.
     */
    private String selectedProfession;


    @Override
    protected void initData() {
        shareUserId = getIntent().getStringExtra("SHARE_USER_ID");
        shareUserName = getIntent().getStringExtra("SHARE_USER_NAME");
        userHead = getIntent().getStringExtra("userHead");
        // The value read under StorageKeys.filePath is copied into presenter.imagePath by
        // submitReport.
        targetUserId = getIntent().getStringExtra(StorageKeys.filePath);
        // mTvName must already be bound when this runs.
        mTvName.setText(shareUserName);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        presenter = new ReportPresenter();
        presenter.setView(this);

        presenter.loadReportConfig();

        // Adding the placeholder before the adapter is created means the grid starts with only the
        // add tile.
        addAddImageItem();
        // Registration pairs with the unregister call in onDestroy. Without it, onEventMainThread
        // would never receive selected messages.
        EventBus.getDefault().register(this);
        gridAdapter = new ReportGridViewAdapter(fragmentHost, imageTypes);
        mScGr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportImageType item = (ReportImageType) parent.getItemAtPosition(position);
                // Only the add tile opens the picker. Taps on photo tiles are ignored here.
                if (item.imageType == 1) {
                    openImagePicker();
                }
            }
        });
        gridAdapter.setListener(new ReportGridViewAdapter.DeleteListener() {
            @Override
            public void onDelete(ReportImageType type) {
                // Deleting a photo drops the count below four, so updateImageList restores the add
                // tile. For example, four photos minus one leaves three photos plus the add tile.
                imageTypes.remove(type);
                updateImageList();
                gridAdapter.notifyDataSetChanged();
            }
        });
        mScGr.setAdapter(gridAdapter);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The counter is reset before each edit, and afterTextChanged immediately
                // overwrites it with the real length.
                mTvCount.setText("(0/" + maxLength + ")");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                // The length counts every character, including spaces. For example, "ab c" shows
                // "(4/200)".
                mTvCount.setText("(" + len + "/" + maxLength + ")");
            }
        });
        // The title bar's back action closes the screen; its extra action does nothing.
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {

            }
        });
    }

    @Override
    public void showItems(List<String> items) {
        setupProfessionList(items);
    }

    private void setupProfessionList(List<String> items) {
        // Each call builds fresh entities with no selection flag set, replacing the adapter and
        // its data.
        professions = new ArrayList<>();
        for (String name : items) {
            ProfessionEntity entity = new ProfessionEntity();
            entity.name = name;
            professions.add(entity);
        }

        professionAdapter = new SelectProfessionAdapter(fragmentHost, professions);
        mLv.setAdapter(professionAdapter);
        mLv.setOnItemClickListener(this);
    }

    @Override
    public void showEmpty() {
        // This only hides the loading indicator and leaves the reason list as it was.
        dismissLoading();
    }

    private void addAddImageItem() {
        addItem = new ReportImageType();
        addItem.imageType = 1;
        imageTypes.add(addItem);
    }

    private void updateImageList() {
        // The threshold of 5 includes the add tile. Four photos plus the tile gives a size of 5,
        // so the tile is removed and photos are capped at four. The contains check keeps the tile
        // from being added twice.
        if (imageTypes.size() >= 5) {
            imageTypes.remove(addItem);
        } else {
            if (!imageTypes.contains(addItem)) imageTypes.add(addItem);
        }
    }

    private void openImagePicker() {
        // Both camera and storage permissions are required. Otherwise only a tip dialog appears
        // and no picker opens.
        if (checkPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            MultiImageSelector selector = MultiImageSelector.create();
            selector.showCamera(true);
            // Single mode with a count of 1 returns at most one image per pick, which
            // onActivityResult reads as selects.get(0).
            selector.count(1);
            selector.single();
            // 2002 is the request code that onActivityResult matches.
            selector.start(fragmentHost, 2002);
        } else {
            DialogFactory.showTip(fragmentHost, "\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5f00\u542f\u76f8\u673a\u6743\u9650");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2002  // 从图库选择返回
                && resultCode == Activity.RESULT_OK) {
            List<Image> selects = data.getParcelableArrayListExtra("select_result");
            if (!CollectionUtils.isNullOrEmpty(selects)) {
                ReportImageType type = new ReportImageType();
                type.imagePath = selects.get(0).path;
                // Inserting at size()-1 places the photo just before the add tile, which is last
                // whenever the picker can be opened. For example, [p1, add] becomes [p1, p2, add].
                imageTypes.add(imageTypes.size() - 1, type);
                updateImageList();
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The evidence count is refreshed each time the screen returns, because an event may have
        // replaced presenter.messages while it was hidden.
        if (presenter != null && presenter.messages != null) {
            selectMessage.setValueText(presenter.messages.size() + "\u6761\u804a\u5929\u8bc1\u636e");
        }
    }

    @Override
    public boolean isEmpty() {
        if (shieldingCb != null) {
            // Returns the shielding checkbox state, or false if the view is not bound.
            return shieldingCb.isChecked();
        }

        return false;
    }

    @Override
    public void refreshItems() {
        String content = mEtInput.getText().toString().trim();

        // Same check as in submitReport, because this method is also called directly.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(selectedProfession)) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u4e3e\u62a5\u539f\u56e0");
            return;
        }

        // More than one entry means at least one photo. With no photos the list holds only the add
        // tile, and with four photos the tile is gone but the size is still 4.
        if (imageTypes.size() > 1) { // 有照片

            imagePaths.clear();
            for (ReportImageType item : imageTypes) {

                if (item.imageType == 1) continue; // 添加按钮

                imagePaths.add(item.imagePath);
            }

            // 提交数据
            presenter.submitReportWithFiles(shareUserId, selectedProfession, content, imagePaths);
        } else { // 没照片
            presenter.uploadImageAndReport(shareUserId, selectedProfession, content, "");
        }

    }

    @OnClick({R.id.layout_title, R.id.btn_commit, R.id.layout_select_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_select_message:
                if (presenter != null) {
                    // The current messages are stashed under "SELECT_MESSAGES" before the chat
                    // screen opens. onDestroy removes the entry.
                    MemoryCache.put("SELECT_MESSAGES", presenter.messages);
                }
                ActivityNavigator.shareChatRoom(fragmentHost, shareUserId, shareUserName, userHead, null);
                break;
            case R.id.btn_commit:
                submitReport();
                break;
            default:
                break;
        }
    }

    private void submitReport() {
        // presenter.imagePath receives targetUserId, the extra read under StorageKeys.filePath.
        presenter.imagePath = targetUserId;

        // 判断举报原因
        final String content = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(selectedProfession)) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u4e3e\u62a5\u539f\u56e0");
            return;
        }

        // 判断举报的聊天依据
        if (presenter.messages.size() > 0) {
            ArrayList<String> images = new ArrayList<>();
            for (IMMessage message : presenter.messages) {
                // Only messages flagged isSelect become ReportMessageBeans, and each one is
                // appended to presenter.reportMessages on every commit.
                if (isSelectedMessage(message)) { // 消息是勾选为有用的
                    ReportMessageBean bean = new ReportMessageBean();
                    bean.setMessage(message);
                    // Image, video and audio attachments are all handled as FileAttachment. Any
                    // other attachment leaves the bean without a path.
                    if (message.getAttachment() instanceof ImageAttachment) {
                        FileAttachment attachment = (ImageAttachment) message.getAttachment();
                        addMessagePath(images, attachment.getPath(), bean, attachment.getUrl());
                    } else if (message.getAttachment() instanceof VideoAttachment) {
                        FileAttachment attachment = (VideoAttachment) message.getAttachment();
                        addMessagePath(images, attachment.getPath(), bean, attachment.getUrl());
                    } else if (message.getAttachment() instanceof AudioAttachment) {
                        FileAttachment attachment = (AudioAttachment) message.getAttachment();
                        addMessagePath(images, attachment.getPath(), bean, attachment.getUrl());
                    }

                    presenter.reportMessages.add(bean);
                }
            }

            // If any selected message had a local file, the presenter uploads those files and this
            // method returns without calling refreshItems. If only remote URLs or no attachments
            // were found, submission continues through refreshItems.
            if (images.size() > 0) {
                presenter.uploadMessageImages(shareUserId, selectedProfession, content, images);
                return;
            }
        }

        refreshItems();
    }

    /**
     * A local path is preferred. A non-empty path is queued for upload and stored on the bean; an
     * empty path stores the remote URL and queues nothing.
     */
    void addMessagePath(ArrayList<String> images, String path, ReportMessageBean bean, String url) {
        if (TextUtils.isEmpty(path)) {
            bean.setPath(url);
        } else {
            images.add(path);
            bean.setPath(path);
        }
    }

    boolean isSelectedMessage(IMMessage message) {
        // Returns true only when the local extension map holds isSelect set to true. A missing map
        // or a missing key gives false.
        if (message != null && message.getLocalExtension() != null) {

            Map<String, Object> map = message.getLocalExtension();
            if (map.containsKey("isSelect")) {
                return (boolean) map.get("isSelect");
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        // The layout is set here, and ButterKnife.bind in initView then looks up views in it.
        setContentView(R.layout.activity_report_v2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The stashed messages are dropped so the cache entry does not outlive this screen.
        MemoryCache.remove("SELECT_MESSAGES");
    }

    @Subscribe
    public void onEventMainThread(EventSendSelectMessages event) {
        if (event != null) {
            // onResume and submitReport both read the list stored here.
            presenter.messages = event.getItems();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // All flags are cleared first, so only the tapped reason remains marked as selected.
        for (ProfessionEntity item : professions) {
            item.isSelect = false;
        }
        ProfessionEntity selectedItem = (ProfessionEntity) parent.getItemAtPosition(position);
        selectedItem.isSelect = true;
        selectedProfession = selectedItem.name;

        professionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showData(Object data) {
        ToastUtils.show("\u4e3e\u62a5\u6210\u529f");
        finishActivity();
    }

    public void onFinishReport() {
        hideLoading();
    }

    @Override
    public android.content.Context getContext4() {
        // Returns fragmentHost, the same host passed to the adapters, the picker and the dialogs.
        return fragmentHost;
    }
}
