/*
 * Holds one page of song requests and fills each item's display strings from chat room config
 * templates. parse(configEntity) first calls configEntity.parse(). It then picks templates from
 * songOptionsValue for every SongListOrderItemBean and substitutes ${nickName}, ${num} and
 * ${giftName} with that item's own values.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.text.TextUtils;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.net.bean.req.SongListOrderItemBean;

import java.util.ArrayList;
import java.util.List;

public class RespSongListOrder {


    /**
     * 点歌总数
     */
    public int chooseSongTotal;
    /**
     * 单
     */
    public List<SongListOrderItemBean> chooseSongList;
    public boolean isLastPage;


    public RespSongListOrder() {

    }

    /**
     * A null list becomes an empty list and the method returns at once; a null config returns with
     * no strings filled. The result is this, so calls can be chained.
     */
    public RespSongListOrder parse(RespAppInit.ChatRoomConfigEntity configEntity) {
        if (this.chooseSongList == null) {
            this.chooseSongList = new ArrayList<>();
            return this;
        }

        if (configEntity == null) {
            return this;
        }
        // Runs before the loop reads any songOptionsValue template.
        configEntity.parse();

        for (SongListOrderItemBean bean : this.chooseSongList) {
            // Items whose userId equals the session user take the my_click_song_user template; all
            // others take list_desc.
            bean.u_who_order = TextUtils.equals(UserSession.getInstance().getUserId(), bean.userId) ? configEntity.songOptionsValue.my_click_song_user : configEntity.songOptionsValue.list_desc;
            if (!TextUtils.isEmpty(bean.u_who_order) && bean.u_who_order.contains("${nickName}")) {
                bean.u_who_order = bean.u_who_order.replace("${nickName}", bean.nickName);
            }

            bean.u_orderTimes = configEntity.songOptionsValue.click_num;
            if (!TextUtils.isEmpty(bean.u_orderTimes) && bean.u_orderTimes.contains("${num}")) {
                // Example: a click_num template "x${num}" with num 3 becomes "x3".
                bean.u_orderTimes = bean.u_orderTimes.replace("${num}", "" + bean.num);
            }

            bean.u_orderDesc = configEntity.songOptionsValue.song_list_user;
            if (!TextUtils.isEmpty(bean.u_orderDesc) && bean.u_orderDesc.contains("${giftName}")) {
                bean.u_orderDesc = bean.u_orderDesc.replace("${giftName}", bean.giftName);
            }

            bean.u_2_order = configEntity.songOptionsValue.click_btn_user;

            // s_who_order always uses list_desc, whoever placed the order.
            bean.s_who_order = configEntity.songOptionsValue.list_desc;
            if (!TextUtils.isEmpty(bean.s_who_order) && bean.s_who_order.contains("${nickName}")) {
                bean.s_who_order = bean.s_who_order.replace("${nickName}", bean.nickName);
            }

            bean.s_2_do = configEntity.songOptionsValue.list_btn_1;
            bean.s_2_finish = configEntity.songOptionsValue.list_btn_2;
        }

        return this;
    }
}
