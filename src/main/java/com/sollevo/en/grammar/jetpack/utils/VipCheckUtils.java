package com.sollevo.en.grammar.jetpack.utils;

import android.content.Context;

import com.sollevo.en.grammar.utils.Logger;

/**
 * Logging wrappers. The decision is made by AdVipPolicy.passesCourseLessonGate.
 */
public class VipCheckUtils {

    private static final String TAG = "VipCheckUtils";

    /**
     * 检查是否可以播放课程的指定索引
     * 
     * @param nextIndex 用户想要播放的下一个课程索引
     * @param isCourseFree 课程是否免费
     * @param context 上下文对象
     * @param classDegree 课程等级
     * @return true表示可以继续播放，false表示需要VIP或解锁
     */
    public static boolean checkVipForPlayback(int nextIndex, boolean isCourseFree, Context context, String classDegree) {
        Logger.i(TAG, "=== VIP检查开始 === nextIndex=" + nextIndex + ", isCourseFree=" + isCourseFree + ", classDegree=" + classDegree);
        boolean allow = AdVipPolicy.passesCourseLessonGate(nextIndex, isCourseFree, context, classDegree);
        Logger.i(TAG, "VIP检查结果: " + allow);
        return allow;
    }

    /**
     * 检查是否可以播放课程的指定索引（不带课程等级）
     * 
     * @param nextIndex 用户想要播放的下一个课程索引
     * @param isCourseFree 课程是否免费
     * @param context 上下文对象
     * @return true表示可以继续播放，false表示需要VIP
     */
    public static boolean checkVipForPlayback(int nextIndex, boolean isCourseFree, Context context) {
        // Delegates with a null class degree.
        return checkVipForPlayback(nextIndex, isCourseFree, context, null);
    }

    /**
     * 检查是否可以播放课程的指定索引（简化版）
     * 
     * @param nextIndex 用户想要播放的下一个课程索引
     * @return true表示可以继续播放，false表示需要VIP
     */
    public static boolean checkVipForPlayback(int nextIndex) {
        Logger.i(TAG, "=== VIP检查开始（简化版） === nextIndex=" + nextIndex);
        // Uses the three-argument gate with isCourseFree false and a null context, not the
        // overload above.
        boolean allow = AdVipPolicy.passesCourseLessonGate(nextIndex, false, null);
        Logger.i(TAG, "VIP检查结果: " + allow);
        return allow;
    }
}
