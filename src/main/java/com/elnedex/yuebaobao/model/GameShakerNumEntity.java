/*
 * Wraps the participant count as a nullable Integer, so callers must check it before unboxing.
 */
package com.elnedex.yuebaobao.model;

public class GameShakerNumEntity {
    /** 餃子参与人数 */
    public Integer num;
}
