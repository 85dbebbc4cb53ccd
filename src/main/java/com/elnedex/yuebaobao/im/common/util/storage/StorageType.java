package com.elnedex.yuebaobao.im.common.util.storage;

/**
 * Kinds of media files, each kept in its own folder under the app's media storage.
 */
public enum StorageType {
    TYPE_TEMP("temp/"),
    TYPE_VIDEO("video/");

    private final String folder;

    StorageType(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }
}
