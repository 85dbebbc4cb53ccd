package com.elnedex.yuebaobao.http;

/**
 * The backend's base address and the web pages built on it. The base address is a setting: the
 * Java system property "api.base.url", by default the backend on this machine. Page addresses keep
 * their ${...} placeholders for the callers to fill.
 */
public class AgreementUrls {

    private static final String BASE_URL_PROPERTY = "api.base.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    /**
     * Domain last found reachable by the domain checks; kept for reference, the base address
     * stays the configured one.
     */
    public static String httpDomain;
    public static String currentDomain;

    /**
     * The configured base address, always ending with "/".
     */
    public static String getOnlineBaseUrl() {
        // The property is read on every call, so changing it later affects all addresses built
        // afterwards.
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // getProperty's default covers only an unset property; a blank value needs this fallback.
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getTestBaseUrl() {
        // Test and download addresses share the configured base; no separate setting exists.
        return getOnlineBaseUrl();
    }

    public static String getDownloadBaseUrl() {
        return getOnlineBaseUrl();
    }

    /**
     * The base address without its trailing "/", for appending "/path".
     */
    public static String getWebBaseUrl() {
        String url = getOnlineBaseUrl();
        return url.substring(0, url.length() - 1);
    }

    public static String getImageBaseUrl() {
        return getWebBaseUrl() + "/file";
    }

    public static String getCdnBaseUrl() {
        // CDN and resource addresses are the image address, the base plus "/file".
        return getImageBaseUrl();
    }

    public static String getResourceBaseUrl() {
        return getImageBaseUrl();
    }

    private static String page(String path) {
        return getWebBaseUrl() + "/h5/" + path;
    }

    public static String getAgreementUrl() {
        return page("agreement.html");
    }

    public static String getUserAgreementUrl() {
        return page("userAgreement.html");
    }

    public static String getHelpUrl() {
        return page("help.html");
    }

    public static String getChatRoomRulesUrl() {
        return page("chatRoomRules.html");
    }

    public static String chatRoomDetailUrl() {
        return page("chatRoomDetail.html");
    }

    public static String getContributionExplainUrl() {
        return page("contributionExplain.html");
    }

    public static String getDiamondRedpacketInfoUrl() {
        return page("diamondRedpacketInfo.html");
    }

    public static String getIncomeHelpUrl() {
        return page("incomeHelp.html");
    }

    public static String getIncomeUrl() {
        return page("income.html");
    }

    public static String serviceUserUrl() {
        return page("avatarExample.html");
    }

    public static String getFriendShareUrl() {
        return page("friendShare.html");
    }

    public static String dynamicShareUrl() {
        return page("share/dynamic.html?dynamicId=${dynamicId}");
    }

    public static String getDynamicShareUrl() {
        return page("share/dynamic.html?dynamicId=${dynamicId}&userId=${userId}");
    }

    public static String getFamilyUrl() {
        return page("family.html?userId=${userId}&familyId=${familyId}");
    }

    public static String getMyLevelUrl() {
        return page("myLevel.html?userId=${userId}&appVersion=${appVersion}");
    }

    public static String getUserPageUrl() {
        return page("userPage.html?userId=${userId}");
    }

    public static String luckyDrawUrl() {
        return page("luckyDraw.html?userId=${userId}&roomId=${roomId}");
    }

    /**
     * Pay pages end with "from=" so the caller can append where the request comes from.
     */
    public static String getPayWebUrl() {
        return page("pay/recharge.html?orderId=${orderId}&from=");
    }

    public static String getWechatPayUrl() {
        return page("pay/wechat.html?orderId=${orderId}&from=");
    }

    public static String getWeChatMemberUrl() {
        return page("pay/member.html?orderId=${orderId}&from=");
    }
}
