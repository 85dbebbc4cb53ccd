/*
 * Result hook for RecordAudioPermission: onGranted gets a code, which every shown caller passes as
 * 0, and onDenied gets none.
 */
package com.elnedex.yuebaobao.util.permission;

public interface PermissionCallback {
    void onGranted(int code);
    void onDenied();
}
