/*
 * Shared constants: membership level codes 0 to 7, labels for three mp3 media-type variants,
 * display texts for membership levels, and four object ids for the parameter settings table.
 */
package com.sollevo.en.grammar.source;

public interface VipLevelDefine {
    /**
     * The level codes run consecutively from 0 to 7, so each value is distinct and can be compared
     * with ==.
     */
    public static final int PUB_VIP_LEVEL = 0;
    public static final int PUB_MP3VIP_LEVEL = 1;
    public static final int PUB_VEDIOVIP_LEVEL = 2;
    public static final int PUB_VEDIOVIP_LEVEL_NEW = 3;
    public static final int PUB_VOICEVEDIOVIP_LEVEL = 4;
    public static final int PUB_NEWVOICEVEDIOVIP_LEVEL = 5;
    public static final int PUB_APP_SERVER_LEVEL = 6;
    public static final int PUB_APP_CROWD_LEVEL = 7;

    public static final String voice_medio_type_txt = "mp3·txt";
    public static final String voice_medio_type_lrc = "mp3·lrc";
    public static final String voice_medio_type_mp3 = "mp3";

    public static final String vip_pub_text = "普通用户";
    public static final String vip_app_server_text = "软件服务会员";
    public static final String vip_app_crowd_text = "软件服务会员";

    // 参数配置表 ObjectId
    public static final String[] settParamObjectId = new String[] {"7wSMFFFV", "iL5V888U", "uLop3339", "uIWNJJJM"};

}
