package com.elnedex.yuebaobao.db.entity;

/**
 * 最近播放的本地歌曲，按文件位置 location 唯一（表 RecentSongsEntity）
 */
public class RecentSongsEntity {
    /**
     * The id is a boxed Long, so it stays null until a value is set.
     */
    private Long _id;
    private String location;
    private String listId;
    private String name;
    private String singer;
    /**
     * duration and size are held as text, not numbers. Nothing here checks their format, so
     * callers must parse them and handle bad or empty values.
     */
    private String duration;
    private String size;
    private String album;
    private String albumImage;
    /**
     * latest is a plain string. This class gives it no fixed set of values.
     */
    private String latest;
    /**
     * The timestamp is boxed and null until set. Code that compares or sorts by it must check for
     * null before unboxing, or it will throw NullPointerException.
     */
    private Long playTimestamp;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getAlbumImage() {
        return albumImage;
    }

    public void setAlbumImage(String albumImage) {
        this.albumImage = albumImage;
    }

    public String getLatest() {
        return latest;
    }

    public void setLatest(String latest) {
        this.latest = latest;
    }

    public Long getPlayTimestamp() {
        return playTimestamp;
    }

    public void setPlayTimestamp(Long playTimestamp) {
        this.playTimestamp = playTimestamp;
    }
}
