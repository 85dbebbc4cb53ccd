/*
 * Downloads a file from any absolute URL as a streamed raw body through the NO_CER Retrofit. @Url
 * overrides that Retrofit's base URL, and @Streaming leaves the body unbuffered, so the caller
 * must read and close it.
 */
package com.elnedex.yuebaobao.api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 下载相关的Api
 */
public class FileDownloadApi extends RetrofitProvider {

    /**
     * 下载文件
     */
    public static Observable<ResponseBody> downloadFile(String strUrl) {
        return getNoCerRetrofit().create(FileDownloadService.class).downloadStream(strUrl);
    }


    interface FileDownloadService {

        /**
         * 以流的方式下载文件
         */
        @GET
        @Streaming
        Observable<ResponseBody> downloadStream(@Url String strUrl);
    }
}
