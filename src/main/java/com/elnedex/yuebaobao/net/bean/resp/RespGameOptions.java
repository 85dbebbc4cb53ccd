/*
 * Response holder for in-room game settings: visibility flags, selectable durations, several gift
 * lists and game content entries. Gift is a plain holder whose checked flag starts false for local
 * selection state. Game implements Parcelable, so entries can travel in an Intent or Bundle; it
 * writes and reads its three strings in one fixed order.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RespGameOptions {

    public int lastDuration;
    public Gift lastStopGift;
    public String gameIsShow; //0：不显示  1：显示
    public String gameOptionsShow;
    public List<Game> gameContenetList;
    /**
     * An int array rather than a List, so it stays null when no options are supplied.
     */
    public int[] timeOptions;
    public List<Gift> lastGifts;
    public List<Gift> yylGameOptions;
    public List<Gift> mustGamse;
    public List<Gift> yylGameStopOptions;
    public static class Gift {
        public String id;
        public String name;
        public boolean checked = false;
        public Integer price;
        public Integer num;
    }

    public static class Game implements Parcelable {
        public String eachKey;
        public String eachContent;
        public String eachContentNew;
        /**
         * Reads in exactly the order writeToParcel writes; if one order changes without the other,
         * values land in the wrong fields.
         */
        protected Game(Parcel in) {
            eachKey = in.readString();
            eachContent = in.readString();
            eachContentNew = in.readString();
        }

        /**
         * Parcelable requires this static field; the platform uses it to rebuild single Game
         * objects and arrays.
         */
        public static final Creator<Game> CREATOR = new Creator<Game>() {
            @Override
            public Game createFromParcel(Parcel in) {
                return new Game(in);
            }

            @Override
            public Game[] newArray(int size) {
                return new Game[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(eachKey);
            dest.writeString(eachContent);
            dest.writeString(eachContentNew);
        }
    }
}
