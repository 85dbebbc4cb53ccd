/*
 * Holds one song's stored details: file path, owning list id, title, singer, album and album
 * image, duration, size, a latest marker and a play timestamp. Duration and size are kept as
 * strings, so any number formatting is left to the caller. Apart from the two public UI flags,
 * every value goes through plain getters and setters with no checks.
 */
package com.elnedex.yuebaobao.db.entity;

public class AllSongsEntity {
    /**
     * These flags are public and outside the constructor. Every new object starts with isChecked
     * false and isVisible true, whichever constructor is used.
     */
    public boolean isChecked;
    public boolean isVisible = true;
    private String album;//专辑
    private String albumImage;//专辑图片
    private String duration;//时长
    private String latest;
    /**
     * This is a boxed Long, so it may be null, unlike a primitive id.
     */
    private Long _id;
    private String location;//歌曲路径
    private String listId;
    private String name;//歌曲名称
    private String singer;//歌手名称
    private String size;//歌曲大小
    /**
     * This is boxed, so getPlayTimestamp returns null when it was never set, and unboxing that
     * result into a long throws NullPointerException.
     */
    private Long playTimestamp;//播放时间戳

    /**
     * The parameter order differs from the field order: size comes before album, albumImage and
     * latest. Positional callers must follow this signature, not the field list.
     */
    public AllSongsEntity(Long _id,String location,String listId,String name,String singer,String duration,String size,String album,
                          String albumImage,String latest,Long playTimestamp) {
        this._id = _id;
        this.location = location;
        this.listId = listId;
        this.name = name;//歌曲名称
        this.singer = singer;//歌手名称
        this.size = size;//歌曲大小
        this.album = album;//专辑
        this.albumImage = albumImage;//专辑图片
        this.duration = duration;//时长
        this.latest = latest;
        this.playTimestamp = playTimestamp;//播放时间戳
    }

    /**
     * Leaves every stored field null and the two flags at their defaults.
     */
    public AllSongsEntity() {
    }

    public String getAlbum() {
        return album;
    }

    public String getAlbumImage() {
        return this.albumImage;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getLatest() {
        return this.latest;
    }

    public String getListId() {
        return this.listId;
    }

    public String getLocation() {
        return this.location;
    }

    public String getName() {
        return this.name;
    }

    public Long getPlayTimestamp() {
        return this.playTimestamp;
    }

    public String getSinger() {
        return this.singer;
    }

    public String getSize() {
        return this.size;
    }

    public Long get_id() {
        return _id;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbumImage(String albumImage) {
        this.albumImage = albumImage;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLatest(String latest) {
        this.latest = latest;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayTimestamp(Long playTimestamp) {
        this.playTimestamp = playTimestamp;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
