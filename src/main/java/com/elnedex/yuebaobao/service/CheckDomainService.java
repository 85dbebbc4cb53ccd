/*
 * A scheduled job that checks whether the current API domain still works and, if not, switches to
 * a reachable backup. It first pings baidu.com through PingBaiduChecker. When that ping succeeds,
 * PingResultMapper fetches the home HTML. A reply that does not parse as JSON with a "common"
 * object sends control to loadDomainArray, which pings each stored domain and fetches a fresh
 * domain list from the first one that answers. Errors whose message points to a host, address or
 * HTTP 4xx failure start checkDomains, which runs the same ping loop on its own stream. Any list
 * received is stored by saveHttpDomains under "httpDomainArray", the key both loops read on the
 * next run.
 */
package com.elnedex.yuebaobao.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.api.ConfigApi;
import com.elnedex.yuebaobao.api.RetrofitProvider;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespHttpArray;
import com.elnedex.yuebaobao.net.util.PingUtil;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckDomainService extends JobService {
    @Override
    public boolean onStartJob(@Nullable JobParameters params) {
        checkAndPickDomain(params);
        // Returning true keeps the job open until jobFinished is called from the asynchronous work
        // started in checkAndPickDomain.
        return true;
    }

    @Override
    public boolean onStopJob(@Nullable JobParameters params) {
        // Returning false asks the scheduler not to retry a job it stopped early.
        return false;
    }

    /**
     * 有网络时先ping百度，再根据请求结果决定是否需要重新检测可用域名
     */
    private final void checkAndPickDomain(final JobParameters params) {
        // Without a network the ping and HTTP calls could only fail, so the job ends at once and
        // is not rescheduled.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            jobFinished(params, false);
            return;
        }

        // The ping runs on the io scheduler because PingUtil blocks. An emitted 1 (baidu.com
        // answered) becomes the home HTML request, and a 0 becomes the literal "ok".
        Observable.create(PingBaiduChecker.INSTANCE)
                .subscribeOn(RxSchedulers.ioScheduler())
                .flatMap(PingResultMapper.INSTANCE)
                .flatMap(new Function<String, Observable<RespHttpArray>>() {
                    @NotNull
                    @Override
                    public Observable<RespHttpArray> apply(@NotNull String s) {
                        Observable<RespHttpArray> observable;
                        // "ok" means the baidu.com ping failed, so no domain is tested and an
                        // empty result is passed on.
                        if (!TextUtils.equals(s, "ok")) {
                            try {
                                // If the home reply parses as a JSON object holding a "common"
                                // object, the current domain counts as working and an empty result
                                // is passed on. Any parse failure, for example an HTML error page,
                                // falls through to loadDomainArray to find another domain.
                                new JSONObject(s).getJSONObject("common");
                                observable = Observable.just(new RespHttpArray());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                observable = loadDomainArray();
                            }
                        } else {
                            observable = Observable.just(new RespHttpArray());
                        }
                        return observable;
                    }
                })
                .subscribeOn(RxSchedulers.ioScheduler())
                .observeOn(RxSchedulers.mainScheduler())
                .subscribe(new Consumer<RespHttpArray>() {
                    @Override
                    public final void accept(RespHttpArray respHttpArray) {
                        // saveHttpDomains stores a list only when it holds hosts, so the empty
                        // results above keep the previously saved list.
                        saveHttpDomains(respHttpArray);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        String message = throwable.getMessage();
                        boolean isNeedRetry;
                        // Messages that look like DNS, address or HTTP 400/401/403/404 failures,
                        // for example "Unable to resolve host ...", count as a broken domain and
                        // start a fresh domain check. Any other error, or a null message, just
                        // ends the job.
                        if (message != null && (message.contains("host") || message.contains("address")
                                || message.contains("invalid")
                                || message.contains("400") || message.contains("403")
                                || message.contains("401") || message.contains("404"))) {
                            isNeedRetry = true;
                        } else {
                            isNeedRetry = false;
                        }
                        if (isNeedRetry) {
                            // The domain check runs on its own, and the job ends once it is
                            // started.
                            runDomainCheck(CheckDomainService.this);
                            jobFinished(params, false);
                        } else {
                            jobFinished(params, false);
                        }
                    }
                });
    }

    /**
     * Builds the candidate list from the stored "httpDomainArray" value, or from the built-in list
     * when the stored value is empty or "[]". It pings "api.server." plus each name in order, and
     * on the first answer switches to that domain and returns the domain-list request. It returns
     * an empty result when the list is empty, when no domain answers, or when a ping throws
     * IOException.
     */
    private final Observable<RespHttpArray> loadDomainArray() {

        // Built-in fallback list, used when nothing usable has been stored under
        // "httpDomainArray".
        String defaultHosts = "[\"alpha.example\",\"bravo.example\",\"charlie.example\",\"delta.example\",\"echo.example\", \"foxtrot.example\"]";
        JSONArray array;
        try {
            ArrayList arrList = new ArrayList();
            AppPrefs engine = AppPrefs.getInstance(this);
            String hosts = engine.getString3("httpDomainArray", defaultHosts);

            // A stored list replaces the defaults only when it is non-empty and not "[]".
            if (!TextUtils.isEmpty(hosts) && !TextUtils.equals(hosts, "[]")) {
                defaultHosts = hosts;
            }

            String httpDomain;
            if (!TextUtils.isEmpty(defaultHosts)) {
                array = JSON.parseArray(defaultHosts);
                if (array == null || array.size() == 0) {
                    array = JSON.parseArray(defaultHosts);
                }
                Intrinsics.checkExpressionValueIsNotNull(array, "array");
                int i = 0;

                // Each entry is read as a string in array order, which is also the order in which
                // the domains are pinged.
                for (int size = array.size(); i < size; ++i) {
                    httpDomain = array.getString(i);
                    arrList.add(httpDomain);
                }
            }
            String domain;
            if (arrList.size() > 0) {
                Iterator iterator = arrList.iterator();

                while (iterator.hasNext()) {
                    domain = (String) iterator.next();
                    // The first domain in list order whose server answers wins; the domains after
                    // it are not pinged.
                    if (PingUtil.pingServer("api.server." + domain) == 1) {
                        // The provider is reset, the new domain is published in
                        // AgreementUrls.currentDomain and it is saved under "httpDomain", all
                        // before getDomainArray is called, so the fetch happens after the switch.
                        RetrofitProvider.reset();

                        httpDomain = domain;
                        AgreementUrls.currentDomain = httpDomain;
                        engine.putString("httpDomain", httpDomain);
                        Observable<RespHttpArray> domainArray = ConfigApi.getDomainArray();
                        Intrinsics.checkExpressionValueIsNotNull(domainArray, "ConfigApi.getDomainArray()");
                        return domainArray;
                    }
                }
            }
        } catch (IOException e) {
            // ping失败时返回空结果
        }
        Observable<RespHttpArray> emptyResult = Observable.just(new RespHttpArray());
        Intrinsics.checkExpressionValueIsNotNull(emptyResult, "Observable.just(RespHttpArray())");
        return emptyResult;
    }

    /**
     * 保存httpDomainArray
     *
     * @param httpDomainArray 域名数组
     */
    private final void saveHttpDomains(RespHttpArray httpDomainArray) {
        boolean isEmpty;
        // A null argument or a null or empty host list stores nothing, so a failed or empty fetch
        // never wipes domains saved earlier. Otherwise the hosts are written as a JSON string
        // under "httpDomainArray".
        if (httpDomainArray != null) {
            Collection hostList = httpDomainArray.hosts;
            if (hostList != null && !hostList.isEmpty()) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                JSONArray hosts = new JSONArray();
                if (!CollectionUtils.isNullOrEmpty(httpDomainArray.hosts)) {
                    hosts.addAll(httpDomainArray.hosts);
                }

                AppPrefs.getInstance(this.getBaseContext()).putString("httpDomainArray", hosts.toJSONString());
            }
        }

    }

    /**
     * 尝试重新检测域名
     *
     * @param service
     */
    private static final void runDomainCheck(CheckDomainService service) {
        // Static bridge through which the error callback in checkAndPickDomain starts checkDomains
        // on the given service.
        service.checkDomains();
    }

    /**
     * 保存获取到的域名数组
     *
     * @param service
     * @param domainArray 域名服务器，包含了多个备用域名
     */
    private static final void onDomainArrayReceived(CheckDomainService service, RespHttpArray domainArray) {
        // Static bridge through which the checkDomains subscriber hands its result to
        // saveHttpDomains.
        service.saveHttpDomains(domainArray);
    }

    // 依次ping备用域名，切换到第一个可用的域名后拉取最新的域名数组
    private final void checkDomains() {
        // Unlike loadDomainArray, this ping loop runs inside Observable.create on the computation
        // scheduler and reports its outcome as an integer: 1 after switching to the first domain
        // that answers, 0 when the list is empty. When the list has entries but none answers,
        // nothing is emitted and the stream only completes, so no fetch follows.
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public final void subscribe(@NotNull ObservableEmitter it) throws IOException {
                Intrinsics.checkParameterIsNotNull(it, "it");
                ArrayList domainList = new ArrayList();

                AppPrefs engine = AppPrefs.getInstance(CheckDomainService.this);
                String defaultHosts = "[\"alpha.example\",\"bravo.example\",\"charlie.example\",\"delta.example\",\"echo.example\", \"foxtrot.example\"]";
                String hosts = engine.getString3("httpDomainArray", defaultHosts);
                String httpDomain;
                if (!TextUtils.isEmpty(hosts) && !TextUtils.equals(hosts, "[]")) {
                    defaultHosts = hosts;
                }

                if (!TextUtils.isEmpty(defaultHosts)) {
                    JSONArray array = JSON.parseArray(defaultHosts);
                    if (array == null || array.size() == 0) {
                        array = JSON.parseArray(defaultHosts);
                    }

                    Intrinsics.checkExpressionValueIsNotNull(array, "array");
                    int i = 0;

                    for (int size = array.size(); i < size; ++i) {
                        domainList.add(array.getString(i));
                    }
                }

                String domain;
                if (domainList.size() > 0) {
                    Iterator iterator = domainList.iterator();

                    while (iterator.hasNext()) {
                        domain = (String) iterator.next();
                        // Same rule as loadDomainArray: "api.server." is prefixed to each name,
                        // and the first answer wins.
                        if (PingUtil.pingServer("api.server." + domain) == 1) {
                            RetrofitProvider.reset();
                            httpDomain = domain;
                            AgreementUrls.currentDomain = httpDomain;
                            engine.putString("httpDomain", httpDomain);
                            // The break stops at the first domain that answers, so at most one 1
                            // is emitted.
                            it.onNext(1);
                            break;
                        }
                    }
                } else {
                    it.onNext(0);
                }
                it.onComplete();
            }
        }).subscribeOn(RxSchedulers.computationScheduler())
                .flatMap(DomainArrayMapper.INSTANCE).compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespHttpArray>() {
                    @Override
                    public void onSuccess(@Nullable RespHttpArray domainArray) {
                        // The fetched list is saved the same way as in checkAndPickDomain; API and
                        // network errors are ignored, which leaves the stored list unchanged.
                        onDomainArrayReceived(CheckDomainService.this, domainArray);
                    }

                    @Override
                    public void onApiError(int i, @Nullable String s, @Nullable Object o) {

                    }

                    @Override
                    public void onNetError(@Nullable String s) {

                    }


                });
    }
}
