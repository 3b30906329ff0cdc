/*
 * Forwards the old grace-period and check queries to AdVipPolicy so existing callers keep
 * compiling.
 */
package com.sollevo.en.grammar.jetpack.utils;

/**
 * 已迁移到 {@link AdVipPolicy}。
 */
@Deprecated
public final class LaunchGraceUtils {

    @Deprecated
    public static final int NEW_INSTALL_FREE_LAUNCH_COUNT = 3;

    private LaunchGraceUtils() {
    }

    @Deprecated
    public static boolean isWithinNewInstallGracePeriod() {
        // Pure delegation, so any change to grace logic belongs in AdVipPolicy.
        return AdVipPolicy.isWithinNewInstallGrace();
    }

    /**
     * 由 {@link AdVipPolicy} 判断是否需要校验广告/VIP。
     */
    @Deprecated
    public static boolean shouldEnforceAdAndVipCheck() {
        return AdVipPolicy.shouldEnforceVipCheck();
    }
}
