package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnedex.yuebaobao.eventbus.EventFreshApplyChatRoomSeat;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Picks how many seats a new chat room opens with. The choices are the seat counts offered for the
 * room type, up to the count the type allows; the pick goes out as an EventFreshApplyChatRoomSeat.
 */
public class ChatRoomSeatDialog extends Dialog {

    public ChatRoomSeatDialog(Context context, List<Integer> seatCounts, int maxSeats) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 16dp in pixels. At density 2.75 this is 44, and the cast drops any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        // Each row's click handler captures its own count.
        for (final Integer count : seatCounts) {
            // Null entries and counts above maxSeats get no row. If every entry is dropped, the
            // dialog shows an empty white list.
            if (count == null || count > maxSeats) {
                continue;
            }
            TextView item = new TextView(context);
            item.setText(count + "个座位");
            item.setTextColor(Color.BLACK);
            // Size in sp.
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                // The event is posted before the dialog closes.
                EventBus.getDefault().post(new EventFreshApplyChatRoomSeat(count));
                dismiss();
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
