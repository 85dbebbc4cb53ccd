/*
 * Serializable entity for one video in a list, adding video, uploader and counter fields to the
 * BaseResponseEntity it extends. Counts, age, level and dimensions are ints and flags such as
 * isHeart or isAttention are Strings, so unset numbers read 0 and unset flags read null.
 */
package com.elnedex.yuebaobao.net.bean.entity;

import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

public class VideoListEntity extends BaseResponseEntity implements Serializable {
    
    public String isAttention;
    public String vedioId;
    public String vedioName;
    public String title;
    public String vedioImage;
    public String isHeart;
    public int heartNum;
    public String userId;
    public String nickName;
    public String headImg;
    public String sex;
    public int age;
    public String isService;
    public int rewardTotal;
    public int commentNum;
    public String isVeritified;
    public int costLevel;
    public long timeStamp;
    public String videoTagId;
    public int viewCount;
    public String serviceIcon;
    public int vedioHeight;
    public int vedioWidth;
    public List<VideoTagInfoEntity> vedioTagInfo;
    
    /**
     * Tag entries must also be Serializable, because Java serialization of the outer entity fails
     * at runtime on any element in vedioTagInfo that is not.
     */
    public static class VideoTagInfoEntity implements Serializable {
        public int tagColor;
        public String tagContent;

    }
}
