/*
 * Serializable service type holding two lists of ServiceTimeEntity, name, unit and icon strings,
 * and a selection flag.
 */
package com.elnedex.yuebaobao.model;

import java.io.Serializable;
import java.util.List;

public class ServiceTypeEntity implements Serializable {

    public List<ServiceTimeEntity> price;
    public List<ServiceTimeEntity> serviceTime;
    public String type;
    public String serviceId;
    public String isVoucher;
    public String serviceName;
    public String serviceUnit;
    public String serviceIcon;
    public String serviceShadeIcon;
    public boolean isSelect;
    public String serviceWaitingIcon;
    /**
     * Defaults to 1.0f when the incoming data assigns no value.
     */
    public float discount = 1.0f;
}
