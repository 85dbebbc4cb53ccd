/*
 * Holds the login-page configuration in two parts: a CommonBean with desc, reset and status
 * strings, and an OptionsBean with per-platform version strings, a default-check flag, help-link
 * type and URL, and an int server time. Both parts are plain accessor beans, and no method here
 * interprets or validates any value.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 响应：登录页配置
 */
public class RespLoginPageConfig {
    /**
     * Both parts start as null and stay null until setCommon or setOptions runs, so callers
     * reading getCommon() or getOptions() must allow for null.
     */
    private CommonBean common;
    private OptionsBean options;
    
    public CommonBean getCommon() {
        return common;
    }
    
    public OptionsBean getOptions() {
        return options;
    }
    
    public void setCommon(CommonBean common) {
        this.common = common;
    }
    
    public void setOptions(OptionsBean options) {
        this.options = options;
    }
    
    /**
     * 服务器返回字段
     */
    public static class OptionsBean {
        /**
         * android : 1.6.0
         * ios : 1.6.0
         * isDefaultCheck : 0
         * linkHelpType : 1
         */
        
        private int adminServerNowTime;
        /**
         * Version values such as 1.6.0 are Strings; compare them part by part as numbers, since
         * String.compareTo puts "1.10.0" before "1.6.0".
         */
        private String android;
        private String ios;
        private String isDefaultCheck;
        private String linkHelpType;
        private String linkUrl;
        
        public int getAdminServerNowTime() {
            return adminServerNowTime;
        }
        
        public String getAndroid() {
            return android;
        }
        
        public String getIos() {
            return ios;
        }
        
        public String getIsDefaultCheck() {
            return isDefaultCheck;
        }
        
        public String getLinkHelpType() {
            return linkHelpType;
        }
        
        public String getLinkUrl() {
            return linkUrl;
        }
        
        public void setAdminServerNowTime(int adminServerNowTime) {
            this.adminServerNowTime = adminServerNowTime;
        }
        
        public void setAndroid(String android) {
            this.android = android;
        }
        
        public void setIos(String ios) {
            this.ios = ios;
        }
        
        public void setIsDefaultCheck(String isDefaultCheck) {
            this.isDefaultCheck = isDefaultCheck;
        }
        
        public void setLinkHelpType(String linkHelpType) {
            this.linkHelpType = linkHelpType;
        }
        
        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
        
        /**
         * An explicit empty constructor, equivalent to the implicit one CommonBean gets, so both
         * nested classes can be created with new.
         */
        public OptionsBean() {
        }
    }
    
    /**
     * 服务器返回字段
     */
    public static class CommonBean {
        /**
         * desc :
         * reset : 0
         * status : 0
         */
        private String desc;
        /**
         * reset and status are Strings like "0" in the sample, so checks against them compare
         * text, not numbers.
         */
        private String reset;
        private String status;
        
        public String getDesc() {
            return desc;
        }
        
        public String getReset() {
            return reset;
        }
        
        public String getStatus() {
            return status;
        }
        
        public void setDesc(String desc) {
            this.desc = desc;
        }
        
        public void setReset(String reset) {
            this.reset = reset;
        }
        
        public void setStatus(String status) {
            this.status = status;
        }
    }
    
}
