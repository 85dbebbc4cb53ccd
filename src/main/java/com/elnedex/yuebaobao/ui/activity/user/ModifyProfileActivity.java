/*
 * Runs the screen where the signed-in user edits their profile: a photo grid with a head slot, a
 * voice introduction, and rows such as nick, gender, age, interest, description, profession,
 * dating purpose and stature. Intent extras and ProfilePhotoPresenter.loadCurrentUser seed the
 * state, and the presenter calls back through the PhotoEditView methods to fill rows, build the
 * grid and report uploads, deletions and order saves. Row taps run tasks from a TaskQueue that
 * open editor screens, and their saves come back as EventModifyProfile events, which can open the
 * next editor in a fixed chain. Photo picking, cropping and review share onActivityResult through
 * request codes 2002 to 2005 and multiples of 978 and 548. Dragging reorders photoList, and on
 * back the order is sent to the server when it differs from serverPhotos.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EventModifyProfile;
import com.elnedex.yuebaobao.eventbus.EventMuteChatRoom;
import com.elnedex.yuebaobao.eventbus.EventRefreshAppInit;
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.eventbus.EventUserPhotoUpdate;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.StorageUtils;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageCropUtils;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.util.NetworkUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.permission.PermissionSettings;
import com.elnedex.yuebaobao.util.task.Task;
import com.elnedex.yuebaobao.util.task.TaskCallback;
import com.elnedex.yuebaobao.util.task.TaskQueue;
import com.elnedex.yuebaobao.util.task.TaskStep;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.util2.StorageKeys;
import com.elnedex.yuebaobao.model.SystemNoticeMsgEntity;
import com.elnedex.yuebaobao.net.bean.req.RespProfileAudioGuide;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespPhotoOrderUpdate;
import com.elnedex.yuebaobao.net.bean.resp.RespPhotoUpload;
import com.elnedex.yuebaobao.net.bean.resp.RespServiceApplyItem;
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;
import com.elnedex.yuebaobao.presenter.PresenterPlayNetAudio;
import com.elnedex.yuebaobao.presenter.ProfilePhotoPresenter;
import com.elnedex.yuebaobao.presenter.view.ContextView;
import com.elnedex.yuebaobao.presenter.view.PhotoEditView;
import com.elnedex.yuebaobao.ui.activity.attestation.CircleTimerView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.PhotoGridAdapter;
import com.elnedex.yuebaobao.ui.view.LineViewProfile;
import com.elnedex.yuebaobao.ui.view.ProfileAudioView;
import com.elnedex.yuebaobao.ui.view.SmartScrollView;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.fallingview.FallingView;
import com.elnedex.yuebaobao.ui.widget.CatchGridLayoutManager;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.LoadingDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.RecordAudioMediaDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ShareDialog2;
import com.elnedex.yuebaobao.ui.widget.pop.ItemMenuPopWindow;
import com.elnedex.yuebaobao.ui.widget.pop.OnItemSelectListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ModifyProfileActivity extends BaseActivity implements PhotoEditView, SmartScrollView.ScrollChangeListener, ContextView, CircleTimerView.RecordSendListener {

    /**
     * Task ids given to Task.create and to profileMenuManager.startFrom; each row click and each
     * chained editor step is addressed by one of these.
     */
    private static final int TASK_NICK = 1;
    private static final int TASK_GENDER = 2;
    private static final int TASK_AGE = 3;
    private static final int TASK_INTEREST = 4;
    private static final int TASK_DESCRIBE = 5;
    private static final int TASK_PROFESSION = 6;
    private static final int TASK_DATING_PURPOSE = 7;
    private static final int TASK_STATURE = 8;

    /**
     * Per-user preference key, built from the session user id when the activity object is created;
     * it is written true after any profile save in onEventMainThread(EventModifyProfile).
     */
    public final String firstModifyProfileKey = UserSession.getInstance().getUserId() + "fisrt_modify_profile";
    public String memberContent;
    public List<RespServiceApplyItem.Guide> guideList;
    /**
     * Replaced by the MAX_PHOTO_WALLS_NUM extra in initData. Index 0 is the slot bound used by
     * checkPhotoLimit, and index 1 is the count quoted in the photo-full dialog.
     */
    public int[] maxPhotoCounts = new int[3];
    /**
     * Overwritten in initData by the PHOTO_WALLS_NUM extra, which falls back to 0 rather than 8
     * when absent; it bounds the request-code checks, the review list and swapPhotoItems.
     */
    public int photoLimit = 8;
    int photoSpacing;             // 照片间距
    @Bind(R.id.titleview)
    TitleView mTitleView;
    @Bind(R.id.rcv)
    RecyclerView mRcv;
    @Bind(R.id.v_profile_audio)
    ProfileAudioView mAudioView;
    @Bind(R.id.v_nick)
    LineViewProfile mVNick;
    @Bind(R.id.v_gender)
    LineViewProfile mVGender;
    @Bind(R.id.ll_service_cover)
    LinearLayout mLlServiceCover;
    @Bind(R.id.fallingView)
    FallingView fallingView;
    @Bind(R.id.sv)
    SmartScrollView mSv;
    @Bind(R.id.v_system_holder)
    SystemBarPlaceHolder mVSystemHolder;
    @Bind(R.id.perfect)
    TextView mPerfect;
    @Bind(R.id.v_describe)
    LineViewProfile mVDescribe;
    @Bind(R.id.v_age)
    LineViewProfile mVAge;
    @Bind(R.id.v_constellation)
    LineViewProfile mVConstellation;
    @Bind(R.id.v_interest)
    LineViewProfile mVInterest;
    @Bind(R.id.v_profession)
    LineViewProfile mVProfession;
    @Bind(R.id.v_dating_purpose)
    LineViewProfile mDatingPurpose;
    @Bind(R.id.v_stature_weight)
    LineViewProfile mStatureWeight;
    /**
     * Read once in onCreate; while false, each saved field in
     * onEventMainThread(EventModifyProfile) opens the next editor. Writing the preference later in
     * the session does not change this field, so the chain goes on until the activity is created
     * again.
     */
    private boolean isFirstModify;
    private ProfilePhotoPresenter photoPresenter;
    private PresenterPlayNetAudio audioPresenter;
    private String gender;
    private UserAccountEntity userAccount;
    private PhotoGridAdapter photoAdapter;
    /**
     * Filled by parsePhotoList in initData from the PHOTO_WALLS extra; openPhotoReview pages
     * through it, and when removing, adapter position i maps to index i - 1 here.
     */
    private List<RespAppInit.PhotoItem> photoItems = new ArrayList<>();
    /**
     * Gathers every image returned by the picker for head and slot requests; entries are only
     * appended.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>();
    /**
     * The order last known to the server. initRecyclerView points it at the same list object as
     * photoItems, and upload and delete responses replace it with the server's list.
     */
    private List<RespAppInit.PhotoItem> serverPhotos = new ArrayList<>();
    /**
     * The list handed to PhotoGridAdapter and reordered by dragging; several places shift indices
     * by one when its first entry is null.
     */
    private List<RespAppInit.PhotoItem> photoList = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;
    /**
     * Voice intro length as passed to showSeconds; hasVoiceIntro needs it above 0 together with a
     * non-empty voiceIntroduction.
     */
    private int duration;
    /**
     * Value stored under ProfilePhotoPresenter.uploadPathPrefix, read in onCreate and compared in
     * onBackPressed with today's date string to decide whether the share dialog appears.
     */
    private String lastPhotoKey;
    private String voiceIntroduction;
    private String verifyStatus;
    private String datingType;
    private String datingPurpose;
    private String stature;
    private String weight;
    /**
     * Denominator of the completion label, from the USER_INTEGRITYCOUNT extra; countFilledItems
     * supplies the numerator.
     */
    private int integrityCount;
    /**
     * Built once in initProfileMenu with one task per editable row; it is created in initView, so
     * it exists before any click or event reaches it.
     */
    private TaskQueue profileMenuManager;

    /**
     * Disables the gender row when the stored account has isService or isVeritified equal to "1"
     * or "3"; with no stored account, or other values, the row keeps its state, since this method
     * only ever disables. createGenderItem checks this state before opening the gender picker.
     */
    private void refreshGenderState() {
        UserAccountEntity user = UserSession.getInstance().loadFromDb();
        if (user != null) {
            String isService = user.getIsService();
            String isVeritified = user.getIsVeritified();
            if (TextUtils.equals(isService, "1") || TextUtils.equals(isService, "3") || TextUtils.equals(isVeritified, "1") || TextUtils.equals(isVeritified, "3")) {
                mVGender.setEnabled(false);
            }
        }
    }

    private void updatePhotoCountText() {
        String content = ImageUrlUtils.concat("已上传 (", serverPhotos.size() + "", "/", photoLimit + "", ")");
        String number = serverPhotos.size() + "";

        int start = content.indexOf(number);

        SpannableString builder = new SpannableString(content);

        int color = getResources().getColor(R.color.app_theme_color);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        builder.setSpan(span, start, start + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Shows a bottom menu from R.array.menu_audio_record over the existing voice intro: position 0
     * deletes it, 1 records a new one after the permission check, 2 plays or stops it. The window
     * is kept in popupWindow.
     */
    private void showAudioMenu() {
        // Captured when the menu opens; the playback branch tests this copy, while delete and play
        // read voiceIntroduction at click time.
        final String audioPath = voiceIntroduction;

        ItemMenuPopWindow popWindow = new ItemMenuPopWindow(fragmentHost, R.array.menu_audio_record);
        popWindow.getBackground().setAlpha(0);
        popWindow.setReversedCallback(new OnItemSelectListener<Integer>() {

            @Override
            public void onItemSelected(Integer position) {
                switch (position) {
                    case 0:
                        photoPresenter.deleteProfileAudio(verifyStatus, voiceIntroduction);
                        break;

                    case 1:
                        UserApi.saveBehaviorLocally("自己主页", "", "点击", "语音介绍", "点击录制");
                        checkRecordPermission();
                        break;

                    case 2:
                        if (!TextUtils.isEmpty(audioPath)) {
                            // A playing presenter is stopped and its flag cleared, so choosing the
                            // item again while audio plays turns playback off.
                            if (audioPresenter != null && audioPresenter.isPlaying) {
                                audioPresenter.isPlaying = false;
                                audioPresenter.stop(audioPath);
                            } else {
                                // startVoicePlayback builds a new PresenterPlayNetAudio and posts
                                // a mute event; the view then toggles its own playback display,
                                // starting it with the current path and duration.
                                startVoicePlayback();
                                if (mAudioView.isPlaying()) {
                                    mAudioView.stopPlayback();
                                } else {
                                    mAudioView.play(voiceIntroduction, duration);
                                }

                                UserApi.saveBehaviorLocally("自己主页", "", "点击", "语音介绍", "点击查看");
                            }
                        }
                        break;
                }
            }
        });
        popWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        this.popupWindow = popWindow;
    }

    /**
     * 显示照片达到最大数量对话框
     */
    private void showPhotoFullDialog() {
        UserApi.saveBehaviorLocally("聊天室页面", null, "浏览形象照已满弹窗");

        // The body text quotes maxPhotoCounts[1]; either button logs its choice, and only the
        // first opens the member payment screen.
        DialogFactory.createTwoButtonTextDialog(this, "当前形象照已满，开通会员可立享" + maxPhotoCounts[1] + "张形象照展示", "立即开通", "再考虑下", (dialog, which) -> {
            ActivityNavigator.openMemberPay(getContext());
            UserApi.saveBehaviorLocally("聊天室页面", null, "点击形象照已满弹窗按钮", "立即开通");
            dialog.dismiss();
        }, (dialog, which) -> {
            UserApi.saveBehaviorLocally("聊天室页面", null, "点击形象照已满弹窗按钮", "再考虑下");
            dialog.dismiss();
        }).show();
    }

    /**
     * 显示无录音权限对话框
     */
    private void showRecordPermissionDialog() {
        DialogFactory.createTextDialog(fragmentHost, "请为开启本应用的录音权限", "前往设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PermissionSettings.openAppSettings(getContext());
            }
        }).show();
    }

    /**
     * 显示照片顺序设置提示对话框
     */
    private void showPhotoOrderTip() {
        DialogFactory.createTextDialog(getContext(), "当前可展示照片全部无法正常显示，请将可见照片移动至最前面哦～", "知道啦", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 检查是否录音权限，如果有则显示对话框否则申请权限
     */
    @SuppressLint("AutoDispose")
    private void checkRecordPermission() {
        // With RECORD_AUDIO granted the tips dialog opens at once; otherwise the request result
        // arrives on the main thread and leads either to the tips dialog or to a prompt that opens
        // the app settings.
        boolean hasRecordPermission = checkPermissions(new String[]{Manifest.permission.RECORD_AUDIO});
        if (hasRecordPermission) {
            showRecordTipsDialog();
        } else {
            rxPermissions.request(new String[]{Manifest.permission.RECORD_AUDIO})
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(accepted -> {
                        if (accepted) {
                            showRecordTipsDialog();
                        } else {
                            showRecordPermissionDialog();
                        }
                    });
        }
    }

    /**
     * 显示录音提示对话框
     */
    private void showRecordTipsDialog() {
        // The guide list is fetched when still null: loadAudioGuide is called and showAudioGuide
        // opens the dialog once the response arrives. An empty response leaves it null, so the
        // next tap fetches again.
        if (guideList == null) {
            photoPresenter.loadAudioGuide();
        } else {
            RecordAudioMediaDialog dialog = new RecordAudioMediaDialog();
            // The dialog reads its tips from MemoryCache under this key, so the put must come
            // before show.
            MemoryCache.put("data_record_tips", guideList);
            dialog.show(getSupportFragmentManager(), "aa");
            dialog.setRecordListener(this);
        }
    }

    private void onProfileAudioClick() {
        // With a voice intro, a tap stops playback if it is running and otherwise opens the menu;
        // without one it logs and starts the record flow directly.
        if (hasVoiceIntro()) {
            if (audioPresenter != null && audioPresenter.isPlaying) {
                audioPresenter.stop(voiceIntroduction);
                mAudioView.stopPlayback();
            } else {
                showAudioMenu();
            }
        } else {
            UserApi.saveBehaviorLocally("自己主页", "", "点击", "语音介绍", "点击录制");
            checkRecordPermission();
        }
    }

    /**
     * Joins the non-empty imgId values of photoList with "|" in list order, skipping null entries;
     * for ids a, b, c the result is "a|b|c". onBackPressed sends it after isPhotoOrderChanged has
     * already dropped a null first entry.
     */
    private String buildImgIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < photoList.size(); i++) {
            RespAppInit.PhotoItem photoItem = photoList.get(i);
            if (photoItem != null && !TextUtils.isEmpty(photoItem.imgId)) {
                ids.append(photoItem.imgId);
                if (i != photoList.size() - 1) {
                    ids.append("|");
                }
            }
        }
        return ids.toString();
    }

    private void refreshAudioView() {
        refreshCompletion(hasVoiceIntro());
    }

    /**
     * Builds the grid adapter over photoList and wires its callbacks for drag start, add, head
     * tap, photo tap and delete. The touch helper is attached here, so drags begin only through
     * onStartDrag.
     */
    private void initPhotoAdapter() {
        DensityUtils.disableRecyclerAnimations(mRcv);
        photoAdapter = new PhotoGridAdapter(this, photoList, photoLimit, maxPhotoCounts);
        photoAdapter.setUserAccount(userAccount);
        mRcv.setAdapter(photoAdapter);

        photoAdapter.setListener(new PhotoGridAdapter.PhotoGridActionListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder holder) {
                itemTouchHelper.startDrag(holder);
            }

            @Override
            public void onAddPhoto(int viewHolderType) {
                UserApi.saveBehaviorLocally("自己主页", "", "点击", "上传形象照");
                // The slot index is the item count minus one; for 4 items it is 3, which
                // checkPhotoLimit compares with maxPhotoCounts[0] + 1.
                if (checkPhotoLimit(photoAdapter.getItemCount() - 1)) return;
                if (NetworkUtils.isNetworkConnected(ModifyProfileActivity.this)) {
                    // The slot index is encoded as a multiple of 978: with 4 items the request
                    // code is 3 * 978 = 2934, which isMultiPhotoResultCode recognises and decodes
                    // back to 3.
                    openPhotoPicker((photoAdapter.getItemCount() - 1) * 978);
                } else {
                    ToastUtils.show("请检查您的网络！");
                }
            }

            @Override
            public void onHeadClick(int position) {
                UserAccountEntity user = UserSession.getInstance().loadFromDb();
                // Head status "3" blocks a new pick with a toast; any other status opens the
                // picker with code 2002, whose result is cropped under 2003 and sent to
                // replacePhoto for slot 0.
                if (TextUtils.equals(user.getModifyHeadImgStatus(), "3")) {
                    ToastUtils.show("头像审核中，审核头像需要3-5个工作日");
                } else {
                    openPhotoPicker(2002);
                }
            }

            @Override
            public void onPhotoClick(int position) {
                if (checkPhotoLimit(position)) return;
                // When slot 0 holds no photo, adapter positions run one ahead of photoItems, so
                // tapping position 3 opens the review at index 2; the 2005 result adds the one
                // back.
                if (photoAdapter.getPhoto(0) == null) {
                    position = position - 1;
                }
                openPhotoReview(position);
            }

            @Override
            public void onDeletePhoto(int position, RespAppInit.PhotoItem photoItem) {
                photoPresenter.deletePhoto(photoItem.imgId, position);
            }
        });

        // The helper uses dragCallback, which moves items within photoList and can refuse moves
        // across the photoLimit boundary.
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(mRcv);

        updatePhotoCountText();
    }

    private void initRecyclerView() {
        // Four columns; the decoration gives each item a right offset of photoSpacing, read in
        // getItemOffsets when items are laid out, after initViews has assigned the field.
        CatchGridLayoutManager manager = new CatchGridLayoutManager(getContext(), 4);
        mRcv.setLayoutManager(manager);
        mRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = photoSpacing;
            }
        });

        // From here serverPhotos and photoItems are one list object, so removals from photoItems
        // also change serverPhotos until a server response replaces it.
        serverPhotos = photoItems;
        // photoList gets its own entries and is the list that dragging reorders. isPhotoOrderChanged
        // compares it with serverPhotos to decide whether the order must be saved.
        photoList.addAll(serverPhotos);
        initPhotoAdapter();
    }

    /**
     * Builds the grid, then sets an 8 dp spacing and a touch handler on fallingView that leaves
     * grid edit mode on a touch-down outside the grid.
     */
    private void initViews() {
        initRecyclerView();
        photoSpacing = DensityUtils.dpToPx(this, 8);
        fallingView.setOnTouchListener((v, event) -> {
            if (photoAdapter != null && photoAdapter.isEditing() && event.getAction() == MotionEvent.ACTION_DOWN) {
                float y = event.getRawY();
                int[] location = new int[2];
                mRcv.getLocationOnScreen(location);
                // Only the vertical band is tested: with the grid's top at 400 px on screen and a
                // height of 300 px, a touch at raw y 750 ends edit mode and is consumed, while y
                // 500 goes on to the activity's onTouchEvent.
                if (y < location[1] || y > (location[1] + mRcv.getHeight())) {
                    photoAdapter.exitEditMode();
                    return true;
                }
            }
            return super.onTouchEvent(event);
        });
    }

    /**
     * Gender "1" shows 男 and "2" shows 女, both hiding the unread marker; any other value, null
     * included, shows the marker and leaves the previous text. The value is stored in gender in
     * every case.
     */
    private void setGender(String gender) {
        if (TextUtils.equals(gender, "1")) {
            mVGender.setValueText("男");
            mVGender.setUnReadVisible(false);
        } else if (TextUtils.equals(gender, "2")) {
            mVGender.setValueText("女");
            mVGender.setUnReadVisible(false);
        } else {
            mVGender.setUnReadVisible(true);
        }

        this.gender = gender;
    }

    /**
     * Both parts are needed: a path with duration 0, or a duration with an empty path, counts as
     * no voice intro.
     */
    private boolean hasVoiceIntro() {
        return (duration > 0 && !TextUtils.isEmpty(voiceIntroduction));
    }

    private Task createDatingPurposeItem() {
        return Task.create(TASK_DATING_PURPOSE, new TaskStep() {
            @Override
            public void execute(TaskCallback callback) {
                ActivityNavigator.openSelectDatingPurpose(fragmentHost, datingType, datingPurpose);
            }
        });
    }

    private Task createDescribeItem() {
        return Task.create(TASK_DESCRIBE, new TaskStep() {
            @Override
            public void execute(TaskCallback callback) {
                UserAccountEntity user = UserSession.getInstance().loadFromDb();
                String descr = user.getDescr();
                String content = "";
                // Statuses "1", "2" and "3" prefill the editor with the pending modifyDescr; other
                // statuses use the current descr.
                if (TextUtils.equals(user.getModifyDescrStatus(), "1") || TextUtils.equals(user.getModifyDescrStatus(), "2") || TextUtils.equals(user.getModifyDescrStatus(), "3")) {
                    content = user.getModifyDescr();
                } else {
                    content = descr;
                }
                ActivityNavigator.openModifyInput(fragmentHost, UserInfoField.DESCRIBE, content);
            }
        });
    }

    private Task createAgeItem() {
        return Task.create(TASK_AGE, new TaskStep() {
            @Override
            public void execute(TaskCallback callback) {
                UserAccountEntity user = UserSession.getInstance().loadFromDb();
                // Age and constellation are edited on one screen, which is why the constellation
                // row also starts TASK_AGE.
                ActivityNavigator.openModifyBirthday(fragmentHost, UserInfoField.AGE, user.getAge(), user.getConstellation());
            }
        });
    }

    private Task createNickItem() {
        return Task.create(TASK_NICK, new TaskStep() {
            @Override
            public void execute(TaskCallback callback) {
                // The current nick comes from UserSession.getRegion, the same value that setRegion
                // stores when a nick notice arrives.
                ActivityNavigator.openModifyInput(fragmentHost, UserInfoField.NICK, UserSession.getInstance().getRegion());
            }
        });
    }

    private Task createGenderItem() {
        return Task.create(TASK_GENDER, new TaskStep() {
            @Override
            public void execute(TaskCallback callback) {
                // A disabled row (see refreshGenderState) calls callback.run() instead of opening
                // anything. For an enabled row, "1" in both isService and isVeritified leaves
                // gender as it is, a "3" in either shows an under-review toast, and every other
                // case opens SelectGenderActivity with code 2004.
                if (mVGender.isEnabled()) {
                    UserAccountEntity user = UserSession.getInstance().loadFromDb();
                    if (user == null) return;
                    if (TextUtils.equals(user.getIsService(), "1") && TextUtils.equals(user.getIsVeritified(), "1")) {
                        // both verified: gender stays as it is
                    } else if (TextUtils.equals(user.getIsVeritified(), "3") || TextUtils.equals(user.getIsService(), "3")) {
                        ToastUtils.show("认证审核中，不可修改");
                    } else {
                        Intent intent = new Intent(fragmentHost, SelectGenderActivity.class);
                        intent.putExtra("type", UserInfoField.SEX);
                        intent.putExtra("content", gender);
                        startActivityForResult(intent, 2004);
                    }
                } else {
                    callback.run();
                }
            }
        });
    }

    private Task createInterestItem() {
        return Task.create(TASK_INTEREST, new TaskStep() {
            @Override
            public void execute(TaskCallback callback) {
                UserAccountEntity user = UserSession.getInstance().loadFromDb();

                ActivityNavigator.openSelectInterest(fragmentHost, user.getInterest());
            }
        });
    }

    private Task createProfessionItem() {
        return Task.create(TASK_PROFESSION, new TaskStep() {
            @Override
            public void execute(TaskCallback callback) {
                UserAccountEntity userAccountEntity = UserSession.getInstance().loadFromDb();

                ActivityNavigator.openSelectProfession(fragmentHost, userAccountEntity.getProfession());
            }
        });
    }

    private Task createStatureItem() {
        return Task.create(TASK_STATURE, new TaskStep() {
            @Override
            public void execute(TaskCallback callback) {
                ActivityNavigator.openModifyStatureWeight(fragmentHost, stature, weight);
            }
        });
    }

    /**
     * 开始播放录音
     */
    private void initAudioPresenter() {
        // The presenter is created and started on the UI thread; each playback replaces
        // audioPresenter with a new instance using the current path and duration.
        runOnUiThread(() -> {
            audioPresenter = new PresenterPlayNetAudio();
            audioPresenter.setView(this);
            audioPresenter.play(ModifyProfileActivity.this.voiceIntroduction, ModifyProfileActivity.this.duration);
        });
    }

    private void startVoicePlayback() {
        initAudioPresenter();
        // The event carries muteChatRoom = true and is posted on each playback start.
        EventMuteChatRoom muteEvent = new EventMuteChatRoom();
        muteEvent.muteChatRoom = true;
        EventBus.getDefault().post(muteEvent);
    }

    @Override
    public void onRefresh() {
        // Skipped once fragmentHost is destroyed; otherwise the completion label and audio row are
        // refreshed.
        if (AppUtils.isContextDestroyed(fragmentHost)) {
            return;
        }
        refreshCompletion(hasVoiceIntro());
    }

    @Override
    protected void initData() {
        // Reads the seeded state from the intent. photoPresenter must already exist, so initView
        // has to run before this; loadCurrentUser leads to showData, which builds the grid.
        mSv.setOnScrollChangeLisener(this);
        Intent intent = getIntent();
        String photoWall = intent.getStringExtra("PHOTO_WALLS");
        photoLimit = intent.getIntExtra("PHOTO_WALLS_NUM", 0);
        maxPhotoCounts = intent.getIntArrayExtra("MAX_PHOTO_WALLS_NUM");
        memberContent = intent.getStringExtra("memberContent");
        duration = getIntent().getIntExtra("duration", 0);
        voiceIntroduction = getIntent().getStringExtra("voiceIntroduction");
        verifyStatus = getIntent().getStringExtra("verifyStatus");

        datingType = getIntent().getStringExtra("datingType");
        datingPurpose = getIntent().getStringExtra("DATINGPURPOSE");
        stature = getIntent().getStringExtra("stature");
        weight = getIntent().getStringExtra("weight");
        getIntent().getIntExtra(StorageKeys.userIntegrity, 0);
        integrityCount = getIntent().getIntExtra("USER_INTEGRITYCOUNT", 0);

        // photoItems is filled here, before loadCurrentUser is requested.
        photoPresenter.parsePhotoList(photoWall, photoItems);
        photoPresenter.loadCurrentUser();

        setStatureWeight(stature, weight);
        setDatingPurpose(datingPurpose);
        refreshAudioView();
    }

    @Override
    protected void initView() {
        // Binds the ButterKnife views and registers for EventBus before the presenter and task
        // queue are created; onDestroy undoes the registration.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mVSystemHolder.applyStatusBar();
        mTitleView.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                onBackPressed();
            }

            @Override
            public void onExtraClick(View view) {

            }
        });

        photoPresenter = new ProfilePhotoPresenter();
        photoPresenter.setView(this);

        refreshGenderState();
        initProfileMenu();
    }

    /**
     * 统计已填写的资料项数
     */
    public int countFilledItems() {
        // Starts at 1 and adds one for each of the eight rows with text and one when duration is
        // above 0, so the result runs from 1 to 10. With nick and age filled and duration 12 it
        // gives 1 + 2 + 1 = 4.
        int completion = 1;
        if (!TextUtils.isEmpty(mVNick.getContentText())) completion++;
        if (!TextUtils.isEmpty(mVAge.getContentText())) completion++;
        if (!TextUtils.isEmpty(mVConstellation.getContentText())) completion++;
        if (!TextUtils.isEmpty(mVInterest.getContentText())) completion++;
        if (!TextUtils.isEmpty(mVDescribe.getContentText())) completion++;
        if (!TextUtils.isEmpty(mVProfession.getContentText())) completion++;
        if (!TextUtils.isEmpty(mDatingPurpose.getContentText())) completion++;
        if (!TextUtils.isEmpty(mStatureWeight.getContentText())) completion++;
        completion = duration > 0 ? completion + 1 : completion;

        return completion;
    }

    public boolean isPhotoOrderChanged() {
        // Drops a null first entry from photoList itself, so calling this changes the list. It
        // then reports a change when the sizes differ or any position holds a different imgId:
        // server a, b, c against local b, a, c differs at index 0 and returns true.
        if (photoList.size() > 0) {
            if (photoList.get(0) == null) {
                photoList.remove(0);
            }
        }
        if (serverPhotos.size() != photoList.size()) {
            return true;
        } else {
            for (int i = 0; i < serverPhotos.size(); i++) {
                RespAppInit.PhotoItem photoItem = photoList.get(i);
                RespAppInit.PhotoItem serverPhotoItem = serverPhotos.get(i);
                if (!TextUtils.equals(photoItem.imgId, serverPhotoItem.imgId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void initProfileMenu() {
        // The chaining in onEventMainThread(EventModifyProfile) names its next task by id, so each
        // task added here must keep the id it is created with.
        TaskQueue.Builder taskQueueBuilder = new TaskQueue.Builder();
        taskQueueBuilder.add(createNickItem());
        taskQueueBuilder.add(createGenderItem());
        taskQueueBuilder.add(createAgeItem());
        taskQueueBuilder.add(createInterestItem());
        taskQueueBuilder.add(createDescribeItem());
        taskQueueBuilder.add(createProfessionItem());
        taskQueueBuilder.add(createDatingPurposeItem());
        taskQueueBuilder.add(createStatureItem());

        profileMenuManager = taskQueueBuilder.build();
    }

    /**
     * getContext and getContext4 both return fragmentHost, which the dialogs and navigators here
     * use.
     */
    @Override
    public Context getContext() {
        return fragmentHost;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity.RESULT_OK is -1 and RESULT_CANCELED is 0, so a cancelled or any other
        // non-negative result stops here. The branches below tell requests apart by code: 2002
        // head pick, 2003 head crop, 2004 gender, 2005 review, multiples of 548 slot crops and
        // multiples of 978 slot picks.
        if (resultCode > -1) {
            return;
        }

        if (requestCode == 2002) {
            ArrayList<Image> newImages = data.getParcelableArrayListExtra("select_result");
            if (!CollectionUtils.isNullOrEmpty(newImages)) {
                selectedImages.addAll(newImages);
                //裁剪处理
                String originPath = newImages.get(0).path;
                String outputPath = StorageUtils.getImageDir(fragmentHost) + "/images/" + System.currentTimeMillis();
                // Only the first picked image is cropped, into a file named by the current time
                // under the images directory; the crop reports back with 2003.
                ImageCropUtils.crop(originPath, outputPath, 1, 1, screenWidthPx, screenHeightPx, this, 2003);
            }

        } else if (requestCode == 2003) {
            // The cropped file replaces slot 0, passing the imgId of photoList's first entry.
            if (data != null) {
                Uri resultUri = UCrop.getOutput(data);
                photoPresenter.replacePhoto(resultUri.getPath(), photoList.get(0).imgId, 0);
            }
        } else if (requestCode == 2004) {
            // The picked gender goes to the presenter under field code 2; showProfileUpdate
            // applies it locally once the response arrives.
            gender = data.getStringExtra("content");
            if (!TextUtils.isEmpty(gender)) {
                photoPresenter.updateProfileField(2, gender);
            }
        } else if (isPhotoResultCode(requestCode)) {
            // Decodes the slot from a crop code: 1644 / 548 gives slot 3. The item is added to the
            // grid with its local path at once, then uploaded with index photoIndex - 1 unless the
            // adapter reports the slot as changed.
            int photoIndex = requestCode / 548;
            RespAppInit.PhotoItem photoItem = new RespAppInit.PhotoItem();
            String path = UCrop.getOutput(data).getPath();
            photoItem.localPath = path;
            photoItem.sortNum = "" + photoIndex;
            photoAdapter.addPhoto(photoIndex, photoItem);
            if (!photoAdapter.isChangedSlot(photoIndex)) {
                photoPresenter.uploadPhoto(path, photoIndex - 1);
            } else {
                photoPresenter.uploadPhoto(path, photoIndex);
            }

        } else if (isMultiPhotoResultCode(requestCode)) {
            // A slot pick code such as 2934 decodes to slot 3, and the crop is started with 3 *
            // 548 = 1644 so that its result lands in the branch above.
            int key = requestCode / 978;
            ArrayList<Image> newImages = data.getParcelableArrayListExtra("select_result");
            if (!CollectionUtils.isNullOrEmpty(newImages)) {
                selectedImages.addAll(newImages);
                //裁剪处理
                String originPath = newImages.get(0).path;
                String outputPath = StorageUtils.getImageDir(fragmentHost) + "/images/" + System.currentTimeMillis();
                ImageCropUtils.crop(originPath, outputPath, 1, 1, screenWidthPx, screenHeightPx, this, key * 548);
            }
        } else if (2005 == requestCode) {
            if (data != null) {
                // A deletion reported by the review screen removes the first grid item with that
                // imgId and, past position 0, the photoItems entry one index lower.
                String del_img_id = data.getStringExtra("del_img_id");
                if (!TextUtils.isEmpty(del_img_id)) {
                    for (int i = 0; i < photoAdapter.getItemCount(); i++) {
                        RespAppInit.PhotoItem photoItem = photoAdapter.getPhoto(i);
                        if (photoItem != null && TextUtils.equals(photoItem.imgId, del_img_id)) {
                            photoAdapter.removeAt(i);
                            if (i >= 1) {
                                photoItems.remove(i - 1);
                            }
                            updatePhotoCountText();
                            break;
                        }
                    }
                }
            } else {
                // With no result data, the review screen's edit is read from MemoryCache: the
                // photo at the selected index is copied into photoList, one index higher when
                // photoList starts with null.
                List<RespAppInit.PhotoItem> reviewItemList = (List<RespAppInit.PhotoItem>) MemoryCache.get("profile_photos_review");
                int selectedFirst = (int) MemoryCache.get("profile_default_selecte");

                RespAppInit.PhotoItem photoItem = reviewItemList.get(selectedFirst);
                if (photoList.size() > 0) {
                    if (photoList.get(0) == null) {
                        selectedFirst = selectedFirst + 1;
                    }
                }
                photoList.set(selectedFirst, photoItem);
                photoAdapter.notifyItemRangeChanged(selectedFirst, selectedFirst + 1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, then sends a changed order (showPhotoOrder closes the
        // screen), then may show the share dialog, and only otherwise goes back normally.
        if (photoAdapter != null && photoAdapter.isEditing()) {
            photoAdapter.exitEditMode();
        } else if (photoPresenter != null && isPhotoOrderChanged()) {
            String imgIds = buildImgIds();
            photoPresenter.updatePhotoOrder(imgIds);
        } else {
            // The share dialog needs photoPresenter.uploadSucceeded and a stored value different
            // from today's date string; both of its buttons close the screen.
            if (photoPresenter != null && photoPresenter.uploadSucceeded && !TextUtils.equals(TimeUtils.getTodayDateString(), lastPhotoKey)) {
                ShareDialog2 dialog =
                        new ShareDialog2();
                dialog.setListeners(view -> {
                    finishActivity();
                }, view -> {
                    finishActivity();
                });
                dialog.show(getSupportFragmentManager(),
                        "PhotoDyanmicDialog");
            } else {
                super.onBackPressed();
            }
        }
    }

    @OnClick({R.id.v_nick, R.id.v_gender, R.id.v_age, R.id.v_interest, R.id.v_describe, R.id.v_profession, R.id.v_profile_audio, R.id.v_dating_purpose, R.id.v_constellation, R.id.v_stature_weight, R.id.ll_service_cover})
    public void onClick(View v) {
        // Each row maps to its task id; the constellation row uses TASK_AGE because both values
        // are edited together, and the service cover opens a web page instead of a task.
        switch (v.getId()) {
            case R.id.ll_service_cover:
                ActivityNavigator.openHtmlWebViewNoFullscreen(fragmentHost, AgreementUrls.serviceUserUrl(), "头像审核示例");
                break;

            case R.id.v_nick:
                profileMenuManager.startFrom(TASK_NICK);
                break;

            case R.id.v_gender:
                profileMenuManager.startFrom(TASK_GENDER);
                break;

            case R.id.v_age:
                profileMenuManager.startFrom(TASK_AGE);
                break;

            case R.id.v_constellation:
                profileMenuManager.startFrom(TASK_AGE);
                break;

            case R.id.v_interest:
                profileMenuManager.startFrom(TASK_INTEREST);
                break;

            case R.id.v_describe:
                profileMenuManager.startFrom(TASK_DESCRIBE);
                break;

            case R.id.v_profession:
                profileMenuManager.startFrom(TASK_PROFESSION);
                break;

            case R.id.v_profile_audio:
                onProfileAudioClick();
                break;

            case R.id.v_dating_purpose:
                profileMenuManager.startFrom(TASK_DATING_PURPOSE);
                break;

            case R.id.v_stature_weight:
                profileMenuManager.startFrom(TASK_STATURE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor2(R.color.transparent);
        setContentView(R.layout.activity_modify_profile);
        // isFirstModify and lastPhotoKey are read once here and not read again during the
        // activity's life.
        isFirstModify = AppPrefs.getBoolean(firstModifyProfileKey, false);
        lastPhotoKey = AppPrefs.readString(ProfilePhotoPresenter.uploadPathPrefix);
    }

    @Override
    protected void onDestroy() {
        // EventUserPhotoUpdate is posted on every destroy, whether or not a photo changed.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new EventUserPhotoUpdate());
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(EventSystemNoticeMsg event) {
        // Only notice type "30" is handled, and nothing runs once the activity is destroyed. For
        // the nick, status "1" applies modifyNickName and any other status restores oldNickName;
        // both are saved to the session and shown with the audit state.
        if (TextUtils.equals(event.msgType, "30")) {
            if (AppUtils.isContextDestroyed(this)) {
                return;
            }
            SystemNoticeMsgEntity entity = event.msgEntity;
            if (entity != null) {
                if (!TextUtils.isEmpty(entity.modifyNickNameStatus)) {
                    String nickName = "";
                    if (TextUtils.equals(entity.modifyNickNameStatus, "1")) {
                        nickName = entity.modifyNickName;
                    } else {
                        nickName = entity.oldNickName;
                    }
                    UserSession.getInstance().setRegion(nickName, true);
                    mVNick.setValueText(nickName);
                    mVNick.setAuditState(entity.modifyNickNameStatus, mVNick);
                }
                if (!TextUtils.isEmpty(entity.modifyHeadImgStatus)) {
                    String url = "";
                    // Status "2" stores oldHeadImg in the session, "1" stores modifyHeadImg, and
                    // other statuses keep the session's current head; the adapter gets the status
                    // and the chosen url.
                    if (TextUtils.equals(entity.modifyHeadImgStatus, "2")) {
                        url = entity.modifyHeadImg;
                        url = entity.oldHeadImg;
                        UserSession.getInstance().setHeadImg(url, true);
                    } else if (TextUtils.equals(entity.modifyHeadImgStatus, "1")) {
                        url = entity.modifyHeadImg;
                        UserSession.getInstance().setHeadImg(url, true);
                    } else {
                        url = UserSession.getInstance().getHeadImg();
                    }
                    photoAdapter.setModifyHeadImgStatus(entity.modifyHeadImgStatus);
                    photoAdapter.setHeadImg(url);
                }
                if (!TextUtils.isEmpty(entity.modifyDescrStatus)) {
                    String descr = "";
                    // Statuses "1" and "2" show modifyDescr; any other status shows oldDescr.
                    if (TextUtils.equals(entity.modifyDescrStatus, "2")) {
                        descr = entity.modifyDescr;
                    } else if (TextUtils.equals(entity.modifyDescrStatus, "1")) {
                        descr = entity.modifyDescr;
                    } else {
                        descr = entity.oldDescr;
                    }
                    mVDescribe.setAuditState(entity.modifyDescrStatus, mVDescribe);
                    mVDescribe.setValueText(descr);
                }

                // The head slot is redrawn on every such notice, even when only the nick or
                // description changed.
                photoAdapter.notifyItemRangeChanged(0, 1);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after showData has run, hence the null check; the limit is
        // pushed again on each resume.
        if (photoAdapter != null) {
            photoAdapter.setLimit(photoLimit);
        }
    }

    private boolean isPhotoResultCode(int requestCode) {
        // A crop code is a multiple of 548 whose quotient is a slot from 1 to photoLimit: with
        // photoLimit 8, 1644 (3 * 548) passes while 0 and 4932 (9 * 548) do not.
        return (requestCode % 548 == 0) && ((requestCode / 548) >= 1) && ((requestCode / 548) <= photoLimit);
    }

    private boolean isMultiPhotoResultCode(int requestCode) {
        // Same test with 978 for picker codes: 2934 (3 * 978) passes with photoLimit 8. The fixed
        // codes 2002 to 2005 are multiples of neither number.
        return (requestCode % 978 == 0) && ((requestCode / 978) >= 1) && ((requestCode / 978) <= photoLimit);
    }

    private void openPhotoReview(int selectedFirst) {
        List<RespAppInit.PhotoItem> result = new ArrayList<>();
        // The review gets at most photoLimit photos as a subList view backed by photoItems, plus
        // the starting index; both travel through MemoryCache and are read back under the same
        // keys in the 2005 branch.
        result = photoItems.subList(0, Math.min(photoItems.size(), photoLimit));
        MemoryCache.put("profile_photos_review", result);
        MemoryCache.put("profile_default_selecte", selectedFirst);

        Intent intent = new Intent(this, ProfilePhotosReviewActivity.class);
        startActivityForResult(intent, 2005);
    }

    private boolean checkPhotoLimit(int position) {
        // Only positions past maxPhotoCounts[0] are limited: with maxPhotoCounts[0] equal to 3,
        // positions 4 and up are blocked. An expired member sees the renewal dialog, yearly when
        // memberContent is "2"; a member who is not normal sees the photo-full dialog; callers
        // stop when true is returned.
        if (MemberViewUtils.isMemberExpired() && position >= maxPhotoCounts[0] + 1) {
            showMembershipExpiredDialog(TextUtils.equals(memberContent, "2"));
            return true;
        } else if (MemberViewUtils.isNotNormalMember() && position >= maxPhotoCounts[0] + 1) {
            showPhotoFullDialog();
            return true;
        } else {
            return false;
        }
    }

    private void setDatingPurpose(String herCondition) {
        mDatingPurpose.setValueText(herCondition);
    }

    @Override
    public Context getContext4() {
        return fragmentHost;
    }

    @Override
    public void setPhotoOrder(int formPosition) {
        photoAdapter.removeAt(formPosition);
    }

    @Override
    public void showLoading() {
        hideLoading2();
        LoadingDialog.getInstance(getContext()).release();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    private void setStatureWeight(String stature, String weight) {
        StringBuilder sb = new StringBuilder();
        // With stature 170 and weight 55 the row reads "170cm/55kg"; only a stature gives
        // "170cm/", only a weight "55kg", and neither an empty row.
        if (!TextUtils.isEmpty(stature)) {
            sb.append(stature).append("cm").append("/");
        }
        if (!TextUtils.isEmpty(weight)) {
            sb.append(weight).append("kg");
        }

        mStatureWeight.setValueText(sb.toString());
    }

    private void setDescribeState(String modifyDescrStatus, String modifyDescr, String descr) {
        mVDescribe.setAuditState(modifyDescrStatus, mVDescribe);
        // Statuses "2" and "3" show the pending modifyDescr and other statuses the current descr;
        // the audit state is set first in every case.
        if (TextUtils.equals(modifyDescrStatus, "2") || TextUtils.equals(modifyDescrStatus, "3")) {
            mVDescribe.setValueText(modifyDescr);
        } else {
            mVDescribe.setValueText(descr);
        }
    }

    private void setNickState(String modifyNickNameStatus, String modifyNickName, String nickName) {
        mVNick.setAuditState(modifyNickNameStatus, mVNick);
        // Unlike the description, only status "2" shows the pending nick.
        if (TextUtils.equals(modifyNickNameStatus, "2")) {
            mVNick.setValueText(modifyNickName);
        } else {
            mVNick.setValueText(nickName);
        }
    }

    @SuppressLint("AutoDispose")
    private void openPhotoPicker(int key) {
        RxPermissions rxPermission = new RxPermissions(fragmentHost);

        // Both CAMERA and READ_EXTERNAL_STORAGE must be granted; the combined request emits true
        // only when all asked permissions are granted, and then the same single-image picker opens
        // with the given request code.
        boolean hasCameraAccess = rxPermission.isGranted(Manifest.permission.CAMERA);
        boolean hasWriteAccess = rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasWriteAccess && hasCameraAccess) {
            me.nereo.multi_image_selector.MultiImageSelector.create().showCamera(true).count(1).single().start(fragmentHost, key);
        } else {
            //获取照片权限
            rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(granted -> {
                        if (granted) {
                            me.nereo.multi_image_selector.MultiImageSelector.create().showCamera(true).count(1).single().start(fragmentHost, key);
                        } else {
                            ToastUtils.show("请在设置中开启照片权限");
                        }
                    });
        }
    }

    @Override
    public void showPhotoDetail(int content) {
        mAudioView.showSeconds(content);
    }

    @Override
    public void showData(Object datas) {
        // An account object fills gender, age, constellation, interest, profession and the audited
        // nick and description; any non-null data then builds the grid, and the completion label
        // is refreshed even for null.
        if (datas != null) {
            if (datas instanceof UserAccountEntity) {
                userAccount = (UserAccountEntity) datas;
                setGender(userAccount.getSex());
                mVAge.setValueText(String.valueOf(userAccount.getAge()));
                mVConstellation.setValueText(userAccount.getConstellation());
                String interest = userAccount.getInterest();
                // Full-width slashes become " / " and one trailing separator is trimmed: "A／B／"
                // becomes "A / B / " and then "A / B". A null or empty interest is shown as it is.
                if (!TextUtils.isEmpty(userAccount.getInterest())) {
                    interest = interest.replace("／", " / ");
                    if (interest.endsWith(" /")) {
                        interest = interest.substring(0, interest.length() - 2);
                    } else if (interest.endsWith(" / ")) {
                        interest = interest.substring(0, interest.length() - 3);
                    } else if (interest.endsWith("/")) {
                        interest = interest.substring(0, interest.length() - 1);
                    }
                }
                mVInterest.setValueText(interest);
                mVProfession.setValueText(userAccount.getProfession());

                //状态
                setNickState(userAccount.getModifyNickNameStatus(), userAccount.getModifyNickName(), userAccount.getNickName());
                setDescribeState(userAccount.getModifyDescrStatus(), userAccount.getModifyDescr(), userAccount.getDescr());
            }

            initViews();
        }
        mPerfect.setText("完善资料 " + countFilledItems() + "/" + integrityCount);
    }

    public void showUploadFailed(int position) {
        ToastUtils.show("上传失败");
        // The grid item at that position is removed after the toast.
        photoAdapter.removeAt(position);
    }

    private void refreshCompletion(boolean hasVoiceIntro2) {
        // Besides the label, the audio row shows the duration in its stopped state when a voice
        // intro exists, and the record prompt otherwise.
        mPerfect.setText("完善资料 " + countFilledItems() + "/" + integrityCount);
        if (hasVoiceIntro2) {
            mAudioView.showSeconds(duration);
            mAudioView.onPlaybackStopped(duration);
        } else {
            mAudioView.setDescribe("点击录制");
        }
    }

    /**
     * 显示会员过期对话框
     */
    private void showMembershipExpiredDialog(boolean isCurrentSuperMember) {
        UserApi.saveBehaviorLocally("聊天室页面", null, "浏览形象照已满弹窗");

        DialogFactory.createTwoButtonTextDialog(this, "当前会员已过期，续费会员继续秀出你的精彩", "立即续费", "再考虑下",
                (dialog, which) -> {
                    // The flag comes from memberContent being "2" at the caller; it picks the
                    // yearly payment screen over the normal one.
                    if (isCurrentSuperMember) {
                        ActivityNavigator.openMemberPayYearly(getContext());
                    } else {
                        ActivityNavigator.openMemberPay(getContext());
                    }
                    UserApi.saveBehaviorLocally("聊天室页面", null, "点击形象照已满弹窗按钮", "立即续费");
                    dialog.dismiss();
                }, (dialog, which) -> {
                    UserApi.saveBehaviorLocally("聊天室页面", null, "点击形象照已满弹窗按钮", "再考虑下");
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void showRemovePhoto(int position) {
        // The loading dialog is reset and shown, and dismissing it cancels the upload for this
        // position, which the listener keeps from the call.
        LoadingDialog.getInstance(getContext()).release();
        LoadingDialog.getInstance(getContext()).showDialog();
        LoadingDialog.getInstance(getContext()).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (photoPresenter != null) {
                    photoPresenter.cancelUpload(position);
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventModifyProfile event) {
        // Each saved field updates its row and the stored account and, while isFirstModify is
        // false, opens the next editor: nick to gender, sex to age, age to interest, interest to
        // description, description to profession, profession to dating purpose, dating purpose to
        // stature; stature ends the chain.
        UserAccountEntity user = UserSession.getInstance().loadFromDb();
        switch (event.type) {
            case SEX:
                // SEX is posted by showProfileUpdate, which has already updated the row.
                if (!isFirstModify) {
                    profileMenuManager.startFrom(TASK_AGE);
                }
                break;
            case AGE:
                user.setAge(event.age);
                user.setConstellation(event.constellation);
                mVAge.setValueText(String.valueOf(event.age));
                mVConstellation.setValueText(event.constellation);
                if (!isFirstModify) {
                    profileMenuManager.startFrom(TASK_INTEREST);
                }
                break;

            case PROFESSION:
                if (!isFirstModify) {
                    profileMenuManager.startFrom(TASK_DATING_PURPOSE);
                }
                user.setProfession(event.content);
                mVProfession.setValueText(event.content);
                break;

            case INTEREST:
                if (!isFirstModify) {
                    profileMenuManager.startFrom(TASK_DESCRIBE);
                }
                user.setInterest(event.content);
                mVInterest.setValueText(event.content);
                break;

            case DESCRIBE:
                // Statuses "2" and "3" store the text as the pending modifyDescr, others as descr;
                // setDescribeState then chooses which one the row shows.
                if (!TextUtils.equals(event.state.modifyDescrStatus, "2") && !TextUtils.equals(event.state.modifyDescrStatus, "3")) {
                    mVDescribe.setValueText(event.content);
                    user.setDescr(event.content);
                } else {
                    mVDescribe.setValueText(event.content);
                    user.setModifyDescr(event.content);
                }
                user.setModifyDescrStatus(event.state.modifyDescrStatus);
                setDescribeState(user.getModifyDescrStatus(), user.getModifyDescr(), user.getDescr());
                if (!isFirstModify) {
                    profileMenuManager.startFrom(TASK_PROFESSION);
                }
                break;

            case NICK:
                // Same split for the nick, though setNickState shows the pending nick only for
                // status "2".
                if (!TextUtils.equals(event.state.modifyNickNameStatus, "2") && !TextUtils.equals(event.state.modifyNickNameStatus, "3")) {
                    mVNick.setValueText(event.content);
                    user.setNickName(event.content);
                } else {
                    mVNick.setValueText(event.content);
                    user.setModifyNickName(event.content);
                }
                user.setModifyNickNameStatus(event.state.modifyNickNameStatus);
                setNickState(user.getModifyNickNameStatus(), user.getModifyNickName(), user.getNickName());
                if (!isFirstModify) {
                    profileMenuManager.startFrom(TASK_GENDER);
                }
                break;
            case STATURE_WEIGHT:
                // The content must hold stature and weight joined by "-": "170-55" shows
                // "170cm/55kg"; without a second part, index 1 throws.
                String statureWeight[] = event.content.split("-");
                mStatureWeight.setValueText(statureWeight[0] + "cm/" + statureWeight[1] + "kg");

                this.stature = statureWeight[0];
                this.weight = statureWeight[1];
                break;
            case DATINGPURPOSE:
                if (!isFirstModify) {
                    profileMenuManager.startFrom(TASK_STATURE);
                }

                mDatingPurpose.setValueText(event.content);
                this.datingPurpose = event.content;
                break;
        }
        ToastUtils.show("保存成功");

        // Set after every event type, but isFirstModify keeps its onCreate value until the
        // activity is created again.
        AppPrefs.putBoolean(firstModifyProfileKey, true);


        // The edited account is handed back to the session so the session's state matches the
        // rows.
        UserSession.getInstance().loadFromEntity(user);

        mPerfect.setText("完善资料 " + countFilledItems() + "/" + integrityCount);
    }

    @Override
    public void showProfileUpdate(RespUpdateProfile datas) {
        // gender was set from the 2004 result before the request; a non-null response stores it in
        // the session, updates the row and posts a SEX event that this activity also receives.
        if (datas != null) {
            UserSession.getInstance().setSex(gender, true);
            setGender(gender);

            EventModifyProfile profileEvent = new EventModifyProfile();
            profileEvent.type = UserInfoField.SEX;
            EventBus.getDefault().post(profileEvent);
        }
    }

    @Override
    public void removePhoto(int position) {
        // Marks the adapter's item at that position with uploadingState 1 and redraws the whole
        // grid.
        photoAdapter.getPhoto(position).uploadingState = 1;
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPhotoOrder(RespPhotoOrderUpdate datas) {
        // When the server's first photo has imgState "1", the stored account's head becomes the
        // local first photo's path; the screen closes either way.
        if (datas != null && TextUtils.equals("1", datas.mPhotoItems.get(0).imgState)) {
            UserAccountEntity user = UserSession.getInstance().loadFromDb();
            if (user != null) {
                user.setHeadImg(photoList.get(0).imgPath);
                UserSession.getInstance().loadFromEntity(user);
            }
        }
        finishActivity();
    }

    @Override
    public void showUploadError(String stringContent, int duration, String audioPath, String verifyStatus, String voiceIntroduction) {
        // Replaces the voice intro state with the values passed, then redraws the audio row and
        // completion label.
        this.verifyStatus = verifyStatus;
        this.voiceIntroduction = voiceIntroduction;
        this.duration = duration;
        refreshAudioView();
    }

    @Override
    public void showToast(String stringContent) {
        // Clears the voice intro locally and in the stored init data with status "1", then redraws
        // the audio row; the message text is not shown.
        this.voiceIntroduction = "";
        this.duration = 0;
        this.verifyStatus = "1";

        String uid = UserSession.getInstance().getUserId();
        DaoManager.getAppInitDao().updateVoiceIntro("1", "", 0, uid);
        refreshAudioView();
    }

    @Override
    public void showAudioGuide(RespProfileAudioGuide guides) {
        // Only a non-empty guide list is kept and opens the record dialog, with the same
        // MemoryCache step as showRecordTipsDialog.
        if (guides != null) {
            if (!CollectionUtils.isNullOrEmpty(guides.guideList)) {
                guideList = guides.guideList;
                RecordAudioMediaDialog dialog = new RecordAudioMediaDialog();
                MemoryCache.put("data_record_tips", guideList);
                dialog.show(getSupportFragmentManager(), "aa");
                dialog.setRecordListener(this);
            }
        }
    }

    @Override
    public void onNestedScrollStateChanged(boolean canceled) {
    }

    @Override
    public void onScrolled(int duration, int seconds) {
    }

    @Override
    public void onRecordComplete(String audioPath, int time) {
        // The recorded file and its length go to the presenter for upload.
        photoPresenter.uploadAudio(audioPath, time);
    }

    @Override
    public void setPhoto(int position, RespAppInit.PhotoItem photoItem) {
        // Replaces photoList's first entry, null or not, and redraws the grid; photoList must not
        // be empty, or remove(0) throws.
        photoList.remove(0);
        photoList.add(0, photoItem);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * serverPhotos becomes the server's list here, which is what isPhotoOrderChanged compares against.
     */
    @Override
    public void showUploadedPhoto(RespAppInit.PhotoItem photoItem, int position, RespPhotoUpload datas) {
        // The item is marked finished with uploadingState 0 and placed in photoList at the
        // reported position.
        photoItem.uploadingState = 0;

        photoList.set(position, photoItem);
        photoAdapter.notifyDataSetChanged();
        serverPhotos = datas.mPhotoItems;
        updatePhotoCountText();
    }

    @Override
    public void setPhotos(int type, List<RespAppInit.PhotoItem> photoList2) {
        // The type argument is the removed position; after removal, a grid left with only the add
        // button leaves edit mode.
        updatePhotoList(-10, type, photoList2);
        if (photoAdapter.getItemCount() == 1 && photoAdapter.isAddButton(0)) {
            photoAdapter.exitEditMode();
        }
    }

    private void updatePhotoList(int code, int type, List<RespAppInit.PhotoItem> photoList2) {
        // Code -10 removes the adapter item at type and, for type 1 or more, photoItems[type - 1]
        // when it exists: type 3 with five photoItems removes index 2. Any other code only
        // redraws. Either way serverPhotos becomes the server's list.
        if (code == -10) {
            photoAdapter.removeAt(type);
            if (type >= 1 && photoItems.size() >= type) {
                photoItems.remove(type - 1);
            }
        } else {
            photoAdapter.notifyDataSetChanged();
        }
        serverPhotos = photoList2;
        updatePhotoCountText();
    }

    @Subscribe
    public void onEventMainThread(EventRefreshAppInit event) {
        //前端没有在此监听中做逻辑
    }


    private boolean swapPhotoItems(int photoLimit, int fromPosition, int toPosition) {
        // Checks only moves across the boundary between positions photoLimit - 1 and photoLimit,
        // and only when the grid has more than photoLimit items. Both directions are normalised to
        // from = photoLimit - 1 and to = photoLimit, so with photoLimit 8 a drag from 8 to 7 or 7
        // to 8 checks 7 and 8. Returns true when the move must be refused.
        int from = 0;
        int to = 0;
        if (photoAdapter.getItemCount() > photoLimit) {
            if (fromPosition > toPosition && fromPosition == photoLimit && toPosition == (photoLimit - 1)) {
                int temp = fromPosition;
                from = toPosition;
                to = temp;
            } else if (fromPosition < toPosition && fromPosition == (photoLimit - 1) && toPosition == photoLimit) {
                from = fromPosition;
                to = toPosition;
            } else {
                from = 0;
                to = 0;
            }
        }
        // Any other move leaves both at 0 and is allowed; with photoLimit 1 the lower index is 0,
        // so this check does not apply.
        if (from != 0 && to != 0) {
            RespAppInit.PhotoItem p1 = photoAdapter.getPhoto(from);
            RespAppInit.PhotoItem p2 = photoAdapter.getPhoto(to);
            if (TextUtils.equals(p1.imgState, "1") && !TextUtils.equals(p2.imgState, "1")) {
                boolean available = false;
                int size = Math.min(photoLimit, photoAdapter.getItemCount());
                // Scans positions 1 to size - 2 for another photo with imgState "1": with
                // photoLimit 8 and more items than that, positions 1 to 6. Finding none shows the
                // order tip and refuses the move.
                for (int i = 1; i < size - 1; i++) {
                    RespAppInit.PhotoItem item = photoAdapter.getPhoto(i);
                    if (item != null && TextUtils.equals(item.imgState, "1")) {
                        available = true;
                        break;
                    }
                }
                if (!available) {
                    showPhotoOrderTip();
                    return true;
                }
            }
        }
        return false;
    }

    ItemTouchHelper.Callback dragCallback
            = new ItemTouchHelper.Callback() {
        @Override
        public boolean isLongPressDragEnabled() {
            // Long press does not start a drag; only onStartDrag from the adapter calls startDrag.
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Grid layouts may drag in all four directions, others only vertically; swipe flags
            // are 0, so no swipe gesture is offered.
            final int dragFlags;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.LEFT |
                        ItemTouchHelper.UP |
                        ItemTouchHelper.RIGHT |
                        ItemTouchHelper.DOWN;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder src,
                              RecyclerView.ViewHolder target) {

            final int srcPos = src.getAdapterPosition();
            final int targetPos = target.getAdapterPosition();

            if (swapPhotoItems(photoLimit, srcPos, targetPos)) {
                return false;
            }

            // A null item on either side blocks the move, so photoList is only reordered between
            // real entries.
            if (photoAdapter.getPhoto(targetPos) == null || photoAdapter.getPhoto(srcPos) == null) {
                return false;
            }

            photoAdapter.notifyItemMoved(srcPos, targetPos);
            photoAdapter.notifyLegalStateChanged(Math.min(srcPos, targetPos), 2);

            // The item at srcPos is moved within photoList to targetPos: dragging a from 1 to 2
            // turns h, a, b, c into h, b, a, c, which isPhotoOrderChanged later compares with
            // serverPhotos.
            RespAppInit.PhotoItem item = photoAdapter.getPhoto(srcPos);
            photoList.remove(item);
            photoList.add(targetPos, item);

            photoAdapter.notifyItemRangeChanged(Math.min(srcPos, targetPos), 2);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    };

    @Override
    public void showStatus(int seconds) {
        mAudioView.showSeconds(seconds);
    }
}
