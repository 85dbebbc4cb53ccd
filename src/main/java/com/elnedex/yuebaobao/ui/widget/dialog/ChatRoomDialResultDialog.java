/*
 * Full-screen dialog that shows the result of a dial draw. It cannot be cancelled by a tap outside
 * or by the back key; only its close button dismisses it. onCreateView inflates the layout, binds
 * the views, wires the button and fills the text from three fields, so those fields must be set
 * before the view is created.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RichTextView;

public class ChatRoomDialResultDialog extends BaseDialogFragment {
    /**
     * userName, prizeName and resultText are package-private and are set by the caller. A null
     * userName or prizeName is printed as "null" by the string concatenation.
     */
    String userName;

    String prizeName;

    String resultText;

    @Bind(R.id.tv_nick)
    RichTextView mTvNick;

    @Bind(R.id.tv_result)
    TextView mTvResult;

    @Bind(R.id.btn_close)
    Button mBtnClose;

    private void showResult() {

        mTvNick.setText(userName + " 抽中" + prizeName);
        // Colors the userName prefix red. For example, in "Tom 抽中Gift" characters 0–3 are colored.
        // A null userName gives an empty span.
        mTvNick.setColorSpan(0, userName == null ? 0 : userName.length(), Color.parseColor("#ff574d"));
        mTvResult.setText(resultText);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.Dialog_Fullscreen);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent.
        View view = inflater.inflate(R.layout.dialog_chatroom_dial_result, null);
        ButterKnife.bind(this, view);

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        showResult();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
