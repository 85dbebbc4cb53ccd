/*
 * Ties an IM SDK message to the upload response for its file and to the local file path. The
 * fields are public and are also reached through getters and setters that only read or assign
 * them, with no checks.
 */
package com.elnedex.yuebaobao.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.net.bean.UploadFilesResponse;

public class ReportMessageBean {
    public IMMessage message;
    public UploadFilesResponse url;
    public String path;

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    public UploadFilesResponse getUrl() {
        return url;
    }

    public void setUrl(UploadFilesResponse url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
