/*
 * Lists another user's dynamic posts. Each post has view, comment and heart counters, a heart
 * state, text and per-image info: name, id, open state, open count and price.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespOtherDynamicList {

    public List<DynamicListEntity> dynamicList;

    public static class DynamicListEntity extends BaseResponseEntity {

        /**
         * dynamicId : 174
         * commentCount : 0
         * viewCount : 13
         * heartCount : 0
         * dynamicImageInfo : [{"imageName":"2","imageId":"339","isOpen":"T","openCount":"1","price":"1"}]
         */

        public String dynamicId;
        public int commentCount;
        public int viewCount;
        public int heartCount;
        public List<DynamicImageInfoEntity> dynamicImageInfo;
        public String isHeart;
        public String content;
        public String userId;
        /**
         * firstHeart is a boolean that defaults to false. It is separate from the string isHeart
         * above.
         */
        public boolean firstHeart;

        public static class DynamicImageInfoEntity {
            /**
             * imageName : 2
             * imageId : 339
             * isOpen : T
             * openCount : 1
             * price : 1
             */

            public String imageName;
            public String imageId;
            /**
             * isOpen and openCount are strings, as the sample's T and 1 show, while price is an
             * int.
             */
            public String isOpen;
            public String openCount;
            public int price;

        }
    }
}
