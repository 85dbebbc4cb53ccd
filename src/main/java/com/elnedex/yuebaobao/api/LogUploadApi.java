/*
 * Uploads a log entry. It wraps a file path and type in a request, stores the result of signParams
 * under the "log" tag in its signature field, and returns a Retrofit observable that posts it.
 */
package com.elnedex.yuebaobao.api;

import com.elnedex.yuebaobao.net.bean.req2.ReqApiLogUpload;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 上传日志
 */
public class LogUploadApi extends RetrofitProvider {

    public static Observable<BaseResponseEntity> uploadLog(String filePath, String type) {
        ReqApiLogUpload reqApiLogUpload = new ReqApiLogUpload();
        reqApiLogUpload.options.filePath = filePath;
        reqApiLogUpload.options.type = type;
        // Signed last, after filePath and type are set, so signParams sees the final option
        // values.
        reqApiLogUpload.options.signature = signParams("log",reqApiLogUpload.options);

        LogUploadService logUpLoadService = getCommonRetrofit().create(LogUploadService.class);
        return logUpLoadService.postLogUpload(reqApiLogUpload);
    }

    interface LogUploadService {
        @POST("/api/log/uploadLogFile")
        Observable<BaseResponseEntity> postLogUpload(@Body ReqApiLogUpload req);
    }
}
