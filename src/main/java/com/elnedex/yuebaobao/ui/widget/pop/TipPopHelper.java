/*
 * A gift-sending reminder popup that reuses the greeting layout with its own background and fixed
 * text, shown at most once per user. The companion's show skips display when the preference keyed
 * by TAG is true. The showAsDropDown override sets that key and a second key, TAG plus "isShow".
 * DismissListener sets the "isShow" key back to false when the window closes.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.account.UserAccountProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TipPopHelper extends DropDownPopup {
    /**
     * Computed once, when the class is loaded, from the user id at that moment; a later change of
     * user does not change it.
     */
    @NotNull
    private static final String TAG;

    public static final SendGiftRemindPopManager companion = new SendGiftRemindPopManager();

    public TipPopHelper(@NotNull Context context) {
        super(View.inflate(context, R.layout.pop_greetsb, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ConstraintLayout rootView = null;
        View contentView = getContentView();
        if (contentView != null) {
            rootView = contentView.findViewById(R.id.rootview);
        }
        if (rootView != null) {
            rootView.setBackgroundResource(R.mipmap.bg_send_gift_remind);
        }
        TextView textView = null;
        View contentView1 = getContentView();
        if (contentView1 != null) {
            textView = contentView1.findViewById(R.id.tv_text);
        }
        if (textView != null) {
            textView.setText("赠送礼物可以获得对方好感哦～");
        }
    }

    public static final class SendGiftRemindPopManager {
        private SendGiftRemindPopManager() {
        }

        @NotNull
        public final String getTag() {
            return TAG;
        }

        public final void show(@NotNull Context context, @NotNull View view) {
            if (AppPrefs.getBoolean(this.getTag(), false)) {
                return;
            }
            TipPopHelper instance = new TipPopHelper(context);
            instance.setOutsideTouchable(true);
            instance.setTouchable(true);
            instance.showAbove(view, 0);
            // The listener is attached after showAbove and sets the "isShow" preference to false
            // on dismiss.
            instance.setOnDismissListener(DismissListener.INSTANCE);
        }
    }

    @Override
    public void showAsDropDown(@Nullable View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
        AppPrefs.putBoolean(TAG, true);
        // The first key makes show return early next time; the second records that the reminder is
        // on screen now.
        AppPrefs.putBoolean(TAG + "isShow", true);
    }

    static {
        UserSession provider = UserAccountProvider.instance();
        TAG = "SendGiftRemindPopWindow" + provider.getUserId();
    }
}
