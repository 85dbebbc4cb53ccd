/*
 * Backpack gift response that reuses the gift list's entity type, with a search time string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespBackpackGift extends BaseResponseEntity  {
    public List<RespGiftList.GiftInfoEntity> propList;
    public String searchTime;
}
