/*
 * Holds a list of guide entries, null until assigned, and extends no base class.
 */
package com.elnedex.yuebaobao.net.bean.req;

import com.elnedex.yuebaobao.net.bean.resp.RespServiceApplyItem;

import java.util.List;

public class RespProfileAudioGuide  {

    public List<RespServiceApplyItem.Guide> guideList;
}
