/*
 * Paged view for the detail of one dynamic and its comments. Besides showList, it shows the
 * dynamic with its user and message count, share data, and the results of heart, flower, comment,
 * report and delete actions. Unlike its PagedView base, it also declares showEmpty and
 * hideLoading.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespCommentDynamic;
import com.elnedex.yuebaobao.net.bean.resp.RespDeleteDynamicBySelf;
import com.elnedex.yuebaobao.net.bean.resp.RespDeleteDynamicComment;
import com.elnedex.yuebaobao.net.bean.resp.RespHeartDynamic;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicDetail;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespReportDynamicComment;
import com.elnedex.yuebaobao.net.bean.resp.RespSendFlower;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;

public interface DynamicDetailView extends PagedView<RespNewDynamicDetail> {

    void showDynamicInfo(RespNewDynamicList.DynamicNewInfoListBean dynamicInfoBean, RespNewDynamicList.ResBean resBean, int messageCount);

    void showEmpty();

    void hideLoading();

    void showShare(RespShare respShare);

    /**
     * Receives the heart response together with the affected bean and its list position.
     */
    void showHeartDynamic(RespHeartDynamic respHeartDynamic, RespNewDynamicList.DynamicNewInfoListBean bean, int position);

    /**
     * The position identifies which item the flower result belongs to.
     */
    void showSendFlower(RespSendFlower values, int position);

    void showComment(RespCommentDynamic values);

    void showReportComment(RespReportDynamicComment values);

    void showDeleteComment(RespDeleteDynamicComment values);

    void showDeleteDynamic(RespDeleteDynamicBySelf values);
}
