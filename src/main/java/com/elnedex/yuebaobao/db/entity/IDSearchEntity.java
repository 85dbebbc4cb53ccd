/*
 * Records searches for a ybbId: its id type, a search count, a search type code and a search time.
 */
package com.elnedex.yuebaobao.db.entity;

public class IDSearchEntity {
    /**
     * id is a boxed Long that starts null, while searchTimes, searchType and searchTime are
     * primitives that start at 0.
     */
    private Long id;
    private String ybbId;
    private String idType;
    /**
     * This is a count kept by callers. Nothing here increments it; setSearchTimes simply
     * overwrites it.
     */
    private int searchTimes;
    private int searchType;
    private long searchTime;

    public IDSearchEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public String getIdType() {
        return this.idType;
    }

    public long getSearchTime() {
        return this.searchTime;
    }

    public int getSearchTimes() {
        return this.searchTimes;
    }

    public int getSearchType() {
        return this.searchType;
    }

    public String getYbbId() {
        return this.ybbId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public void setSearchTimes(int searchTimes) {
        this.searchTimes = searchTimes;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setYbbId(String ybbId) {
        this.ybbId = ybbId;
    }
}
