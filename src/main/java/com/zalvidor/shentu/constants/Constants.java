/*
 * Holds build flags, version and resource path strings, the native library file name, and enums
 * for dialog kinds, alert kinds, download error codes, download steps and server-selection
 * layouts. It only declares values.
 */
package com.zalvidor.shentu.constants;

public final class Constants {
    public final static boolean IS_DEBUG_MODE = false;//是否是调试模式
    public final static boolean IS_AUTO_UPDATE = true;//是否自动更新

    public final static String APP_VERSION = "3.5";//客户端新版本号
    public final static String RES_DIR = "/Resource3D";//热更资源目录

    public final static String NATIVE_SO_NAME = "libcocos2dcpp.so";


    /* 弹出框基类类型 */
    public static final int DIALOG_ALERT = 1;
    /**
     * The integer dialog constants 1–5 line up with the ordinals of DialogType, where NULL takes
     * 0; for example, DIALOG_REPAIR is 5 and REPAIR.ordinal() is 5.
     */
    public static final int DIALOG_LOADING = 2;
    public static final int DIALOG_DOWNLOAD_RES = 3;
    public static final int DIALOG_DOWNLOAD_APP = 4;
    public static final int DIALOG_REPAIR = 5;//修复
    //弹出框类型
    public enum DialogType {
        NULL,
        ALERT,
        LOADING,
        DOWNLOAD_RES,
        DOWNLOAD_APP,
        REPAIR,
    }

    public enum AlertDialogType {
        NULL,
        EXIT,
        DOWNLOAD_NEXT,
        RETRY_DOWNLOAD,
        OK_EXIT,
        CONTINUE
    }

    /**
     * Each resource family (SO, OFFICIAL, EXTRA, TEST_SO, USER) repeats one pattern: list or
     * download failure, file not present, MD5 mismatch, and a server size that disagrees with the
     * list or with the download.
     */
    public enum ErrorCode {
        NULL,
        CLIENT_VERSION_DOWN,
        APP_DOWN,
        SO_XML_DOWN,
        SO_DOWN,
        SO_NOT_EXIST,
        SO_MD5,
        SO_SIZE_SERVER_NOT_EQUAL_LIST,
        SO_SIZE_SERVER_NOT_EQUAL_DOWN,
        UNZIP,
        LINK_NOT_EXIST,
        FILE_SAVE,
        AGENT_LIST_DOWN,
        OEMSERVERLIST_DOWN,
        OEMSERVERLIST_SIZE_ZERO,
        OEMSERVERLIST_UPDATEINFO,
        UPDATEINFO_DOWN,
        OFFICIAL_LIST_DOWN,
        OFFICIAL_DOWN,
        OFFICIAL_NOT_EXIST,
        OFFICIAL_MD5,
        OFFICIAL_SIZE_SERVER_NOT_EQUAL_LIST,
        OFFICIAL_SIZE_SERVER_NOT_EQUAL_DOWN,
        EXTRA_LIST_DOWN,
        EXTRA_DOWN,
        EXTRA_NOT_EXIST,
        EXTRA_MD5,
        EXTRA_SIZE_SERVER_NOT_EQUAL_LIST,
        EXTRA_SIZE_SERVER_NOT_EQUAL_DOWN,
        UNZIP_DOWNRES,
        UNZIP_RES,
        NO_NET,
        TEST_SO_XML_DOWN,
        TEST_SO_DOWN,
        TEST_SO_NOT_EXIST,
        TEST_SO_MD5,
        TEST_SO_SIZE_SERVER_NOT_EQUAL_LIST,
        TEST_SO_SIZE_SERVER_NOT_EQUAL_DOWN,
        USER_LIST_DOWN,
        USER_DOWN,
        USER_NOT_EXIST,
        USER_MD5,
        USER_SIZE_SERVER_NOT_EQUAL_LIST,
        USER_SIZE_SERVER_NOT_EQUAL_DOWN
    }

    /**
     * The declaration order fixes each ordinal() value, so inserting a step shifts every later
     * step, including FINISH.
     */
    public enum DownloadStep {
        NULL,
        CLIENT_VERSION,//客户端最新版本号
        APP,//app
        NATIVE_SO_VERSION,
        NATIVE_SO,//native so
        AGENT_LIST,//渠道服列表
        OEMSERVERLIST,//渠道自定义服列表
        UPDATEINFO,
        OFFICIAL_CATALOG,//官服
        EXTRA_CATALOG,//其他版本、玩法服
        USER_CATALOG,
        OFFICIAL_FILES,//官服
        EXTRA_FILES,//其他版本、玩法服
        USER_FILES,
        TEST_SO_VERSION,//打包资源测试服
        TEST_SO,
        FINISH//所有下载完成
    }

    /**
     * NO takes ordinal 0 as the no-layout entry; the numbered SINGLE_SELECT_SERVER variants follow
     * in declaration order.
     */
    public enum LayoutType {
        NO,
        AGNET_LIST,//渠道列表
        MULTI_SERVER_LIST,//多版本、多服（渠道列表）
        SINGLE_SELECT_SERVER,//官方服渠道，多服自选
        SINGLE_SELECT_SERVER2,//2xx版本 都可自选服
        SINGLE_SELECT_SERVER3,
        SINGLE_SELECT_SERVER4,
        SINGLE_SELECT_SERVER5,
        SINGLE_SELECT_SERVER6,
    }
}
