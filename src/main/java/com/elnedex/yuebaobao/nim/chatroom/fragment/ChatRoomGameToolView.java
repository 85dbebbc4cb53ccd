/*
 * Shows four step buttons for a chat-room game and reports the tapped step to an
 * ActionBarListener. The owner sets the current step with setStep and the listener with
 * setEmojiListener before the view is built. initData then disables the button matching step so it
 * cannot be tapped. A tap on any button maps its view id to 1–4 and passes that number to the
 * listener's isValidSeat.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.friendchatroom.callback.ActionBarListener;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.ImageTextView;

public class ChatRoomGameToolView extends BaseFragment {

    @Bind(R.id.tv_step1)
    ImageTextView mTvStep1;
    @Bind(R.id.tv_step2)
    ImageTextView mTvStep2;
    @Bind(R.id.tv_step3)
    ImageTextView mTvStep3;
    @Bind(R.id.tv_step4)
    ImageTextView mTvStep4;

    private ActionBarListener emojiListener;
    /**
     * Only 1, 2 and 3 disable a button in initData; 4, 0 or any other value leaves all four
     * buttons enabled.
     */
    private int step;

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_chat_room_game_tool, null, false);
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        if (step == 1) {
            mTvStep1.setEnabled(false);
        } else if (step == 2) {
            mTvStep2.setEnabled(false);
        } else if (step == 3) {
            mTvStep3.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_step1, R.id.tv_step2, R.id.tv_step3, R.id.tv_step4})
    public void onViewClicked(View view) {
        // s stays 0 for any view id outside the four, and that 0 is still passed to the listener.
        int s = 0;
        switch (view.getId()) {
            case R.id.tv_step1:
                s = 1;
                break;
            case R.id.tv_step2:
                s = 2;
                break;
            case R.id.tv_step3:
                s = 3;
                break;
            case R.id.tv_step4:
                s = 4;
                break;
            default:
                break;
        }

        // With no listener set, the tap has no effect.
        if (emojiListener != null) {
            emojiListener.isValidSeat(s);
        }
    }

    public void setEmojiListener(ActionBarListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    /**
     * Read only in initData, so it takes effect only when set before the view is created.
     */
    public void setStep(int step) {
        this.step = step;
    }
}
