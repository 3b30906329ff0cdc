/*
 * Loads and shows splash ads through the CSJ ad SDK from a single shared instance. preload fetches
 * an ad ahead of time and keeps it in cachedSplashAd once it has rendered. loadAndShow hands that
 * cached ad to showSplashAd when the SDK reports it ready, and otherwise falls back to a realtime
 * load. Closing an ad, and the SDK failure paths, post preload again so the cache is refilled. The
 * size set through updateSplashSize or onCsjInitSuccess feeds buildAdSlot, and listener results
 * are posted to mainHandler so the caller's callbacks run on the main looper.
 */
package com.sollevo.en.grammar.jetpack.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.r;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.utils.Logger;

import java.util.HashMap;

import ads.DefaultAdDisplayInfo;

public class SplashAdManager {

    private static final String TAG = "SplashAdManager";
    /**
     * Interval between isCsjReady checks in waitForCsjInit; with a 3000 ms timeout that is about
     * 30 polls.
     */
    private static final long CSJ_INIT_POLL_INTERVAL_MS = 100L;
    /**
     * How long isPreloading may stay true before preloadTimeoutRunnable clears it; this is longer
     * than the 3500 ms given to the SDK request.
     */
    private static final long PRELOAD_TIMEOUT_MS = 5000;

    /** 开屏广告请求超时(ms)，传给 SDK 的 loadSplashAd */
    private static final int SPLASH_LOAD_TIMEOUT_SDK_MS = 3500;

    /**
     * volatile so the double-checked locking in getInstance never sees a partly constructed
     * instance.
     */
    private static volatile SplashAdManager instance;

