/*
 * Runs the paged home feed: it keeps location, filter and paging state, requests pages from
 * HomeApi.getHomeTab, reshapes each response into typed list rows, and hands the result to the
 * attached view. attachView stores the view, loads the saved region and coordinates without
 * requesting, and registers on EventBus. An EventLocationSuccess then stores the new location,
 * loads a page and saves the location to AppPrefs. Only one request is live at a time: requestPage
 * disposes the previous callback, and each callback ignores its result unless it is still the
 * current one. setFilters only stores values, which take effect on the next request.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventLocationSuccess;
import com.elnedex.yuebaobao.api.HomeApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.model.FilterOption;
import com.elnedex.yuebaobao.model.MulitTypeBean;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV2;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV20;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.presenter.view.HomeTabView2;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页逻辑
 */
public class HomeTabPresenter implements AttachablePresenter<HomeTabView2> {
    /**
     * Last page number reported by the server; loadNextPage and refreshPage derive the next
     * request from it.
     */
    public int page = 0;

    //城市名称，纬度，经度
    private String city, latitude, longitude;
    public String sexFilter;
    private String orderType;
    public String ageFilter, tagFilter;

    private AppPrefs appPrefs;
    /**
     * The subscriber of the request in flight, used both to cancel it and to tell stale callbacks
     * apart from the current one.
     */
    private ResultSubscriber<RespHomeTabV20> pageCallback;

    /**
     * Upper bound for page rotation; it starts at 2 and is replaced by pageMax from each
     * successful response.
     */
    private int maxPage = 2;
    private HomeTabView2 view;

    public void loadNextPage() {
        // orderType 为 "2" 时按页轮换，超过最大页数后回到第一页
        if (TextUtils.equals(orderType, "2")) {
            int nextPage = page + 1;
            // For example, with page 2 and maxPage 2, nextPage is 3, which wraps to page 1; with
            // page 1 it requests page 2. Any other orderType always reloads page 1.
            requestPage(nextPage > maxPage ? 1 : nextPage, "1");
        } else {
            requestPage(1, "1");

        }
    }

