/*
 * Prompts the user to upload a profile photo and logs the prompt's display and the button chosen
 * locally through UserApi.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.api.UserApi;

public class ToUploadPhotoDialog extends BaseDialog2 {
    @Bind(R.id.tv_content)
    TextView content;

    @Override
    protected int getLayout() {
        return R.layout.dialog_upload_photo_heart;
    }

    @Override
    protected void init(View rootView) {
        AppPrefs.resetRoomHeartache();
        UserApi.saveBehaviorLocally("心动推荐列表页面", "", "浏览未上传形象照弹窗", new String[0]);
        content.setText("您还没有上传形象照！上传形象照可以被更多人喜欢哦～快去上传吧");
    }

    @OnClick({R.id.upload, R.id.cancel})
    public void onClick(View v) {
        // Upload opens the user detail screen; any other id, including cancel, is logged as a
        // cancel. Both paths dismiss afterwards.
        switch (v.getId()){
            case R.id.upload:
                ActivityNavigator.openUserDetail(getContext());
                UserApi.saveBehaviorLocally("心动推荐列表页面", "", "点击未上传形象照弹窗内部按钮", "上传",null);
                break;
            default:
                UserApi.saveBehaviorLocally("心动推荐列表页面", "", "点击未上传形象照弹窗内部按钮", "取消", null);
                break;
        }
        dismiss();
    }
}
