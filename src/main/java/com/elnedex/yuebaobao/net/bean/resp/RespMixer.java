package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 请求混音列表
 */
public class RespMixer {

    /**
     * list : [{"equalization":"auditorium","status":"1","insdt":1504933696000,"name":"主持人","id":"d7271f8b-8e9f-4021-a019-cf5ebf956c07","pitch":"bright_boy","upddt":1504933696000,"reverb":"dmg"}]
     */

    public List<AudioThemeBean> list;
    public List<AudioThemeBean> getList() {
        return list;
    }
    public void setList(List<AudioThemeBean> list) {
        this.list = list;
    }


    public static class AudioThemeBean {
        /**
         * equalization : auditorium
         * status : 1
         * insdt : 1504933696000
         * name : 主持人
         * id : d7271f8b-8e9f-4021-a019-cf5ebf956c07
         * pitch : bright_boy
         * upddt : 1504933696000
         * reverb : dmg
         */

        public String equalization; //均衡器
        public String status; // 状态
        /**
         * Times are milliseconds since the epoch, e.g. 1504933696000.
         */
        public long insdt; // 插入时间
        public String name; // 主播各种名字
        public String id;
        public String pitch; // 主播声音
        public long upddt; // 更新时间
        public String reverb; // 各种混响

        /**
         * Client-side selection state, not filled from the response.
         */
        public boolean isSelect;
    }
}