    public void attachView(HomeTabView2 view) {
        this.view = view;
        loadInitialData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Unregisters from EventBus when this view's lifecycle is destroyed, but only if the same
        // view is still attached. Destroying an older view after a newer attachView therefore
        // leaves the registration in place.
        view.getViewLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && this.view == view) {
                EventBus.getDefault().unregister(this);
            }
        });
    }

    /**
     * Passes refresh false, so attaching a view starts no request by itself; the first load comes
     * from loadNextPage or a location event.
     */
    private void loadInitialData() {
        appPrefs = AppPrefs.getInstance(AppBase.appContext);
        setLocation(AppSettings.getRegion(), AppSettings.latitude + "", AppSettings.longitude + "", false);
    }

    public void setFilters(String ageFilter, String sexFilter, String tagFilter, String orderType) {
        this.sexFilter = sexFilter;
        this.ageFilter = ageFilter;
        this.tagFilter = tagFilter;
        this.orderType = orderType;
    }

    /**
     * Stores the location and loads a page before saving city, latitude and longitude to AppPrefs.
     * The save is skipped if no view has been attached yet, because appPrefs is set only in
     * loadInitialData.
     */
    public void onLocationUpdated() {
        setLocation(AppSettings.getRegion(), AppSettings.latitude + "", AppSettings.longitude + "", true);
        if (appPrefs != null) {
            appPrefs.putString("LOCATION_CITY", city);
            appPrefs.putString("LOCATION_LAT", latitude);
            appPrefs.putString("LOCATION_LON", longitude);
        }
    }

    /**
     * 定位成功后更新位置并刷新
     */
    @Subscribe
    public void onEventMainThread(EventLocationSuccess event) {
        onLocationUpdated();
    }

    public void setLocation(String city, String latitude, String longitude, boolean refresh) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        if (refresh) {
            loadNextPage();
        }
    }

    /**
     * viewType "1" marks a full reload, which shows the refresh indicator and builds the banner,
     * chat-room and filter rows. Any other value, as sent by refreshPage, builds user rows only.
     */
    private void requestPage(int page, String viewType) {
        // Cancels the previous request first, so a pending request is stopped even when no view is
        // attached and nothing new is sent.
        if (pageCallback != null && !pageCallback.isDisposed()) {
            pageCallback.dispose();
        }

        if (view == null) {
            return;
        }

        view.setRefreshing(TextUtils.equals(viewType, "1"));
        pageCallback = new ResultSubscriber<RespHomeTabV20>() {
            @Override
            public void onSuccess(RespHomeTabV20 resultEntity) {
                // A callback that is no longer pageCallback belongs to a replaced request and must
                // not touch the view.
                if (pageCallback != this) {
                    return;
                }

                if (view == null) {
                    return;
                }
                //设置刷新完成
                view.setRefreshing(false);

                // With firstUserList null the page counts as the last one. Otherwise fewer users
                // than perPage marks it last; for example, 15 users with perPage 20.
                boolean isLastPage = true;
                if (resultEntity.firstUserList != null) {
                    isLastPage = resultEntity.firstUserList.size() < resultEntity.perPage;
                    if (isLastPage) {
                        HomeTabPresenter.this.page = 0;
                    }
                }
                //通知 view 展示数据
                view.showHomeTabs(resultEntity, isLastPage, TextUtils.equals(viewType, "1"));
                // The server's page and pageMax drive the next loadNextPage or refreshPage call.
                HomeTabPresenter.this.page = resultEntity.page;
                maxPage = resultEntity.pageMax;
            }

            @Override
            public void onApiError(int errorCode, String errorMessage, Object body) {
                if (pageCallback != this) {
                    return;
                }
                if (view == null) {
                    return;
                }
                //设置刷新完成
                view.setRefreshing(false);
            }

            @Override
            public void onNetError(String error) {
                if (pageCallback != this) {
                    return;
                }

                if (view == null) {
                    return;
                }

                // Network failures show a fixed busy message, while API errors only stop the
                // refresh indicator.
                ToastUtils.showText("网络繁忙，请稍后再试");
                view.setRefreshing(false);
            }
        };
        //请求数据
        HomeApi.getHomeTab(city, latitude, longitude, viewType, page, sexFilter, ageFilter, tagFilter, orderType)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(resultEntity -> {

                    buildDataList(resultEntity, TextUtils.equals(viewType, "1"));
                    return resultEntity;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getViewLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(pageCallback);
    }


    /**
     * 将返回数据整理为列表项 MulitTypeBean
     *
     * @param resultEntity
     * @param refresh
     */
    private void buildDataList(RespHomeTabV20 resultEntity, boolean refresh) {
        // Rows are built in a fixed order: the top banner row (type 1), one row per chat-room
        // group (type 2), and user rows (type 3) with the middle banner (type 4) inserted among
        // them. Filter options for the view are filled in last.
        resultEntity.mDatas = new ArrayList<>();

        //第一行：banner 和入口
        if (refresh && (!CollectionUtils.isNullOrEmpty(resultEntity.banner) || !CollectionUtils.isNullOrEmpty(resultEntity.btnList))) {
            MulitTypeBean typeBean = new MulitTypeBean();
            //1 标识banner
            typeBean.type = 1;
            RespHomeTabV20.TopData data = new RespHomeTabV20.TopData();
            //banner
            data.banner = resultEntity.banner;
            //入口：每项 size 只能是 1 或 2，且总和为 4，否则不使用入口
            if (!CollectionUtils.isNullOrEmpty(resultEntity.btnList)) {

                // Entry buttons are kept only when there are 2 to 4 of them and their sizes, each
                // 1 or 2, add up to exactly 4. Sizes 2,1,1 give 4 and are kept, while 2,2,1 give 5
                // and are dropped. A size of 3 resets the sum to 0. parseInt throws
                // NumberFormatException on a non-numeric size.
                if (resultEntity.btnList.size() == 3 || resultEntity.btnList.size() == 2 || resultEntity.btnList.size() == 4) {
                    int size = 0;
                    for (RespHomeTabV20.BtnList btn : resultEntity.btnList) {
                        int btns = Integer.parseInt(btn.size);
                        if (btns == 1 || btns == 2) {
                            size = size + btns;
                        } else {
                            size = 0;
                            break;
                        }
                    }

                    if (size == 4) {
                        data.btnList = resultEntity.btnList;
                    }
                }
            }
            typeBean.obj = data;
            resultEntity.mDatas.add(typeBean);
        }

        //聊天室列表
        if (refresh && !CollectionUtils.isNullOrEmpty(resultEntity.chatRoomList)) {
            for (RespHomeTabV2.ChatRoomData roomData : resultEntity.chatRoomList) {

                //按 sort 把配置的房间插入列表
                if (!CollectionUtils.isNullOrEmpty(roomData.confRoomList)) {
                    for (RespHomeTabV2.ChatRoomEntity chatRoomEntity : roomData.confRoomList) {

                        // sort is 1-based, and an entry is inserted at sort - 1 only when that
                        // index is below the current list size. With three rooms, sort 1 goes
                        // first, sort 3 goes before the last room, and sort 4 or 0 is dropped.
                        // Each insertion grows the list, which widens the allowed range for the
                        // next configured room.
                        if (chatRoomEntity.sort - 1 < roomData.roomList.size() && chatRoomEntity.sort - 1 >= 0) {
                            roomData.roomList.add(chatRoomEntity.sort - 1, chatRoomEntity);
                        }

                    }
                }

                // Every room, configured ones included, gets a back reference to the whole
                // response.
                for (RespHomeTabV2.ChatRoomEntity chatRoomEntity : roomData.roomList) {
                    chatRoomEntity.dataSource = resultEntity;
                }
                MulitTypeBean typeBean = new MulitTypeBean();
                typeBean.type = 2;
                typeBean.obj = roomData;

                resultEntity.mDatas.add(typeBean);
            }
        }


        //头像列表区
        int bannerPosition = 7;
        try {
            bannerPosition = Integer.parseInt(resultEntity.first_page_middle_banner_position);
        } catch (Exception e) {

        }
        if (!CollectionUtils.isNullOrEmpty(resultEntity.firstUserList)) {
            for (int i = 0; i < resultEntity.firstUserList.size(); i++) {

                RespHomeTabV20.User user = resultEntity.firstUserList.get(i);
                user.adminServerNowTime = resultEntity.adminServerNowTime;
                user.dataSource = resultEntity;
                MulitTypeBean typeBean = new MulitTypeBean();
                //3 标识用户
                typeBean.type = 3;
                typeBean.obj = user;

                //在指定位置插入中间 banner
                if (i == bannerPosition - 1 && !CollectionUtils.isNullOrEmpty(resultEntity.middleBannerList)) {
                    MulitTypeBean typeBeanBanner = new MulitTypeBean();
                    typeBeanBanner.type = 4;
                    typeBeanBanner.obj = resultEntity.middleBannerList;
                    resultEntity.mDatas.add(typeBeanBanner);

                    //隐藏 banner 上一项的分割线
                    int lastPosition = i - 1;
                    if (lastPosition >= 0 && lastPosition < resultEntity.firstUserList.size()) {
                        RespHomeTabV20.User beforeUser = resultEntity.firstUserList.get(lastPosition);
                        beforeUser.showDivider = false;
                    }

                }

                //最多取两个服务名称
                if (!TextUtils.isEmpty(user.serviceIds)) {
                    ArrayList<String> serviceList = new ArrayList<>();
                    user.serviceList = serviceList;

                    String[] serviceIdList = user.serviceIds.split(",");
                    if (serviceIdList != null) {
                        // For example, "a:sing:x,b:y,c:dance:z,d:draw:w" yields sing and dance:
                        // the two-part entry is skipped, and the loop stops once two names are
                        // collected.
                        for (int j = 0; j < serviceIdList.length && serviceList.size() != 2; j++) {
                            String serviceId = serviceIdList[j];

                            String[] strings = serviceId.split(":");
                            if (strings.length == 3) {
                                serviceList.add(strings[1]); //每项由三段组成，取中间一段
                            }
                        }
                    }
                }

                //会员信息
                if (!CollectionUtils.isNullOrEmpty(resultEntity.memberList)) {
                    // The first member record with a matching userId wins; users without a match
                    // keep their existing memberInfo.
                    for (RespMember respMember : resultEntity.memberList) {
                        if (TextUtils.equals(respMember.userId, user.userId)) {
                            user.memberInfo = respMember;
                            break;
                        }

                    }
                }
                resultEntity.mDatas.add(typeBean);
            }
        }


        //筛选项：性别、大分类
        if (refresh) {
            // Sex options are fixed. Each category in filterList becomes a top option whose
            // sub-list starts with an "all" entry with id -1, followed by its services in server
            // order.
            resultEntity.sexOptions = new ArrayList<>(3);
            resultEntity.sexOptions.add(new FilterOption("0", "全部"));
            resultEntity.sexOptions.add(new FilterOption("1", "男"));
            resultEntity.sexOptions.add(new FilterOption("2", "女"));
            if (!CollectionUtils.isNullOrEmpty(resultEntity.filterList)) {
                resultEntity.bigTypeOptions = new ArrayList<>();
                for (int i = 0; i < resultEntity.filterList.size(); i++) {
                    RespHomeTabV20.ServiceEntity serviceEntity = resultEntity.filterList.get(i);
                    FilterOption option = new FilterOption(serviceEntity.summaryId, serviceEntity.summary);
                    resultEntity.bigTypeOptions.add(option);

                    option.subList = new ArrayList<>();
                    //第一位是全部的默认的option
                    option.subList.add(new FilterOption("-1", "全部"));
                    for (int j = 0; j < serviceEntity.serviceList.size(); j++) {
                        RespHomeTabV20.ServiceListBean service = serviceEntity.serviceList.get(j);
                        FilterOption subOption = new FilterOption(service.serviceId, service.serviceName);
                        option.subList.add(subOption);

                    }
                }
            }
        }

        onDataReady(resultEntity);


    }

    private void onDataReady(RespHomeTabV20 resultEntity) {
    }

    /**
     * Requests the page after the current one with viewType "2", with no wrap and no maxPage
     * check. It builds user rows only and passes false as the reload flag to showHomeTabs.
     */
    public void refreshPage() {
        requestPage(page + 1, "2");
    }


}
