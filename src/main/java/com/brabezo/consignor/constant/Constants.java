/*
 * Collects the app's shared int and string constants: storage and key names, paging defaults, sort
 * codes, selection flags, countdown timing, an event name and login request and result codes.
 */
package com.brabezo.consignor.constant;

public class Constants {

    // APP
    public static final String SP_NAME = "com.brabezo.consignor";

    public static final String SP_CITY_NAME = "com.brabezo.consignor.city";

    public static final String CITY = "city";
    // 用户token
    public static final String USER_TOKEN_CONSIGNOR = "consignorUserToken";
    // 存储用户信息
    public static final String USER_TOKEN_CONSIGNOR_INFO = "consignorUserInfo";

    // 分页,每页十条
    public static final int PAGE_NUMBER = 1;
    /**
     * Pages are counted from PAGE_NUMBER 1. With PAGE_SIZE 10, page 3 would hold items 21 to 30.
     */
    public static final int PAGE_SIZE = 10;

    public static final String SORT_ASC = "1";//升序
    public static final String SORT_DESC = "2";//降序

    public static final String KEY_PHONE =  "phone";
    public static final String KEY_REQUEST_CODE =  "requestCode";

    /**
     * These three flags are distinct ints (1, 2, 3), so one selection screen can tell by the flag
     * which kind of choice it is making.
     */
    public static final int FLAG_VEHICLE_LENGTH = 1; //车数长宽高选择  车长
    public static final int FLAG_VEHICLE_WIDTH = 2;  //车数长宽高选择  车宽
    public static final int FLAG_MOTORCYCLE_TYPE = 3;  //摩托车类型


    /**
     * 整个倒计时时间 1分钟
     */
    public static final int MILLS_IN_FUTURE = 60 * 1000;
    /**
     * 倒计时间隔时间1秒
     */
    public static final int COUNT_DOWN_INTERVAL = 1000;

    public static final String REFRESH_SEND_MAIN = "refresh_send_main";

    /**
     * The request code 100 and the result code 101 differ, so a login request and the result it
     * returns can be told apart.
     */
    public static final int REQUEST_CODE_LOGIN = 100;
    public static final int RESULT_CODE_LOGIN = 101;
}
