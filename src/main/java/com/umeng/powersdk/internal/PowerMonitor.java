/*
 * Samples the app's power state. start runs only when config enables the tracer; it loads the
 * interval and period settings from preferences and posts a PowerCollectTask onto a dedicated
 * worker thread. onActivityStopped counts down visible activities and clears tracing at zero.
 * toJson merges battery current, the battery snapshot, time since stime and the current activity
 * class into one JSON object. Each method catches every Throwable, so callers never see failures.
 */
package com.umeng.powersdk.internal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.efs.sdk.base.core.config.GlobalInfoManager;
import com.umeng.powersdk.PowerManager;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PowerMonitor {

    /**
     * Held weakly so this monitor never keeps a stopped activity alive; toJson reads it only for
     * the class name.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Both stay 0 until start loads them, with defaults of 5 and 100 when the preferences lack the
     * keys.
     */
    public int collectIntervalSec = 0;

    public int maxPeriodSec = 0;

    /**
     * Set when a stop comes from a configuration change, which leaves the visible count unchanged.
     */
    public boolean configChanging;

    public int visibleActivityCount;

    public boolean tracing = true;

    public final void start() {
        try {
            if (PowerManager.getPowerConfigManager() == null ||
                    !PowerManager.getPowerConfigManager().enableTracer()) {
                return;
            }

            SharedPreferences sp =
                    PowerManager.getApplicationContext().getSharedPreferences("efs_power", Context.MODE_PRIVATE);
            if (sp != null) {
                collectIntervalSec = sp.getInt("apm_powerperf_collect_interval", 5);
                maxPeriodSec = sp.getInt("apm_powerperf_collect_max_period_sec", 100);
            }

            // This looper thread keeps collection work off the caller's thread and lives until
            // message 1 makes it quit.
            final HandlerThread thread = new HandlerThread("power-info");
            thread.start();
            final Handler workerHandler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        try {
                            thread.quit();
                        } catch (Throwable t) {

                        }
                    }
                }
            };
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The settings are read here on the worker thread when the runnable runs,
                        // not at the moment start posts it.
                        int intervalSec = collectIntervalSec;
                        int maxSec = maxPeriodSec;
                        long startTime = SystemClock.elapsedRealtime();
                        workerHandler.post(new PowerCollectTask(PowerMonitor.this, startTime, maxSec, workerHandler,
                                intervalSec));
                    } catch (Throwable t) {
                        //退出
                        workerHandler.sendEmptyMessage(1);
                    }
                }
            });

        } catch (Throwable t) {

        }

    }

    public final void onActivityStopped(Activity activity) {
        try {
            if (PowerManager.getPowerConfigManager() == null || !PowerManager.getPowerConfigManager().enableTracer()) {
                return;
            }
            if (activity != null) {
                if (activity.isChangingConfigurations()) {
                    configChanging = true;
                    return;
                }
                // Example: with two visible activities, the first stop leaves 1 and the second
                // reaches 0, which stops tracing.
                if (--visibleActivityCount == 0) {
                    // background now.
                    tracing = false;
                }
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * 汇总电流、电池信息与当前页面，组装为 JSON。
     */
    public static JSONObject toJson(PowerMonitor powerMonitor) {

        JSONObject json = new JSONObject();

        try {
            BatteryManager batteryManager =
                    (BatteryManager) PowerManager.getApplicationContext().getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager != null) {
                // Any magnitude of 10000 or more is divided by 1000 below: -250000 becomes -250,
                // then 250 after abs; 800 stays 800.
                float cccv = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);

                //数值过大时按单位换算
                cccv = (cccv >= 10000.0f || cccv <= -10000.0f) ? cccv / 1000f : cccv;

                cccv = Math.abs(cccv);
                json.put("ci", cccv);
            }
        } catch (Throwable ignored) {

        }

        // Each section has its own try, so keys put before a failure stay in the returned object.
        try {
            Context context = PowerManager.getApplicationContext();
            // The provider's context is set only if it is still unset, and before the battery
            // snapshot is read.
            if (BatteryInfoProvider.appContext == null && context != null) {
                BatteryInfoProvider.appContext = context.getApplicationContext();
            }
            BatteryInfo batteryInfo = BatteryInfoProvider.Holder.INSTANCE.getBatteryInfo();
            json.put("le", batteryInfo.level);
            json.put("vo", batteryInfo.voltage);
            json.put("te", batteryInfo.temperature);
            json.put("st", batteryInfo.status);
            json.put("ch", batteryInfo.chargingType);
            json.put("ts", batteryInfo.timestamp);

            try {
                // A missing or non-Long stime throws and is swallowed here, so only ptime is left
                // out.
                long stime = (Long) GlobalInfoManager.getInstance().getGlobalInfo().getGlobalInfoMap().get("stime");
                if (stime > 0) {
                    // ptime is wall-clock milliseconds since stime; for example, now 10000 and
                    // stime 4000 give 6000.
                    long ptime = System.currentTimeMillis() - stime;
                    json.put("ptime", ptime);
                }
            } catch (Throwable e) {
            }

            WeakReference<Activity> activityRef = powerMonitor.activityRef;
            if (activityRef != null) {
                json.put("c_act", activityRef.get().getClass().getName());
            }

        } catch (Throwable ignored) {
        }
        return json;
    }


    public static final class InstanceHolder {
        /**
         * Class initialization of the holder creates the instance lazily and thread-safely on
         * first access.
         */
        public static final PowerMonitor instance = new PowerMonitor();
    }

}
