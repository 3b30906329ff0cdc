/*
 * Gates paid features behind login, VIP membership and a few free allowances, and compares the app
 * signature with a server setting. A public check returns true when the caller may go ahead. Most
 * false results have already shown something: a login dialog, an ebook VIP prompt, or a loading
 * dialog that a main-thread handler dismisses after 500 ms before opening VipActivity. Login
 * dialogs re-run a check on success, so a user who logs in is re-evaluated without the caller
 * retrying. The singleton shares one progress dialog, the two ebook dialog references and the
 * handler across all checks.
 */
package com.sollevo.en.grammar.jetpack.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.main.ebook.util.EbookVipPlanConfig;
import com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.utils.SignUtil;
import com.sollevo.en.grammar.view.CustomProgressDialog;
import com.sollevo.en.grammar.view.LoginDialog;
import com.sollevo.en.grammar.view.PubDialog;
import com.xuexiang.xutil.app.AppUtils;

import java.util.List;

public class AppCheckUtils {
    /**
     * The message code that scheduleVipRedirect posts and the handler below reacts to.
     */
    public final int handler_code_dialog = 1;
    //展示时间
    public final int dialog_show_time = 500;
    /**
     * Shared by every check that shows a loading dialog; each new one replaces the reference, so
     * the handler dismisses only the most recent.
     */
    CustomProgressDialog dialog;
    /** 电子书工具 VIP 提示弹窗 */
    private PubDialog ebookVipPromptDialog;
    /** 电子书工具需登录时弹出 */
    private LoginDialog ebookLoginDialog;
    /**
     * Bound to the main looper so the dismiss and startActivity always run on the UI thread,
     * whichever thread scheduled them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case handler_code_dialog:
                    //隐藏Dialog
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    // The context stored in msg.obj by scheduleVipRedirect; the redirect is
                    // dropped if its Activity is finishing or destroyed.
                    Context context = (Context) msg.obj;
                    if (context != null) {
                        if (context instanceof Activity) {
                            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                                return;
                            }
                        }
                        Intent intent = new Intent(context, VipActivity.class);
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK, otherwise Android refuses the launch.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile AppCheckUtils appCheckUtils;

    private AppCheckUtils() {
    }

    public static AppCheckUtils getInstance() {
        if (appCheckUtils == null) {
            synchronized (AppCheckUtils.class) {
                if (appCheckUtils == null) {
                    appCheckUtils = new AppCheckUtils();
                }
            }
        }
        return appCheckUtils;
    }

    /**
     * The default is the primary-level label itself, so a user who never stored a level counts as
     * primary and is treated as free.
     */
    private boolean isReadingPrimaryLevel(Context context) {
        String readingClassLevel = SharedPreferencesUtil.getString(
                context,
                "reading_class_level",
                context.getString(R.string.reading_class_chuji));
        return context.getString(R.string.reading_class_chuji).equals(readingClassLevel);
    }

    /**
     * Guards run in a fixed order: enforcement off passes, no logged-in user fails, a new user in
     * the grace period passes, and otherwise VIP status decides.
     */
    private boolean passesEbookToolVipGuards(Context context) {
        if (!AdVipPolicy.shouldEnforceVipCheck()) {
            return true;
        }
        if (App.app.user == null) {
            return false;
        }
        if (AdVipPolicy.isNewUserInGrace(context)) {
            return true;
        }
        return AdVipPolicy.isVipUser();
    }

