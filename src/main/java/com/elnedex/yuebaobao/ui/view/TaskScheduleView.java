/*
 * Draws a titled progress bar with box markers placed along it. showProgress first removes the
 * boxes from any earlier call and sets the title. It then waits for layout with one-shot global
 * layout listeners: one sizes the filled part to cur/max of the background width, and one per box
 * shifts that box to entity.activitySize/max of the bar width and centres it vertically. Call
 * setRoomInfo before showProgress, because each box is handed the room values when it is created.
 * All views are found through a lazily created id-to-view cache.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespTask;
import com.elnedex.yuebaobao.util.CollectionUtils;


import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskScheduleView extends BaseConstraintLayout {

    @Nullable
    private String roomId;

    @Nullable
    private String roomType;

    /**
     * Boxes already on screen keep the values they were given; only the next showProgress passes
     * these to new boxes.
     */
    public final void setRoomInfo(@Nullable String roomId, @Nullable String roomType) {
        this.roomType = roomType;
        this.roomId = roomId;
    }

    @Nullable
    public final String getRoomId() {
        return roomId;
    }


    @Nullable
    public final String getRoomType() {
        return roomType;
    }

    public final void setRoomId(@Nullable String roomId) {
        this.roomId = roomId;
    }

    public final void setRoomType(@Nullable String roomType) {
        this.roomType = roomType;
    }


    public TaskScheduleView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyledAttrs) {
        super(context, attrs, defStyledAttrs);
    }

    public TaskScheduleView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskScheduleView(@NotNull Context context) {
        this(context, null);
    }

    @Override
    public void initLayout() {
        inflate(getContext(), R.layout.view_task_schedule, this);
    }

    public final void showProgress(final int cur, final int max, @NotNull String title, @NotNull List<? extends RespTask.TaskBoxListEntity> boxList, @NotNull TaskBoxView.BoxClickListener boxClick) {
        RelativeLayout progressLayout = (RelativeLayout) this.findViewByIdCached(R.id.progress);
        // Clearing first keeps repeated calls from stacking markers from earlier lists.
        if (progressLayout.getChildCount() > 0) {
            ((RelativeLayout) this.findViewByIdCached(R.id.progress)).removeAllViews();
        }

        TextView titleView = (TextView) this.findViewByIdCached(R.id.titleTv);
        titleView.setText(title);

        View progressBg = this.findViewByIdCached(R.id.progressBg);
        // Widths are zero until layout has run, so the fill is sized in a listener that removes
        // itself after its first run.
        progressBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View progressCur = TaskScheduleView.this.findViewByIdCached(R.id.progressCur);
                ViewGroup.LayoutParams layoutParams = progressCur.getLayoutParams();
                View background = TaskScheduleView.this.findViewByIdCached(R.id.progressBg);
                // For example, a 300 px background with cur 2 and max 4 gives a 150 px fill; a cur
                // above max makes the fill wider than the background.
                layoutParams.width = (int) ((float) background.getWidth() * ((float) cur / (float) max));
                progressCur = TaskScheduleView.this.findViewByIdCached(R.id.progressCur);
                progressCur.setLayoutParams(layoutParams);
                background = TaskScheduleView.this.findViewByIdCached(R.id.progressBg);
                background.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // A null or empty list adds no boxes, leaving just the bar and title.
        if (!CollectionUtils.isNullOrEmpty(boxList)) {
            for (final RespTask.TaskBoxListEntity entity : boxList) {
                Context context = this.getContext();
                final TaskBoxView boxView = new TaskBoxView(context, (AttributeSet) null, 0);
                boxView.setClipChildren(false);
                boxView.bindBox(entity, cur, boxClick);
                boxView.setRoom(this.roomId, this.roomType);
                // Horizontal example: bar width 300, activitySize 3, max 4 and box width 40 give
                // 300*0.75 - 20 = 205, so the box's centre sits at the 75% point.
                boxView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // place the box over its position on the bar, centered on it
                        boxView.setTranslationX((float) ((RelativeLayout) TaskScheduleView.this.findViewByIdCached(R.id.progressLay)).getWidth() * ((float) entity.activitySize / (float) max) - boxView.getWidth() / 2);
                        // Integer halves: bar height 40 and box height 24 give a translation of 20
                        // - 12 = 8, centring the box on the bar.
                        boxView.setTranslationY(((RelativeLayout) TaskScheduleView.this.findViewByIdCached(R.id.progressLay)).getHeight() / 2 - boxView.getHeight() / 2);
                        boxView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                ((RelativeLayout) this.findViewByIdCached(R.id.progress)).addView(boxView);
            }
        }

    }

    /**
     * Raw map from resource id (boxed Integer) to view, created on first lookup.
     */
    private HashMap viewCache;

    public View findViewByIdCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            // An id that is not found stores null, so the next call repeats the lookup.
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