    /**
     * Created once from the application object by ensurePreloadAdNative and reused for every
     * preload; realtime loads build their own from the activity.
     */
    private TTAdNative preloadAdNative;
    /**
     * Holds at most one rendered preloaded ad; takeCachedAd and a size change in updateSplashSize
     * clear it.
     */
    private CSJSplashAd cachedSplashAd;
    /**
     * Guards preload against overlapping requests; each preload listener result or the timeout
     * clears it.
     */
    private boolean isPreloading;
    private int splashWidth;
    private int splashContainerHeight;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only clears the flag so a later preload can start; it does not cancel the SDK request, and
     * if a result has already cleared the flag the run does nothing.
     */
    private final Runnable preloadTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isPreloading) {
                return;
            }
            isPreloading = false;
            Logger.i(TAG, "预加载超时");
        }
    };

    /**
     * In the shown code each of these methods is invoked on the main looper, either directly there
     * or posted through mainHandler.
     */
    public interface SplashAdCallback {
        /** 广告加载失败 */
        void onSplashLoadFail(int errorCode, String errorMsg);
        /** 广告关闭（onSplashAdClose 触发） */
        void onSplashAdClose(int closeType);
        /** 广告展示时调用（onSplashAdShow） */
        void onSplashAdShow();
        /** 在 showSplashView 之前调用 */
        void onSplashAdDisplayed();
    }

    private SplashAdManager() {
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * A zero or negative width or height leaves both the stored size and the cache untouched.
     */
    public void updateSplashSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        boolean changed = this.splashWidth != width || this.splashContainerHeight != height;
        this.splashWidth = width;
        this.splashContainerHeight = height;
        // The cached ad was requested with the old size from buildAdSlot, so it is dropped; a
        // cache built for 1080 by 2070 is cleared when the size becomes 1080 by 2000, while
        // passing 1080 by 2070 again keeps it.
        if (changed && cachedSplashAd != null) {
            Logger.i(TAG, "开屏尺寸变化，清空旧缓存");
            cachedSplashAd = null;
        }
    }

    /**
     * Ready only when App.app exists, its isInitCsjSuccess flag is set and r.b_2.a.st() returns
     * true; the checks short-circuit in that order.
     */
    private boolean isCsjReady() {
        App app = App.app;
        return app != null && app.isInitCsjSuccess && r.b_2.a.st();
    }

    private void ensurePreloadAdNative() {
        // Returns early when the instance already exists, so only the first call made while the
        // SDK is ready creates it.
        if (preloadAdNative != null || App.app == null || !isCsjReady()) {
            return;
        }

        preloadAdNative = r.b_2.a.ix().createAdNative(App.app);
    }

    /**
     * isPreload selects TTAdLoadType.PRELOAD or LOAD and is copied into the ready flag of the
     * DefaultAdDisplayInfo; width and height come from the last updateSplashSize and stay 0 until
     * a size is set.
     */
    private AdSlot buildAdSlot(boolean isPreload) {
        HashMap<String, Object> extraMap = new HashMap<>();
        int adWidth = splashWidth;
        int adHeight = splashContainerHeight;
        TTAdLoadType loadType = isPreload ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD;

        DefaultAdDisplayInfo mediationSlot = new DefaultAdDisplayInfo();
        mediationSlot.ready = isPreload;
        mediationSlot.extraObject = extraMap;
        mediationSlot.description = "";
        mediationSlot.widthRatio = 80.0F;
        mediationSlot.heightRatio = 80.0F;

        AdSlot adSlot = new AdSlot();
        adSlot.a = "YOUR_SPLASH_CODE_ID";
        adSlot.f = 1;
        adSlot.g = true;
        adSlot.h = false;
        adSlot.b = adWidth;
        adSlot.c = adHeight;
        adSlot.d = 0.0F;
        adSlot.e = 0.0F;
        adSlot.i = null;
        adSlot.j = "defaultUser";
        adSlot.k = 2;
        adSlot.m = true;
        adSlot.n = null;
        adSlot.o = 0;
        adSlot.p = null;
        adSlot.r = null;
        adSlot.s = null;
        adSlot.l = 0;
        adSlot.q = null;
        adSlot.t = null;
        adSlot.u = loadType;
        adSlot.x = null;
        adSlot.w = 0;
        adSlot.v = mediationSlot;

        return adSlot;
    }

    /**
     * Reads and clears the cache in one step so the same ad object is not handed out twice.
     */
    private CSJSplashAd takeCachedAd() {
        CSJSplashAd ad = cachedSplashAd;
        cachedSplashAd = null;
        return ad;
    }

    /**
     * Copies the field into a local so the null check and the isReady call use the same object;
     * any exception from the SDK check counts as not ready.
     */
    public boolean hasReadyCache() {
        CSJSplashAd ad = cachedSplashAd;
        if (ad == null) {
            return false;
        }
        try {
            y1.b_2 mediationManager = ad.getMediationManager();
            return mediationManager != null && mediationManager.isReady();
        } catch (Exception e) {
            Logger.i(TAG, "hasReadyCache 检查异常: " + e.getMessage());
            return false;
        }
    }

    /**
     * Returns false, with no callback, when an argument is null or the SDK is not ready; true
     * means a cached show or a realtime load has started and the outcome arrives through callback.
     */
    public boolean loadAndShow(Activity activity, FrameLayout container, SplashAdCallback callback) {
        if (activity == null || container == null || callback == null) {
            return false;
        }

        if (!isCsjReady()) {
            return false;
        }

        // A cached ad is used only when its mediation manager reports ready; a cached but
        // not-ready ad stays in the field and a realtime load runs instead.
        if (hasReadyCache()) {
            CSJSplashAd cachedAd = takeCachedAd();
            Logger.i(TAG, "命中缓存，立即展示");
            showSplashAd(activity, cachedAd, container, callback, true);
            return true;
        }

        Logger.i(TAG, "无缓存，实时加载开屏广告");
        loadRealtimeAndShow(activity, container, callback);
        return true;
    }

    private void loadRealtimeAndShow(Activity activity, FrameLayout container, SplashAdCallback callback) {
        if (activity.isFinishing()) {
            notifyLoadFailOnMain(callback, -1, "Activity 已结束");
            return;
        }

        // A fresh TTAdNative built from the activity is used here, separate from preloadAdNative.
        TTAdNative adNative = r.b_2.a.ix().createAdNative(activity);

        // Load success is only logged; the ad is shown from onSplashRenderSuccess, and a render
        // failure reaches the caller as onSplashLoadFail.
        adNative.loadSplashAd(buildAdSlot(false), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                mainHandler.post(() -> {
                    Logger.i(TAG, "实时加载失败: " + adError.getCode() + " " + adError.getMsg());
                    callback.onSplashLoadFail(adError.getCode(), adError.getMsg());
                    schedulePreloadAfterFinish();
                });
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // 不给回调，等 renderSuccess 后再展示
                Logger.i(TAG, "实时加载 onSplashLoadSuccess，等待渲染");
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError adError) {
                mainHandler.post(() -> {
                    Logger.i(TAG, "实时加载渲染失败: " + adError.getCode() + " " + adError.getMsg());
                    callback.onSplashLoadFail(adError.getCode(), adError.getMsg());
                    schedulePreloadAfterFinish();
                });
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                mainHandler.post(() -> {
                    // Checked again because the activity can finish while the SDK renders; the
                    // caller then gets code -1 and a preload is queued.
                    if (activity.isFinishing()) {
                        notifyActivityFinished(callback);
                        schedulePreloadAfterFinish();
                        return;
                    }
                    Logger.i(TAG, "实时加载渲染成功，展示广告");
                    showSplashAdDirect(activity, ad, container, callback);
                });
            }
        }, SPLASH_LOAD_TIMEOUT_SDK_MS);
    }

    private void notifyActivityFinished(SplashAdCallback callback) {
        notifyLoadFailOnMain(callback, -1, "Activity 已结束");
    }

    /**
     * Calls straight through on the main thread and posts otherwise, so onSplashLoadFail always
     * reaches the caller on the main looper.
     */
    private void notifyLoadFailOnMain(SplashAdCallback callback, int errorCode, String errorMsg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onSplashLoadFail(errorCode, errorMsg);
        } else {
            mainHandler.post(() -> callback.onSplashLoadFail(errorCode, errorMsg));
        }
    }

    /**
     * fromCache picks the fallback: an unusable cached ad or a failed cached show retries with a
     * realtime load, while a failing realtime ad is reported with code -1 and a preload is queued.
     */
    private void showSplashAd(Activity activity, CSJSplashAd splashAd, FrameLayout container,
                              SplashAdCallback callback, boolean fromCache) {
        if (splashAd == null || container == null || activity.isFinishing()) {
            if (fromCache) {
                Logger.i(TAG, "缓存广告无效，降级实时加载");
                loadRealtimeAndShow(activity, container, callback);
            } else {
                notifyLoadFailOnMain(callback, -1, "广告对象为空");
                schedulePreloadAfterFinish();
            }
            return;
        }

        // The listener is set before the posted showSplashView call, so it is in place when the
        // view is shown.
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Logger.i(TAG, "开屏点击");
            }

            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                mainHandler.post(() -> {
                    Logger.i(TAG, "开屏 onSplashAdShow");
                    callback.onSplashAdShow();
                });
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                mainHandler.post(() -> {
                    Logger.i(TAG, "开屏关闭 closeType=" + closeType);
                    callback.onSplashAdClose(closeType);
                    schedulePreloadAfterFinish();
                });
            }
        });

        // Runs later on the main handler, so the finishing check is repeated for an activity that
        // finished after the first one.
        mainHandler.post(() -> {
            if (activity.isFinishing()) {
                if (fromCache) {
                    Logger.i(TAG, "Activity 已结束，缓存展示降级实时加载");
                    loadRealtimeAndShow(activity, container, callback);
                } else {
                    notifyLoadFailOnMain(callback, -1, "Activity 已结束");
                    schedulePreloadAfterFinish();
                }
                return;
            }
            try {
                // Runs before showSplashView; an exception from either call lands in the catch
                // below and takes the same fromCache fallback.
                callback.onSplashAdDisplayed(); // 在 showSplashView 之前回调
                splashAd.showSplashView(container);
            } catch (Exception e) {
                Logger.i(TAG, "showSplashView 异常: " + e.getMessage());
                if (fromCache) {
                    Logger.i(TAG, "缓存展示异常，降级实时加载");
                    loadRealtimeAndShow(activity, container, callback);
                } else {
                    notifyLoadFailOnMain(callback, -1, e.getMessage());
                    schedulePreloadAfterFinish();
                }
            }
        });
    }

    private void showSplashAdDirect(Activity activity, CSJSplashAd splashAd,
                                    FrameLayout container, SplashAdCallback callback) {
        showSplashAd(activity, splashAd, container, callback, false);
    }

    /**
     * Guards run in order: ad policy, SDK readiness, an in-flight or ready cached ad, a known
     * size, then a usable preloadAdNative; any failing guard returns without starting a load.
     */
    public void preload() {
        if (!AdVipPolicy.shouldShowSplashAd()) {
            Logger.i(TAG, "预加载跳过：settOne 宽限期内");
            return;
        }

        if (!isCsjReady()) {
            Logger.i(TAG, "预加载跳过：CSJ 未就绪");
            return;
        }

        if (isPreloading || hasReadyCache()) {
            Logger.i(TAG, "预加载跳过：正在加载中或已有缓存");
            return;
        }

        if (splashWidth <= 0 || splashContainerHeight <= 0) {
            Logger.i(TAG, "预加载跳过：尺寸未设置");
            return;
        }

        ensurePreloadAdNative();
        if (preloadAdNative == null) {
            return;
        }

        isPreloading = true;
        Logger.i(TAG, "开始预加载开屏广告");
        // Removing first keeps at most one pending timeout when preload starts again after an
        // earlier timeout.
        mainHandler.removeCallbacks(preloadTimeoutRunnable);
        mainHandler.postDelayed(preloadTimeoutRunnable, PRELOAD_TIMEOUT_MS);

        // Each result clears isPreloading and cancels the timeout on the main looper; only a
        // render success fills the cache.
        preloadAdNative.loadSplashAd(buildAdSlot(true), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                mainHandler.post(() -> {
                    isPreloading = false;
                    mainHandler.removeCallbacks(preloadTimeoutRunnable);
                    Logger.i(TAG, "预加载失败: " + adError.getCode() + " " + adError.getMsg());
                });
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // 不给回调，等 renderSuccess 后再缓存
                Logger.i(TAG, "预加载 onSplashLoadSuccess，等待渲染");
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError adError) {
                mainHandler.post(() -> {
                    isPreloading = false;
                    mainHandler.removeCallbacks(preloadTimeoutRunnable);
                    Logger.i(TAG, "预加载渲染失败: " + adError.getCode() + " " + adError.getMsg());
                });
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                mainHandler.post(() -> {
                    isPreloading = false;
                    mainHandler.removeCallbacks(preloadTimeoutRunnable);
                    // This also replaces a cached ad that was present but not ready, since
                    // hasReadyCache let the preload start.
                    cachedSplashAd = ad;
                    Logger.i(TAG, "预加载成功，广告已缓存");
                });
            }
        }, SPLASH_LOAD_TIMEOUT_SDK_MS);
    }

    /**
     * Posting instead of calling lets the current callback finish first; preload's own guards
     * decide whether a load actually starts.
     */
    private void schedulePreloadAfterFinish() {
        mainHandler.post(this::preload);
    }

    /**
     * If the SDK is already ready, onReady runs at once on the calling thread; otherwise checks
     * run on the main looper every 100 ms, and exactly one of onReady or onTimeout runs.
     */
    public void waitForCsjInit(long timeoutMs, Runnable onReady, Runnable onTimeout) {
        if (isCsjReady()) {
            onReady.run();
            return;
        }

        Logger.i(TAG, "CSJ 初始化等待...");
        long startMs = System.currentTimeMillis();

        Runnable checkRunnable = new Runnable() {
            @Override
            public void run() {
                if (isCsjReady()) {
                    long elapsed = System.currentTimeMillis() - startMs;
                    Logger.i(TAG, "CSJ 初始化完成，等待 " + elapsed + "ms");
                    onReady.run();
                    return;
                }

                // Readiness is tested before the deadline, so an SDK that becomes ready on the
                // last poll still gets onReady.
                if ((System.currentTimeMillis() - startMs) >= timeoutMs) {
                    Logger.i(TAG, "CSJ 初始化等待超时 " + timeoutMs + "ms");
                    onTimeout.run();
                    return;
                }

                mainHandler.postDelayed(this, CSJ_INIT_POLL_INTERVAL_MS);
            }
        };

        mainHandler.post(checkRunnable);
    }

    /**
     * Only acts when the app has a positive width and height; otherwise neither the size nor the
     * cache changes and no preload starts.
     */
    public void onCsjInitSuccess(Context context) {
        App app = App.app;
        if (app != null && app.width > 0 && app.height > 0) {
            // Integer math, multiplying before dividing: width 1080 and height 2400 give 2400 -
            // 330 = 2070; width 720 and height 1600 give 1600 - 237600 / 1080 = 1600 - 220 = 1380.
            int adHeight = app.height - app.width * 330 / 1080;
            updateSplashSize(app.width, adHeight);
            Logger.i(TAG, "CSJ 初始化成功，触发首次预加载");
            preload();
        }
    }

    public void releaseActivityRef() {
        // 本类不持有 Activity 引用，无需释放
    }
}
