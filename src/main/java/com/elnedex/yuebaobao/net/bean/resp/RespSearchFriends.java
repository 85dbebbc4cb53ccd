package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 搜索好友的结果
 */
public class RespSearchFriends {
    public List<RespMyContactList.FriendEntity> list;
}
