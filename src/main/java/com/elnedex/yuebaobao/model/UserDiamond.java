/*
 * A user's diamond balance, with both the user id and the amount held as strings.
 */
package com.elnedex.yuebaobao.model;

public class UserDiamond {
    /**
     * userId : 11
     * diamond : 20
     */

    public String userId;
    public String diamond;
}
