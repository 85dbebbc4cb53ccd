/*
 * Supplies the common block that every request subclass carries. Each new entity builds a
 * CommonInfo, which in turn builds a DeviceInfo. Their field initialisers read the user id,
 * channel, app scheme, SDK level, MAC address and device id once, at construction time. A later
 * change to the user or device is not seen by an existing entity unless its fields are assigned
 * again.
 */
package com.elnedex.yuebaobao.net.bean.req;

import android.os.Build;

import com.elnedex.yuebaobao.api.DeviceIdProvider;
import com.elnedex.yuebaobao.net.util.NetConfig;
import com.elnedex.yuebaobao.net.util.NetworkUtil;
import com.elnedex.yuebaobao.util.AppUtils;

public class BaseReqEntity {
    /** user information **/
    public CommonInfo common = new CommonInfo();

    /**
     * token starts as an empty string and appVersion and deviceGroupId are fixed literals. The
     * other fields are read from helper classes each time a CommonInfo is created, so creating one
     * runs all those lookups.
     */
    public static class CommonInfo {

        /**
         * 用户token
         */
        public String token = "";
        /**
         * 用户id
         */
        public String userId = DeviceIdProvider.getUserId();
        /**
         * appVersion : appVersion
         */
        public String appVersion = "3.7.5";
        /**
         * deviceGroupId : deviceGroupId
         */
        public String deviceGroupId = "android";
        /**
         * channelId : channelId
         */
        public String channelId = AppUtils.getChannel(null);
        /**
         * systemVersion : systemVersion
         */
        public String systemVersion = Build.VERSION.SDK_INT + "";
        /**
         * project id
         */
        public String projectId = AppUtils.getAppScheme();
        /**
         * device {}
         */

        public DeviceInfo device = new DeviceInfo();
    }

    /**
     * Each DeviceInfo calls NetworkUtil with the context held by NetConfig, so building any
     * request entity depends on that context being set up first. udid joins manufacturer and model
     * with an underscore, so it is the same on every device of one model.
     */
    public static class DeviceInfo {
        /**
         * deviceInfo : mac
         */
        public String mac = NetworkUtil.getMacAddress(NetConfig.getContext());
        /**
         * deviceInfo : deviceId
         */
        public String deviceId = DeviceIdProvider.getDeviceId();
        /**
         * deviceInfo : udid
         */
        public String udid = Build.MANUFACTURER + "_" + Build.MODEL;
    }

}
