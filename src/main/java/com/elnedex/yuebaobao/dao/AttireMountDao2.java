/*
 * Declares a single write that sets a stored status value for a dress id.
 */
package com.elnedex.yuebaobao.dao;

public interface AttireMountDao2 {
    void updateStatus(String dressId, String status);
}
