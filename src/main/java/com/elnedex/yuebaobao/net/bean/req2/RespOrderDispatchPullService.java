/*
 * Data holder that pairs a service user, a room and an index with a list of service types.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.model.ServiceTypeEntity;

import java.util.List;

public class RespOrderDispatchPullService {

    public String serviceUserId;
    public int index;
    public String roomId;
    public List<ServiceTypeEntity> serviceList;
}
