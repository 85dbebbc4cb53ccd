/*
 * Turns a numeric call-end reason code into a fixed name string with a single switch, and holds no
 * state.
 */
package com.elnedex.yuebaobao.nim.avchat.activity;

public class CallEndReasons {

    /**
     * A pure lookup: getReasonName(6) returns "PEER_BUSY". Codes with no case, such as 3, 7, 11 or
     * any negative value, return "UNKNOWN".
     */
    public static String getReasonName(int reasonCode) {
        switch (reasonCode) {
            case 0:
                return "PEER_HANGUP";
            case 1:
                return "PEER_REJECT";
            case 2:
                return "HANGUP";
            case 4:
                return "NET_CHANGE";
            case 5:
                return "REJECT";
            case 6:
                return "PEER_BUSY";
            case 8:
                return "NET_ERROR";
            case 9:
                return "KICKED_OUT";
            case 10:
                return "CONFIG_ERROR";
            case 12:
                return "PROTOCOL_INCOMPATIBLE_SELF_LOWER";
            case 13:
                return "PROTOCOL_INCOMPATIBLE_PEER_LOWER";
            case 14:
                return "INVALIDE_CHANNELID";
            case 15:
                return "OPEN_DEVICE_ERROR";
            case 16:
                return "SYNC_REJECT";
            case 17:
                return "SYNC_ACCEPT";
            case 18:
                return "SYNC_HANGUP";
            case 19:
                return "PEER_NO_RESPONSE";
            case 20:
                return "CANCEL";
            case 21:
                return "LOCAL_CALL_BUSY";
            default:
                return "UNKNOWN";
        }
    }
}
