/*
 * Runs a three-reel slot animation in a game room: shaker1 shows users, shaker2 gifts and shaker3
 * multiplier numbers. onCreate binds the views and fills all three reels from lists held in
 * fields, then either replays a stored result at once (finished false) or waits for the go button.
 * The go button sends the chosen user ids through ChatRoomApi.getShakerRoll. showResult turns the
 * rolled user, gift and number into 1-based reel positions for startShake, which stops the reels
 * in turn and then dismisses the dialog. Before rolling, the change icon lets the gift reel's
 * contents be replaced and saved to the server.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.view.glide.GlideRequest;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.model.GameShakerNumEntity;
import com.elnedex.yuebaobao.model.GiftEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespShakerRoll;
import com.elnedex.yuebaobao.nim.chatroom.game.widght.GameRoomCommonDialog;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.view.ShakerRandomViewGroup;
import com.elnedex.yuebaobao.ui.widget.pop.ChatRoomSendToPop;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏房摇一摇弹框
 */
public class ShakerDialog extends AppCompatDialog {

    /**
     * Outcome that onCreate replays through showResult when finished is false, instead of asking
     * the server for a new roll.
     */
    private String resultUserId;
    private String resultGiftId;
    private Integer resultNum;

    private Context context;
    /**
     * Candidates for the user reel; their nickName is the value compared with a rolled user id and
     * joined into selectedUserIds.
     */
    private List<ChatRoomSendToPop.User> users;
    /**
     * allGifts is the full catalogue offered in the picker, shownGifts the gifts now on the gift
     * reel (their order fixes reel positions), and selectedGifts the starting list handed to the
     * picker.
     */
    private List<GiftEntity> allGifts, shownGifts, selectedGifts;
    /**
     * Entries of the number reel; a rolled number is located by equals on num, so an entry's list
     * index plus one is its reel position.
     */
    private List<GameShakerNumEntity> shakerNums;
    private String roomId;
    /**
     * Chooses how the user reel is built and whether it spins: "1" gives one item per user, "2"
     * three copies of the first user, "3" three generic icons.
     */
    private String rollType;
    /**
     * When "1", the change icon is shown in the waiting state so the gift list can be edited.
     */
    private String showChangeFlag;
    /**
     * False means the dialog only replays the stored result; true means it waits for the go
     * button.
     */
    private boolean finished;
    /**
     * Comma-separated nickNames sent with the roll request; buildUserViews fills it and
     * requestRoll strips a trailing comma.
     */
    private String selectedUserIds = "";
    private LayoutInflater inflater;

    @Bind(R.id.shaker1)
    ShakerRandomViewGroup shaker1;
    @Bind(R.id.shaker2)
    ShakerRandomViewGroup shaker2;
    @Bind(R.id.shaker3)
    ShakerRandomViewGroup shaker3;
    @Bind(R.id.goBtn)
    Button goBtn;
    @Bind(R.id.changeIv)
    ImageView changeIv;
    @Bind(R.id.close)
    ImageView closeIv;

