/*
 * Carries a ranking list of UserDiamond entries, stored under the JSON key "oilDiamond" even
 * though the field is named oilDiamondList.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.model.UserDiamond;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import java.util.List;

/**
 * 榜单
 */
public class OilDiamondMessage extends CustomAttachment {

    public List<UserDiamond> oilDiamondList;

    public OilDiamondMessage() {
        super(44);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("oilDiamond", oilDiamondList);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        // The list is read back as a string and parsed into UserDiamond objects; a missing key
        // leaves the field null.
        oilDiamondList = JSON.parseArray(data.getString("oilDiamond"), UserDiamond.class);
    }
}
