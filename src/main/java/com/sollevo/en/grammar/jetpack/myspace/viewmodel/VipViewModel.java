/*
 * Drives a membership purchase screen. Settings fetched by object id fill LiveData for the UI and
 * set the product name and price, while initAliWXInfo copies payment parameters from the app-wide
 * settings list into the static PayConstants fields. Each payment builds a PayBean from the
 * current name and amount and runs the SDK call on an io thread; an Alipay success leads to
 * updateUserVip, which writes the VIP type to Bmob, refreshes the cached user and finishes the
 * activity with RESULT_OK. Call init before anything that uses activity, and regToWx before
 * wxCanPay or wxpay, which use iwxapi.
 */
package com.sollevo.en.grammar.jetpack.myspace.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.b_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;
import cn.bmob.v3.listener.UpdateListener;

import com.alipay.sdk.app.PayTask;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.server.ali.AliPayUtil;
import com.sollevo.en.grammar.server.ali.PayBean;
import com.sollevo.en.grammar.server.ali.PayConstants;
import com.sollevo.en.grammar.server.ali.PayResult;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.view.CustomProgressDialog;
import com.sollevo.en.grammar.view.PubDialog;
import com.sollevo.en.grammar.wxapi.WXPayUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

public class VipViewModel extends ViewModel {
    /**
     * Set by getVipSettParam; updateVipLevelFailure reads its ninth field for the dialog message,
     * so it must be filled before a failure dialog is shown.
     */
    MutableLiveData<SettParam> vipSett = new MutableLiveData<>();
    /**
     * Entries come from settTwo split on '|', so "A|B|C" gives three items.
     */
    MutableLiveData<String[]> vipItems = new MutableLiveData<>();
    /**
     * Starts as an empty string so observers see non-null text before settings load.
     */
    MutableLiveData<String> openButtonText = new MutableLiveData<>("");
    /**
     * Created lazily by getIsAlipaySelect, which defaults it to true.
     */
    MutableLiveData<Boolean> isAlipaySelect;
    /**
     * Created in regToWx and null until then.
     */
    IWXAPI iwxapi;
    Activity activity;
    /**
     * Both flags start true and are only ever set to false, by initAliWXInfo; nothing in this
     * class sets them back.
     */
    boolean isAliPayReady = true;
    boolean isWXPayReady = true;
    CustomProgressDialog mCustomProgressDialog;
    /**
     * Defaults used until getVipSettParam replaces productName and, if settSix parses, amount.
     */
    String productName = "会员用户";
    float amount = 98;
    String qqNum = "100000000", wxNum = "demo_wx_id";
    /**
     * Kept so regToWx can drop an earlier registration and onCleared can unregister it.
     */
    private BroadcastReceiver wxRefreshReceiver;

    /**
     * Static entry point used inside the Rx callbacks; it delegates to the private builder.
     */
    public static PayBean buildPayBean(VipViewModel viewModel, String productName, float amount) {
        return viewModel.getPayBean(productName, amount);
    }

    /**
     * An empty productName falls back to the field value. The notify URL is read from PayConstants
     * at call time, so initAliWXInfo must already have run for it to be set.
     */
    private PayBean getPayBean(String productName, float amount) {
        PayBean bean = new PayBean();
        if (!TextUtils.isEmpty(String.valueOf(amount))) {
            bean.setAmount(amount);
        } else {
            bean.setAmount(this.amount);
        }
        if (!TextUtils.isEmpty(productName)) {
            bean.setDescribe(productName);
        } else {
            bean.setDescribe(this.productName);
        }
        // Stamped with the current time, so each payment attempt gets its own bean time.
        bean.setTime(System.currentTimeMillis());
        bean.setNotify_url(PayConstants.NOTIFY_URL);
        return bean;
    }

