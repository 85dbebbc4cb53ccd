/*
 * Event payload holding one chosen AllSongsEntity, which is null until assigned.
 */
package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.db.entity.AllSongsEntity;

/**
 * Description: 选择本地歌曲
 */
public class EventChooseLocalSong {
    public AllSongsEntity entity;
}
