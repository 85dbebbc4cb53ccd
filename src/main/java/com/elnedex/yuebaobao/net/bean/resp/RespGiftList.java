/*
 * Serializable gift catalogue grouped by category, with parse flattening it into one sorted list.
 * Each GiftListEntity group holds its gifts; parse walks the groups in order, stamps each kept
 * gift with its group's typeId, skips empty gift lists and null gifts, then sorts ascending by
 * giftSortNum.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RespGiftList implements Serializable {

    /**
     * A fixed version id lets serialized instances stay readable as long as the class shape stays
     * compatible.
     */
    private static final long serialVersionUID = 536871209L;

    public List<GiftListEntity> giftList;

    /**
     * Returns a new list every time, empty when giftList is null or empty. The gift objects are
     * the same instances held in giftList, so the typeId written below also changes those entries.
     */
    public List<GiftInfoEntity> parse() {
        if (CollectionUtils.isNullOrEmpty(giftList)) {
            return new ArrayList<>();
        }

        List<GiftInfoEntity> list = new ArrayList<>();
        for (GiftListEntity entity : giftList) {
            if (!CollectionUtils.isNullOrEmpty(entity.giftInfo)) {
                for (GiftInfoEntity info : entity.giftInfo) {
                    if (info != null) {
                        // Overwrites any typeId already on the gift with its group's id.
                        info.typeId = entity.typeId;
                        list.add(info);
                    }
                }
            }
        }
        
        // Collections.sort is stable, so gifts with equal giftSortNum keep their group order: gift
        // a (3) from group A, b (1) from B and c (1) from C collect as [a, b, c] and sort to [b,
        // c, a].
        Collections.sort(list, new Comparator<GiftInfoEntity>() {
            @Override
            public int compare(GiftInfoEntity giftInfoEntity, GiftInfoEntity t1) {
                // Integer.compare avoids the overflow that subtracting two large sort numbers
                // could cause.
                return Integer.compare(giftInfoEntity.giftSortNum, t1.giftSortNum);
            }
        });
        
        return list;
    }

    public static class GiftListEntity implements Serializable {
        public String typeId;
        public String typeName;
        public String typeIcon;
        public String isEverywhere;
        public int sortNum;
        /**
         * A null or empty list here adds nothing to the parse result.
         */
        public List<GiftInfoEntity> giftInfo;
    }

    public static class GiftInfoEntity implements Serializable {
        private static final long serialVersionUID = 536871018L;

        public String id;
        public String image;
        public String imageTypeIcon;
        public String imageIcon;
        public String name;
        public int price;
        public String animationName;
        public String animationUrl;
        public String animationMD5;
        public boolean isSelect;
        public String isMoney;
        public String typeId;//礼物二级分类id
        public long expireTime;//礼物到期时间
        public String isExpire;//礼物是否过期（0未过期 1过期）
        public String propId;
        public String propType;
        public String isRandom;
        public String wallId;
        public String descriptionId;
        public String propName;
        public int userGetMoney;
        public String amId;
        public int sendLevel;
        public boolean isStore;//礼物是否来自家族商店
        public String isContinue;//礼物是否支持赠送连发
        public int propNum;
        public int giftSortNum;//礼物排序


    }
}
