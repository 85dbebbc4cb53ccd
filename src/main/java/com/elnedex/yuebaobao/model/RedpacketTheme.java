/*
 * Describes a red-packet theme and builds its image URLs. Each image path is URL + id + "/" + name
 * + ".png", where name is usually one of the NAME_ constants. The relative path goes to
 * ImageUrlUtils.resolveUrl with the SIZE_400 style. The colour fields are kept as strings.
 */
package com.elnedex.yuebaobao.model;

import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.io.Serializable;

public class RedpacketTheme implements Serializable{
    public static String URL="redbag/theme/";
    //传递的
    public static String NAME_BGIMAGE="bgImage";//背景
    public static String NAME_COVERIMAGE="coverImage";//红包封面
    public static String NAME_SCOVERIMAGE="sCoverImage";//红包小封面
    public static String NAME_BACKIMAGE="backImage";//返回
    public static String NAME_QUESTIONIMAGE="questionImage";//问号
    //写死的
    public static String NAME_DETAILSIMAGE="detailImage";//红包详情
    public static String NAME_NEXTIMAGE="nextImage";//下一个红包

    public static String NAME_OPENBTNIMAGE="openBtnImage";//红包打开按钮

    /**
     * Example: id "7" with NAME_BGIMAGE gives the relative path redbag/theme/7/bgImage.png, which
     * resolveUrl then resolves.
     */
    public static String getImageUrl(String id,String name){
        return ImageUrlUtils.resolveUrl(URL+id+"/"+name+".png", ImageStyle.SIZE_400);
    }

    public static String getImageUrlSmall(String id,String name){
        return ImageUrlUtils.resolveUrl(URL+id+"/"+name+".png", ImageStyle.SIZE_400);
    }

    public String themeId;
    public String themeName;
    public String wishText;
    public String moneyColor;
    public String pinColor;
    public String tipColor;
    public String nickColor;
}