    /**
     * Fills shaker1 according to rollType; any other rollType leaves the reel without items.
     */
    private void buildUserViews() {

        // Removes only the first entry whose nickName is "empty"; later ones stay and get their
        // own reel item. This runs before the index loops, so reel positions match the trimmed
        // list.
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                if (TextUtils.equals(users.get(i).nickName, "empty")) {
                    users.remove(i);
                    break;
                }
            }
        }

        //全麦抽麦
        if (TextUtils.equals(rollType, "1")) {
            // One reel item per user in list order, so user j sits at reel position j + 1, as
            // showResult assumes.
            View[] arr = new View[users.size()];
            for (int i = 0; i < users.size(); i++) {
                ChatRoomSendToPop.User user = users.get(i);

                boolean needsAnonymous = RoomDataCenter.getInstance()
                        .needsAnonymousCheck(user.nickName, user.title);
                // Entries named "all" or "0" show the generic icon and stay out of
                // selectedUserIds; for example users "0", "11", "12" give "11,12,".
                if (TextUtils.equals(user.nickName, "all") || TextUtils.equals(user.nickName, "0")) {
                    // Inflating with the reel as parent but without attaching gives the item
                    // layout params suited to shaker1 without adding it yet.
                    View v = inflater.inflate(R.layout.item_shaker_gift, shaker1, false);
                    ((ImageView) v.findViewById(R.id.iv)).setImageResource(R.mipmap.icon_shaker_all);
                    arr[i] = v;
                } else {
                    selectedUserIds += user.nickName + ",";

                    View v = inflater.inflate(R.layout.item_shaker_user, shaker1, false);
                    GlideRequest<Bitmap> bitmapGlideRequest = GlideApp.with(context).asBitmap()
                            .load(ImageUrlUtils.resolveImageUrl(user.userId, ImageStyle.SIZE_ORIGINAL));
                    // For anonymous users the same request is given the remark-based URL and a
                    // BlurTransformation(50, 1), and the label shows subtitle instead of
                    // avatarUrl.
                    if (needsAnonymous) {
                        bitmapGlideRequest
                                .load(ImageUrlUtils.resolveImageUrl(user.remark, ImageStyle.SIZE_ORIGINAL));
                        bitmapGlideRequest.transforms(new BlurTransformation(50, 1));
                    }
                    bitmapGlideRequest.placeholder(R.drawable.icon_image_load_default).into((ImageView) v.findViewById(R.id.avatar));
                    ((TextView) v.findViewById(R.id.nickName)).setText(needsAnonymous ? user.subtitle : user.avatarUrl);
                    arr[i] = v;
                }
            }
            shaker1.setItems(arr);
            //单个抽麦的滚动动画
        } else if (TextUtils.equals(rollType, "2")) {
            // Three copies of the single user fill the reel; showResult leaves this reel at
            // position 1, and startShake does not spin it for this type.
            View[] arr = new View[3];

            ChatRoomSendToPop.User user = users.get(0);
            boolean needsAnonymous = RoomDataCenter.getInstance()
                    .needsAnonymousCheck(user.nickName, user.title);
            // Plain assignment with no trailing comma, so only this user's nickName is sent.
            selectedUserIds = user.nickName;

            for (int i = 0; i < arr.length; i++) {
                View v = inflater.inflate(R.layout.item_shaker_user, shaker1, false);
                GlideRequest<Bitmap> bitmapGlideRequest = GlideApp.with(context).asBitmap()
                        .load(ImageUrlUtils.resolveImageUrl(user.userId, ImageStyle.SIZE_ORIGINAL));
                if (needsAnonymous) {
                    bitmapGlideRequest
                            .load(ImageUrlUtils.resolveImageUrl(user.remark, ImageStyle.SIZE_ORIGINAL));
                    bitmapGlideRequest.transforms(new BlurTransformation(50, 1));
                }
                bitmapGlideRequest.placeholder(R.drawable.icon_image_load_default).into((ImageView) v.findViewById(R.id.avatar));
                ((TextView) v.findViewById(R.id.nickName)).setText(needsAnonymous ? user.subtitle : user.avatarUrl);
                arr[i] = v;
            }
            shaker1.setItems(arr);
        } else if (TextUtils.equals(rollType, "3")) {
            // No ids are sent for this type, and the reel holds three generic icons.
            selectedUserIds = "";

            View[] arr = new View[3];
            for (int i = 0; i < arr.length; i++) {
                View v = inflater.inflate(R.layout.item_shaker_gift, shaker1, false);
                ((ImageView) v.findViewById(R.id.iv)).setImageResource(R.mipmap.icon_shaker_all);
                arr[i] = v;
            }
            shaker1.setItems(arr);
        }
    }

    /**
     * Builds one reel item per non-null shown gift, with its image and name. When none remain,
     * shaker2 keeps the items it already had, which matters when saveGifts calls this again.
     */
    private void buildGiftViews() {

        List<View> views = new ArrayList<>();
        for (int i = 0; i < shownGifts.size(); i++) {
            GiftEntity gift = shownGifts.get(i);
            if (gift != null) {

                View v = inflater.inflate(R.layout.item_shaker_gift, shaker2, false);
        GlideApp.with(context)
        .asBitmap()
        .load(ImageUrlUtils.resolveImageUrl(gift.giftImage, ImageStyle.SIZE_ORIGINAL))
        .placeholder(R.drawable.icon_image_load_default)
        .into((ImageView) v.findViewById(R.id.iv));
        ((TextView) v.findViewById(R.id.tv)).setText(gift.name);
        views.add(v);
            }
        }

        if (!views.isEmpty()) {
            View[] arr = new View[views.size()];
            for (int i = 0; i < arr.length; i++) {
                arr[i] = views.get(i);
            }
            shaker2.setItems(arr);
        }
    }

    /**
     * One item per shakerNums entry in list order, showing num as text.
     */
    private void buildNumViews() {
        View[] arr = new View[shakerNums.size()];
        for (int i = 0; i < shakerNums.size(); i++) {
                View v = inflater.inflate(R.layout.item_shaker_multiple, shaker3, false);
            ((TextView) v.findViewById(R.id.tv)).setText(shakerNums.get(i).num.toString());
            arr[i] = v;
        }
        shaker3.setItems(arr);
    }

    private void requestRoll() {

        // Drops one trailing comma, e.g. "11,12," becomes "11,12". The trimmed value is stored
        // back, so a later roll sends the same string.
        if (!TextUtils.isEmpty(selectedUserIds) && selectedUserIds.lastIndexOf(",") == selectedUserIds.length() - 1) {
            selectedUserIds = selectedUserIds.substring(0, selectedUserIds.length() - 1);
        }

        // The request runs on an IO thread and the callbacks on the main thread, where the view
        // updates below must happen.
        ChatRoomApi.getShakerRoll(roomId, selectedUserIds)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespShakerRoll>() {
                    @Override
                    public void onSuccess(RespShakerRoll result) {
                        //跟换礼物隐藏
                        changeIv.setVisibility(View.GONE);
                        // Close becomes INVISIBLE rather than GONE, so it keeps its space while
                        // the reels spin. From here startShake dismisses the dialog itself, and
                        // goBtn stays disabled.
                        closeIv.setVisibility(View.INVISIBLE);

                        // The reply's microphone and giftRandList are used as the rolled user id
                        // and gift id, and giftRandNum as the number to look up in shakerNums.
                        showResult(result.microphone, result.giftRandList, Integer.valueOf(result.giftRandNum));
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object extra) {
                        ToastUtils.showText(errorMsg);
                        // The go button was disabled on click and is enabled again so the user can
                        // retry.
                        goBtn.setEnabled(true);
                    }

                    @Override
                    public void onNetError(String netError) {
                        ToastUtils.showTextRes(R.string.net_error);
                        goBtn.setEnabled(true);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are inflated and bound before any reel is filled, because the build methods
        // use the bound fields.
        View v = View.inflate(getContext(), R.layout.layout_dialog_shaker, null);
        setContentView(v);
        ButterKnife.bind(this, v);

        // context and inflater are read by every build method, so those calls must come after
        // these lines.
        context = getContext();
        inflater = LayoutInflater.from(context);

        buildUserViews();
        buildGiftViews();
        buildNumViews();

        // Replay path: gift changing and rolling are blocked, and the stored result plays at once.
        if (!finished) {
            changeIv.setVisibility(View.GONE);
            goBtn.setEnabled(false);

            showResult(resultUserId, resultGiftId, resultNum);
        } else {
            if (TextUtils.equals(showChangeFlag, "1")) {
                changeIv.setVisibility(View.VISIBLE);
            } else {
                changeIv.setVisibility(View.GONE);
            }
            closeIv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.goBtn, R.id.changeIv, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goBtn: {
                // Disabling first stops a second tap from sending another roll while the request
                // is in flight; the request callbacks decide whether the button comes back.
                goBtn.setEnabled(false);
                requestRoll();
                break;
            }
            case R.id.changeIv: {
                openGiftPicker();
                break;
            }
            case R.id.close: {
                dismiss();
                break;
            }
        }
    }

    private void openGiftPicker() {
        // Rolling stays blocked until saveGifts gets an answer; each of its outcomes re-enables
        // the button.
        goBtn.setEnabled(false);

        // The copy is a new list over the same GiftEntity objects, so the isSelected flags set
        // below change the selectedGifts entries themselves.
        List<GiftEntity> items = new ArrayList<>(selectedGifts);
        for (GiftEntity giftEntity : items) {
            giftEntity.isSelected = false;

            // An entry is marked selected when a shown gift has the same id; for example, shown
            // ids a, b against picker items a, c mark only a.
            for (GiftEntity giftEntity1 : shownGifts) {
                if (TextUtils.equals(giftEntity1.id, giftEntity.id)) {
                    giftEntity.isSelected = true;
                    break;
                }
            }

        }

        GameRoomCommonDialog dialog = new GameRoomCommonDialog(getContext(), R.style.Dialog_Fullscreen);

        // The picker's chosen list goes to saveGifts, which changes the reel only after the server
        // accepts it.
        dialog.showGiftSelection(items, allGifts, list -> {
            saveGifts(list);
        });
    }

    /**
     * Converts the rolled user id, gift id and number into reel positions and hands them to
     * startShake.
     */
    private void showResult(String resultUserId, String resultGiftId, Integer resultNum) {

        int userIndex;
        int giftIndex;

        // 位置从1开始，未找到时默认第1个
        Integer parmIndex = 1;

        userIndex = parmIndex;
        //全勤抽麦,查找用户索引
        if (TextUtils.equals(rollType, "1")) {
            // The user position is searched only for rollType "1", and the id "0" keeps position
            // 1; for example, users "0", "11", "12" with result "12" give position 3.
            if (!TextUtils.equals(resultUserId, "0") && !CollectionUtils.isNullOrEmpty(users)) {
                for (int j = 0; j < users.size(); j++) {
                    ChatRoomSendToPop.User user = users.get(j);
                    if (user.nickName.equals(resultUserId)) {
                        userIndex = j + 1;
                        break;
                    }
                }
            }
        }

        //查找礼物索引
        giftIndex = parmIndex;
        // Matched by id in shownGifts order; for example, gift id b in [a, b, c] gives position 2.
        for (int j = 0; j < this.shownGifts.size(); j++) {
            GiftEntity gift = this.shownGifts.get(j);
            if (gift.id.equals(resultGiftId)) {
                giftIndex = j + 1;
                break;
            }
        }

        // parmIndex is still 1 here and is reused as the number position, so a null or unmatched
        // resultNum leaves it at 1.
        for (int i = 0; i < shakerNums.size(); i++) {
            if (shakerNums.get(i).num.equals(resultNum)) {
                parmIndex = i + 1;
                break;
            }
        }

        startShake(userIndex, giftIndex, parmIndex);
    }

    /**
     * Sends the list to the server as a fastjson JSON string. Only on success does it become
     * shownGifts and the gift reel is rebuilt; every outcome re-enables the go button.
     */
    private void saveGifts(List<GiftEntity> list) {
        ChatRoomApi.updateGiftList(roomId, JSON.toJSONString(list))
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // The picker's list replaces the field by reference before the reel is
                        // rebuilt from it.
                        shownGifts = list;
                        buildGiftViews();
                        goBtn.setEnabled(true);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object extra) {
                        ToastUtils.showText(errorMsg);
                        goBtn.setEnabled(true);
                    }

                    @Override
                    public void onNetError(String netError) {
                        ToastUtils.showTextRes(R.string.net_error);
                        goBtn.setEnabled(true);
                    }
                });
    }

    // 各滚轮依次停到结果位置，3.2秒后关闭弹框
    private void startShake(Integer userLattice, Integer itemLattice, Integer numberLattice) {
            // Back presses and outside taps are turned off so the spin cannot be interrupted; the
            // dialog then closes only through the delayed dismiss below.
            setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Only the per-user reel of rollType "1" spins; for other types shaker1 stays where it is.
        if (TextUtils.equals(rollType, "1")) {
            shaker1.start();
            shaker1.postDelayed(() -> {shaker1.stopAt(userLattice);}, 500);
        }
        // Each reel starts now and stops 500, 600 and 700 ms later, so shaker1, shaker2 and
        // shaker3 land one after another.
        shaker2.start();
        shaker2.postDelayed(() -> {shaker2.stopAt(itemLattice);}, 600);
        shaker3.start();
        shaker3.postDelayed(() -> {shaker3.stopAt(numberLattice);}, 700);

        // Posted on shaker1's handler whatever the rollType; the delay counts from this call,
        // leaving 2500 ms after the last reel stops at 700 ms.
        shaker1.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3200);
    }

    protected ShakerDialog() {
        super(null);
    }
}
