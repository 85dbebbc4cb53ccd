/*
 * Shows a dialog that cannot be cancelled, inviting the user to take the radio host slot, with the
 * inviter's nickname in coloured text. It reports the user's choice through ResultCallback and
 * then dismisses. init reads the nickname from the arguments, and buildNickSpan colours fixed
 * character ranges of the message.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

public class RadioBeCompereDialog extends BaseDialog2 {
    @Bind(R.id.tv_content)
    TextView mTvContent;

    String nickName;

    RadioBeCompereDialog.ResultCallback callback;

    public void setCallback(RadioBeCompereDialog.ResultCallback callback) {
        this.callback = callback;
    }

    public interface ResultCallback {
        void onResult(boolean audition);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_radio_be_compere;
    }

    @Override
    protected void init(View view) {
        // Arguments must be set before the dialog is shown; a missing nickName key yields null,
        // which buildNickSpan turns into an empty name.
        nickName = getArguments().getString("nickName");
        mTvContent.setText(buildNickSpan(nickName));
    }

    private SpannableStringBuilder buildNickSpan(String nick) {

        if (nick == null) {
            nick = "";
        }

        // A name longer than 5 characters becomes its first 4 characters plus three dots, so
        // abcdefg becomes abcd..., which is 7 characters long.
        if (nick.length() > 5) {
            nick = nick.substring(0, 4) + "...";
        }
        String content = nick + "邀请担当本房间\n[电台主持],是否已准备好\n前往[电台主持]位?";
        int nickStart = 0;
        // The offsets count fixed text lengths: 7 for the phrase after the name, 6 for each
        // bracketed title and 10 between the titles. With a 7-character name the spans are black
        // 0–14, red 15–21, black 21–31, red 31–37 and black 37–39, and the line break at 14 gets
        // no colour.
        int nickEnd = nickStart + nick.length() + 7;
        int w1End = nickEnd + 7;
        int w2End = w1End + 10;
        int allEnd = w2End + 6;

        SpannableStringBuilder style = new SpannableStringBuilder(content);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), nickStart, nickEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.RED), nickEnd + 1, w1End, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), w1End, w2End, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.RED), w2End, allEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), allEnd, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return style;

    }

    @OnClick({R.id.iv_close, R.id.btn})
    public void onClick(View view) {
        // callback is used without a null check, so setCallback must be called before either
        // button can be tapped; both buttons dismiss the dialog afterwards.
        switch (view.getId()) {
            case R.id.iv_close:
                callback.onResult(false);
                break;
            case R.id.btn:
                callback.onResult(true);
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart, when getDialog is available. Neither the back key nor a
        // tap outside can close the dialog, so only the two buttons end it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }
}
