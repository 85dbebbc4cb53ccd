/*
 * Collects the identity id of a friend who will receive a gift, either typed into the text box or
 * picked on a friend-selection screen, and hands it to the registered listener on send. Both paths
 * write the same selectedUserId, so whichever happened last wins. Sending is refused with a toast
 * while the id is empty.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.util.ToastUtils;

/**
 * 描述：送会员和装扮弹窗
 */
public class SendMemberAttireDialog extends BaseBottomAnimDialog {
    @Bind(R.id.title)
    TextView titleTv;
    @Bind(R.id.sendIdTv)
    EditText sendIdTv;

    /**
     * Starts empty, so sending without any input shows the toast instead of calling the listener.
     */
    private String selectedUserId = "";

    @Override
    protected void initViews() {
        sendIdTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit overwrites the stored id, including the setText from
                // onActivityResult.
                selectedUserId = s.toString();
            }
        });
        // Falls back to the default member title when the arguments have no "title" entry.
        titleTv.setText(getArguments().getString("title", "赠送会员"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 matches the request code passed when opening the friend picker below. The picked
        // friend arrives as a serializable extra named "selectFriendUser".
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            RespMyContactList.FriendEntity selected = (RespMyContactList.FriendEntity) data.getSerializableExtra("selectFriendUser");
            selectedUserId = selected.identityId;
            sendIdTv.setText(selectedUserId);
        }
    }

    @OnClick({R.id.sendCloseIv, R.id.sendFriendTv, R.id.sendPayTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendCloseIv:
                dismiss();
                break;
            case R.id.sendFriendTv:
                //跳转选择好友赠送的那个页面
                ActivityNavigator.openSelectFriendsForResult(getContext(), 201);
                break;
            case R.id.sendPayTv:
                if (!TextUtils.isEmpty(selectedUserId)) {
                    // With no listener set, the dialog still dismisses and the id is passed
                    // nowhere.
                    if (null != listener) {
                        listener.onConfirm(selectedUserId);
                    }
                    dismiss();
                } else {
                    ToastUtils.show("请选择您要赠送的好友");
                }
                break;
        }
    }

    private OnSendListener listener;

    public void setListener(OnSendListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_send_member_attire;
    }

    public interface OnSendListener {
        void onConfirm(String userId);
    }
}
