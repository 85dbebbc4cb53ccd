/*
 * Serializable holder of a lucky-bag tier's type and price and of its top prize's image, name and
 * price, all kept as strings.
 */
package com.elnedex.yuebaobao.model;

import java.io.Serializable;

public class LuckyBagEntity2 implements Serializable {

    public String type;
    public String price;
    public String bigPrizeImage;
    public String bigPrizeName;
    public String bigPrizePrice;

}
