/*
 * Holds the app's compile-time feature switches and settings as interface constants: many ints are
 * 0/1 switches, a few hold other values that select a variant, and the strings carry IDs, keys,
 * contact details and server addresses. Interface fields are implicitly public static final, and
 * each is initialized with a constant expression, so the compiler inlines the values into every
 * class that reads them. Changing one therefore needs a rebuild of each module that uses it.
 */
package com.fenrofen.base.common;

public interface CommonFunction {

    int SOURCEAPP = 81;

    /*******************fuc***************************/
    /***调试模式 */
    int FUC_DEBUG_MODE = 0;
    /*** 底部默认的推送服务是否为jpush服务 */
    int FUC_JPUSH_ONLY = 0;
    /*** 是否意愿上传log */
    int FUC_UPLOAD_LOG = 0;
    /*** 是否显示填写URL */
    int FUC_IS_SET_NEW_URL = 0;
    int CLOUD_TYPE = 1;
    int FUC_SOUND_ALARM = 1;
    int FUC_NETWORK_TEST = 0;
    /***功能项 sleep wifi config */
    int FUC_SLEEP_WIFI = 1;
    int FUC_MANUAL_ADD = 0;
    int FUC_QR_WITH_SMART_WIFI = 0;
    int FUC_LOGIN_FACEBOOK = 0;
    int FUC_LOGIN_WECHART = 0;
    int IS_OAUTH_LOGIN = 0;
    String FUC_COUNTRY_CODE = "";
    /**
     * FUC_LOGIN_TYPE and FUC_CUSTOM_UI_TYPE hold 2, so they are not plain 0/1 switches.
     */
    int FUC_LOGIN_TYPE = 2;
    String FUC_PHONE_CODE = "";
    /***0 = 不隐藏
     * 1 = 隐藏*/
    int FUC_HIDE_ROOM = 1;
    /***0 = 隐藏
     * 1 = 显示*/
    int FUC_PHONE_REGISTER = 0;
    int FUC_CUSTOM_UI_TYPE = 2;
    int FUC_AI = 1;
    int settingUI = 1;
    /***
     * 适宜温度、湿度范围
     */
    int suitableTMin = 20;
    int suitableTMax = 26;
    int suitableRHMin = 30;
    int suitableRHMax = 70;
    /***
     * 当前固件版本号
     * */
    int currentFirmwareVersion = 6;
    int showSelectDevice = 1;
    int showAdvancedSetting = 1;
    int SUPPORT_MAX_ANNOUNCEMENT_VERSION = 1;

    /*********************Channel ID******************************/

    String CHANNEL_BELL_CALL_ID = "107117";
    String CHANNEL_ALARM_MESSAGE_ID = "107118";
    String CHANNEL_USER_INFORMATION_ID = "107119";

    /***tab bar  部分的search的url*/
    String TAB_SEARCH = "https://support.vendor.example/pages/discover";
    /** 是否开启GooglePay*/
    int FUC_GOOGLE_PAY = 1;
    int FUC_GOOGLE_PAY_SHOW = 1;
    int FUC_CREDIT_CARD_SHOW = 1;
    /** 是否开启Bugly*/
    int FUC_BUGLY_ENABLE = 1;
    String FUC_BUGLY_KEY = "YOUR_BUGLY_APP_ID";


    /** 是否开启华为推送*/
    int FUC_PUSH_HUAWEI_ENABLE = 0;
    /** 是否开启Oppo推送*/
    int FUC_PUSH_OPPO_ENABLE = 0;
    /** 是否开启Vivo推送*/
    int FUC_PUSH_VIVO_ENABLE = 0;
    /** 是否开启Xiaomi推送*/
    int FUC_PUSH_XIAOMI_ENABLE = 0;
    /** 是否开启MotionAlarm*/
    int FUC_MOTION_ALARM = 0;

    int FUC_SHOW_GUIDE = 1;
    /*** 是否支持Echo-show*/
    int FUC_ECHO_SHOW = 1;
    int SHOW_CLOUD_V5 = 1;
    int FUC_OPEN_PRIVACY_POLICY = 0;
    int FUC_SHOW_SHARE_DEVICE_VIDEO = 1;
    int SHOW_HOME_CUSTOMER = 0;
    int SHOW_HOME_CUSTOMER_SERVICE = 0;
    /*** 是否支持apn video视频*/
    int SHOW_APN_VIDEO = 1;
    int FUC_SHOW_ONLINE_HELP = 1;
    int FUC_SHOW_BOTTOM_TEXT = 1;
    int FUC_MECHANICAL_BELL=1;
    int FUC_TYPE_LAYOUT_PREVIEW = 0;
    int FUC_TYPE_MAIN_TOOLBAR = 0;
    int FUC_TYPE_LAYOUT_MAIN=0;
    int FUC_TYPE_LAYOUT_ADD=0;

    /**
     * 是否支持多入口
     */
    int SHOW_MULTI_ENTRY = 1;

    int SHOW_CONFIG_ADD_DEVICE = 0;

    int FUC_ABOUT_US = 1;
    String FUC_ABOUT_EMAIL = "service@vendor.example";
    String FUC_ABOUT_WEBSITE = "www.vendor.example";
    String FUC_ABOUT_PHONE = "";

    /*** 是否支持chrome CAST*/
    int FUC_CHROME_CAST = 1;

    int FUC_OPEN_LOG_OFF = 0;

    int FUC_SHOW_DINGDONG_PAIR = 1;

    String FUC_SERVER_LOG = "";
    String FUC_SERVER_API = "";
    String FUC_SERVER_DEVICE_API="";

    /**
     * FUC_CLOUD and FUC_MY_SERVICE are separate switches, so each can be turned off without the
     * other.
     */
    int FUC_CLOUD = 1;//CLoud
    int FUC_MY_SERVICE = 1;//MyService
    String FUC_POLICY_URL="";//Policy Url;

    int FUC_ADD_DEVICE_VOICE=1;

    int FUC_SHOW_MAIN_DEVICE_ICON=1;

    int FUC_PREVIEW_FRAME=0;//全屏预览是否显示边框
    int FUC_PREVIEW_BOTTOM_BLACK=0;//全屏预览底部是否是黑色
    int SHOW_CHIME_PAIR_VIDEO = 0;
    int FUC_SHOW_HELP=0;//是否显示help

    int FUC_4G = 1;

    int SHOW_SCAN_EXCHANGR = 0;

    int FUC_SHOW_CHANGE_LANGUAGE = 0;//是否显示选择语言
    String FUC_XIAOMI_APPID="xx";
    String FUC_XIAOMI_APPKEY="xx";
    int FUC_IS_SET_STATUS_COLOR = 0;
    int SHOW_CAMERA_PREVIEW_6 = 1;
    int ENABLE_MSG_TO_VIDEO = 0;
    int SHOW_6S_SWITCH = 0;
    int FUC_CLOUD_ACTIVATION_CODE = 1;
    int ENABLE_URL_TRANSFER = 0;
    int FUC_WECHAT_PAY_SHOW = 0;

    int FUC_CLOUD_PLAN_UI_TYPE = 1;//1 云套餐  2 云升级
}
