/*
 * Serializable price option for a service, with ids, labels and the choice flag as strings and
 * orderPrice as the only int.
 */
package com.elnedex.yuebaobao.model;

import java.io.Serializable;

public class ServiceTimeEntity implements Serializable {

    public String servicePriceId;
    public String times;
    public String price;
    public String tagDesc;
    public String isChoose;
    public int orderPrice;
}
