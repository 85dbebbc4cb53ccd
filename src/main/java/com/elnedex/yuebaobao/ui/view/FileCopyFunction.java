/*
 * An RxJava mapping step that turns a downloaded ResponseBody into a File. apply passes the two
 * stored files and the body to ProfileAudioView.saveToFile, then emits the target file so later
 * operators receive where the data was saved.
 */
package com.elnedex.yuebaobao.ui.view;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import java.io.File;

/**
 * 交给 ProfileAudioView 处理源文件、目标文件和响应体，然后返回目标文件
 */
public final class FileCopyFunction implements Function<ResponseBody, File> {
    private final File sourceFile;
    private final File targetFile;

    public FileCopyFunction(File sourceFile, File targetFile) {
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
    }

    /**
     * Any exception thrown by saveToFile propagates out of apply, and RxJava delivers it as
     * onError instead of a file.
     */
    @Override
    public final File apply(ResponseBody it) throws Exception {
        File sourceFile = this.sourceFile;
        File targetFile = this.targetFile;
        ProfileAudioView.saveToFile(sourceFile, targetFile, it);
        return targetFile;
    }
}
