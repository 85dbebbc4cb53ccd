/*
 * Lets the user pick a member for each of two sides and a PK duration, then asks the presenter to
 * start a PK between them. initData first requests the duration config, whose answer arrives in
 * showPkConfig. It then takes the member map and room id out of MemoryCache, removing them, so
 * they must be stored there before this screen starts. It lists PK records in status 3 found on
 * their initiator's entry. Tapping an avatar opens an invite dialog built from cloned members,
 * with chosen ones marked, and its callback fills that side. The button checks both sides and the
 * duration before calling applyPk, and onPkStart closes the screen shortly after.
 */
package com.elnedex.yuebaobao.ui.activity.chat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.view.glide.GlideRequest;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.model.ChatRoomPKConfig;
import com.elnedex.yuebaobao.model.ChatRoomPKQueueEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespPKConfig;
import com.elnedex.yuebaobao.nim.chatroom.model.InteractionMember;
import com.elnedex.yuebaobao.presenter.PresenterChatRoomPK;
import com.elnedex.yuebaobao.presenter.view.PkConfigView;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.activity.base.BaseDaggerActivity;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomMasterPKListAdapter;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomPKInviteDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.MasterCreatePKTimeDialog;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChatRoomMasterCreatePKActivity extends BaseDaggerActivity implements PkConfigView {

    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.avatarLeft)
    FixCircleImageView avatarLeft;
    @Bind(R.id.avatarRight)
    FixCircleImageView avatarRight;
    @Bind(R.id.userNameLeft)
    TextView userNameLeft;
    @Bind(R.id.userNameLeftHint)
    TextView userNameLeftHint;
    @Bind(R.id.userNameRight)
    TextView userNameRight;
    @Bind(R.id.userNameRightHint)
    TextView userNameRightHint;
    @Bind(R.id.currentSelectTimeTv)
    TextView currentSelectTimeTv;
    @Bind(R.id.emptyGroup)
    Group emptyGroup;
    @Bind(R.id.recycler)
    RecyclerView recycler;

    /**
     * Members whose keys are matched against member accounts and PK user ids; null when nothing
     * was cached, which both the list and the invite dialog treat as empty.
     */
    private HashMap<String, InteractionMember> anonymousMembers;
    /**
     * Passed unchanged to applyPk; null if nothing was cached under its key.
     */
    private String pkRoomId;

    /**
     * Set only by the avatar dialog callbacks; the start button refuses to apply until both sides
     * are set.
     */
    private InteractionMember leftMember;
    private InteractionMember rightMember;

    @Inject
    public PresenterChatRoomPK presenter;

    /**
     * Duration options from showPkConfig; null until the presenter answers, and handed as-is to
     * the time dialog.
     */
    private List<ChatRoomPKConfig> pkTimeConfigs;
    /**
     * 默认为0，无效的一个值
     */
    private long selectedTime = 0;

    /**
     * Builds a fresh dialog over clones, so setting state 1 on chosen members never touches
     * anonymousMembers; a member whose clone throws is left out. Example: members A, B, C with
     * leftMember A gives copies of A, B, C with only A's copy in state 1.
     */
    private ChatRoomPKInviteDialog createInviteDialog() {
        ChatRoomPKInviteDialog dialog = new ChatRoomPKInviteDialog();
        HashMap<String, InteractionMember> data = new HashMap<>();
        if (anonymousMembers != null) {
            for (Map.Entry<String, InteractionMember> entry : anonymousMembers.entrySet()) {
                try {
                    data.put(entry.getKey(), entry.getValue().clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }

        List<String> burningAccounts = new ArrayList<>();
        if (leftMember != null) {
            burningAccounts.add(leftMember.getAccount());
        }
        if (rightMember != null) {
            burningAccounts.add(rightMember.getAccount());
        }
        // 标记两侧已选中的成员
        if (burningAccounts.size() > 0 && data.size() > 0) {
            for (int i = 0; i < burningAccounts.size(); i++) {
                for (String key : data.keySet()) {
                    if (TextUtils.equals(burningAccounts.get(i), key)) {
                        InteractionMember member = data.get(key);
                        if (member != null) {
                            member.setState(1);
                        }
                        // Map keys are unique, so the search for this account stops at the first
                        // match.
                        break;
                    }
                }
            }
        }
        // The copied map and isMaster=true go to the dialog as its arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putBoolean("isMaster", true);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Lists only records in status 3 that sit under their own fromUserId key, so a record held
     * under another member's key is skipped. It fills head image, anonymous id and anonymous head
     * image for both ends from the member map. A null or empty map, or no matching record, reveals
     * the empty group instead.
     */
    private void showPkList() {
        if (anonymousMembers == null || anonymousMembers.size() == 0) {
            emptyGroup.setVisibility(View.VISIBLE);
            return;
        }


        List<ChatRoomPKQueueEntity> pkList = new ArrayList<>();
        for (String key : anonymousMembers.keySet()) {
            InteractionMember member = anonymousMembers.get(key);
            if (member == null) {
                continue;
            }
            ChatRoomPKQueueEntity pkQueue = member.getPkQueue();
            if (pkQueue == null) {
                continue;
            }
            if (TextUtils.equals(key, pkQueue.fromUserId)
                    && pkQueue.status == 3) {
                InteractionMember fromMember = anonymousMembers.get(pkQueue.fromUserId);
                if (fromMember != null) {
                    pkQueue.fromHeadImg = fromMember.getAvatar();
                    pkQueue.fromAnonymousId = fromMember.getDisplayName();
                    // The alias goes into the anonymous head image, the same value the avatar
                    // callbacks load as the image for anonymous members.
                    pkQueue.fromAnonymousHeadImg = fromMember.getAlias();
                }
                InteractionMember toMember = anonymousMembers.get(pkQueue.toUserId);
                if (toMember != null) {
                    pkQueue.toHeadImg = toMember.getAvatar();
                    pkQueue.toAnonymousId = toMember.getDisplayName();
                    pkQueue.toAnonymousHeadImg = toMember.getAlias();
                }

                pkList.add(pkQueue);
            }
        }


        if (pkList.size() > 0) {
            recycler.setVisibility(View.VISIBLE);
            recycler.setLayoutManager(new LinearLayoutManager(fragmentHost, RecyclerView.VERTICAL, false));
            ChatRoomMasterPKListAdapter adapter = new ChatRoomMasterPKListAdapter(fragmentHost
                    , pkList, R.layout.item_chat_room_pk_list);
            // The adapter is added as an observer of this activity's lifecycle, so it has to be a
            // LifecycleObserver.
            getLifecycle().addObserver(adapter);
            recycler.setAdapter(adapter);
        } else {
            emptyGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The config request is sent before the cache reads; its answer comes back later through
        // showPkConfig.
        presenter.loadPkConfig();

        // remove both reads and clears the entry, so a second call here would find nothing and
        // show the empty group.
        anonymousMembers = (HashMap<String, InteractionMember>) MemoryCache.remove("ANONYMOUS_DATA");
        pkRoomId = (String) MemoryCache.remove("PK_ROOM_ID");
        showPkList();
    }

    @Override
    protected void initView() {
        // Must run before title is used: it fills every @Bind field and attaches the @OnClick
        // handler.
        ButterKnife.bind(this);
        title.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onExtraClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finishActivity();
            }
        });

    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_chat_room_master_create_pk);
    }

    /**
     * Dispatches on the view id of the four bound click targets. Both avatar cases follow the same
     * flow, differing only in which member field and views they update.
     */
    @OnClick({R.id.avatarLeftClick, R.id.avatarRightClick, R.id.clickTimeView, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatarLeftClick:
                ChatRoomPKInviteDialog leftInviteDialog = createInviteDialog();
                leftInviteDialog.setConfirmListener(member -> {
                    // Confirming with no member leaves that side as it was.
                    if (member == null) {
                        return;
                    }
                    // For an anonymous member the left side loads the alias image with the blur
                    // transform. The right side does the same.
                    boolean anonymous = RoomDataCenter.getInstance().needsAnonymousCheck(member.getAccount(), member.getDisplayName());
                    leftMember = member;
                    String avatar = TextUtils.isEmpty(member.getAvatar()) ? "" : member.getAvatar();
                    GlideRequest<Drawable> glideRequest = GlideApp.with(fragmentHost)
                            .load(ImageUrlUtils.resolveImageUrl(anonymous ? member.getAlias() : avatar, ImageStyle.SIZE_ORIGINAL));
                    if (anonymous) {
                        // Blur radius 50 with a sampling factor of 1, so the image is not scaled
                        // down first.
                        glideRequest.transform(new BlurTransformation(50, 1));
                    }
                    glideRequest.into(avatarLeft);
                    // Anonymous members show their summary instead of their name, and a null or
                    // empty name becomes an empty string. INVISIBLE hides the hint but keeps its
                    // space in the layout.
                    userNameLeft.setText(anonymous ? member.getSummary() : (TextUtils.isEmpty(member.getName()) ? "" : member.getName()));
                    userNameLeftHint.setVisibility(View.INVISIBLE);
                });
                leftInviteDialog.show(getSupportFragmentManager(), "invite");
                break;
            case R.id.avatarRightClick:
                ChatRoomPKInviteDialog rightInviteDialog = createInviteDialog();
                rightInviteDialog.setConfirmListener(member -> {
                    if (member == null) {
                        return;
                    }
                    boolean anonymous = RoomDataCenter.getInstance().needsAnonymousCheck(member.getAccount(), member.getDisplayName());
                    rightMember = member;
                    String avatar = TextUtils.isEmpty(member.getAvatar()) ? "" : member.getAvatar();
                    GlideRequest<Drawable> glideRequest = GlideApp.with(fragmentHost)
                            .load(ImageUrlUtils.resolveImageUrl(anonymous ? member.getAlias() : avatar, ImageStyle.SIZE_ORIGINAL));
                    if (anonymous) {
                        glideRequest.transform(new BlurTransformation(50, 1));
                    }
                    glideRequest.into(avatarRight);
                    userNameRight.setText(anonymous ? member.getSummary() : (TextUtils.isEmpty(member.getName()) ? "" : member.getName()));
                    userNameRightHint.setVisibility(View.INVISIBLE);
                });
                rightInviteDialog.show(getSupportFragmentManager(), "invite");
                break;
            case R.id.clickTimeView:
                MasterCreatePKTimeDialog timeDialog = new MasterCreatePKTimeDialog();
                // The picked duration replaces selectedTime and is shown formatted; the dialog is
                // also given the current selection.
                timeDialog.setOnTimeSelectedListener(time -> {
                    selectedTime = time;
                    currentSelectTimeTv.setText(TimeFormatter.formatDuration(selectedTime));
                });
                Bundle bundle = new Bundle();
                // pkTimeConfigs is passed as-is and is still null if showPkConfig has not run yet.
                bundle.putSerializable("data", (Serializable) pkTimeConfigs);
                bundle.putLong("selectedTime", selectedTime);
                timeDialog.setArguments(bundle);
                timeDialog.show(getSupportFragmentManager(), "time");
                break;
            case R.id.btn:
                // Both sides and a non-zero duration are required before anything is sent.
                if (leftMember == null || rightMember == null) {
                    ToastUtils.show("请选择PK对象");
                    return;
                }
                if (selectedTime == 0) {
                    ToastUtils.show("请选择PK时长");
                    return;
                }

                // Argument order depends on whether the right side is the current user. Example:
                // left X, right equal to AppSettings.getToken() gives applyPk(room, token, X,
                // time); otherwise the left account goes first.
                if (TextUtils.equals(rightMember.getAccount(), AppSettings.getToken())) {
                    //邀请对方
                    presenter.applyPk(pkRoomId, rightMember.getAccount(), leftMember.getAccount(), selectedTime);
                } else {
                    //邀请对方
                    presenter.applyPk(pkRoomId, leftMember.getAccount(), rightMember.getAccount(), selectedTime);
                }
                break;
        }
    }

    @Override
    public void showData(Object result) {

    }

    @Override
    public void onPkStart() {
        ToastUtils.show("邀请成功");
        // Posting on the title view closes the screen 500 ms after the toast is shown.
        title.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishActivity();
            }
        }, 500);
    }

    @Override
    public void showPkConfig(RespPKConfig data) {
        // data is used without a null check. The first entry whose isDefault is 2 becomes the
        // selection and replaces any earlier one; if none exists, selectedTime keeps its value.
        // Example: [{300, isDefault 1}, {600, isDefault 2}] selects 600.
        pkTimeConfigs = data.getPkTimeConfig();
        if (!CollectionUtils.isNullOrEmpty(pkTimeConfigs)) {
            for (ChatRoomPKConfig config : pkTimeConfigs) {
                if (config.isDefault == 2) {
                    selectedTime = config.time;
                    break;
                }
            }
        }
        // When selectedTime is still 0, the label shows the placeholder prompt instead of a
        // duration.
        if (selectedTime != 0) {
            currentSelectTimeTv.setText(TimeFormatter.formatDuration(selectedTime));
        } else {
            currentSelectTimeTv.setText("请选择");
        }
    }

    @Override
    public android.content.Context getContext4() {
        return fragmentHost;
    }
}
