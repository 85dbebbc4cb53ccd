/*
 * Holds a page of songs plus price options. parse(configEntity) gives every SongListBean an
 * orderTimes string, built from the config's click_num template with ${num} replaced by that
 * song's num.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RespSongListSetup {

    public List<SongListBean> songList;
    public boolean isLastPage;
    public String songDesc;
    public String status;
    public List<SongPrice> songPriceId;

    public RespSongListSetup() {

    }

    /**
     * A null songList becomes empty and the method returns; a null config returns with nothing
     * filled. In every case it returns this.
     */
    public RespSongListSetup parse(RespAppInit.ChatRoomConfigEntity configEntity) {
        if (this.songList == null) {
            this.songList = new ArrayList<>();
            return this;
        }

        if (configEntity == null) {
            return this;
        }
        configEntity.parse();

        for (SongListBean songListBean : this.songList) {
            songListBean.orderTimes = configEntity.songOptionsValue.click_num;
            if (!TextUtils.isEmpty(songListBean.orderTimes) && songListBean.orderTimes.contains("${num}")) {
                // Example: template "${num}" with num 12 gives "12"; a template without the
                // placeholder is copied unchanged.
                songListBean.orderTimes = songListBean.orderTimes.replace("${num}", "" + songListBean.num);
            }
        }
        return this;
    }

    /**
     * isSelect is text, not a boolean.
     */
    public static class SongPrice {
        public String price;
        public String name;
        public String id;
        public String image;
        public String isSelect;
    }

    public static class SongListBean implements Serializable {
        public String songId;
        /**
         * 歌名
         */
        public String songName = "";
        /**
         * 歌手名
         */
        public String singer;
        /**
         * 点歌次数
         */
        public int num;
        /**
         * 投票id
         */
        public String giftId;
        /**
         * 票数
         */
        public int price;
        /**
         * 票名
         */
        public String giftName;
        /**
         * parse() neither sets nor reads editing.
         */
        public boolean editing;
        /**
         * 点歌次数（格式过后的）
         */
        public String orderTimes;
    }
}
