/*
 * Backs an id search screen: it loads search suggestions for the session's sex, looks a user up by
 * id, and keeps a local search history in the database. recordSearch updates or inserts the
 * history entry for a search and then reloads the whole history with loadSearchHistory, which
 * shows it or dismisses loading when it is empty. Database work runs on the io scheduler and
 * results come back on the main thread, tied to the view's lifecycle except for the insert.
 * setView must come first, since requests read the view's lifecycle provider.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.db.entity.IDSearchEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.net.bean.resp.RespAppSearchInit;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeSearchUserId;
import com.elnedex.yuebaobao.presenter.view.HomeSearchView;
import com.elnedex.yuebaobao.api.HomeApi;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IdSearchPresenter implements AttachablePresenter<HomeSearchView> {
    private HomeSearchView view;

    public void setView(HomeSearchView view) {
        this.view = view;
    }
 public void loadSearchInit(){
     // SearchInitMapper returns its input unchanged, so the view receives the reply as sent;
     // errors here only hide loading and show no message.
     HomeApi.getAppSearchInit(UserSession.getInstance().getSexOrLoad()).compose(RxSchedulers.applyIoMainSchedulers())
             .map(SearchInitMapper.INSTANCE)
             .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
             .subscribe(new ResultSubscriber<RespAppSearchInit>() {
         @Override
         public void onSuccess(RespAppSearchInit respAppSearchInit) {
             view.showSearchInit(respAppSearchInit);
         }

         @Override
         public void onApiError(int errorCode, String errorMsg, Object data) {
             view.hideLoading();
         }

         @Override
         public void onNetError(String errorMsg) {
             view.hideLoading();
         }
     });

    }
    public void searchUserId(String content) {
        // Loading is shown before the request and hidden in each callback; on success the data is
        // shown before loading is hidden.
        view.showLoading();
        UserApi2.searchUserById(content)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespHomeSearchUserId>() {
                    @Override
                    public void onSuccess(RespHomeSearchUserId respHomeSearchUserId) {
                        view.showData(respHomeSearchUserId);
                        view.hideLoading();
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
    /**
     * Sorts newest first in place: a larger search time returns -1 and moves ahead, so times 500
     * and 900 end up ordered 900, 500.
     */
    private void sortBySearchTime(List<IDSearchEntity> data) {
        Collections.sort(data, new Comparator<IDSearchEntity>() {
            @Override
            public int compare(IDSearchEntity o1, IDSearchEntity o2) {
                if (o1.getSearchTime() > o2.getSearchTime()) {
                    return -1;
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * 加载搜索历史
     */
    public void loadSearchHistory() {
        Observable.create(new ObservableOnSubscribe<List<IDSearchEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<IDSearchEntity>> emitter) throws Exception {
                List<IDSearchEntity> data = DaoManager.getIdSearchDao().getAll();
                // A null or empty dao result becomes an empty list, so the emitter is never handed
                // null, which RxJava 2 rejects.
                if (CollectionUtils.isNullOrEmpty(data)) {
                    emitter.onNext(new ArrayList<IDSearchEntity>());
                } else {
                    emitter.onNext(data);
                }
                emitter.onComplete();
            }
        }).compose(RxSchedulers.<List<IDSearchEntity>>applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new Consumer<List<IDSearchEntity>>() {
                    @Override
                    public void accept(List<IDSearchEntity> resBeanList) throws Exception {
                        // An empty history only dismisses loading; showSearchHistory is not
                        // called, so the view keeps whatever it last showed.
                        if (CollectionUtils.isNullOrEmpty(resBeanList)) {
                            view.dismissLoading();
                        } else {
                            view.showSearchHistory(resBeanList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A read error is handled the same way as an empty history.
                        view.dismissLoading();
                    }
                });
    }

    /**
     * 存入本地数据库
     */
    public void recordSearch(final String searchContent, final List<IDSearchEntity> data) {

        // The caller's list is edited in place; an entry whose getYbbId matches searchContent gets
        // a new time, one more search and a re-sort, and its database row time is updated on the
        // calling thread.
        boolean isNew = true;
        for (IDSearchEntity bean : data) {
            if (TextUtils.equals(searchContent, bean.getYbbId())) {
                isNew = false;
                bean.setSearchTime((System.currentTimeMillis()));
                bean.setSearchTimes(bean.getSearchTimes() + 1);
                sortBySearchTime(data);
                DaoManager.getIdSearchDao().updateSearchTime(System.currentTimeMillis(), searchContent);
                // Only the first matching entry is updated.
                break;
            }
        }

        if (isNew) {
            // A new search is inserted off the main thread with a count of 1 and id type "1", then
            // added to the front of the caller's list on the main thread; for an empty list both
            // add calls put it in the same place.
            Observable.create(new ObservableOnSubscribe<IDSearchEntity>() {
                @Override
                public void subscribe(ObservableEmitter<IDSearchEntity> emitter) throws Exception {
                    final IDSearchEntity bean = new IDSearchEntity();
                    bean.setYbbId(searchContent);
                    bean.setSearchTime(System.currentTimeMillis());
                    bean.setIdType("1");
                    bean.setSearchTimes(1);
                    DaoManager.getIdSearchDao().insert(bean);
                    emitter.onNext(bean);
                    emitter.onComplete();
                }
            }).compose(RxSchedulers.<IDSearchEntity>applyIoMainSchedulers())
                    .subscribe(new Consumer<IDSearchEntity>() {
                        @Override
                        public void accept(IDSearchEntity bean) throws Exception {
                            if (data.isEmpty()) {
                                data.add(bean);
                            } else {
                                data.add(0, bean);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Insert errors are dropped, so the list simply gains no entry.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
        //刷新列表
        loadSearchHistory();
    }

}
