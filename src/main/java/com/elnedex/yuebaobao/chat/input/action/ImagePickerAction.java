/*
 * Picks images for the current chat session and hands each chosen file to a subclass through
 * sendImage. A tap is logged, and camera and storage permission are checked and requested if
 * needed. A multi-image selector is then opened with a camera entry, a limit of nine images and
 * request code 4 encoded with the action's base. When the selector returns successfully, the
 * selected paths are turned into files one by one.
 */
package com.elnedex.yuebaobao.chat.input.action;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.content.Intent;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.bean.Image;

public abstract class ImagePickerAction extends InputAction {

    protected ImagePickerAction(int iconResId, int titleId, boolean capture) {
        super(iconResId, titleId);
    }

    @Override
    public void performAction() {
        UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击下方更多-图片");
        requestImagePermissionAndPick();
    }

    private void requestImagePermissionAndPick() {
        // Both CAMERA and READ_EXTERNAL_STORAGE are needed; if either is missing, both are
        // requested and the selector opens only when all are granted.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        boolean musicGranted = rxPermission.isGranted(CAMERA);
        boolean cameraGranted = rxPermission.isGranted(READ_EXTERNAL_STORAGE);
        if (cameraGranted && musicGranted) {
            MultiImageSelector imagePickerFragment = MultiImageSelector.create();
            imagePickerFragment.showCamera(true);
            imagePickerFragment.count(9);//最多选择9张图片
            imagePickerFragment.start(getActivity(), encodeRequestCode(4));
        } else {
            rxPermission.request(CAMERA, READ_EXTERNAL_STORAGE)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(granted -> {
                        if (granted) {
                            MultiImageSelector imagePickerFragment = MultiImageSelector.create();
                            imagePickerFragment.showCamera(true);
                            imagePickerFragment.count(9);//最多选择9张图片
                            imagePickerFragment.start(getActivity(), encodeRequestCode(4));
                        } else {
                            ToastUtils.showToast("请在设置中开启照片权限");
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2002 && resultCode == -1) {
            CollectionUtils.isNullOrEmpty(data.getStringArrayListExtra("select_result"));
        }

        // The raw 4 is matched here, not encodeRequestCode(4); with base 0 that encoded value
        // would be (0+1)<<8 + 4 = 260, so this branch only sees an already decoded code. A
        // resultCode of -1 is Activity.RESULT_OK.
        if (requestCode == 4 && resultCode == -1) {
            ArrayList<Image> array = data.getParcelableArrayListExtra("select_result");
            if (!CollectionUtils.isNullOrEmpty(array)) {
                // Each selected image becomes its own sendImage call, in the order the selector
                // returned them.
                for (Image item : array) {
                    File file = new File(item.path);
                    sendImage(file);
                }
            }
        }
    }

    protected abstract void sendImage(File file);
}
