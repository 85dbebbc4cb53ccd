package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.model.HomeTabViewEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespRecommendConfig;

import java.util.List;

/**
 * Home tab view; the result is the list of tab entities.
 */
public interface HomeTabView extends ResultView<List<HomeTabViewEntity>> {
    /**
     * 展示推荐页配置
     */
    void showRecommendConfig(RespRecommendConfig result);

    /**
     * Fragment manager used to host the tab pages.
     */
    androidx.fragment.app.c_2 getFragmentManager();
}
