package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 房间停车场（入场座驾）列表
 */
public class RespParkingList {
    public List<ListEntity> list;

    public static class ListEntity {
        private String id;
        private String nickName;
        private String headImg;
        private String img;
        private int costLevel;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getImg() {
            return img;
        }

        public int getCostLevel() {
            return costLevel;
        }
    }
}
