/*
 * Runs the screen where a user sets up and opens a voice chat room: name, welcome text,
 * introduction, room type, seat count, background, optional password, send-message switch and VIP
 * level. initView binds the views, fills them from the session and builds the room-type list.
 * initData then takes a config from the intent or asks ChatRoomPresenter for one, which comes back
 * through showData. Tapping a room type runs applyRoomAuth through the adapter's interceptor. The
 * send button asks for microphone permission, and submitRoomApply validates the fields and calls
 * presenter.openChatRoom. On success, showChatRoomOpen builds the entry message, enters the room
 * and posts EventFinishActivity. The fields config, roomAuth, roomType, typeName, seatNum,
 * vipSetting and bgImageId carry the state between these steps.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.eventbus.EventFinishActivity;
import com.elnedex.yuebaobao.eventbus.EventFreshApplyChatRoomSeat;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomOpen;
import com.elnedex.yuebaobao.net.util.SecretBase64;
import com.elnedex.yuebaobao.presenter.ChatRoomPresenter;
import com.elnedex.yuebaobao.presenter.view.ChatRoomConfigView;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.RoomTypeAdapter;
import com.elnedex.yuebaobao.ui.view.SmartScrollEditText;
import com.elnedex.yuebaobao.ui.view.SmartScrollView;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.widget.dialog.ApplyChatroomSendMsgPop;
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomSeatDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.pop.VipLevelPopup;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DeviceInfo;
import com.elnedex.yuebaobao.util.SimpleTextWatcher;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tuo.customview.VerificationCodeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyChatRoomActivityV2 extends BaseActivity implements ChatRoomConfigView {

    /**
     * Entry for the room type now accepted for opening. Only applyRoomAuth (status "3" or "4") and
     * applyRoomConfig set it. submitRoomApply refuses to go on while it or config is null.
     */
    private RespChatRoomConfig.RoomAuthEntity roomAuth;
    /**
     * 列表的管理器
     */
    private LinearLayoutManager layoutManager;
    /**
     * 房间类型列表的适配器
     */
    private RoomTypeAdapter roomTypeAdapter;
    /**
     * 是否可以打开密码房
     */
    private boolean allowPrivate;
    /**
     * 无法打开密码房的提示
     */
    private String privateDesc;

    /**
     * 欢迎语
     */
    @Bind(R.id.et_greet)
    SmartScrollEditText mEtGreet;
    /**
     * 标题
     */
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_close)
    TextView mIvClose;

    /**
     * 玩法介绍：可输入，可为空
     */
    @Bind(R.id.et_introduce)
    SmartScrollEditText mEtIntroduce;

    /**
     * 麦位数
     */
    @Bind(R.id.tv_seat_num)
    TextView mTvSeatNum;
    /**
     * 返回
     */
    @Bind(R.id.iv_back_new)
    ImageView mIvBackNew;
    /**
     * 麦位选择下一步箭头
     */
    @Bind(R.id.iv_seat_next)
    ImageView mIvSeatNext;
    /**
     * 玩法介绍
     */
    @Bind(R.id.tv_title_introduce)
    TextView mTvTitleIntroduce;
    /**
     * 欢迎语头
     */
    @Bind(R.id.tv_title_welcome)
    TextView mTvTitleWelcome;
    /**
     * 玩法介绍尾
     */
    @Bind(R.id.tv_title_introduce_little)
    TextView mTvIntroduceLittle;
    /**
     * 开启按钮
     */
    @Bind(R.id.btn_send)
    AppCompatButton mBtnSend;
    /**
     * 顶部主标选项布局
     */
    @Bind(R.id.layout_title)
    RelativeLayout mLayoutTitle;
    @Bind(R.id.v_head_name)
    View mVHeadName;
    @Bind(R.id.v_head_welcome)
    View mVHeadWelcome;
    @Bind(R.id.v_head_introduce)
    View mVHeadIntroduce;
    @Bind(R.id.v_head_type)
    View mVHeadType;
    @Bind(R.id.v_head_seat)
    View mVHeadSeat;
    @Bind(R.id.v_system_holder)
    SystemBarPlaceHolder mVSystemHolder;
    /**
     * 房间类型
     */
    @Bind(R.id.rcv_room_type)
    RecyclerView mRcvRoomType;
    /**
     * 房间类型标题
     */
    @Bind(R.id.tv_title_type)
    TextView mTvTitleType;
    /**
     * 麦位数标题
     */
    @Bind(R.id.tv_title_seat)
    TextView mTvTitleSeat;
    /**
     * 欢迎语字数限制文案
     */
    @Bind(R.id.tv_welcome_limit)
    TextView mTvWelcomeLimit;
    /**
     * 房间玩法介绍字数限制
     */
    @Bind(R.id.tv_introduce_limit)
    TextView mTvIntroduceLimit;
    /**
     * Shows the room-name count as "n/15", kept current by updateNameCount.
     */
    @Bind(R.id.tv_name_limit)
    TextView mTvNameLimit;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.et_input_name)
    EditText mEtInputName;
    /**
     * Background preview image; setBackground shows either it or bgSettingTv, never both.
     */
    @Bind(R.id.bgPreviewIv)
    ImageView bgPreviewIv;

    @Bind(R.id.bgSettingTv)
    TextView bgSettingTv;
    /**
     * 开关按钮
     */
    @Bind(R.id.switchButton)
    SwitchButton switchButton;

    /**
     * Password input, read only when switchButton is checked; submitRoomApply needs at least 4
     * characters in it.
     */
    @Bind(R.id.password)
    VerificationCodeView password;
    /**
     * Password row group, made visible only while the password switch is on, and hidden again when
     * type "25" is chosen.
     */
    @Bind(R.id.pwdGroup)
    Group pwdGroup;
    /**
     * Send-message switch; its state reaches openChatRoom as "1" when checked and "2" when not.
     */
    @Bind(R.id.sb_send_msg)
    SwitchButton mSbSendMsg;
    @Bind(R.id.tv_title_send_msg)
    TextView mTvTItleSendMsg;
    @Bind(R.id.iv_send_msg_problem)
    ImageView mIvSendMsgProblem;
    /**
     * Created in initData; its callbacks (showData, showChatRoomOpen, showMessage) land back in
     * this activity.
     */
    private ChatRoomPresenter presenter;
    /**
     * Room configuration with the list of room types. It comes either from the intent extra "data"
     * or from presenter.loadConfig via showData.
     */
    private RespChatRoomConfig config;

    /**
     * 麦位数
     */
    private int seatNum = 8;
    /**
     * 房间类型
     */
    private String roomType;
    /**
     * 玩法介绍
     */
    private String introduce;
    /**
     * 欢迎语
     */
    private String welcome;
    /**
     * 房间类型名称
     */
    private String typeName;

    /**
     * Written by submitRoomApply with the trimmed name input just before the open request.
     */
    public String roomName;
    /**
     * Scrolled to the bottom after the password row appears, so the new input is in view.
     */
    @Bind(R.id.scroll_view)
    SmartScrollView scrollView;

    /**
     * Checks in a fixed order, and each failure shows a toast and stops: config and roomAuth,
     * name, welcome, introduction, type status, microphone, then password. Only when every check
     * passes does it send the open request.
     */
    private void submitRoomApply() {
        if (config == null || roomAuth == null) {
            ToastUtils.showTip("请选择聊天室");
            return;
        }
        roomName = mEtInputName.getText().toString().trim();
        // An empty name is allowed only when the session region is non-blank. For example, name ""
        // with region "abc" goes on with roomName "", while name "" with region "  " is refused.
        String region = AccountManager.UserSession.getInstance().getRegion();
        boolean isEmptyRoomName = TextUtils.isEmpty(roomName);
        if (isEmptyRoomName && (region == null || TextUtils.isEmpty(region.trim()))) {
            ToastUtils.showToast("请输入聊天室名称");
            return;
        }
        // Limits count the trimmed text in chars: a 16-character name is refused, 15 passes; the
        // same holds for 200 and 500 below.
        if (!isEmptyRoomName && roomName.length() > 15) {
            ToastUtils.showToast("聊天室标题输入过长");
            return;
        }
        welcome = mEtGreet.getText().toString().trim();
        if (!TextUtils.isEmpty(welcome) && welcome.length() > 200) {
            ToastUtils.showToast("欢迎语输入过长");
            return;
        }
        introduce = mEtIntroduce.getText().toString().trim();
        if (!TextUtils.isEmpty(introduce) && introduce.length() > 500) {
            ToastUtils.showToast("聊天室玩法介绍输入过长");
            return;
        }
        // A type whose status is neither "3" nor "4" can't be opened. applyRoomAuth is run again
        // only to show the dialog or tip for that status, and its return value is ignored.
        if (!TextUtils.equals(roomAuth.checkStatus, "3") && !TextUtils.equals(roomAuth.checkStatus, "4")) {
            // 申请聊天室
            applyRoomAuth(roomAuth);
            return;
        }
        // Checked after validation so a busy microphone is reported only for a request that would
        // otherwise be sent.
        if (!DeviceInfo.isMicrophoneAvailable()) {
            ToastUtils.showToast("麦克风被占用，请关闭正在使用麦克风的应用");
            return;
        }
        String isSendMsg = mSbSendMsg.isChecked() ? "1" : "2";
        String pwd = null;
        // With the switch off, pwd stays null and the presenter gets null; with it on, "123" is
        // refused and "1234" accepted.
        if (switchButton.isChecked()) {
            pwd = password.getInputContent();
            if (TextUtils.isEmpty(pwd) || pwd.length() < 4) {
                ToastUtils.showToastRes(R.string.chat_room_pwd_hint);
                return;
            }
        }
        // isIntroduce is "1" exactly when the trimmed introduction has text, and only then is the
        // text encoded.
        String isIntroduce = "2";
        if (TextUtils.isEmpty(introduce)) {
            isIntroduce = "2";
        } else {
            isIntroduce = "1";
        }
        String encryptIntroduce = "";
        if (TextUtils.equals(isIntroduce, "1") && !TextUtils.isEmpty(introduce)) {
            // Encodes the platform default charset bytes with SecretBase64; setIntroduce reverses
            // this with new String(decoded bytes).
            byte[] bytes = introduce.getBytes();
            encryptIntroduce = SecretBase64.encode(bytes);
        }
        // bgImageId is null until a background is set, and vipSetting is whatever the type or the
        // VIP popup last chose. The reply arrives in showChatRoomOpen.
        presenter.openChatRoom(config.roomId, roomType, roomName, welcome, isIntroduce, encryptIntroduce, seatNum,
                bgImageId, pwd, isSendMsg, vipSetting);// 申请开聊天室
    }

    /**
     * Used as the adapter's select interceptor. Returning true accepts the tapped room type, and
     * returning false leaves the old selection in place. Type "25" always forces send-message and
     * password off and hides the password row, even when the selection is then refused.
     */
    private boolean applyRoomAuth(RespChatRoomConfig.RoomAuthEntity value) {
        // Type "25" turns send-message and password off and hides the password controls before the
        // status check, so this happens even when the tap is refused.
        if ("25".equals(value.roomType)) {
            mSbSendMsg.setCheckedNoEvent(false);
            switchButton.setCheckedNoEvent(false);
            pwdGroup.setVisibility(View.GONE);
            setPrivateVisible(false);
        } else {
            // Any other type switches send-message back on without firing its listener, replacing
            // whatever the user had chosen.
            mSbSendMsg.setCheckedNoEvent(true);
            setPrivateVisible(true);
        }
        // Statuses "3" and "4" accept the entry: it becomes roomAuth, its seat count, name and
        // type replace the current ones, and its VIP settings are shown.
        if (TextUtils.equals(value.checkStatus, "3") || TextUtils.equals(value.checkStatus, "4")) {
            this.roomAuth = value;
            setSeatNum(roomAuth.num);
            typeName = roomAuth.typeName;
            roomType = roomAuth.roomType;
            if (roomAuth != null) {
                String gameBtnShow = roomAuth.gameBtnShow;
                if (TextUtils.equals(gameBtnShow, "1")) {

                } else {

                }
            }
            vipVisible = value.vipVisiable;
            vipSetting = value.vipSetting;
            showVipLevel(vipSetting, vipVisible);
            return true;
        } else {
            // Refused entries leave roomAuth untouched. "1" offers customer service, "2" offers
            // family sign-up, and "5" shows a pending tip when applyState is "1", otherwise the
            // identity dialog. Any other status gets a generic tip.
            switch (value.checkStatus) {
                case "1":
                    showOpenRoomDialog(value);
                    break;
                case "2":
                    showFamilyDialog(value);
                    break;
                case "5":
                    if (TextUtils.equals(value.applyState, "1")) {
                        ToastUtils.showTip("该厅审核中，暂时无法开启");
                    } else {
                        showIdentityDialog(value);
                    }
                    break;
                default:
                    ToastUtils.showTip("暂时无法申请");
                    break;
            }
            return false;
        }
    }

    /**
     * 把上一页选中的房间类型移到列表首位
     */
    private void moveLastRoomTypeToFront() {
        if (TextUtils.isEmpty(config.lastPageRoomType)) {
            return;
        }
        // Defaults to the first entry, so when no type matches lastPageRoomType nothing moves. For
        // example, [A, B, C] with last type B becomes [B, A, C]. Needs config and a non-empty
        // list, which initData makes sure of before calling.
        RespChatRoomConfig.RoomAuthEntity entity = config.chatroomConfigList.get(0);
        for (int i = 0; i < config.chatroomConfigList.size(); i++) {
            RespChatRoomConfig.RoomAuthEntity item = config.chatroomConfigList.get(i);
            if (TextUtils.equals(item.roomType, config.lastPageRoomType)) {
                entity = item;
                break;
            }
        }
        int index = config.chatroomConfigList.indexOf(entity);
        if (index != 0) {
            config.chatroomConfigList.remove(entity);
            config.chatroomConfigList.add(0, entity);
        }
    }


    /**
     * 刷新位置信息
     */
    private void refreshRoomTypes() {

        // Re-selects using the roomType and typeName just read from a new intent, then pushes the
        // choice to the adapter.
        applyRoomConfig(config);
        roomTypeAdapter.setSelectedType(roomType);
        roomTypeAdapter.notifyDataSetChanged();

        // Stays 0 when config is null or no entry matches, so the list scrolls toward its first
        // item.
        int rIndex = 0;
        if (config != null) {
            for (int i = 0; i < config.chatroomConfigList.size(); i++) {
                RespChatRoomConfig.RoomAuthEntity entity = config.chatroomConfigList.get(i);
                if (TextUtils.equals(this.roomType, entity.roomType)) {
                    rIndex = i;
                    break;
                }
            }

        }

        // RecyclerView returns -1 for both when no item is fully visible. rIndex 0 is then greater
        // than -1, so the list still scrolls.
        int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        if (rIndex < firstVisibleItemPosition || rIndex > lastVisibleItemPosition) {
            // 如果选择的位置位于可见范围之外，滚动来显示
            if (rIndex >= 0 && rIndex < roomTypeAdapter.getItemCount()) {
                mRcvRoomType.smoothScrollToPosition(rIndex);
            }
        }
    }

    private void applyTitleAlpha() {
        // Outline width is 0.35dp rounded to pixels. The small introduction caption gets 40% of
        // it, for example 0.4f px when the stroke is 1 px.
        int strokeWidth = DensityUtils.dpToPxRounded(fragmentHost, 0.35f);
        DensityUtils.applyTextOutline(mTvTitle, strokeWidth);
        DensityUtils.applyTextOutline(mTvTitle, strokeWidth);
        DensityUtils.applyTextOutline(mTvTItleSendMsg, strokeWidth);
        DensityUtils.applyTextOutline(mTvTitleName, strokeWidth);
        DensityUtils.applyTextOutline(mTvTitleVipShowLevel, strokeWidth);
        DensityUtils.applyTextOutline(mTvTitleType, strokeWidth);
        DensityUtils.applyTextOutline(mTvTitleSeat, strokeWidth);
        DensityUtils.applyTextOutline(mTvTitleIntroduce, strokeWidth);
        DensityUtils.applyTextOutline(mTvTitleWelcome, strokeWidth);
        DensityUtils.applyTextOutline(mTvIntroduceLittle, strokeWidth * 0.4f);
    }

    /**
     * Fills the name from the session region and the welcome text from the stored account's
     * announcement. The stored introduction is loaded only when an announcement exists; otherwise
     * a fixed greeting is used. showData later overwrites these only with non-empty server values.
     */
    private void initAnnouncement() {
        String announcement;
        String region = AccountManager.UserSession.getInstance().getRegion();
        setRoomName(region);
        UserAccountEntity loadFromDb = AccountManager.UserSession.getInstance().loadFromDb();
        if (loadFromDb != null && !TextUtils.isEmpty(loadFromDb.getRoomAnnouncement())) {
            announcement = loadFromDb.getRoomAnnouncement();
            setIntroduce(loadFromDb.getRoomIntroduce());
        } else {
            announcement = "欢迎来到我的温馨小窝，偶然的相遇也许就是一个美好的开始～";
        }
        setAnnouncement(announcement);
    }

    private void setSeatNum(int num) {
        seatNum = num;
        // Keeps the field and the label in step, for example 8 becomes the text "8个座位".
        mTvSeatNum.setText(num + "个座位");
    }

    /**
     * Horizontal type list with a 12dp gap after each item. The change animation is set to zero so
     * the selection redraw after notifyDataSetChanged doesn't cross-fade. The adapter starts empty
     * until showData supplies data, and applyRoomAuth decides whether a tap sticks.
     */
    private void initRoomTypeList() {
        layoutManager = new LinearLayoutManager(fragmentHost, RecyclerView.HORIZONTAL, false);
        mRcvRoomType.setLayoutManager(layoutManager);
        mRcvRoomType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtils.dpToPx(fragmentHost, 12);
            }
        });
        mRcvRoomType.getItemAnimator().setChangeDuration(0);
        roomTypeAdapter = new RoomTypeAdapter(fragmentHost, new ArrayList<>());
        roomTypeAdapter.setSelectInterceptor(this::applyRoomAuth);
        mRcvRoomType.setAdapter(roomTypeAdapter);
    }

    /**
     * Takes the helper's avatar and nickname from the stored notice JSON ("headImg", "nickName").
     * When none is stored, it falls back to an empty avatar and a fixed name before opening the
     * helper chat.
     */
    private void openServiceChat() {
        String avatarUrl;
        String nickName;
        String noticeContent = AppSettings.getNoticeContent();
        if (!TextUtils.isEmpty(noticeContent)) {
            JSONObject notice = JSON.parseObject(noticeContent);
            avatarUrl = notice.getString("headImg");
            nickName = notice.getString("nickName");
        } else {
            avatarUrl = "";
            nickName = "小助手";
        }
        ActivityNavigator.openHelperChat(fragmentHost, "33333333", nickName, avatarUrl);
    }

    /**
     * The three counters update on each text change. Listeners are attached after initAnnouncement
     * has filled the fields, which is why initView calls updateAllCounts itself.
     */
    private void bindListeners() {
        mEtInputName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNameCount();
            }
        });
        // 欢迎语
        mEtGreet.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateWelcomeCount();
            }
        });
        // 房间玩法介绍
        mEtIntroduce.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateIntroduceCount();
            }
        });
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When private rooms aren't allowed, any toggle is undone and privateDesc shown.
                // When they are but type "25" is selected, the toggle is undone with a tip.
                // setCheckedNoEvent keeps these reversals from re-entering this listener.
                if (allowPrivate) {
                    if (roomTypeAdapter != null && TextUtils.equals("25", roomTypeAdapter.getSelectedType())) {
                        ToastUtils.showTip("匿名厅不能使用此功能");
                        switchButton.setCheckedNoEvent(false);
                        return;
                    }
                    pwdGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    // The 100 ms delay gives the newly shown password group a layout pass before
                    // scrolling to the bottom.
                    scrollView.postDelayed(() -> {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }, 100);
                } else {
                    if (!TextUtils.isEmpty(privateDesc)) {
                        ToastUtils.showTip(privateDesc);
                    }
                    switchButton.setCheckedNoEvent(false);
                }

            }
        });
        mSbSendMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // For type "25" every change is forced back to off, so the switch can't be turned
                // on there.
                if (roomTypeAdapter != null && TextUtils.equals("25", roomTypeAdapter.getSelectedType())) {
                    ToastUtils.showTip("匿名厅不能使用此功能");
                    mSbSendMsg.setCheckedNoEvent(false);
                }
            }
        });
    }

    private void updateWelcomeCount() {
        // Counts the untrimmed text, while submitRoomApply checks the trimmed text. For example,
        // 199 letters plus two trailing spaces shows "201/200" yet passes.
        String welcome = mEtGreet.getText().toString();
        int length = welcome.length();
        mTvWelcomeLimit.setText(length + "/200");
    }

    private void updateIntroduceCount() {
        String introduce = mEtIntroduce.getText().toString();
        int length = introduce.length();
        mTvIntroduceLimit.setText(length + "/500");
    }


    /**
     * 设置欢迎语
     */
    private void setAnnouncement(String string) {
        // Empty input leaves the current text alone; otherwise the cursor moves to the end of the
        // new text.
        if (!TextUtils.isEmpty(string)) {
            mEtGreet.setText(string);
            mEtGreet.setSelection(string.length());
        }
    }

    /**
     * 第一次进入更新字符串个数
     */
    private void updateAllCounts() {
        updateWelcomeCount();
        updateIntroduceCount();
        updateNameCount();
    }

    /**
     * 设置玩法介绍
     */
    private void setIntroduce(String iStr) {
        // Decodes the server's SecretBase64 text into the introduce field as well as the input. An
        // empty value leaves both unchanged.
        if (!TextUtils.isEmpty(iStr)) {
            byte[] decode = SecretBase64.decode(iStr);
            introduce = new String(decode);
            mEtIntroduce.setText(introduce);
        }
    }

    private void updateNameCount() {
        String roomName = mEtInputName.getText().toString();
        int length = roomName.length();
        mTvNameLimit.setText(length + "/15");
    }

    private void setRoomName(String roomName) {
        // Ignores empty names so a blank server value doesn't wipe the region prefill.
        if (!TextUtils.isEmpty(roomName)) {
            mEtInputName.setText(roomName);
            mEtInputName.setSelection(mEtInputName.getText().length());
        }
    }

    /**
     * vip等级
     */
    @Bind(R.id.tv_msg_vip_show_level)
    TextView mTvMsgVipShowLevel;
    /**
     * vip展示
     */
    @Bind(R.id.tv_title_vip_show_level)
    TextView mTvTitleVipShowLevel;
    /**
     * 展示布局
     */
    @Bind(R.id.layout_vip_show_level)
    ConstraintLayout mLayoutVipShowLevel;
    private String vipVisible;// 可选的vip等级，逗号分隔；为空不展示
    private String vipSetting = "0";// vip等级

    /**
     * Turns the comma list into items, for example "1,3,5" gives "vip 1", "vip 3", "vip 5" with
     * "vip " + vipSetting preselected. A list of only commas such as "," splits to zero items and
     * shows nothing.
     */
    private void showVipLevelPopup(String vipLevelStr) {
        if (TextUtils.isEmpty(vipLevelStr)) {
            return;
        }
        String[] split = vipLevelStr.split(",");
        if (split.length == 0) {
            return;
        }
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            split[i] = "vip " + s;
        }
        List<String> vipLevel = Arrays.asList(split);
        VipLevelPopup vipLevelPopup = new VipLevelPopup(fragmentHost);
        vipLevelPopup.setItems(vipLevel, view -> {
            Object tag = view.getTag();
            if (tag != null) {
                // The tapped view's tag, with "vip " removed, becomes vipSetting; for example "vip
                // 3" gives "3", and the row is refreshed.
                vipSetting = tag.toString().replace("vip ", "");
                showVipLevel(vipSetting, vipLevelStr);
            }
        }, "vip " + vipSetting);
        // Zero alpha makes the popup's own background transparent before it is shown at the bottom
        // of contentView.
        vipLevelPopup.getBackground().setAlpha(0);
        vipLevelPopup.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    protected void initData() {
        // A "data" extra fills config and leaves roomType unset; otherwise only the type extras
        // are read.
        parseIntent(getIntent());// 点击选择聊天室页面的数据
        presenter = new ChatRoomPresenter();
        presenter.setView(this);
        // A missing config or an empty type list always triggers presenter.loadConfig.
        // showData then arrives through the view callback.
        if (config == null || CollectionUtils.isNullOrEmpty(config.chatroomConfigList)) { // 加载数据
            presenter.loadConfig();
        } else {
            // Moving the last-page type to the front matters because roomType is still null here,
            // so applyRoomConfig falls back to the first entry. For example, [A, X] with last type
            // X becomes [X, A] and X is selected.
            moveLastRoomTypeToFront();
            showData(config);
        }
    }


    @Override
    protected void initView() {
        // Views must be bound before any of the calls below touch them. initRoomTypeList creates
        // the adapter that showData later fills.
        ButterKnife.bind(this);
        mVSystemHolder.applyStatusBar();
        applyTitleAlpha();
        initAnnouncement();
        updateAllCounts();
        bindListeners();
        initRoomTypeList();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only request code 1000 with "id" and "url" extras changes the
        // background.
        if (resultCode == -1 && requestCode == 1000) {
            String id = data.getStringExtra("id");
            String url = data.getStringExtra("url");
            setBackground(id, url);
        }
    }

    /**
     * 背景图片的id
     */
    private String bgImageId = null;

    @OnClick({R.id.iv_close, R.id.btn_send, R.id.iv_back_new, R.id.tv_seat_num, R.id.bg_click, R.id.iv_private,
            R.id.iv_send_msg_problem, R.id.layout_vip_show_level})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Each case routes one tapped view; unlisted ids fall through to default and do
                // nothing.
                ActivityNavigator.handleCloseClick(fragmentHost);
                break;
            case R.id.bg_click://设置背景
                ActivityNavigator.openChatRoomBackgroundSetting(fragmentHost, roomType);
                break;
            case R.id.tv_seat_num://麦位选择
                // The dialog gets the seat choices for the current type and starts from roomAuth's
                // count, or 8 without one. A new count comes back only through
                // EventFreshApplyChatRoomSeat.
                new ChatRoomSeatDialog(fragmentHost, AppUtils2.getIdsForScene(roomType), roomAuth == null ? 8 : roomAuth.num).show();
                break;
            case R.id.btn_send:
                // The tap is reported before the checks. An already open chat room stops the flow,
                // and otherwise permission is requested and then submitRoomApply runs.
                UserApi.reportBehavior("开启聊天室2级", "", "点击", "进入房间");
                if (RoomEntranceController.getInstance().hasChatRoomId()) {
                    ToastUtils.showToast("请先关闭已经开启的聊天室");
                    return;
                }
                requestRecordAudio();
                break;
            case R.id.iv_back_new:
                finishActivity();
                break;
            case R.id.iv_private:
                if (!TextUtils.isEmpty(privateDesc)) {
                    // Shown only when the server sent a privateDesc. Confirming opens member
                    // payment and closes this screen.
                    DialogFactory.createTwoButtonTextDialog(fragmentHost, privateDesc, "开通爵位", "再考虑下", (dialog, which) -> {
                        ActivityNavigator.openMemberPay(fragmentHost);
                        finishActivity();
                    }, null).show();
                }
                break;
            case R.id.iv_send_msg_problem:
                presenter.loadDescription();
                break;
            case R.id.layout_vip_show_level:
                showVipLevelPopup(vipVisible);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two event handlers work only while
        // the activity exists.
        EventBus.getDefault().register(this);
        setStatusBarColor2(R.color.transparent);
        setContentView(R.layout.activity_apply_chat_room_v2);
        // Pan mode moves the window up over the keyboard instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(EventFinishActivity event) {
        finishActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        refreshRoomTypes();
    }

    private void showIdentityDialog(RespChatRoomConfig.RoomAuthEntity value) {
        FragmentActivity activity = fragmentHost;
        setTypeName(value.typeName);
        // The two-button dialog opens identity verification on confirm and only dismisses on the
        // other button.
        DialogFactory.createTwoButtonTextDialog(activity, "申请开启" + setTypeName(value.typeName) + "，需进行身份认证后可开启",
                "身份认证", "再考虑下", (dialog, which) -> ActivityNavigator.openIdAuth(fragmentHost), (dialog, which) -> dialog.dismiss()).show();
    }

    private String setTypeName(String typeName2) {
        return typeName2;
    }

    @Subscribe
    public void onEventMainThread(EventFreshApplyChatRoomSeat event) {
        // Updates both the stored seat count sent on submit and its label.
        setSeatNum(event.seatNum);
    }

    private void showOpenRoomDialog(RespChatRoomConfig.RoomAuthEntity value) {
        FragmentActivity activity = fragmentHost;
        setTypeName(value.typeName);
        // Confirming opens the helper chat through openServiceChat.
        DialogFactory.createTwoButtonTextDialog(activity, "开启" + setTypeName(value.typeName) + "需联系聊天室客服申请，考核通过后方可开启",
                "联系客服", "再考虑下", (dialog, which) -> openServiceChat(), (dialog, which) -> dialog.dismiss()).show();
    }

    private void showFamilyDialog(RespChatRoomConfig.RoomAuthEntity value) {
        FragmentActivity activity = fragmentHost;
        setTypeName(value.typeName);
        // Confirming opens the entry's applyFamilyUrl in a web view.
        DialogFactory.createTwoButtonTextDialog(activity, value.typeName + "仅可家族开启，是否申请家族？", "申请家族", "再考虑下",
                (dialog, which) -> ActivityNavigator.openHtmlWebView(fragmentHost, value.applyFamilyUrl, "申请家族"),
                (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    private void parseIntent(Intent intent) {
        // A "data" config returns early, leaving roomType and typeName as they were. typeName
        // falls back to CHAT_ROOM_TYPE_ID because applyRoomConfig searches by roomType only when
        // both values are non-empty.
        if (intent != null) {
            RespChatRoomConfig config = (RespChatRoomConfig) intent.getSerializableExtra("data");
            if (config != null) {
                this.config = config;
                return;
            }
            roomType = intent.getStringExtra("CHAT_ROOM_TYPE");   //选择的房间类型
            typeName = intent.getStringExtra("CHAT_ROOM_NAME");   //房间类型名称
            if (TextUtils.isEmpty(typeName)) {
                typeName = intent.getStringExtra("CHAT_ROOM_TYPE_ID");
            }
        }
    }

    @Override
    public Context getContext4() {
        return fragmentHost;
    }

    @Override
    public void showMessage(String tips) {
        // Passes the text as the "data" argument of a fragment dialog shown through the support
        // fragment manager.
        ApplyChatroomSendMsgPop msgPop = new ApplyChatroomSendMsgPop();
        Bundle bundle = new Bundle();
        bundle.putString("data", tips);
        msgPop.setArguments(bundle);
        msgPop.show(getSupportFragmentManager(), "ApplyChatroomSendMsgPop");
    }

    @Override
    public void showChatRoomOpen(RespChatRoomOpen vo) {
        // Entering the room comes first, then the event asks every subscribed screen to close, and
        // this one finishes.
        saveRoomInfo(vo);
        EventBus.getDefault().post(new EventFinishActivity());
        finishActivity();
    }

    // 设置背景
    private void setBackground(String id, String url) {
        // The id is kept even when it is "-1", which hides the preview and shows the "默认" label.
        // Other ids load the URL at SIZE_100 into the preview.
        bgImageId = id;
        if (!TextUtils.equals("-1", id)) {
            bgSettingTv.setVisibility(View.GONE);
            bgPreviewIv.setVisibility(View.VISIBLE);
            GlideApp.with(fragmentHost)
                    .load(ImageUrlUtils.resolveImageUrl(url, ImageConfig.ImageStyle.SIZE_100))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(bgPreviewIv);
        } else {
            bgPreviewIv.setVisibility(View.GONE);
            bgSettingTv.setVisibility(View.VISIBLE);
            bgSettingTv.setText("默认");
        }
    }

    @Override
    public void showData(RespChatRoomConfig result) {

        // Steps run in order: fill the inputs, choose the type, update the adapter and load the
        // private settings. Only then is type "25" checked, because the adapter's selection is set
        // only after applyRoomConfig.
        config = result;
        mSbSendMsg.setChecked(TextUtils.equals(result.isSendMsg, "1"));
        setIntroduce(result.roomIntroduce);
        setAnnouncement(result.roomAnnouncement);
        setRoomName(result.roomName);
        applyRoomConfig(result);
        roomTypeAdapter.setSelectedType(roomType);
        roomTypeAdapter.setData(result.chatroomConfigList);
        roomTypeAdapter.notifyDataSetChanged();
        loadPrivateSettings(result);
        if ("25".equals(roomTypeAdapter.getSelectedType())) {
            mSbSendMsg.setCheckedNoEvent(false);
            setPrivateVisible(false);
        }
        if (result.bgImg != null) {
            setBackground(result.bgImg.id, result.bgImg.imgUrl);
        }
    }

    private void applyRoomConfig(RespChatRoomConfig vo) {
        // Searches for roomType only when both roomType and typeName are non-empty, otherwise it
        // takes the first entry. For example, roomType "7" with list [A("3"), B("7")] selects B
        // and its seat count. A null or empty list leaves roomAuth unchanged.
        if (vo != null && !CollectionUtils.isNullOrEmpty(vo.chatroomConfigList)) {
            boolean matchedType = false;
            RespChatRoomConfig.RoomAuthEntity entity = vo.chatroomConfigList.get(0);
            if (!TextUtils.isEmpty(roomType) && !TextUtils.isEmpty(typeName)) {
                for (RespChatRoomConfig.RoomAuthEntity entity2 : vo.chatroomConfigList) {
                    if (TextUtils.equals(entity2.roomType, roomType)) {
                        matchedType = true;
                        entity = entity2;
                        typeName = entity2.typeName;
                        setSeatNum(entity2.num);
                        break;
                    }
                }
            }
            if (!matchedType) {
                entity = vo.chatroomConfigList.get(0);
                roomType = entity.roomType;
                typeName = entity.typeName;
                setSeatNum(entity.num);
            }
            roomAuth = entity;
        }
        if (roomAuth != null) {
            String gameBtnShow = roomAuth.gameBtnShow;
            if (TextUtils.equals(gameBtnShow, "1")) {

            } else {

            }
        }
        // The VIP values come from whichever roomAuth is current, including one kept from before
        // when the list was empty.
        if (roomAuth != null) {
            vipSetting = roomAuth.vipSetting;
            vipVisible = roomAuth.vipVisiable;
            showVipLevel(vipSetting, vipVisible);
        }
    }

    /**
     * 设置vip等级
     */
    private void showVipLevel(String vipSetting, String vipVisiable) {
        // The row appears only when selectable levels exist, and it shows the current level, for
        // example "2" as "vip 2".
        if (!TextUtils.isEmpty(vipVisiable)) {
            mLayoutVipShowLevel.setVisibility(View.VISIBLE);
            mTvMsgVipShowLevel.setText(String.format(Locale.CHINA, "vip %s", vipSetting));
        } else {
            mLayoutVipShowLevel.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the room-entry message from the open response plus session data. The session room id
     * is stored only when none is set yet.
     */
    private void saveRoomInfo(RespChatRoomOpen vo) {

        RespChatRoomInCome inComeMessage = new RespChatRoomInCome();
        // 聊天室Id
        if (TextUtils.isEmpty(AccountManager.UserSession.getInstance().getRoomId())) {
            AccountManager.UserSession.getInstance().setRoomId(vo.roomId, true);
        }
        RespChatRoomList.ChatRoomListEntity roomMsg = new RespChatRoomList.ChatRoomListEntity();
        inComeMessage.chatRoomInfo = roomMsg;
        roomMsg.seatNum = vo.seatNum;
        roomMsg.managerHeadImg = AccountManager.UserSession.getInstance().getHeadImg();
        // The manager nickname is filled from the session's getRegion value, the same value
        // initAnnouncement uses as the room name.
        roomMsg.managerNickName = AccountManager.UserSession.getInstance().getRegion();
        roomMsg.managerUserId = AccountManager.UserSession.getInstance().getUserId();

        if (AppSettings.getAppInit() != null) {
            roomMsg.dressId = AppSettings.getAppInit().dressId;
            roomMsg.headDressImgUrl = AppSettings.getAppInit().headDressImgUrl;
        }
        roomMsg.roomName = vo.roomName;
        roomMsg.roomAnnouncement = vo.roomAnnouncement;
        roomMsg.roomId = vo.roomId;
        // 房间类型
        if (!TextUtils.isEmpty(vo.roomType)) inComeMessage.roomType = Integer.parseInt(vo.roomType);
        // 房间费用
        roomMsg.costList = vo.costList;
        roomMsg.roomType = vo.roomType;
        // 主播身份认证
        roomMsg.identityId = vo.roomIdentityId;
        roomMsg.idNoLevel = vo.roomIdNoLevel;

        roomMsg.isIntroduce = vo.isIntroduce;
        roomMsg.roomIntroduce = vo.roomIntroduce;
        roomMsg.introduceShowType = "1";
        roomMsg.anchorLevel = vo.anchorLevel;
        inComeMessage.songType = vo.songType;
        inComeMessage.num = vo.num;
        inComeMessage.songName = vo.songName;
        inComeMessage.nickName = vo.nickName;
        inComeMessage.userId = vo.userId;
        inComeMessage.headImg = vo.headImg;
        inComeMessage.bgImgUrl = vo.bgImgUrl;
        // 房间皮肤
        String roomSkin = vo.chatRoomBgImg;
        // 有房间等级和装扮且房间类型不是11时，使用装扮皮肤
        if ((!TextUtils.isEmpty(vo.roomRank) && !TextUtils.isEmpty(vo.roomDress) && !TextUtils.equals(vo.roomType, String.valueOf(11)))) {
            roomSkin = vo.roomDress;
        }
        // 房间皮肤
        roomMsg.chatRoomBgImg = roomSkin;
        // 房间等级
        roomMsg.roomRank = vo.roomRank;
        roomMsg.gameBtnShow = vo.gameBtnShow;
        roomMsg.yylGameBtnShow = vo.yylGameBtnShow;
        try {
            // An empty streamType defaults to "1"; any exception here sets "2".
            if (TextUtils.isEmpty(vo.streamType)) {
                roomMsg.streamType = "1";
            } else {
                roomMsg.streamType = vo.streamType;
            }
        } catch (Exception e) {
            e.printStackTrace();
            roomMsg.streamType = "2";
        }

        inComeMessage.isShowLuckyBagV1 = vo.isShowLuckyBagV1;
        inComeMessage.luckyBagRoomId = vo.luckyBagRoomId;
        inComeMessage.config = vo.config;
        // Red-bag timing is copied only when both redBagTimeInfo and stage are non-empty,
        // otherwise it stays unset.
        if (vo.redBagTimeInfoMap != null && !TextUtils.isEmpty(vo.redBagTimeInfoMap.redBagTimeInfo)
                && !TextUtils.isEmpty(vo.redBagTimeInfoMap.stage)) {
            inComeMessage.redBagTimeInfoMap = new RespChatRoomInCome.RedBagTimeInfoMapBean();
            inComeMessage.redBagTimeInfoMap.redBagTimeInfo = vo.redBagTimeInfoMap.redBagTimeInfo;
            inComeMessage.redBagTimeInfoMap.stage = vo.redBagTimeInfoMap.stage;
        }
        inComeMessage.isCostUser = vo.isCostUser;
        inComeMessage.chatRoomSendLotteryTicket = vo.chatRoomSendLotteryTicket;

        ActivityNavigator.enterChatRoomSimple(this, inComeMessage);
    }

    /**
     * 设置密码可见
     */
    public void setPrivateVisible(boolean visible) {
        // Hides the four private-room controls; pwdGroup isn't touched here, so callers hide it
        // separately.
        int visibility = visible ? View.VISIBLE : View.GONE;
        mHeadPrivate.setVisibility(visibility);
        mTitlePrivate.setVisibility(visibility);
        mIvPrivate.setVisibility(visibility);
        switchButton.setVisibility(visibility);
    }

    /**
     * 房间密码提示
     */
    @Bind(R.id.tv_title_private)
    TextView mTitlePrivate;
    /**
     * 房间密码说明
     */
    @Bind(R.id.iv_private)
    ImageView mIvPrivate;
    /**
     * 房间密码
     */
    @Bind(R.id.v_head_private)
    View mHeadPrivate;

    /**
     * 房间配置获取时，补充私有信息
     */
    private void loadPrivateSettings(RespChatRoomConfig result) {
        // Only "1" allows private rooms; the switch listener reads allowPrivate and privateDesc.
        allowPrivate = TextUtils.equals("1", result.allowPrivate);
        privateDesc = result.privateDesc;
    }

    /**
     * 网络请求前申请录音权限
     */
    private void requestRecordAudio() {
        // With permission already granted, the submit runs at once. Otherwise the result of the
        // request decides: granted submits, denied shows a toast, and a stream error goes to
        // CrashReport.
        if (getPermissions().isGranted(Manifest.permission.RECORD_AUDIO)) {
            submitRoomApply();
        } else {
            getPermissions().request(new String[]{Manifest.permission.RECORD_AUDIO}).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(granted -> {
                if (granted) {
                    submitRoomApply();
                } else {
                    ToastUtils.showToast("您拒绝了开启语音权限");
                }
            }, CrashReport::postCatchedException);
        }
    }
}
