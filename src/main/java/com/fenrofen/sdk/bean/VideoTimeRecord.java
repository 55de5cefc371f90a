/*
 * Holds one recorded-video span within a day as separate start and end hour, minute and second
 * fields. It also holds a has-video value, an init flag and a recordType code matched against the
 * TYPE_ constants. Records sort by start time only.
 */
package com.fenrofen.sdk.bean;

public class VideoTimeRecord implements Comparable<VideoTimeRecord> {
    public int StartHour;
    public int StartMinute;
    public int StartSecond;
    public int EndHour;
    public int EndMinute;
    public int EndSecond;
    public int bHasVideo;
    public boolean bInit;
    public int recordType;
    /**
     * The TYPE_ values up to TYPE_FACE are static but not final, so any code can reassign them and
     * they cannot serve as switch case labels, unlike the final ones below.
     */
    public static int TYPE_PIR = 1;
    public static int TYPE_MOVE = 2;
    public static int TYPE_VISIT = 3;
    public static int TYPE_TEAR = 10;
    public static int TYPE_CALL = 9;
    public static int TYPE_PET_BARK = 14;
    public static int TYPE_NOISE = 6;
    public static int TYPE_CRY = 7;
    public static int TYPE_FACE = 12;
    public static final int TYPE_LIE_DOWN = 29; //趴下
    public static final int TYPE_COVER_FACE = 28; //捂脸
    public static final int TYPE_BABY_DANGER_AREA = 40; //危险区域
    public static final int TYPE_PERSON = 21; //人形
    public static final int TYPE_SMART_PET = 18; //智能宠物
    public static final int TYPE_SMART_CAT = 17; //智能猫
    public static final int TYPE_SMART_PACKAGE = 19; //智能快递
    public static final int TYPE_SMART_PERSON = 20; //智能人形
    public static final int TYPE_PET_MEOW = 41; //宠物喵喵叫
    public static final int TYPE_FIRE = 39; //火警侦测
    public static final int TYPE_NO_FACE = 38; //脸部遮挡
    public static final int TYPE_BICYCLE = 42;
    public static final int TYPE_ANIMAL = 43;

    @Override
    public String toString() {
        return "VideoTimeRecord{" +
                "StartHour=" + StartHour +
                ", StartMinute=" + StartMinute +
                ", StartSecond=" + StartSecond +
                ", EndHour=" + EndHour +
                ", EndMinute=" + EndMinute +
                ", EndSecond=" + EndSecond +
                ", bHasVideo=" + bHasVideo +
                ", bInit=" + bInit +
                ", recordType=" + recordType +
                '}';
    }

    /**
     * Converts each start to seconds since midnight and subtracts. 01:02:03 gives 3723 and
     * 00:59:00 gives 3540, so the result 183 puts the first after the second. End fields and
     * recordType are ignored.
     */
    @Override
    public int compareTo(VideoTimeRecord o) {
        return (this.StartHour * 60 * 60 + this.StartMinute * 60 + this.StartSecond) - (o.StartHour * 60 * 60 + o.StartMinute * 60 + o.StartSecond);
    }
}
