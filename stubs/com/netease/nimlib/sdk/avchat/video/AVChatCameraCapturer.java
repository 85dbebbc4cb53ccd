// Stand-in for the IM SDK's camera capturer (not served by any registry): asks the camera
// service how many cameras this device has.
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {
    public static boolean hasMultipleCameras() {
        return android.hardware.Camera.getNumberOfCameras() > 1;
    }
}
