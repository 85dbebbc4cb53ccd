/*
 * Holds rank data for type code 107: a RankItem with a label, a value and a string list, plus five
 * text fields that callers fill and read directly.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class RankMsg extends CustomAttachment {

    public RankItem item;
    public static class RankItem{
        public String label;
        public String value;
        public List<String> items;
    }

    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;

    public RankMsg() {
        super(107);
    }

    @Override
    protected JSONObject buildJson() {
        return null;
    }

    @Override
    protected void fromJson(JSONObject data) {

    }
}
