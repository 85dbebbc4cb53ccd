/*
 * Home-page invitation to a chat room, built from a RandomChatRoom. The dialog shows the inviter's
 * nickname, avatar and invitation text, and logs a local "view" behavior record. Accept logs the
 * choice with the room id and type, posts EventHomeGuideChatRoom carrying the room id on the
 * default EventBus, and then dismisses. Close logs a refusal and dismisses. The room reaches init
 * through the arguments as JSON written by the one-argument constructor. onStart turns off
 * cancelling by back press and by outside touch, so only the two buttons close the dialog. Views
 * are found through a per-instance id cache.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.eventbus.EventHomeGuideChatRoom;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV20;
import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class RandomChatRoomDialog extends BaseDialog2 {
    private HashMap _$_findViewCache;
    /**
     * Set by the one-argument constructor and replaced in init by the copy parsed from the
     * arguments, so both constructors end with the same data.
     */
    private RespHomeTabV20.RandomChatRoom randomChatRoom;

    @Override
    protected int getLayout() {
        return R.layout.dialog_home_guide;
    }

    /**
     * randomChatRoom is read from the arguments the one-argument constructor stored it in, so a
     * dialog that the fragment manager rebuilds (after a rotation or a process restart) has it too.
     */
    @Override
    protected void init(@NotNull View view) {
        // Parses the JSON stored under the "randomChatRoom" key back into a RandomChatRoom. The
        // click handlers below read this parsed object.
        randomChatRoom = new Gson().fromJson(getArguments().getString("randomChatRoom"), RespHomeTabV20.RandomChatRoom.class);
        TextView tvFromUser = (TextView) _$_findCachedViewById(R.id.tvFromUser);
        tvFromUser.setText(randomChatRoom.nickName);
        // The avatar URL is resolved at the SIZE_400 style, and the default avatar is shown while
        // it loads. Glide is started from the image view itself, so the request follows the
        // lifecycle of that view's host.
        GlideApp.with((CircleImageView) _$_findCachedViewById(R.id.civHead)).load(ImageUrlUtils.resolveImageUrl(randomChatRoom.headImg, ImageConfig.ImageStyle.SIZE_400)).placeholder(AvatarCache.getDefaultAvatarResId()).into((CircleImageView) _$_findCachedViewById(R.id.civHead));
        TextView tvContent = (TextView) _$_findCachedViewById(R.id.tvContent);
        tvContent.setText(randomChatRoom.popUpCopywriter);
        ((TouchDownButton) _$_findCachedViewById(R.id.btnAccept)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The room is read through the static accessor at click time, so the log records
                // the room id and type set in init.
                UserApi.saveBehaviorLocally("首页V2", "", "点击", "首页引导聊天室", "接受邀请", RandomChatRoomDialog.getRandomChatRoom(RandomChatRoomDialog.this).roomId, RandomChatRoomDialog.getRandomChatRoom(RandomChatRoomDialog.this).roomType);
                EventBus bus = EventBus.getDefault();
                String roomId = RandomChatRoomDialog.getRandomChatRoom(RandomChatRoomDialog.this).roomId;
                // The event carries only the room id; the room type goes only to the behavior log.
                bus.post(new EventHomeGuideChatRoom(roomId));
                RandomChatRoomDialog.this.dismiss();
            }
        });
        ImageView ivClose = (ImageView) _$_findCachedViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A refusal is logged with the same room id and type as an accept, differing only
                // in the action text.
                UserApi.saveBehaviorLocally("首页V2", "", "点击", "首页引导聊天室", "拒绝", RandomChatRoomDialog.getRandomChatRoom(RandomChatRoomDialog.this).roomId, RandomChatRoomDialog.getRandomChatRoom(RandomChatRoomDialog.this).roomType);
                RandomChatRoomDialog.this.dismiss();
            }
        });
        // One "view" record is logged each time init runs.
        UserApi.saveBehaviorLocally("首页V2", "", "浏览", "首页引导聊天室");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // By onStart the DialogFragment has created its Dialog, so the flags are set on the Dialog
        // directly: the back press and outside touches no longer dismiss it.
        dialog.setCancelable(false);
        dialog = this.getDialog();
        dialog.setCanceledOnTouchOutside(false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    /**
     * A miss searches getView() and caches the view under its id. With no view, it returns null
     * and caches nothing. A cached null is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.getView();
            if(view == null) {
                return null;
            }

            view = view.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * Static accessor that the anonymous click listeners use to read the private field.
     */
    public static final RespHomeTabV20.RandomChatRoom getRandomChatRoom(RandomChatRoomDialog dialog) {
        return dialog.randomChatRoom;
    }

    public RandomChatRoomDialog(@NotNull RespHomeTabV20.RandomChatRoom randomChatRoom) {
        super();
        // The room is kept in the field and also written as JSON into a new arguments Bundle.
        // setArguments has to run before the fragment is added to a manager, which the constructor
        // guarantees.
        this.randomChatRoom = randomChatRoom;
        Bundle args = new Bundle();
        args.putString("randomChatRoom", new Gson().toJson(randomChatRoom));
        setArguments(args);
    }

    /**
     * The fragment manager's constructor when it rebuilds the dialog; init then reads
     * randomChatRoom from the arguments.
     */
    public RandomChatRoomDialog() {
    }
}
