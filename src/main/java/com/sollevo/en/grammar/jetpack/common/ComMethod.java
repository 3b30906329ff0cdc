package com.sollevo.en.grammar.jetpack.common;

import android.content.Context;
import android.net.Uri;

import com.sollevo.en.grammar.jetpack.myspace.viewmodel.MyspaceViewModel;

/**
 * Methods several screens share: the pronunciation URLs of the online dictionaries and the
 * customer-service contact.
 */
public class ComMethod {
    private static final ComMethod instance = new ComMethod();

    public static ComMethod getInstance() {
        return instance;
    }

    /** A dictionary's address: its https host, or the System property dict.base (e.g. a server on this machine). */
    private static String base(String host) {
        return System.getProperty("dict.base", "https://" + host);
    }

    /** Youdao's pronunciation of an English word or sentence; type 1 British, 2 American. */
    public String getYouDaoUrl(String text, int type) {
        return base("dict.youdao.com") + "/dictvoice?audio=" + Uri.encode(text) + "&type=" + type;
    }

    /** Baidu's speech of a Chinese text. */
    public static String buildBaiduTTSUrl(String text) {
        return base("fanyi.baidu.com") + "/gettts?lan=zh&text=" + Uri.encode(text) + "&spd=5&source=web";
    }

    /** Baidu's speech of an English text, the fallback when Youdao's fails. */
    public static String buildBaiduTTSEnUrl(String text) {
        return base("fanyi.baidu.com") + "/gettts?lan=en&text=" + Uri.encode(text) + "&spd=3&source=web";
    }

    /** The customer-service dialog, as my space shows it. */
    public void showOnlieKefu(Context context) {
        new MyspaceViewModel().showOnlineKefu(context);
    }
}
