/*
 * Holds the microphone seat list; each Microphone pairs a key with a seat number and a display
 * label.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespMicrophone {
    /**
     * microphoneList : [{"eachKey":"xxxxx","seatNum":"1","eachContent":"主持人"},{"eachKey":"xxxxx","seatNum":"1","eachContent":"主持人"},{"eachKey":"xxxxx","seatNum":"1","eachContent":"主持人"},{"eachKey":"xxxxx","seatNum":"1","eachContent":"主持人"}]
     */

    public List<Microphone> microphoneList;

    public class Microphone {
        /**
         * eachKey : xxxxx
         * seatNum : 1
         * eachContent : 主持人
         */

        public String eachKey;
        /**
         * The seat number arrives as a string, such as 1, so numeric use needs parsing.
         */
        public String seatNum;
        public String eachContent;
    }
}
