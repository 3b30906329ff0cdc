package com.sollevo.en.grammar.jetpack.common;

/**
 * Flags that one screen raises for another to reload when it shows again.
 */
public class ComStaticDefin {
    /** A grammar topic was read: the outline reloads its learning history. */
    public static boolean isLearned = false;
    /** The VIP state changed at log-in or log-out: the course catalogue reloads. */
    public static boolean isReloadClassifyData = false;
    /** A writing was published, edited or deleted: the writing lists reload. */
    public static boolean needRefreshWritingList = false;
    /** The user logged in or out: the writing lists reload for that user. */
    public static boolean needRefreshWritingAfterLogin = false;
}
