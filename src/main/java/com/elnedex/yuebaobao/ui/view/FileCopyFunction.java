package com.elnedex.yuebaobao.ui.view;

import e.a.e0.n;

import java.io.File;

/**
 * 交给 ProfileAudioView 处理源文件、目标文件和响应体，然后返回目标文件
 */
public final class FileCopyFunction implements n {
    private final File sourceFile;
    private final File targetFile;

    public FileCopyFunction(File sourceFile, File targetFile) {
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
    }

    @Override
    public final Object a(Object it) throws Exception {
        File sourceFile = this.sourceFile;
        File targetFile = this.targetFile;
        ProfileAudioView.access$9800(sourceFile, targetFile, (h.d0) it);
        return targetFile;
    }
}
