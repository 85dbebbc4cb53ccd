/*
 * Draws a timeline down the left of a list: each position with a non-empty title gets a taller gap
 * above it holding a dot and the title, and a vertical line joins the rows. getItemOffsets
 * reserves the indent and gaps, and onDraw paints into them. Both read the same titles list by
 * adapter position, and the list is held by reference, so edits to it show on the next pass.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.LogHelper;

import java.util.List;

/**
 * 时间轴样式的ItemDecoration，带分组标题
 *
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private int headerLeft;

    private int headerTopSpacing;
    private int itemTopSpacing;

    private int firstHeaderOffset;

    private int circleRadius;
    private int lineWidth;
    private int dotX;

    private Paint paint;

    private int dividerColor = Color.parseColor("#e1e1ef");
    private int textColor = Color.parseColor("#999999");

    /**
     * An empty or null entry marks an ordinary row; a non-empty one marks a header.
     */
    private List<String> titles;

    public StickyHeaderDecoration(Context context, List<String> titles) {
        headerLeft = DensityUtils.dpToPx(context, 17);
        itemTopSpacing = DensityUtils.dpToPx(context, 10);
        headerTopSpacing = DensityUtils.dpToPx(context, 22);

        firstHeaderOffset = DensityUtils.dpToPx(context, 14);

        circleRadius = DensityUtils.dpToPx(context, 3);
        lineWidth = DensityUtils.dpToPx(context, 1);

        dotX = DensityUtils.dpToPxRounded(context, 9.5F);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DensityUtils.dpToPx(context, 8));
        this.titles = titles;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Positions up to and including titles.size() are indented. With titles ["A","","B"], rows
        // 0 and 2 get the 22dp header gap, rows 1 and 3 get the 10dp gap, and row 4 onward is not
        // indented.
        if (position <= titles.size()) {
            outRect.left = headerLeft;
            if (isHeaderPosition(position)) {
                outRect.top = headerTopSpacing;
            } else {
                outRect.top = itemTopSpacing;
            }
        } else {
            outRect.left = 0;
        }
    }

    private boolean isHeaderPosition(int position) {
        // Out-of-range positions, including -1 for a view with no adapter position, count as
        // ordinary rows.
        if (position >= 0 && position < titles.size()) {
            return !TextUtils.isEmpty(titles.get(position));
        }
        return false;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LogHelper.logErrorWithTag("decoration", "" + i);
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            int position = parent.getChildAdapterPosition(child);


            // Colour and style are reset at the start of every row because the header branch below
            // switches the paint to fill and to the text colour.
            paint.setColor(dividerColor);

            paint.setStyle(Paint.Style.STROKE);

            paint.setStrokeWidth(lineWidth);

            // Each line starts a full header gap above its row so it crosses the gap and meets the
            // row before. For a header at row 0, 14dp reaches the top edge of its dot in dp terms
            // (an 11dp centre plus a 3dp radius).
            int lineTop = top - (position == 0 ? firstHeaderOffset : headerTopSpacing);


            if (position < titles.size()) {
                c.drawLine(dotX, lineTop, dotX, bottom, paint);

            }

            if (isHeaderPosition(position)) {
                paint.setStyle(Paint.Style.FILL);
                // The dot and the title share a centre halfway up the header gap; the title starts
                // at the child's left edge, past the indent.
                c.drawCircle(dotX, top - headerTopSpacing * 0.5f, circleRadius, paint);
                paint.setColor(textColor);
                int textBaseLine = getTextBaseline(paint, top);
                String title = titles.get(position);
                c.drawText(title, 0, title.length(), left, textBaseLine, paint);
            }

        }
    }

    private int getTextBaseline(Paint paint, int top) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float centerY = top - headerTopSpacing * 0.5f;
        // Example: a centre of 100, ascent -8 and descent 2 give 100+5-2=103, so the text box sits
        // midway about the centre.
        float baseline = centerY + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        return (int) baseline;
    }
}
