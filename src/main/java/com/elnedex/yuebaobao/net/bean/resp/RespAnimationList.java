/*
 * Animation catalogue response. It holds the mount animations, gift packages with their animation
 * data, the server's current time and a gift update version time, the last two as longs.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.AttireMountAnim;

import java.util.List;

public class RespAnimationList
    {

        public long adminServerNowTime;
        public List<AttireMountAnim> horseAnimationInfo;
        public List<PackageInfoEntity> packageInfo;
        public long giftUpdateVersionTime;

        public static class PackageInfoEntity {

            /**
             * An MD5 string kept alongside the animation URL and name of each package.
             */
            public String animationMD5;
            public String animationName;
            public String animationUrl;
            public String giftAnim;
            public int giftNum;
            public String id;
            public String image;
            public String name;
            public int price;
            public String screenshotIcon;
            public String wallId;
        }
    }
