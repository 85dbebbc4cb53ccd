/*
 * Emoji response extending BaseResponseEntity: a list of labelled groups, each holding its own
 * list of expression entries. Price, level, counts and flags are all strings, so numeric use needs
 * parsing.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespGetEmoji extends BaseResponseEntity {
    public List<ExpressionInfoListEntity> expressionInfoList;

    public static class ExpressionInfoListEntity {
        public String labelId;
        public String labelName;
        public String typeIcon;
        public List<ExpressionInfoEntity> expressionInfo;
    }

    public static class ExpressionInfoEntity {
        public String id;
        public String name;
        public String image;
        public String price;
        public String sendLevel;
        public String sendType;
        public String isSpecial;
        public String exNum;
        public String exMax;
        public String isMoney;
    }
}
