/*
 * Binds PK queue rows, each pitting a sender against a receiver, and runs one countdown per row.
 * convertItem loads both avatars, blurring anonymous ones, and sets both scores. It then sizes the
 * two progress bars from the price ratio and, on a position's first bind, creates that position's
 * CountDownTimer. Timers live in countDownTimers by position and, on each tick, write to whichever
 * TextView countDownViews currently maps to that position, so recycled views follow their row. The
 * adapter must be added as an observer of a Lifecycle for ON_DESTROY to cancel the timers.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.view.glide.GlideRequest;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.ChatRoomPKQueueEntity;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.CommonRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.i.countdown.CountDownTimer;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomMasterPKListAdapter extends CommonRecyclerAdapter<ChatRoomPKQueueEntity> implements LifecycleObserver {
    /**
     * Indexed by adapter position, with null slots for positions not yet bound. An entry is kept
     * once created, so each position's timer is built only once, even if that row's data later
     * changes.
     */
    private List<CountDownTimer> countDownTimers;
    /**
     * Maps a position to the countdown TextView now showing it; the removal in convertItem keeps
     * each view under at most one key.
     */
    private Map<Integer, TextView> countDownViews = new HashMap<>();

    public ChatRoomMasterPKListAdapter(Context context, List<ChatRoomPKQueueEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        // datas is read here, so it must not be null; its size only sets the starting capacity.
        countDownTimers = new ArrayList(datas.size());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        if (!CollectionUtils.isNullOrEmpty(countDownTimers)) {
            for (CountDownTimer countDownTimer : countDownTimers) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }
    }

    @Override
    public void convertItem(ViewHolder holder, int bizViewType, final int position,
                            ChatRoomPKQueueEntity item) {

        // needsAnonymousCheck decides, for each side, whether the anonymous avatar replaces the
        // real one.
        boolean leftAnonymous = RoomDataCenter.getInstance().needsAnonymousCheck(item.fromUserId,
                item.fromAnonymousId);
        boolean rightAnonymous = RoomDataCenter.getInstance().needsAnonymousCheck(item.toUserId,
                item.toAnonymousId);
        FixCircleImageView leftIv = (FixCircleImageView) holder.getView(R.id.avatarLeft);
        GlideRequest<Drawable> leftRequest = GlideApp.with(leftIv)
                .load(ImageUrlUtils.resolveImageUrl(item.fromHeadImg, ImageStyle.SIZE_100));
        // Anonymous users show their anonymous avatar, blurred
        if (leftAnonymous) {
            // Loads the anonymous avatar URL on the same request and adds a blur before the
            // placeholder and target are applied below.
            leftRequest.load(ImageUrlUtils.resolveImageUrl(item.fromAnonymousHeadImg, ImageStyle.SIZE_100));
            leftRequest.transform(new BlurTransformation(50, 1));
        }
        leftRequest.placeholder(AvatarCache.getDefaultAvatarResId()).into(leftIv);

        FixCircleImageView rightIv = (FixCircleImageView) holder.getView(R.id.avatarRight);
        GlideRequest<Drawable> rightRequest = GlideApp.with(rightIv)
                .load(ImageUrlUtils.resolveImageUrl(item.toHeadImg, ImageStyle.SIZE_100));
        if (rightAnonymous) {
            rightRequest.load(ImageUrlUtils.resolveImageUrl(item.toAnonymousHeadImg, ImageStyle.SIZE_100));
            rightRequest.transform(new BlurTransformation(50, 1));
        }
        rightRequest.placeholder(AvatarCache.getDefaultAvatarResId()).into(rightIv);

        holder.setText(R.id.leftScoreTv, String.valueOf(item.fromPrice));
        holder.setText(R.id.rightScoreTv, String.valueOf(item.toPrice));

        // The weights split the bar: fromPrice 30 and toPrice 10 give weights 3 and 1, so the left
        // bar takes three quarters. When toPrice is 0 but fromPrice isn't, only the right bar's
        // weight is set, to 0. When both are 0, the params are left unchanged.
        if (item.toPrice != 0) {
            float leftWeight = (float) item.fromPrice / item.toPrice;
            LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, leftWeight);
            holder.getView(R.id.leftProgress).setLayoutParams(leftLayoutParams);
            LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            holder.getView(R.id.rightProgress).setLayoutParams(rightLayoutParams);
        } else if (item.fromPrice != 0) {
            LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 0);
            holder.getView(R.id.rightProgress).setLayoutParams(rightLayoutParams);
        }
        final TextView countDownView = (TextView) holder.getView(R.id.pkCountDownTv);
        // A recycled TextView may still be mapped to its old position. Removing it first stops
        // that position's timer from writing into a view that now shows this row.
        countDownViews.values().remove(countDownView);
        countDownViews.put(position, countDownView);
        // One countdown per position, created on its first bind
        while (countDownTimers.size() <= position) {
            countDownTimers.add(null);
        }
        if (countDownTimers.get(position) == null) {
            // The time left is the end time pkTime + time minus now. For example, an end time
            // 90000 ms ahead gives a 90-second countdown ticking every 1000 ms.
            long leftTime = item.pkTime + item.time - System.currentTimeMillis();
            CountDownTimer countDownTimer = new CountDownTimer(leftTime, 1000L) {
                // The last tick comes with 0 left, which shows "00:00".
                @Override
                protected void onTick(long millisUntilFinished) {
                    super.onTick(millisUntilFinished);
                    String time = TimeUtils.formatMillisAsMinSec(millisUntilFinished);
                    // Looks the view up on each tick instead of capturing it, so the text follows
                    // the position after recycling and is skipped when no view is mapped.
                    TextView target = countDownViews.get(position);
                    if (target != null) {
                        target.setText(time);
                    }
                }
            };
            countDownTimers.set(position, countDownTimer);
            // A PK that has already ended still gets its timer stored, so it isn't rebuilt on
            // later binds, but that timer is never started.
            if (leftTime > 0) {
                countDownTimer.start();
            }
        }
    }
}
