/*
 * Shows a two-avatar dialog with the other user's picture on the left and the signed-in user's on
 * the right. It is built through newInstance so that its arguments carry that user's image, id and
 * nickname. init binds the views and loads both images. onClick reads the same arguments to log
 * which button was used, records the checkbox choice and closes the dialog; for the chat button it
 * then opens the chat room.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;

public class ReceiveHeartDialog extends BaseDialog2 {

    @Bind(R.id.left_image)
    FixCircleImageView mLeftImage;

    @Bind(R.id.right_image)
    FixCircleImageView mRightIamge;

    @Bind(R.id.checkbox)
    CheckBox checkbox;


    public ReceiveHeartDialog() {
    }

    /**
     * The bundle keys "headImage", "userId" and "nickName" are the ones init and onClick read
     * back. Creating the dialog through the no-argument constructor alone leaves getArguments()
     * null, so init would fail on its first read.
     */
    public static ReceiveHeartDialog newInstance(String headImg , String userId ,String nickName) {
        ReceiveHeartDialog fragment = new ReceiveHeartDialog();
        Bundle bundle = new Bundle();
        bundle.putString("headImage", headImg);
        bundle.putString("nickName", nickName);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(View view) {
        // Binding must come first, because both image loads below use the bound views. Both
        // avatars are requested at SIZE_200.
        ButterKnife.bind(this, view);
        GlideApp.with(mRightIamge).load(ImageUrlUtils.resolveImageUrl(UserSession.getInstance().getHeadImg(), ImageStyle.SIZE_200)).into(mRightIamge);
        GlideApp.with(mLeftImage).load(ImageUrlUtils.resolveImageUrl(getArguments().getString("headImage"), ImageStyle.SIZE_200)).into(mLeftImage);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_receive_heart;
    }


    // 勾选时记录当前用户的本次时间
    public void logCheckboxChoice(){
        // The key includes the current user id, so each account on the device keeps its own
        // timestamp; for example, user "42" writes under "ReceiveHeartDialog42". An unchecked box
        // writes nothing and leaves any earlier value in place.
        if(checkbox.isChecked()){
            AppPrefs.putString("ReceiveHeartDialog"+UserSession.getInstance().getUserId(), TimeFormatter.getCurrentTime());
        }
    }

    @OnClick({R.id.btn_look_over, R.id.btn_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_look_over:

                UserApi.saveBehaviorLocally("心动提醒页面", "", "点击心动卡片接受表白弹窗内部按钮", "继续查看", getArguments().getString("userId"));
                logCheckboxChoice();
                this.dismiss();
                break;
            case R.id.btn_chat:

                UserApi.saveBehaviorLocally("心动提醒页面", "", "点击心动卡片接受表白弹窗内部按钮", "马上开聊", getArguments().getString("userId"));
                logCheckboxChoice();
                this.dismiss();
                MemoryCache.put("nickName",getArguments().getString("nickName"));
                ActivityNavigator.openChatRoomAfterInfo(getActivity(), getArguments().getString("userId"),
                        getArguments().getString("nickName"),null,null);
                break;
        }
    }

}