    /** 校验用 Context：Activity 已结束/销毁时退回 Application Context */
    private Context resolveVerifyContext(Context context) {
        Context verifyContext = context;
        if (verifyContext instanceof Activity) {
            Activity activity = (Activity) verifyContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                verifyContext = null;
            }
        }
        // When App.app is null this still returns null, and checkUserVerify then skips the check.
        if (verifyContext == null && App.app != null) {
            verifyContext = App.app.getApplicationContext();
        }
        return verifyContext;
    }

    /**
     * Removing the pending message first means rapid repeated checks lead to a single redirect,
     * 500 ms after the last call.
     */
    private void scheduleVipRedirect(Context context) {
        handler.removeMessages(handler_code_dialog);
        Message msg = handler.obtainMessage(handler_code_dialog);
        msg.obj = context;
        handler.sendMessageDelayed(msg, dialog_show_time);
    }

    /**
     * 课程付费提示：未登录弹登录框，非 VIP 时展示加载框后跳转 VIP 页。
     */
    private boolean showCourseVipRequired(Context context, boolean isFree) {
        // Returns false both when it opens the login dialog and when it starts the loading
        // redirect.
        if (!AdVipPolicy.shouldEnforceVipCheck()) {
            return true;
        }
        if (App.app.user == null) {
            // Position 10 is passed so that after login, checkVip (which gates positions above 9)
            // runs the full VIP test unless isFree is true.
            checkUserlogined(context, 10, isFree);
        } else {
            if (AdVipPolicy.isNewUserInGrace(context)) {
                return true;
            }
            if (App.app.user.getVipType() > 0) {
                return true;
            }
            dialog = CustomProgressDialog.createProDialog(context);
            CustomProgressDialog.setMessage(context.getResources().getString(R.string.dialog_init_text));
            dialog.show();
            scheduleVipRedirect(context);
        }
        return false;
    }

    private void startVipActivity(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        Intent intent = new Intent(context, VipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 分类课 degree 课程访问校验：可访问时放行，否则走付费提示。
     */
    public boolean checkClassDegreeLessonAccess(Context context, int postion, String readingType, boolean mIsFreeVipView) {
        // Lessons AdVipPolicy reports as accessible pass without login or VIP; only the rest reach
        // the payment prompt.
        if (AdVipPolicy.canAccessClassDegreeLesson(postion, readingType, context)) {
            return true;
        }
        return showCourseVipRequired(context, mIsFreeVipView);
    }

    /**
     * 课程访问校验：分类课 degree 走 {@link #checkClassDegreeLessonAccess}，其余走 {@link #checkVip}。
     */
    public boolean checkCourseLessonAccess(Context context, int postion,String readingType, boolean mIsFreeVipView) {
        // Class-degree courses use the policy-based access rule; every other course uses the
        // position rule in checkVip.
        if(AdVipPolicy.isClassDegreeCourse(readingType)){
            return checkClassDegreeLessonAccess(context, postion, readingType, mIsFreeVipView);
        }
        return checkVip(context, postion, mIsFreeVipView);
    }

    /**
     * 分类课试用限制：直接走课程付费提示。
     */
    public boolean checkClassDegreeTrialLimit(Context context, int postion, String readingType, boolean mIsFreeVipView) {
        // Ignores position and readingType: any call on a logged-in non-VIP shows the loading
        // dialog and redirects.
        return showCourseVipRequired(context, mIsFreeVipView);
    }

    /**
     * 阅读 VIP 检查：初级等级免费；其他等级需 VIP。未登录时弹登录框。
     */
    public boolean checkReadingVip(Context context) {
        if (!AdVipPolicy.shouldEnforceVipCheck()) {
            return true;
        }
        if (App.app.user == null) {
            // The "checkReadingVip" tag makes the login callback re-run this check on success.
            checkReadingUserlogined(context, "checkReadingVip");
        } else {
            if (AdVipPolicy.isNewUserInGrace(context)) {
                return true;
            }
            if (App.app.user.getVipType() > 0) {
                return true;
            }
            // The primary level stays free only after the grace and VIP tests fail; any other
            // stored level reaches the redirect.
            if (isReadingPrimaryLevel(context)) {
                return true;
            }
            dialog = CustomProgressDialog.createProDialog(context);
            CustomProgressDialog.setMessage(context.getResources().getString(R.string.dialog_init_text));
            dialog.show();
            scheduleVipRedirect(context);
        }
        return false;
    }

    /**
     * 电子书工具 VIP 检查：须登录；新用户宽限期内免拦截；否则须 VIP。
     * 未登录时弹登录框，非 VIP 时弹 {@link #showEbookVipPromptDialog}，均返回 false。
     */
    public boolean checkEbookToolVip(Context context, String vipPromptMessage) {
        if (passesEbookToolVipGuards(context)) {
            return true;
        }
        if (App.app.user == null) {
            // Returns false at once; the ebook login dialog re-runs checkEbookVip itself after a
            // successful login.
            checkEbookUserlogined(context);
            return false;
        }
        showEbookVipPromptDialog(context, vipPromptMessage);
        return false;
    }

    /** 电子书专用登录弹窗，登录成功后复核 VIP */
    public void checkEbookUserlogined(Context context) {
        // Prevents stacking a second login dialog while one is still visible.
        if (isEbookLoginDialogShowing()) {
            return;
        }
        ebookLoginDialog = new LoginDialog(context, new ComListener.LoginRegisterListener() {
            @Override
            public void loginRegisterSucc() {
                clearEbookLoginDialog();
                // 0.1f clears the below-0.1 shortcut in checkEbookVip, so the full login and VIP
                // test runs; a non-VIP then gets the loading redirect, not the ebook prompt
                // dialog.
                checkEbookVip(context, 0.1f);
            }

            @Override
            public void loginRegisterFail() {
                clearEbookLoginDialog();
            }
        }).createDialog();
        // Clearing the reference on dismiss lets the next call create a fresh dialog.
        ebookLoginDialog.setOnDismissListener(dialog -> ebookLoginDialog = null);
        ebookLoginDialog.show();
    }

    /**
     * 电子书功能 VIP 检查。
     * 未登录时跳转登录弹窗，登录成功后自动复核放行。
     *
     * @param requiredReadingClassLevel 小于 0.1 时直接放行
     * @return true 放行原操作；false 已弹 VIP/登录引导
     */
    public boolean checkEbookVip(Context context, float requiredReadingClassLevel) {
        // For example 0.0f returns true without even requiring login.
        if (requiredReadingClassLevel < 0.1f) {
            return true;
        }
        if (!AdVipPolicy.shouldEnforceVipCheck()) {
            return true;
        }
        if (App.app.user == null) {
            checkEbookUserlogined(context);
            return false;
        }
        if (AdVipPolicy.isNewUserInGrace(context)) {
            return true;
        }
        if (App.app.user.getVipType() > 0) {
            return true;
        }
        dialog = CustomProgressDialog.createProDialog(context);
        CustomProgressDialog.setMessage(context.getResources().getString(R.string.dialog_init_text));
        dialog.show();
        scheduleVipRedirect(context);
        return false;
    }

    /**
     * Passed as the fromType tag; it differs from "checkReadingVip", so a login from
     * checkReadingVipLevel re-runs nothing.
     */
    private static final String LEVEL_CHECK_TYPE = "level";

    /**
     * Requires only login: any logged-in user passes, VIP or not.
     */
    public boolean checkReadingVipRegister(Context context) {
        if (!AdVipPolicy.shouldEnforceVipCheck()) {
            return true;
        }
        if (App.app.user == null) {
            checkReadingUserlogined(context, "register");
            return false;
        }
        return true;
    }

    public void checkReadingUserlogined(Context context, String fromType) {
        // This local LoginDialog hides the progress-dialog field of the same name, which stays
        // untouched.
        LoginDialog dialog = new LoginDialog(context, new ComListener.LoginRegisterListener() {
            @Override
            public void loginRegisterSucc() {
                if (fromType.equals("checkReadingVip")) {
                    checkReadingVip(context);
                }
            }
            @Override
            public void loginRegisterFail() {

            }
        });
        dialog.createDialog().show();
    }

    /**
     * 阅读等级检查：未登录弹登录框；VIP 放行；否则仅初级等级可完整播放。
     */
    public boolean checkReadingVipLevel(Context context) {
        if (!AdVipPolicy.shouldEnforceVipCheck()) {
            return true;
        }
        if (App.app.user == null) {
            checkReadingUserlogined(context, LEVEL_CHECK_TYPE);
        } else {
            if (AdVipPolicy.isNewUserInGrace(context)) {
                return true;
            }
            if (App.app.user.getVipType() > 0) {
                return true;
            }
            // A logged-in non-VIP at a non-primary level gets false with no dialog, leaving the
            // caller to limit playback.
            boolean fullPlay = isReadingPrimaryLevel(context);
            Logger.i("checkReadingVipLevel level="
                    + SharedPreferencesUtil.getString(context, "reading_class_level", "")
                    + " primary=" + fullPlay + " fullPlay=" + fullPlay);
            return fullPlay;
        }
        // Reached only after the login dialog has been shown.
        return false;
    }

    /**
     * 分类课 degree 视频访问校验：可播放时放行，否则走付费提示。
     */
    public boolean checkVideoClassDegreeLessonAccess(Context context, int postion, String readingType, String readingClassType,
                                                     boolean mIsFreeVipView) {
        // Lessons the policy lets the user play pass directly; the rest go to the same payment
        // prompt as class-degree lessons.
        if (AdVipPolicy.canPlayVideoClassDegreeLesson(postion, readingType, readingClassType, context, true)) {
            return true;
        }
        return showCourseVipRequired(context, mIsFreeVipView);
    }

    public boolean checkVip(Context context, int postion, boolean mIsFreeVipView) {
        //精品课checkVip
        if (postion > 9 && !mIsFreeVipView) {
            if (!AdVipPolicy.shouldEnforceVipCheck()) {
                return true;
            }
            if (App.app.user == null) {
                // The login callback calls checkVip again with the same position and flag.
                checkUserlogined(context, postion, mIsFreeVipView);
            } else {
                if (AdVipPolicy.isNewUserInGrace(context)) {
                    return true;
                }
                if (App.app.user.getVipType() > 0) {
                    return true;
                }
                dialog = CustomProgressDialog.createProDialog(context);
                CustomProgressDialog.setMessage(context.getResources().getString(R.string.dialog_init_text));
                dialog.show();
                scheduleVipRedirect(context);
            }
        } else {
            return true;
        }
        return false;
    }

    public void checkUserlogined(Context context, int postion, boolean isFree) {
        LoginDialog dialog = new LoginDialog(context, new ComListener.LoginRegisterListener() {
            @Override
            public void loginRegisterSucc() {
                // The result is discarded; on failure the re-run shows the loading redirect
                // itself.
                checkVip(context, postion, isFree);
            }
            @Override
            public void loginRegisterFail() {

            }
        });
        dialog.createDialog().show();
    }

    public boolean isEbookLoginDialogShowing() {
        return ebookLoginDialog != null && ebookLoginDialog.isShowing();
    }

    private void clearEbookLoginDialog() {
        ebookLoginDialog = null;
    }

    public boolean isEbookVipPromptDialogShowing() {
        return ebookVipPromptDialog != null && ebookVipPromptDialog.isShowing();
    }

    /**
     * 电子书工具 VIP 提示弹窗，确定后进入 VIP 页。
     */
    public void showEbookVipPromptDialog(final Context context, String vipPromptMessage) {
        // Only one prompt at a time; a second call while it is showing does nothing.
        if (isEbookVipPromptDialogShowing()) {
            return;
        }
        // Skips the dialog for a finishing or destroyed Activity, where showing a window would
        // fail.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // A null message is replaced by an empty string before formatting, with the resource text
        // given as the default.
        String message = EbookVipPlanConfig.formatVipPromptMessage(
                vipPromptMessage == null ? "" : vipPromptMessage,
                context.getString(R.string.ebook_vip_prompt_default));
        ebookVipPromptDialog = new PubDialog(context, new PubDialog.OnClickListener() {
            @Override
            public void submit() {
                // startVipActivity repeats the Activity-state check, since the page may have
                // closed while the dialog was open.
                startVipActivity(context);
            }

            @Override
            public void cancel() {
            }

            @Override
            public void threeClick() {

            }
        });
        ebookVipPromptDialog.setTitle(context.getString(R.string.dialog_title));
        ebookVipPromptDialog.setMessage(message);
        ebookVipPromptDialog.setCancelStr(context.getString(R.string.dialog_cancel));
        ebookVipPromptDialog.setSubmitStr(context.getString(R.string.ebook_vip_prompt_continue));
        ebookVipPromptDialog.setIsShowCancel(true);
        // Clearing the reference on dismiss allows the prompt to show again later.
        ebookVipPromptDialog.setOnDismissListener(dialog -> ebookVipPromptDialog = null);
        ebookVipPromptDialog.show();
    }

    /**
     * 是否不展示广告
     */
    public boolean isNotShowAd() {
        return AdVipPolicy.isNotShowAd();
    }

    /**
     * 检查当前应用签名与用户是否校验通过（复用 checkUserVerify 逻辑）。
     *
     * @return true 校验通过，false 校验不通过
     */
    public boolean verifyAppAndUser(Context context) {
        return checkUserVerify(context);
    }

    public boolean checkUserVerify(Context context) {
        // Starts as true, so any missing input along the way (no settings, empty list, no matching
        // entry) lets the check pass.
        boolean boo = true;
        // A banned user fails before any signature work is done.
        if(App.app.user != null && App.app.user.isBanned()){
            return false;
        }
        Context verifyContext = resolveVerifyContext(context);
        if (verifyContext == null) {
            Logger.w("AppCheckUtils", "checkUserVerify skipped: no valid context");
            // Without a usable context the signature cannot be read, so the check passes rather
            // than blocking.
            return true;
        }
        List<SettParam> settParams = App.app.settParams;
        if (settParams != null) {
            if (settParams.size() > 0) {
                // The entry's settOne holds the expected signature MD5; when the entry is absent
                // the check passes.
                SettParam settParam = ComBusinessUtils.getInstance().getSettParam("rbl6F66F");
                if (settParam != null) {
                    String sSignMD5 = SignUtil.getAppSignatureMD5(verifyContext, AppUtils.getPackageName());
                    Logger.i("settParam.getSettOne():" + settParam.getSettOne());
                    Logger.i("getAppSignatureMD5:" + sSignMD5);
                    // Passing needs the app's own signature to match and, when the user has a
                    // non-empty stored signMd5, that value to match too.
                    boolean signMatch = settParam.getSettOne().equals(sSignMD5);
                    boo = signMatch && (App.app.user == null || TextUtils.isEmpty(App.app.user.getSignMd5())
                            || App.app.user.getSignMd5().equals(settParam.getSettOne()));
                } else {
                    boo = true;
                }
            }
        }
        return boo;
    }

    /** 语法讲解/试卷 VIP 检查：免费次数内放行，超出后需 VIP */
    public boolean checkUserVipForGrammar(Context context, String knowledgeId, String type, int postion) {
        // Positions 0 and 1 are always free; gating starts at position 2.
        if (postion > 1) {
            if (!AdVipPolicy.shouldEnforceVipCheck()) {
                return true;
            }
            if (App.app.user == null) {
                // Returns false; the login callback re-runs this check with the same arguments.
                checkUserlogined(context, knowledgeId, type, postion);
                return false;
            }
            if (AdVipPolicy.isNewUserInGrace(context)) {
                return true;
            }
            // The free allowance applies per knowledgeId, counted separately for explanations and
            // exams.
            int grammarLimitNum = AdVipPolicy.grammarFreeReadCount();

            // "knowledge" reads the explanation counter; any other type reads the exam counter.
            // With a limit of 3, a stored count of 2 passes and 3 falls through to the VIP test.
            if(type.equals("knowledge")) {//讲解
                // The counters are only read here; nothing in this class increments them.
                int readingKnowledgeNum = SharedPreferencesUtil.getInt(context, "reading_knowledge_num_" + knowledgeId, 0);
                if (readingKnowledgeNum<grammarLimitNum) {
                    return true;
                }
            } else { //试卷跳转
                int grammarExamsNum = SharedPreferencesUtil.getInt(context, "gra_exams_num_" + knowledgeId, 0);
                if (grammarExamsNum<grammarLimitNum) {
                    return true;
                }
            }
            // Checked after the free allowance, so a non-VIP within the allowance still passes.
            if (App.app.user.getVipType() > 0) {
                return true;
            }
            dialog = CustomProgressDialog.createProDialog(context);
            CustomProgressDialog.setMessage(context.getResources().getString(R.string.dialog_init_text));
            dialog.show();
            scheduleVipRedirect(context);
            return false;
        }
        return true;
    }

    public void checkUserlogined(Context context, String objectId, String grammarKnowledgeOrExams, int postion) {
        LoginDialog dialog = new LoginDialog(context, new ComListener.LoginRegisterListener() {

            @Override
            public void loginRegisterSucc() {
                checkUserVipForGrammar(context, objectId, grammarKnowledgeOrExams, postion);
            }

            @Override
            public void loginRegisterFail() {

            }
        });
        dialog.createDialog().show();
    }

    /**
     * 语音 service 调用前 VIP 检查，当前始终放行。
     */
    public boolean checkVoiceVipForService(Context context, String readingClassType, int serviceType) {
        // Every parameter is ignored; this returns true for all inputs.
        return true;
    }
}
