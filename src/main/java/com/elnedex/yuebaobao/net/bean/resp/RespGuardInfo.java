/*
 * Response holder wrapping an ArrayList of GuardGiftEntity models.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.GuardGiftEntity;

import java.util.ArrayList;

public class RespGuardInfo {
    public ArrayList<GuardGiftEntity> guardList;
}
