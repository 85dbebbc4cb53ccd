package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;

/**
 * Version check response. Every flag arrives as a string such as "0" or "1".
 */
public class RespUpdateVersion{

    public String isLatestVersion; //是否是最新版本对，  1:是， 0:否
    public String versionUpdatePopupFlag; //弹窗引导的间隔类型, 0: 每次都弹, 1: 每天一次
    public AndroidUpgradeMapEntity androidUpgradeMap;
    public static class AndroidUpgradeMapEntity implements Serializable {

        public String androidVersion; //	最新版本号	6
        public String upgradeUrl;
        public String title; //	最新版本描述	title
        public String description; //	最新版本描述	title
        /**
         * Per the note, "0" means forced update and "1" means optional, the reverse of
         * isLatestVersion.
         */
        public String isUpgradeMandatory; //	是否强制更新	0是 1否
    }

}
