// Stand-in for the IM SDK's file attachment (not served by any registry): a file on this machine.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String displayName;

    public FileAttachment() {
    }

    public FileAttachment(File file, String displayName) {
        if (file != null) {
            this.path = file.getAbsolutePath();
            this.size = file.length();
        }
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return path;
    }

    public String getThumbPathForSave() {
        return path;
    }

    public String getUrl() {
        return path == null ? null : "file://" + path;
    }

    public long getSize() {
        return size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFileName() {
        return path == null ? null : new File(path).getName();
    }

    public String getExtension() {
        String name = getFileName();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    @Override
    public String toJson(boolean send) {
        return "{\"path\":\"" + (path == null ? "" : path.replace("\"", "\\\"")) + "\",\"size\":" + size + "}";
    }
}
