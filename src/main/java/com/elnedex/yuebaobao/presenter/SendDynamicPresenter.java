/*
 * Publishes a post with text or pictures. uploadPicsAndSendDynamic uploads pictures that have a
 * local path but no url, pairs each uploaded result with its picture, marks checked pictures as
 * gifts when a gift is set, and passes the JSON list to sendPicDynamic; text posts skip the
 * upload. Both routes end in postDynamic, whose success posts refresh and share events, an add
 * event for the homepage source, and closes the view. setView, and setType, setSourcePage or
 * setGift where used, must be called before sending.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventAddDynamic;
import com.elnedex.yuebaobao.eventbus.EventFreshTopicDynamic;
import com.elnedex.yuebaobao.eventbus.EventShareDynamic;
import com.elnedex.yuebaobao.net.bean.UploadFilesResponse;
import com.elnedex.yuebaobao.net.bean.entity.UploadPicDynamicBean;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespSendDynamic;
import com.elnedex.yuebaobao.presenter.view.UploadFilesView;
import com.elnedex.yuebaobao.api.DynamicApi;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendDynamicPresenter implements AttachablePresenter<UploadFilesView> {

    private UploadFilesView view;
    /**
     * Gift applied to checked pictures; while null every picture is sent as a non-gift with price
     * "0".
     */
    private RespGiftList.GiftInfoEntity gift;
    private String sourcePage;
    String type;

    public void setView(UploadFilesView view) {
        this.view = view;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setGift(RespGiftList.GiftInfoEntity gift) {
        this.gift = gift;
    }




    public RespGiftList.GiftInfoEntity getGift() {
        return gift;
    }

    /**
     * 文件上传
     */
    public void uploadPicsAndSendDynamic(final List<UploadPicDynamicBean> beans, final String dynamicText, final String city) {
        //上传文件
        final ArrayList<String> files = new ArrayList<>();
        final List<UploadPicDynamicBean> imgFilters = new ArrayList<>();

        for (int i = 0; i < beans.size(); i++) {
            UploadPicDynamicBean picDynamicBean = beans.get(i);
            // Pictures that already carry a url or lack a path are left out of both lists, so
            // files and imgFilters keep the same length and order.
            if (picDynamicBean != null && !TextUtils.isEmpty(picDynamicBean.path) && TextUtils.isEmpty(picDynamicBean.url)) {
                files.add(picDynamicBean.path);
                imgFilters.add(picDynamicBean);
            }
        }

        FileUploader.uploadFiles(files, new FileUploader.UploadCallback() {
            @Override
            public void onFailure(List<UploadFilesResponse> errorData) {
                // Upload failure hides loading, toasts and hands the per-file error data to the
                // view; no post is sent.
                view.hideLoading();
                //错误
                ToastUtils.showToast("发送动态失败");
                view.showUploadResult(errorData);
            }

            @Override
            public void onSuccess(List<UploadFilesResponse> imgUrls) {
                // A null, empty or wrongly sized result list stops here with no message, because
                // the pairing by index below needs one result per filtered picture.
                if (CollectionUtils.isNullOrEmpty(imgUrls) || imgFilters.size() != imgUrls.size()) {
                    view.hideLoading();
                    return;
                }
                //拼装
                List<RespNewDynamicList.ResBean> resBeanList = new ArrayList<>();
                for (int i = 0; i < imgUrls.size(); i++) {
                    // Pairing is by position: result i is taken as the upload of imgFilters entry
                    // i.
                    UploadPicDynamicBean picDynamicBean = imgFilters.get(i);
                    UploadFilesResponse uploadFile = imgUrls.get(i);
                    RespNewDynamicList.ResBean resBean = new RespNewDynamicList.ResBean();
                    resBean.fileName = uploadFile.imgHD;
                    // Example: two pictures, the first checked, with a gift set: the first gets
                    // isGift "1" with the gift's id and price, the second gets "2", price "0" and
                    // an empty id.
                    if (picDynamicBean.isChecked && gift != null) {
                        resBean.isGift = "1";
                        resBean.giftId = gift.id;
                        resBean.price = gift.price + "";
                    } else {
                        resBean.isGift = "2";
                        resBean.price = "0";
                        resBean.giftId = "";
                    }
                    resBean.resType = "0";
                    resBeanList.add(resBean);
                }
                // The first uploaded picture's HD url becomes the cover.
                String coverPicture = imgUrls.get(0).imgHD;
                String pics = JSON.toJSONString(resBeanList);
                sendPicDynamic(dynamicText, city, pics, coverPicture);
            }
        });
    }

    public void sendTextDynamic(String text, String city) {
        // Text posts send "13" as resType with blank cover and picture fields; location and region
        // come from AppSettings.
        postDynamic("13", "" + AppSettings.longitude, "" + AppSettings.latitude, text, AppSettings.getRegion(), city,"", "", "", "", "", "", "");
    }

    public void sendPicDynamic(String text, String city, String pictures, String coverPicture) {
        // Picture posts send "0" as resType together with the cover and the picture JSON.
        postDynamic("0", "" + AppSettings.longitude, "" + AppSettings.latitude, text, AppSettings.getRegion(), city,"", coverPicture, pictures, "", "", "", "");
    }

    private void postDynamic(final String resType, final String longitude, final String latitude, String text, String region, String city,
                             final String productName, final String cover, final String resulturl, final String extra8, final String extra9, String extra10, String extra11) {
        // The request is bound to the view's lifecycle, and every callback uses the view.
        DynamicApi.sendDynamic(resType, longitude, latitude, text, region, city, productName, cover, resulturl, extra8, extra9,extra10, extra11).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider()))).subscribe(new ResultSubscriber<RespSendDynamic>() {
            @Override
            public void onSuccess(RespSendDynamic respSendDynamic) {
                view.hideLoading();
                ToastUtils.showToast("发送动态成功");
                EventFreshTopicDynamic freshTopicDynamic = new EventFreshTopicDynamic();
                EventBus.getDefault().post(freshTopicDynamic);

                //分享
                EventShareDynamic eventShareDynamic = new EventShareDynamic();
                // type is whatever setType stored, or null if it was never called.
                eventShareDynamic.type = type;
                eventShareDynamic.mDynamicText = respSendDynamic.content;
                eventShareDynamic.dynamicId = respSendDynamic.id;
                eventShareDynamic.image = respSendDynamic.coverPicture;

                EventBus.getDefault().post(eventShareDynamic);
                //来自主页时通知添加动态
                if ("homepage".equals(sourcePage)) {
                    EventAddDynamic event = new EventAddDynamic();
                    event.dynamicId = respSendDynamic.id;
                    EventBus.getDefault().post(event);
                }
                // The view is closed only after every event has been posted.
                view.close();
            }

            @Override
            public void onApiError(int errorCode, String errorMsg, Object data) {
                view.hideLoading();
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onNetError(String errorMsg) {
                view.hideLoading();
                ToastUtils.showToastRes(R.string.net_error);
            }
        });
    }

}
