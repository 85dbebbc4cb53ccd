package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;

/**
 * Serializable, so it can be passed between screens. Filled from the songOptions JSON in
 * RespAppInit, so field names must match the JSON keys exactly.
 */
public class ChatRoomSongListConfig implements Serializable{
    /**
     * Snake_case names mirror the JSON keys; renaming a field stops it being filled.
     */
    public String list_title;   //列表标题
    public String list_desc;   //内容描述
    public String list_right;   //右按钮名称
    public String list_btn_1;   //左按钮名称   欲点歌曲
    public String list_btn_2;   //右按钮名称
    public String page_name;   //页面名称
    public String page_img;   //金额背景图
    public String page_img_small; //右上角 小标签底图
    public String page_btn_img; //去购买 按钮图片
    public String page_btn_img_user; //去购买 按钮图片
    public String diamond_title_user; //分享到显示  ，就是你多少钻石不足   毽子点歌
    public String page_desc;   //页面描述
    /**
     * Price is kept as text, so any arithmetic must parse it first.
     */
    public String song_price;   //点歌单价
    public String actionSongText; // 点歌扣除 金币文案
    public String actionText; // 游戏按钮文案
    public String singer;   //歌手
    public String song_name;   //歌曲名
    public String title;   //页面标题
    public String title_right;   //页面标题 右按钮标题
    public String title_right_close;   //页面标题 右按钮(禁止)标题
    public String update_song;   //更新歌曲提示
    public String please_song_price;   //选择价格提示语
    public String please_add_singer;   //添加歌手提示
    public String please_add_song_name;   //添加歌曲名提示
    public String song_list_user;   //主持人默认页 歌曲下面的对应价格
    public String singing_user;   //当前演唱
    public String click_btn_user;   //点歌按钮
    public String click_song_user;   //优先插播歌曲
    public String click_song_right_user;   //歌曲列表(音浪)
    public String my_click_song_user;   //我点过的歌
    public String who_click_song_user;   // 你点过的歌
    public String add_item;   //主持人优先播放
    public String already_click_song_user;   //已点歌曲(右上角)
    public String already_click_song_right_user;   //已点歌曲(右上角)  的音浪 要点歌显示
    public String add_song;   //添加歌曲
    /**
     * Address of the H5 page that explains song requests, taken from config.
     */
    public String song_desc_url;   //点歌H5地址
    public String song_desc;   //点歌说明
    public String click_num;   //点歌
    public String chat_room_song_del;   //已点歌曲  删除
}
