/*
 * Uploads local files to OSS through the shared OssManager client obtained with "qc", and posts
 * picture-monitoring log requests through a Retrofit interface. Each upload builds an object key
 * from a NetConfig directory and generated name, chooses a bucket from the file extension, and
 * calls ossManager.upload, which returns a success flag. The work is wrapped in RxJava
 * observables, so nothing runs until subscription. Single-file methods return an observable for
 * the caller to schedule, while uploadFiles and uploadFileBatch subscribe themselves and report
 * through an UploadCallback.
 */
package com.elnedex.yuebaobao.api;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.elnedex.yuebaobao.network.OssManager;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.UploadAudioResponse;
import com.elnedex.yuebaobao.net.bean.UploadFileResponse;
import com.elnedex.yuebaobao.net.bean.UploadFilesResponse;
import com.elnedex.yuebaobao.net.bean.UploadImageResponse;
import com.elnedex.yuebaobao.net.bean.UploadVedioResponse;
import com.elnedex.yuebaobao.net.bean.req2.ReqMonitor;
import com.elnedex.yuebaobao.net.util.NetConfig;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class FileUploader extends RetrofitProvider {
    /**
     * oss上传文件集合，全部上传成功时回调onSuccess，否则回调onFailure
     */
    public static void uploadFiles(final ArrayList<String> paths, final UploadCallback callback) {
        uploadFileList(paths)
                .compose(RxSchedulers.<List<UploadFilesResponse>>applyIoMainSchedulers())
                .subscribe(new DisposableObserver<List<UploadFilesResponse>>() {
                    @Override
                    public void onNext(List<UploadFilesResponse> uploadFilesResponses) {
                        // uploadFileList adds an entry only for a successful upload, so equal
                        // sizes mean every path succeeded. For example, three paths with one
                        // failure give two entries and onFailure receives the two successes. An
                        // empty path list gives 0 == 0 and calls onSuccess with an empty list.
                        if (uploadFilesResponses.size() == paths.size()) {
                            callback.onSuccess(uploadFilesResponses);
                        } else {
                            callback.onFailure(uploadFilesResponses);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception thrown inside the map step ends here with an empty list.
                        // Because the whole list is emitted at once, results for files that did
                        // upload before the exception are lost.
                        callback.onFailure(new ArrayList<UploadFilesResponse>());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Retrofit service definition; the path is resolved against the base URL of the Retrofit
     * instance that getCommonRetrofit returns.
     */
    interface LogApi {
        @POST("/api/log/logPic")
        Observable<Object> postLog(@Body ReqMonitor request);
    }

    /**
     * 上报图片监控日志
     */
    public static Observable<Object> reportPicLog(String fromUserId, String toUserId, String picUrl, String picTime) {
        ReqMonitor request = new ReqMonitor();
        request.options.fromUserId = fromUserId;
        request.options.toUserId = toUserId;
        request.options.picUrl = picUrl;
        request.options.picTime = picTime;
        // The signature is computed only after all four fields are filled, because signParams
        // reads request.options. Setting a field after this line would leave the signature out of
        // step with the sent values.
        request.options.signature = signParams("log", request.options);

        // Returns a cold observable, so the request is sent only when a caller subscribes. No
        // scheduler is applied here.
        return getCommonRetrofit().create(LogApi.class).postLog(request);
    }

    /**
     * Uploads the paths one after another inside a single map call, then emits one list and
     * completes. Failed paths are left out rather than marked, which is why uploadFiles compares
     * sizes. Each entry stores only the generated name in imgHD, whatever the file type, without
     * the directory part of the key.
     */
    public static Observable<List<UploadFilesResponse>> uploadFileList(ArrayList<String> paths) {
        return Observable.just(paths).map(new Function<ArrayList<String>, List<UploadFilesResponse>>() {
            @Override
            public List<UploadFilesResponse> apply(ArrayList<String> paths) throws Exception {
                //创建连接
                OssManager ossManager = OssManager.getInstance();
                OSS oss = ossManager.getClient("qc");

                List<UploadFilesResponse> uploadFilesResponses = new ArrayList<>();
                for (String filePath : paths) {
                    String dirPath = NetConfig.createOSSFileDir();
                    String suffix = FileUtils.getFileExtension(filePath);
                    String fullName = NetConfig.createOSSFileName(suffix);
                    // The bucket is chosen from the extension, and the object key is dirPath +
                    // fullName. Only fullName is kept in the response.
                    boolean isSuccess = ossManager.upload(
                            oss,
                            NetConfig.getBucketName(suffix),
                            filePath,
                            dirPath + fullName
                    );

                    if (isSuccess) {
                        UploadFilesResponse response = new UploadFilesResponse();
                        response.fileLocalPath = filePath;
                        response.imgHD = fullName;
                        uploadFilesResponses.add(response);
                    }
                }
                return uploadFilesResponses;
            }
        });
    }

    public static Observable<UploadAudioResponse> uploadAudio(String audioFilePath) {
        // flatMap over Observable.just yields exactly one emission, and the upload runs on
        // whatever thread subscribes. A failed upload still emits a response with the audio URL
        // unset instead of signalling onError, so callers must check that field.
        return Observable.just(audioFilePath).flatMap(new Function<String, ObservableSource<UploadAudioResponse>>() {
            @Override
            public ObservableSource<UploadAudioResponse> apply(String s) throws Exception {
                UploadAudioResponse ossFileName = new UploadAudioResponse();

                OssManager ossManager = OssManager.getInstance();
                OSS oss = ossManager.getClient("qc");
                String dirPath = NetConfig.createOSSFileDir();
                String suffix = FileUtils.getFileExtension(s);
                // A path without an extension falls back to "aac" for both the bucket choice and
                // the generated name. The local file itself is not renamed.
                if (TextUtils.isEmpty(suffix)) {
                    suffix = "aac";
                }
                String fullName = NetConfig.createOSSFileName(suffix);
                boolean isSuccess = ossManager.upload(oss, NetConfig.getBucketName(suffix), s, dirPath + fullName);
                if (isSuccess) {
                    ossFileName.setAudioUrl(fullName);
                }

                return Observable.just(ossFileName);
            }
        });
    }

    /**
     * Uploads any file with "log" as the fallback extension. The generated name is stored in the
     * vedioUrl field of UploadFileResponse and stays unset when the upload fails.
     */
    public static Observable<UploadFileResponse> uploadLogFile(String audioFilePath) {
        return Observable.just(audioFilePath).flatMap(new Function<String, ObservableSource<UploadFileResponse>>() {
            @Override
            public ObservableSource<UploadFileResponse> apply(String s) throws Exception {
                UploadFileResponse ossFileName = new UploadFileResponse();

                OssManager ossManager = OssManager.getInstance();
                OSS oss = ossManager.getClient("qc");
                String dirPath = NetConfig.createOSSFileDir();
                String suffix = FileUtils.getFileExtension(s);
                if (TextUtils.isEmpty(suffix)) {
                    suffix = "log";
                }
                String fullName = NetConfig.createOSSFileName(suffix);
                boolean isSuccess = ossManager.upload(oss, NetConfig.getBucketName(suffix), s, dirPath + fullName);
                if (isSuccess) {
                    ossFileName.vedioUrl = fullName;
                }

                return Observable.just(ossFileName);
            }
        });
    }

    /**
     * Same flow as uploadAudio, with "jpg" as the fallback extension and the name stored through
     * setImgHD only on success.
     */
    public static Observable<UploadImageResponse> uploadImage(String imgPath) {
        return Observable.just(imgPath).flatMap(new Function<String, ObservableSource<UploadImageResponse>>() {
            @Override
            public ObservableSource<UploadImageResponse> apply(String s) throws Exception {
                UploadImageResponse ossFileName = new UploadImageResponse();

                OssManager ossManager = OssManager.getInstance();
                OSS oss = ossManager.getClient("qc");
                String dirPath = NetConfig.createOSSFileDir();
                String suffix = FileUtils.getFileExtension(s);
                if (TextUtils.isEmpty(suffix)) {
                    suffix = "jpg";
                }
                String fullName = NetConfig.createOSSFileName(suffix);
                boolean isSuccess = ossManager.upload(oss, NetConfig.getBucketName(suffix), s, dirPath + fullName);
                if (isSuccess) {
                    ossFileName.setImgHD(fullName);
                }

                return Observable.just(ossFileName);
            }
        });
    }

    /**
     * Same flow as uploadAudio, with "mp4" as the fallback extension and the name stored in
     * vedioUrl only on success.
     */
    public static Observable<UploadVedioResponse> uploadVideo(String imgPath) {
        return Observable.just(imgPath).flatMap(new Function<String, ObservableSource<UploadVedioResponse>>() {
            @Override
            public ObservableSource<UploadVedioResponse> apply(String s) throws Exception {
                UploadVedioResponse ossFileName = new UploadVedioResponse();

                OssManager ossManager = OssManager.getInstance();
                OSS oss = ossManager.getClient("qc");
                String dirPath = NetConfig.createOSSFileDir();
                String suffix = FileUtils.getFileExtension(s);
                if (TextUtils.isEmpty(suffix)) {
                    suffix = "mp4";
                }
                String fullName = NetConfig.createOSSFileName(suffix);
                boolean isSuccess = ossManager.upload(oss, NetConfig.getBucketName(suffix), s, dirPath + fullName);
                if (isSuccess) {
                    ossFileName.vedioUrl = fullName;
                }

                return Observable.just(ossFileName);
            }
        });
    }


    /**
     * 批量上传文件
     */
    public static void uploadFileBatch(final ArrayList<String> data, final UploadCallback call) {
        // The shared results list is filled by the onNext consumer and read by the completion
        // action. It belongs to this single call.
        final List<UploadFilesResponse> results = new ArrayList<>();

        Observable.fromIterable(data)
                .flatMap(new Function<String, ObservableSource<UploadFilesResponse>>() {
                    @Override
                    public ObservableSource<UploadFilesResponse> apply(String s) throws Exception {
                        String suffix = FileUtils.getFileExtension(s);
                        OssManager ossManager = OssManager.getInstance();
                        OSS oss = ossManager.getClient("qc");
                        String dirPath = NetConfig.createOSSFileDir();
                        String fullName = NetConfig.createOSSFileName(suffix);
                        boolean isSuccess = ossManager.upload(oss, NetConfig.getBucketName(suffix), s, dirPath + fullName);
                        UploadFilesResponse response = new UploadFilesResponse();
                        response.tag = s;
                        if (isSuccess) {
                            response.fileUrl = fullName;
                        }
                        return Observable.just(response);
                    }
                })
                .compose(RxSchedulers.<UploadFilesResponse>applyComputationMainSchedulers())
                .subscribe(new Consumer<UploadFilesResponse>() {
                    @Override
                    public void accept(UploadFilesResponse files) throws Exception {

                        results.add(files);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error is only logged. The completion action then never runs, so the
                        // caller gets neither onSuccess nor onFailure.
                        LogHelper.logError("抛出异常");
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                        // If the counts differ, neither callback fires.
                        if (results.size() == data.size()) {
                            boolean isSuccess = true;
                            for (UploadFilesResponse response : results) {
                                // A response counts as failed only when all four name fields are
                                // empty. This method sets only fileUrl, so fileUrl decides. For
                                // example, with two paths where the second upload fails, the
                                // second response carries only its tag, isSuccess becomes false,
                                // and onFailure receives both responses.
                                if (TextUtils.isEmpty(response.imgHD) && TextUtils.isEmpty(response.vedioUrl) && TextUtils.isEmpty(response.fileUrl) && TextUtils.isEmpty(response.audioUrl)) {
                                    isSuccess = false;
                                }
                            }

                            if (isSuccess) {
                                call.onSuccess(results);
                            } else {
                                call.onFailure(results);
                            }
                        }
                    }
                });

    }

    /**
     * The list given to onFailure means different things by caller. From uploadFiles it holds only
     * the successful uploads, or is empty after an error. From uploadFileBatch it holds one tagged
     * response per path.
     */
    public interface UploadCallback {
        void onSuccess(List<UploadFilesResponse> fileNames);

        void onFailure(List<UploadFilesResponse> fileNames);
    }
}
