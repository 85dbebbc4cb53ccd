/*
 * Shows a seat's number and a styled caption whose look depends on whether SeatGenderUtils treats
 * that number as a boy's seat. The number is read once from the SeatTextView styleable when the
 * view is built. updateGender then applies the matching background, number color and caption.
 */
package com.elnedex.yuebaobao.ui.view.seat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.chatroom.event.SeatGenderUtils;

public class SeatTextView extends RelativeLayout {

    private View rootView;
    private TextView indexTextView;
    private TextView nickTextView;
    private int seatIndex;

    public SeatTextView(Context context) {
        this(context, null);
    }

    public SeatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeatTextView);
        // Attribute index 0 gives the seat number, which defaults to 1 when XML does not set it.
        seatIndex = typedArray.getInt(0, 1);
        typedArray.recycle();
        initViews();
    }

    private void initViews() {
        rootView = inflate(getContext(), R.layout.layout_seat_name, this);
        indexTextView = (TextView) rootView.findViewById(R.id.tv_index);
        nickTextView = (TextView) rootView.findViewById(R.id.tv_nick);
        indexTextView.setText(seatIndex + "");
    }

    public void updateGender() {
        if (SeatGenderUtils.isBoySeat(seatIndex)) {
            rootView.setBackgroundResource(R.drawable.shape_bg_seat_textview_boy);
            indexTextView.setTextColor(getResources().getColor(R.color.chatroom_seat_bg_boy_color));
            nickTextView.setText("男神位");
        } else {
            rootView.setBackgroundResource(R.drawable.shape_bg_seat_textview_gril);
            indexTextView.setTextColor(getResources().getColor(R.color.app_theme_color));
            nickTextView.setText("女神位");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Styling is reapplied each time the view's size changes, including its first layout.
        // Until then the view shows the inflated layout's own background and caption.
        updateGender();
    }
}
