/*
 * Loads a paged list of users for the attached view. It uses the active-user endpoint when the
 * session's service flag equals "1" and the recommended-user endpoint otherwise. fetch sends the
 * type, the offset and the last server timestamp, and each success moves offset to the end of the
 * returned page so loadMore continues from there. reload clears only the offset. attachView must
 * run before fetch, because it sets both the view and the endpoint choice.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespActiveUserList;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.presenter.view.ActiveUserListView;

public class ActiveUserPresenter implements Presenter<ActiveUserListView> {

    private int type = 0;
    private ActiveUserListView view;
    private int offset;
    /**
     * Null until the first success; after that each request sends back the timestamp from the
     * previous response.
     */
    private Long timestamp;
    private boolean showActive;

    public void loadMore() {
        fetch();
    }

    public void reload() {
        offset = 0;
        fetch();
    }

    public void attachView(ActiveUserListView view) {
        this.view = view;
        showActive = TextUtils.equals(UserSession.getInstance().getIsService(), "1");
    }

    public void setType(int type) {
        this.type = type;
    }

    public void fetch() {
        (showActive ? (UserApi2.getActiveUserList(type, offset, timestamp))
                : UserApi2.getRecommendUserList(type, offset, timestamp))
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespActiveUserList>() {

                    @Override
                    public void onSuccess(RespActiveUserList resp) {
                        // A page starting at row 0 replaces the view's list; any other start is
                        // appended.
                        boolean isReset = resp.rowStart == 0;
                        // The same flag that chose the endpoint picks which list to count:
                        // rowStart 20 with 10 users gives offset 30 for the next loadMore.
                        offset = resp.rowStart + (showActive ? resp
                                .activeUserList : resp.recommendUserList).size();
                        timestamp = resp.timestamp;
                        view.showList(resp,isReset);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        // An offset of 0 means nothing has loaded since the last reload, so the
                        // full-load error is shown instead of the load-more error.
                        if (0 == offset) {
                            view.showLoadError();
                        } else {
                            view.showLoadMoreError();
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        if (0 == offset) {
                            view.showLoadError();
                        } else {
                            view.showLoadMoreError();
                        }
                    }
                });
    }
}
