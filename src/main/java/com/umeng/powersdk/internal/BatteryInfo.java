/*
 * Public mutable holder for one battery snapshot, which PowerMonitor.toJson copies field by field
 * into the JSON keys le, vo, te, st, ch and ts.
 */
package com.umeng.powersdk.internal;

public final class BatteryInfo {
    /**
     * @brief 当前电池充电模式。
     */
    public int chargingType;

    /**
     * @brief 当前电池电量。
     */
    public int level;

    /**
     * @brief 当前电池电压。
     */
    public int voltage;

    /**
     * @brief 当前电池温度。
     */
    public int temperature;

    /**
     * @brief 当前电池状态。
     */
    public int status;

    /**
     * @brief 时间戳。
     */
    public long timestamp;

    @Override
    public final String toString() {
        // Fields are printed in a fixed order starting with level, and timestamp appears as ts.
        return "BatteryInfo{" +
                "level=" + level +
                ", voltage=" + voltage +
                ", temperature=" + temperature +
                ", status=" + status +
                ", chargingType=" + chargingType +
                ", ts=" + timestamp +
                '}';
    }
}
