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
     * Activity that hosts the tab pages (an Activity already has a getFragmentManager of another type).
     */
    androidx.fragment.app.FragmentActivity getHostActivity();
}
