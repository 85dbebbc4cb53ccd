/*
 * Holds red packet configuration; parse turns the JSON text in each redBagThemeInfo entry's
 * content into a RedpacketTheme in themeList.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.alibaba.fastjson.JSON;
import com.elnedex.yuebaobao.model.DiamondRedpacketConfigEntity;
import com.elnedex.yuebaobao.model.RedpacketTheme;

import java.util.ArrayList;
import java.util.List;

public class RespRedPackageConfig{
    public long adminServerNowTime;
    /**
     * 红包的配置信息。
     */
    public DiamondRedpacketConfigEntity redBagConfigInfo;

    public List<RedBagThemeInfoEntity> redBagThemeInfo;

    public static class RedBagThemeInfoEntity{

        public String themeId;
        public String title;
        public String content;
        public int sort_num;
        public String ios_or_android_or_both;
    }

    public List<RedpacketTheme> themeList;

    /**
     * Appends to an existing themeList, so a second call adds every theme again. Entries with null
     * content are skipped, and a malformed content string throws out of this method with earlier
     * themes already added. Order follows redBagThemeInfo, and sort_num is not used here.
     */
    public void parse() {
        if(themeList == null) {
            themeList = new ArrayList<>();
        }
        if (redBagThemeInfo != null) {
            for (RedBagThemeInfoEntity redBagThemeInfoEntity : redBagThemeInfo) {
                if (redBagThemeInfoEntity.content != null) {
                    RedpacketTheme theme = JSON.parseObject(redBagThemeInfoEntity.content, RedpacketTheme.class);
                    themeList.add(theme);
                }
            }
        }
    }
}