    /**
     * For example, "12.5 " gives 12.5, while null, "" or "abc" return the fallback unchanged.
     */
    private float parsePrice(String priceValue, float fallback) {
        if (TextUtils.isEmpty(priceValue)) {
            return fallback;
        }
        try {
            return Float.parseFloat(priceValue.trim());
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    /**
     * Errors from unregistering, such as a receiver that is no longer registered, are ignored.
     * Clearing the field makes a second call a no-op. Nothing happens when activity is null, which
     * is why onCleared unregisters before dropping activity.
     */
    private void unregisterWxRefreshReceiver() {
        if (wxRefreshReceiver != null && activity != null) {
            try {
                activity.unregisterReceiver(wxRefreshReceiver);
            } catch (Exception ignored) {
            }
            wxRefreshReceiver = null;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        unregisterWxRefreshReceiver();
        // Dropped only after unregistering, because unregistering needs the activity.
        activity = null;
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on an io thread while the result is
     * delivered on the main thread, where toasts and the user update can touch UI. The order
     * string is built from the current productName and amount with version "1.0".
     */
    public void aliPay() {
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(activity);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(AliPayUtil.getKidoOrderInfo(buildPayBean(this, productName, amount), "1.0"), true);
            Logger.i("jumpToAliPay result:" + result.toString());
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Map<String, String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Map<String, String> result) {
                PayResult payResult = new PayResult(result);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Logger.i("resultInfo:" + resultInfo + "\nresultStatus:" + resultStatus);
                // Only status "9000" counts as success and triggers the VIP update; every other
                // status shows the failure toast and leaves the user unchanged.
                if (TextUtils.equals(resultStatus, "9000")) {
                    BaseUtils.toastLong(activity, "支付成功");
                    updateUserVip();
                } else {
                    BaseUtils.toastLong(activity, "支付失败");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Refreshes wxNum from the fourth field of the contact setting before copying. If that setting
     * is missing, the previous value is copied: either the default or one loaded earlier.
     */
    public void copyWx() {
        SettParam qqWxNum = ComBusinessUtils.getInstance().getSettParam("iL5V888U");
        if (qqWxNum != null) {
            wxNum = qqWxNum.getSettFour();
        }
        if (BaseUtils.copyText(activity, wxNum)) {
            BaseUtils.toast(activity, R.string.pay_copy_wx_success);
        } else {
            BaseUtils.toast(activity, R.string.pay_copy_wx_failure);
        }
    }

    /**
     * The first call sets true with setValue, so it must run on the main thread.
     */
    public MutableLiveData<Boolean> getIsAlipaySelect() {
        if (isAlipaySelect == null) {
            isAlipaySelect = new MutableLiveData<>();
            isAlipaySelect.setValue(true);
        }
        return isAlipaySelect;
    }

    public MutableLiveData<String> getOpenButtonText() {
        return openButtonText;
    }

    public MutableLiveData<String[]> getVipItems() {
        return vipItems;
    }

    public MutableLiveData<SettParam> getVipSett() {
        return vipSett;
    }

    /**
     * The setValue calls require the main thread, and App.app.user must be non-null. Example:
     * settOne "Annual" and username "tom" give the product name "Annual_tom". A settSix of "68"
     * sets amount to 68.0, and an unparsable value keeps the current amount. A null or empty
     * settSeven becomes "".
     */
    public void getVipSettParam() {
        SettParam vipSettings = ComBusinessUtils.getInstance().getSettParam("c1lnTFFT");
        if (vipSettings != null) {
            getVipSett().setValue(vipSettings);
            // split takes a regex, so the pipe is escaped; unescaped, it would split between every
            // character.
            getVipItems().setValue(vipSettings.getSettTwo().split("\\|"));
            productName = vipSettings.getSettOne() + "_" + App.app.user.getUsername();
            amount = parsePrice(vipSettings.getSettSix(), amount);
            openButtonText.setValue(TextUtils.isEmpty(vipSettings.getSettSeven()) ? "" : vipSettings.getSettSeven());
        }
    }

    /**
     * The progress dialog is built only on the first call, and later calls reuse it.
     */
    public void init(Activity activity) {
        this.activity = activity;
        if (mCustomProgressDialog == null) {
            mCustomProgressDialog = CustomProgressDialog.createProDialog(activity, activity.getString(R.string.dialog_getdata_text));
        }
    }

    /**
     * Two records are matched by object id. Each of their values must split on the marker string
     * into exactly two parts, which are joined back together; for example, "ab0099cd" becomes
     * "abcd". Any other part count leaves that constant untouched and marks the channel not ready.
     * A null or empty list marks both channels not ready. PayConstants is static, so the values
     * are shared app-wide.
     */
    public void initAliWXInfo() {
        List<SettParam> settParams = App.app.settParams;
        if (settParams != null && settParams.size() > 0) {
            for (SettParam settParam : App.app.settParams) {
                if (settParam.getObjectId().equals("sXKyUUUj")) {
                    // String.split drops trailing empty strings, so "abc0099" yields just ["abc"]
                    // and fails the length check, the same as a value with no marker.
                    String[] settOne = settParam.getSettOne().split("0099");
                    if (settOne != null && settOne.length == 2) {
                        PayConstants.RSA2_PRIVATE = settOne[0] + settOne[1];
                    } else {
                        isAliPayReady = false;
                    }
                    String[] settTwo = settParam.getSettTwo().split("0099");
                    if (settTwo != null && settTwo.length == 2) {
                        PayConstants.ALI_APP_ID = settTwo[0] + settTwo[1];
                    } else {
                        isAliPayReady = false;
                    }
                    // Copied as is, with no check and no effect on the ready flag.
                    PayConstants.NOTIFY_URL = settParam.getSettThree();
                }
                // The WeChat record has three split values, and each failing one clears
                // isWXPayReady on its own.
                if (settParam.getObjectId().equals("9n5s1112")) {
                    String[] settOne = settParam.getSettOne().split("7722");
                    if (settOne != null && settOne.length == 2) {
                        PayConstants.WX_APP_ID = settOne[0] + settOne[1];
                        Logger.i("WX_APP_ID:" + PayConstants.WX_APP_ID);
                    } else {
                        isWXPayReady = false;
                    }
                    String[] settTwo = settParam.getSettTwo().split("7722");
                    if (settTwo != null && settTwo.length == 2) {
                        PayConstants.WX_CHD_ID = settTwo[0] + settTwo[1];
                        Logger.i("WX_CHD_ID:" + PayConstants.WX_CHD_ID);
                    } else {
                        isWXPayReady = false;
                    }
                    String[] settThree = settParam.getSettThree().split("7722");
                    if (settThree != null && settThree.length == 2) {
                        PayConstants.WX_KEY = settThree[0] + settThree[1];
                        Logger.i("WX_KEY loaded");
                    } else {
                        isWXPayReady = false;
                    }
                    // Copied without a check, like the Alipay notify URL.
                    PayConstants.UNIFIED_ORDER_URL = settParam.getSettFour();
                }
            }
        } else {
            isAliPayReady = false;
            isWXPayReady = false;
        }
    }

    /**
     * Returns early without an activity. Any earlier receiver is unregistered first, so repeated
     * calls do not stack receivers. The API is created with the current WX_APP_ID, so
     * initAliWXInfo should run before this.
     */
    public void regToWx() {
        if (activity == null) {
            return;
        }
        unregisterWxRefreshReceiver();
        iwxapi = WXAPIFactory.createWXAPI(activity, PayConstants.WX_APP_ID, true);
        iwxapi.registerApp(PayConstants.WX_APP_ID);
        Logger.i("注册微信：" + PayConstants.WX_APP_ID);
        // Registers the app id again whenever the WeChat refresh broadcast arrives.
        wxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (iwxapi != null) {
                    iwxapi.registerApp(PayConstants.WX_APP_ID);
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // From API 33 (TIRAMISU) on, registration goes through the helper instead of calling
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            b_2.d(activity, wxRefreshReceiver, filter);
        } else {
            activity.registerReceiver(wxRefreshReceiver, filter);
        }
    }

    /**
     * With no cached user, the method goes straight to the failure dialog. Otherwise it sets VIP
     * type 7 and the current app version name, then uploads. An upload error dismisses the
     * progress dialog and shows the failure dialog. On success it fetches fresh user info, then
     * caches the current user and finishes the activity with RESULT_OK.
     */
    public void updateUserVip() {
        UserEntity user = App.app.user;
        if (user != null) {
            // Shown only when the dialog exists and is not already showing, so a repeat call does
            // not show it twice.
            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
                CustomProgressDialog.setMessage(activity.getResources().getString(R.string.vip_success_dialog));
                BaseUtils.toast(activity, "正在开通会员...");
                mCustomProgressDialog.show();
            }
            user.setVipType(7);
            user.setAppVer(BaseUtils.getCurrentVersionName(activity));
            user.update(user.getObjectId(), new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (e != null) {
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }
                        BaseUtils.toast(activity, "更新会员失败:" + e.getMessage());
                        updateVipLevelFailure();
                    } else {
                        BmobUser.fetchUserInfo(new FetchUserInfoListener<UserEntity>() {
                            @Override
                            public void done(UserEntity o, BmobException e) {
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                    mCustomProgressDialog.dismiss();
                                }
                                App.app.user = BmobUser.getCurrentUser(UserEntity.class);
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            }
                        });
                    }
                }
            });
        } else {
            updateVipLevelFailure();
        }
    }

    /**
     * Loads the QQ number from the third field and the WeChat id from the fourth field of the
     * contact setting, falling back to the current values. The cancel button copies the QQ number
     * and submit copies the WeChat id, matching the labels set below.
     */
    public void updateVipLevelFailure() {
        SettParam qqWxNum = ComBusinessUtils.getInstance().getSettParam("iL5V888U");
        if (qqWxNum != null) {
            qqNum = qqWxNum.getSettThree();
            wxNum = qqWxNum.getSettFour();
        }
        PubDialog dialog = new PubDialog(activity, new PubDialog.OnClickListener() {
            @Override
            public void cancel() {
                if (BaseUtils.copyText(activity, qqNum)) {
                    BaseUtils.toast(activity, R.string.pay_copy_wx_success);
                } else {
                    BaseUtils.toast(activity, R.string.pay_copy_wx_failure);
                }
            }

            @Override
            public void submit() {
                if (BaseUtils.copyText(activity, wxNum)) {
                    BaseUtils.toast(activity, R.string.pay_copy_wx_success);
                } else {
                    BaseUtils.toast(activity, R.string.pay_copy_wx_failure);
                }
            }

            @Override
            public void threeClick() {
            }
        });
        dialog.setTitle(R.string.vip_dialog_update_failure_title);
        // Needs vipSett to have been set by getVipSettParam beforehand.
        dialog.setMessage(getVipSett().getValue().getSettNine());
        dialog.setIsShowCancel(true);
        dialog.setSubmitStr(activity.getString(R.string.copy_wx_num));
        dialog.setCancelStr(activity.getString(R.string.copy_qq_num));
        dialog.show();
    }

    /**
     * Returns false with a toast when WeChat is not installed. Any exception from the check,
     * including one from an iwxapi that regToWx has not yet created, gives a different toast and
     * also returns false.
     */
    public boolean wxCanPay() {
        try {
            boolean isPaySupported = iwxapi.isWXAppInstalled();
            if (!isPaySupported) {
                BaseUtils.toast(activity, "请安装微信客户端");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            BaseUtils.toast(activity, "请安装最新微信客户端");
            return false;
        }
        return true;
    }

    /**
     * The order is built and sent on an io thread. The PayReq is filled from keys of the returned
     * map, with a fixed package value, and signed over that map. The sendReq result is only
     * logged, and the payment outcome is not handled in this method.
     */
    public void wxpay() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Map<String, Object> map = WXPayUtil.getWXOrderInfo(buildPayBean(VipViewModel.this, productName, amount), activity);
                PayReq request = new PayReq();
                request.appId = (String) map.get("appid");
                request.partnerId = (String) map.get("partnerid");
                request.prepayId = (String) map.get("prepayid");
                request.nonceStr = (String) map.get("noncestr");
                request.timeStamp = (String) map.get("timestamp");
                request.packageValue = "Sign=WXPay";
                // The map is sorted so the signature covers the parameters in key order.
                SortedMap<String, Object> mapSorted = WXPayUtil.sortMap(map);
                request.sign = WXPayUtil.createSign2(StandardCharsets.UTF_8.toString(), mapSorted);
                boolean isSendReq = iwxapi.sendReq(request);
                Logger.i("isSendReq:" + isSendReq);
                emitter.onNext(isSendReq);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
