/*
 * Result view for a dynamic topic page that receives initial topic data, either whole or as a page
 * with a load-more flag and a nickname, plus single topic items.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespDynamicTopic;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicTopicInit;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;

public interface DynamicTopicView extends ResultView<RespDynamicTopic>{

    void showTopicInit(RespDynamicTopicInit result);

    void showTopicInitPage(RespDynamicTopicInit result, boolean isLoadMore, String nickname);

    void showTopicItem(RespNewDynamicList.TopicListBean topicInfo);

}
