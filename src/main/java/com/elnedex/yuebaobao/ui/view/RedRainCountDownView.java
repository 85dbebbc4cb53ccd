/*
 * Layout that plays a one-shot frame animation of a red-rain countdown and then notifies a
 * callback. showRedRainHint first fills the text view with a two-colour message naming the prize
 * winner and hides the describe image. setData does the reverse, showing the describe image and
 * hiding the text. Both read the frame list from the red_rain_count_down array resource and hand
 * it to a new FrameAnimator. Only that animator's finish event is forwarded to the callback.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.socket.message.PrizeMessage;
import com.elnedex.yuebaobao.ui.widget.FrameAnimator;

public class RedRainCountDownView extends LinearLayout {

    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.red_rain_describe)
    ImageView red_rain_describe;

    public RedRainCountDownView(Context context) {
        super(context);
        inflate(context, R.layout.layout_red_rain_count_down, this);
        // Binding right after inflation fills tv, iv and red_rain_describe through the generated
        // ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * 取资源中数组数据
     */
    private int[] getRes() {
        // Each entry's resource id is read in order; an entry with no resource gives -1. The
        // TypedArray is recycled once copied.
        TypedArray a = getResources().obtainTypedArray(R.array.red_rain_count_down);
        int len = a.length();
        int[] anims = new int[len];
        for (int i = 0; i < len; i++) {
            anims[i] = a.getResourceId(i, -1);
        }
        a.recycle();
        return anims;
    }

    /**
     * 展示中奖倒计时
     */
    public void showRedRainHint(PrizeMessage prizeMessage, FinishCallback finishCallback) {
        red_rain_describe.setVisibility(GONE);
        tv.setVisibility(VISIBLE);
        StringBuilder sb = new StringBuilder();
        // Names longer than six characters are cut to their first six plus "..", so a
        // nine-character name shows as six characters and two dots.
        String nikeName = prizeMessage.nickName.length() > 6 ? prizeMessage.nickName.substring(0, 6) + ".." : prizeMessage.nickName;
        String room_name = "幸运大抽奖";
        sb.append(nikeName).append(" ").append("在").append(room_name).append("中触发红包雨");
        SpannableString spannableString = new SpannableString(sb.toString());
        int orangeColor = Color.parseColor("#ff240f");
        ForegroundColorSpan span = new ForegroundColorSpan(orangeColor);
        // The name is appended first, so indexOf finds it at 0. The name is tinted #ff240f, and
        // the rest of the text, from the name's end to the text's end, is tinted yellow.
        int startIndex = sb.toString().indexOf(nikeName);
        spannableString.setSpan(span, startIndex, startIndex + nikeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int yello = Color.parseColor("#fff558");
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(yello);
        spannableString.setSpan(yellowSpan, sb.toString().indexOf(nikeName) + nikeName.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        // A new FrameAnimator is built on every call with the frames from getRes, and its finish
        // event goes to the callback when one is given.
        new FrameAnimator(iv, getRes(), 1000, false).setListener(new FrameAnimator.FrameListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoopComplete() {

            }

            @Override
            public void onFinished() {
                if (finishCallback != null) finishCallback.onFinished();
            }
        });
    }

    public void setData(FinishCallback finishCallback) {
        red_rain_describe.setVisibility(VISIBLE);
        // INVISIBLE rather than GONE keeps the text's space in the layout while the describe image
        // shows.
        tv.setVisibility(INVISIBLE);
        new FrameAnimator(iv, getRes(), 1000, false).setListener(new FrameAnimator.FrameListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoopComplete() {

            }

            @Override
            public void onFinished() {
                if (finishCallback != null) finishCallback.onFinished();
            }
        });
    }

    public interface FinishCallback {
        void onFinished();
    }
}
