/*
 * Stores one configuration record: a row id, three generic text slots, content, an insert time, an
 * integer type and a version string. It is exposed only through plain getters and setters.
 */
package com.elnedex.yuebaobao.db.entity;

public class CommonConfigEntity {
    /**
     * _id and insertTime are boxed and start null, while type is a primitive that starts at 0. A
     * record that is never given a type therefore reads as type 0, and unboxing a null insertTime
     * throws NullPointerException.
     */
    private Long _id;
    private String common1;
    private String common2;
    private String common3;
    private String content;
    private Long insertTime;
    private int type;
    private String version;

    public String getCommon1() {
        return this.common1;
    }

    public String getCommon2() {
        return this.common2;
    }

    public String getCommon3() {
        return this.common3;
    }

    public String getContent() {
        return this.content;
    }

    public Long getInsertTime() {
        return this.insertTime;
    }

    public int getType() {
        return this.type;
    }

    public String getVersion() {
        return this.version;
    }

    public Long get_id() {
        return _id;
    }

    public void setCommon1(String common1) {
        this.common1 = common1;
    }

    public void setCommon2(String common2) {
        this.common2 = common2;
    }

    public void setCommon3(String common3) {
        this.common3 = common3;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInsertTime(Long insertTime) {
        this.insertTime = insertTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
