/*
 * Wraps the PK time configuration list behind a getter and a setter that store and return the same
 * list, with no copy and no null check.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.ChatRoomPKConfig;

import java.util.List;

public class RespPKConfig {

    private List<ChatRoomPKConfig> pkTimeConfig;

    public List<ChatRoomPKConfig> getPkTimeConfig() {
        return pkTimeConfig;
    }

    public void setPkTimeConfig(List<ChatRoomPKConfig> pkTimeConfig) {
        this.pkTimeConfig = pkTimeConfig;
    }
}
