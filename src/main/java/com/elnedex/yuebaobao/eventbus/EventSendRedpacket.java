package com.elnedex.yuebaobao.eventbus;

/**
 * 发出了红包
 */
public class EventSendRedpacket {
    public String userId;
    public String region;
    public String themeId;
    public String themeName;

    /**
     * The arguments are stored as given; nulls are kept, not replaced.
     */
    public EventSendRedpacket(String userId, String region, String themeId, String themeName) {
        this.userId = userId;
        this.region = region;
        this.themeId = themeId;
        this.themeName = themeName;
    }
}
