/*
 * Plain mutable holder for one battery snapshot (level, voltage, temperature, status, charging
 * type and timestamp), with a readable one-line text form.
 */
package com.umeng.pagesdk.internal;

public final class BatteryInfo {
    public int chargingType;

    /**
     * @brief 当前电池温度。
     */
    public int temperature;

    /**
     * @brief 当前电池电压。
     */
    public int voltage;

    /**
     * @brief 当前电量。
     */
    public int level;

    /**
     * @brief 当前电池状态。
     */
    public int status;

    /**
     * Printed by toString under the short key ts rather than its field name.
     */
    public long timestamp;

    @Override
    public final String toString() {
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
