/*
 * Response wrapping a list of ServiceTypeEntity items in palceOrderList.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.ServiceTypeEntity;

import java.util.List;

public class RespWriteOrderV2 {

    public List<ServiceTypeEntity> palceOrderList;
}
