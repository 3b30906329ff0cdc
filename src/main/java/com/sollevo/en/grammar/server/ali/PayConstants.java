package com.sollevo.en.grammar.server.ali;

/**
 * The payment credentials. They are not built in: VipViewModel.initAliWXInfo fills them from the
 * SettParam rows sXKyUUUj (Alipay) and 9n5s1112 (WeChat).
 */
public class PayConstants {
    public static String ALI_APP_ID = "";
    /** Alipay RSA2 private key, PKCS#8, Base64. */
    public static String RSA2_PRIVATE = "";
    public static String NOTIFY_URL = "";
    public static String WX_APP_ID = "";
    /** WeChat merchant id. */
    public static String WX_CHD_ID = "";
    /** WeChat merchant API key, for the MD5 signature. */
    public static String WX_KEY = "";
    public static String UNIFIED_ORDER_URL = "";
}
