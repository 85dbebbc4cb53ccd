/*
 * Loadable view for editing profile photos that exposes its lifecycle and receives upload
 * outcomes, photo order changes, removals, profile updates, audio guide data and toast text.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.req.RespProfileAudioGuide;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespPhotoOrderUpdate;
import com.elnedex.yuebaobao.net.bean.resp.RespPhotoUpload;
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;

import java.util.List;

public interface PhotoEditView extends LoadableView{
    androidx.lifecycle.Lifecycle getLifecycleProvider();

    /**
     * An upload failure arrives with an error message, a result code and message, the file name
     * and a further message.
     */
    void showUploadError(String strErrMsg, int resultCode, String resultMsg, String fileName, String msg);

    void showAudioGuide(RespProfileAudioGuide result);

    void showRemovePhoto(int requestPlace);

    void showProfileUpdate(RespUpdateProfile resp);

    /**
     * A successful upload carries the photo item, a photo flag and the raw upload response.
     */
    void showUploadedPhoto(RespAppInit.PhotoItem result, int photoFlag, RespPhotoUpload strData);

    void showPhotoOrder(RespPhotoOrderUpdate value);

    void setPhotoOrder(int value);

    void removePhoto(int mSelectPhotoFlag);

    void setPhoto(int mSelectPhotoFlag,RespAppInit.PhotoItem photoItem);

    void setPhotos(int flag,List<RespAppInit.PhotoItem> photoItems);

    void showPhotoDetail(int requestPlace);

    void showToast(String msg);
}
