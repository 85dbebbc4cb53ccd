/*
 * Shows one task reward box: its image, its activity threshold, and a badge for whether the box
 * can be claimed, has been claimed or neither. bindBox decides the state from the box status and
 * the caller's current activity. Only a claimable box shakes and hands taps to BoxClickListener;
 * otherwise a tap shows a tip popup, and a long press always does, each recording the behaviour
 * locally with the room set through setRoom. resetBox switches to the claimed look and stops the
 * shake, and child views come through findCachedView.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespTask;
import com.elnedex.yuebaobao.ui.widget.pop.BoxTipPopup;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskBoxView extends BaseConstraintLayout {

    @Nullable
    private String roomId;

    @Nullable
    private String roomType;

    /**
     * Kept so resetBox can cancel the shake started by the latest claimable bind; each such bind
     * replaces it.
     */
    @Nullable
    private RotateAnimation shakeAnimation;

    @Override
    public void inflateLayout() {
        // Inflates view_task_box into this view, which is where findCachedView looks up its ids.
        View.inflate(getContext(), R.layout.view_task_box, this);
    }

    /**
     * Shows the claimed badge, hides the light and stops any shake. It clears the tap listener but
     * leaves the long-press tip in place.
     */
    public final void resetBox() {
        ((ImageView) findCachedView(R.id.getIv)).setImageResource(R.mipmap.ic_task_box_got);
        ((ImageView) findCachedView(R.id.lightIv)).setVisibility(View.GONE);
        RotateAnimation animation = this.shakeAnimation;
        if (animation != null) {
            animation.cancel();
        }

        this.setOnClickListener(null);
    }

    public TaskBoxView(@NotNull final Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Nullable
    public final String getRoomId() {
        return roomId;
    }

    @Nullable
    public final String getRoomType() {
        return roomType;
    }

    @Nullable
    public final RotateAnimation getShakeAnimation() {
        return shakeAnimation;
    }

    public final void setRoom(@Nullable String roomId, @Nullable String roomType) {
        this.roomType = roomType;
        this.roomId = roomId;
    }

    public final void setRoomId(@Nullable String roomId) {
        this.roomId = roomId;
    }

    public final void setRoomType(@Nullable String roomType) {
        this.roomType = roomType;
    }

    public final void setShakeAnimation(@Nullable RotateAnimation shakeAnimation) {
        this.shakeAnimation = shakeAnimation;
    }

    public final void bindBox(@NotNull final RespTask.TaskBoxListEntity data, int currentActivity, @NotNull final BoxClickListener boxClick) {
        GlideApp.with(this.getContext()).load(ImageUrlUtils.resolveImageUrl(data.image, ImageStyle.SIZE_200))
                .into((ImageView) findCachedView(R.id.boxIv));
        boolean clickable = false;

        int status = data.status;
        // Claimable only when status is 1 and current activity has reached the threshold; with
        // activitySize 60, currentActivity 45 is not claimable and 60 is.
        if (status == 1 && currentActivity >= data.activitySize) {

            //领取
            ((ImageView) findCachedView(R.id.getIv)).setImageResource(R.mipmap.ic_task_box_get);
            ((ImageView) findCachedView(R.id.lightIv)).setVisibility(View.VISIBLE);
            // Pivots at the box centre and swings between -15 and 15 degrees every 100 ms,
            // reversing on each repeat and never stopping until cancelled.
            shakeAnimation = new RotateAnimation(-15f, 15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            RotateAnimation animation = this.shakeAnimation;
            if (animation != null) {
                animation.setRepeatMode(Animation.REVERSE);
            }

            animation = this.shakeAnimation;
            if (animation != null) {
                animation.setRepeatCount(Animation.INFINITE);
            }

            animation = this.shakeAnimation;
            if (animation != null) {
                animation.setDuration((long)100);
            }

            ((ImageView) findCachedView(R.id.boxIv)).startAnimation(this.shakeAnimation);
            clickable = true;
        } else {
            //已领取
            if (data.status == 2) {
                ((ImageView) findCachedView(R.id.getIv)).setImageResource(R.mipmap.ic_task_box_got);
                ((ImageView) findCachedView(R.id.lightIv)).setVisibility(View.GONE);
                clickable = false;
            } else {
                ((ImageView) findCachedView(R.id.getIv)).setImageDrawable(null);
                ((ImageView) findCachedView(R.id.lightIv)).setVisibility(View.GONE);
                // Reached for status 1 below the threshold as well as any status other than 1 or
                // 2; there is no badge and no light.
                clickable = false;
            }
        }

        ((TextView) findCachedView(R.id.tv)).setText(String.valueOf(data.activitySize));
        // A claimable box passes its id and this view to the listener. Any other box shows the tip
        // on tap, for example "活跃度60可领\n" followed by rewardDesc for activitySize 60, and records
        // the same behaviour labels as a long press.
        if (clickable) {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    boxClick.onBoxClick(data.id, TaskBoxView.this);
                }
            });
        } else {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BoxTipPopup popup = new BoxTipPopup(TaskBoxView.this.getContext(), "活跃度" + data.activitySize + "可领\n" + data.rewardDesc);
                    popup.showAboveCentered(TaskBoxView.this, 0);
                    UserApi.saveBehaviorLocally(
                            "聊天室页面",
                            "",
                            "长按宝箱",
                            "",
                            "",
                            TaskBoxView.this.getRoomId(),
                            TaskBoxView.this.getRoomType());
                }
            });
        }

        // Set on every bind regardless of state, so a long press always shows the tip and records
        // the behaviour with the current room id and type. It returns true to consume the press.
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                BoxTipPopup popup = new BoxTipPopup(TaskBoxView.this.getContext(), "活跃度" + data.activitySize + "可领\n" + data.rewardDesc);
                popup.showAboveCentered(TaskBoxView.this, 0);
                UserApi.saveBehaviorLocally(
                        "聊天室页面",
                        "",
                        "长按宝箱",
                        "",
                        "",
                        TaskBoxView.this.getRoomId(),
                        TaskBoxView.this.getRoomType());
                return true;
            }
        });
    }

    /**
     * Receives the box id and this view when a claimable box is tapped.
     */
    public interface BoxClickListener {
        void onBoxClick(@NotNull String id, @NotNull TaskBoxView box);
    }

    private HashMap viewCache;

    /**
     * The map is created on the first lookup. Each id costs one findViewById, after which the
     * cached view is returned; a null result is stored but looked up again next time, since get
     * returns null either way.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
