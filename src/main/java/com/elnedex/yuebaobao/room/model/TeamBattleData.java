/*
 * Carries one team battle's state as public mutable fields: timing, blue and red progress with
 * their total and mark flags, and nine seat slots held as separate fields.
 */
package com.elnedex.yuebaobao.room.model;

public class TeamBattleData {
    public int time;
    public int blueProgress;
    public int redProgress;
    public int allProgress;
    public int redMark;//标志位
    public int blueMark;//标志位
    public SeatNumBean seatNum0;
    public SeatNumBean seatNum1;
    public SeatNumBean seatNum2;
    public SeatNumBean seatNum3;
    public SeatNumBean seatNum4;
    public SeatNumBean seatNum5;
    public SeatNumBean seatNum6;
    public SeatNumBean seatNum7;
    public SeatNumBean seatNum8;
    public long startTime;

    public static class SeatNumBean {
        public int mark;
        public String isMvp;
        public String status;
    }
}
