// Stand-in for the IM SDK's call manager (not served by any registry): no call media here, so a
// snapshot has nothing to capture.
package com.netease.nimlib.sdk.avchat;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** Returns false: no video frame is held for the account. */
    public boolean takeSnapshot(String account) {
        return false;
    }
}
