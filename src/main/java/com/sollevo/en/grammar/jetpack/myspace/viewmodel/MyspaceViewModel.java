/*
 * Holds the personal-space screen's state and the actions behind its buttons. The state lives in
 * lazily created LiveData fields for the current user, the new-version flag, the avatar-updated
 * flag and a membership image URL; each is built on the first getter call, and the first three are
 * seeded with an initial value. Action methods take the caller's Context to show dialogs, toasts
 * or a share chooser, and the login and password dialogs copy App.app.user into userEntity when
 * they succeed. updateVer compares the installed version code with the remote settings record in
 * App.app.appVerUpdate, while cache clearing deletes files on an IO thread before toasting on the
 * main thread.
 */
package com.sollevo.en.grammar.jetpack.myspace.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.FileUtils;
import com.sollevo.en.grammar.view.LoginDialog;
import com.sollevo.en.grammar.view.PubDialog;
import com.sollevo.en.grammar.view.UpdatePwdDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的空间
 */
public class MyspaceViewModel extends ViewModel {

    /**
     * Chooses between the copy-success and copy-failure strings; both copy buttons in
     * showOnlineKefu report their result through this method.
     */
    private void showCopyResultToast(Context context,boolean result){
        BaseUtils.toast(context, result?R.string.pay_copy_wx_success:R.string.pay_copy_wx_failure);
    }

    /**
     * This field is shared by cleanCache and showOnlineKefu. Each call holds the dialog it builds
     * here only until that dialog is shown.
     */
    PubDialog kefuDialog;
    //删除所有数据对话框
    public void cleanCache(Context context){
        //1.删除所有数据
        kefuDialog = new PubDialog(context, new PubDialog.OnClickListener() {
            @Override
            public void submit() {

                // Deletion runs on Schedulers.io() so the UI thread is not blocked, and observeOn
                // delivers the toast on the main thread. The source emits one value and never
                // completes; onError is empty, so a throw from clearTargetedAppCache ends without
                // any toast.
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                FileUtils.clearTargetedAppCache(context);

                                emitter.onNext(true);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                BaseUtils.toast(context,R.string.dialog_del_all_end_text);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            @Override
            public void threeClick() {

            }

            @Override
            public void cancel() {

            }
        });
        // Only the confirm and cancel buttons are shown, and confirm starts the deletion above.
        kefuDialog.setTitle(context.getString(R.string.dialog_title));
        kefuDialog.setMessage(context.getString(R.string.dialog_clearn_data));
        kefuDialog.setIsShowThree(false);
        kefuDialog.setIsShowCancel(true);
        kefuDialog.show();
        kefuDialog = null;
    }

    //更新密码
    public void updatePWD(Context context){
        //判断用户是否登录
        if(App.app.user==null){
            BaseUtils.toast(context, R.string.update_pwd_no_login);
            return;
        }

        // On success the dialog's listener republishes App.app.user, so the view picks up whatever
        // the dialog stored there.
        new UpdatePwdDialog(context, new ComListener.LoginRegisterListener() {
            @Override
            public void loginRegisterSucc() {
                getUserEntity().setValue(App.app.user);
            }

            @Override
            public void loginRegisterFail() {

            }
        }).show();
    }

    //分享app
    public void shareApp(Context context){
        // Default share text; a non-empty settSix in the remote settings record replaces it
        // entirely.
        String shareText="我在@华为应用市场下载的的这款：【"+ BaseUtils.getCurrentAppName(context)+"】超级棒呢，特意分享给您。下载地址：https://appgallery.huawei.com/#/app/YOUR_APP_ID";

        SettParam appVerUpdate = App.app.appVerUpdate;
        if(appVerUpdate!=null && !TextUtils.isEmpty(appVerUpdate.getSettSix())){
            shareText=appVerUpdate.getSettSix();
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT,shareText);
        shareIntent.setType("text/plain");
        // The chooser always asks the user to pick a target app; the fragment passes its activity,
        // whose context can start the chooser without a new-task flag.
        context.startActivity(Intent.createChooser(shareIntent,"分享到"));
    }

    //用户登录
    public void login(Context context){
        //1.没有登录弹出登录
        new LoginDialog(context, new ComListener.LoginRegisterListener() {
            @Override
            public void loginRegisterSucc() {
                // Publishes the user the login dialog stored in App.app.user, so the layout
                // switches to the logged-in state.
                getUserEntity().setValue(App.app.user);
            }

            @Override
            public void loginRegisterFail() {

            }
        }).createDialog().show();
    }

    //1.在线客服(QQ)
    public void showOnlineKefu(Context context){
        // The customer-service settings are looked up by a fixed key: settOne is the title,
        // settTwo the message, settThree the text copied by the submit button and settFour the
        // text copied by the cancel button.
        SettParam settParam = ComBusinessUtils.getInstance().getSettParam("iL5V888U");
        if(settParam!=null){
            kefuDialog = new PubDialog(context, new PubDialog.OnClickListener() {
                @Override
                public void submit() {
                    boolean isCopy;
                    // copyText reports success as a boolean, and that boolean picks the toast
                    // shown afterwards.
                    if(BaseUtils.copyText(context,settParam.getSettThree())){
                        isCopy=true;
                    }else {
                        isCopy=false;
                    }

                    showCopyResult(MyspaceViewModel.this,context,isCopy);
                }

                @Override
                public void threeClick() {

                }

                @Override
                public void cancel() {

                    boolean isCopy;
                    if(BaseUtils.copyText(context,settParam.getSettFour())){
                        isCopy=true;
                    }else {
                        isCopy=false;
                    }

                    showCopyResult(MyspaceViewModel.this,context,isCopy);
                }
            });
            kefuDialog.setTitle(settParam.getSettOne());
            kefuDialog.setMessage(settParam.getSettTwo());
            kefuDialog.setIsShowThree(false);
            kefuDialog.setIsShowCancel(true);
            kefuDialog.setSubmitStr(context.getString(R.string.copy_qq_num));
            kefuDialog.setCancelStr(context.getString(R.string.copy_wx_num));
            kefuDialog.show();
            kefuDialog = null;
        }else {
            // With no settings record, a plain message dialog with fixed contact details is shown
            // instead, so the button still gives an answer.
            ComBusinessUtils.getInstance().showMessageDialog(context,"在线客服","客服QQ："+"100000000"+"\n邮箱："+"support@service.example");
        }
    }

    /**
     * Static entry point the anonymous listeners use to reach the private toast helper on the
     * given instance.
     */
    public static void showCopyResult(MyspaceViewModel viewModel, Context context, boolean isCopy) {
        viewModel.showCopyResultToast(context,isCopy);
    }

    /**
     * Created lazily by getVipOpenImgUrl without an initial value, so getValue() returns null
     * until something sets it.
     */
    MutableLiveData<String> vipOpenImgUrl;

    MutableLiveData<UserEntity> userEntity;
    /**
     * Seeded with null, so observers see a logged-out state until loadData, onResume, login or a
     * password change sets a user; setValue here requires the main thread.
     */
    public MutableLiveData<UserEntity> getUserEntity() {
        if( null==userEntity ){
            userEntity = new MutableLiveData<>();
            userEntity.setValue(null);
        }
        return userEntity;
    }

    public MutableLiveData<String> getVipOpenImgUrl() {
        if( null==vipOpenImgUrl ){
            vipOpenImgUrl = new MutableLiveData<>();
        }
        return vipOpenImgUrl;
    }


    MutableLiveData<Boolean> isNewVer;
    /**
     * Starts false, and in this class only updateVer sets it to true; nothing here resets it.
     */
    public MutableLiveData<Boolean> getIsNewVer() {
        if( null==isNewVer ){
            isNewVer = new MutableLiveData<>();
            isNewVer.setValue(false);
        }
        return isNewVer;
    }

    //获取版本更新
    public void updateVer(Context context){
        SettParam appVerUpdate = App.app.appVerUpdate;
        // Returns without any change when no settings record was loaded or the context is null,
        // leaving the flag at its previous value.
        if(appVerUpdate!=null && context!=null){
            int currentVersionCode = BaseUtils.getVersionCode(context);
            // settThree must hold a decimal integer; any other value flags no update.
            // For example, with installed code 12, "13" flags an update,
            // while "12" or "11" changes nothing.
            int newVersionCode;
            try {
                newVersionCode=Integer.parseInt(appVerUpdate.getSettThree());
            } catch (NumberFormatException e) {
                return;
            }
            if(currentVersionCode<newVersionCode){
                //版本更新
                getIsNewVer().setValue(true);
            }
        }
    }

    MutableLiveData<Boolean> isUpdateUserIcon;
    /**
     * Starts false; the fragment raises it when the avatar screen returns RESULT_OK.
     */
    public MutableLiveData<Boolean> getIsUpdateUserIcon() {
        if( null==isUpdateUserIcon ){
            isUpdateUserIcon = new MutableLiveData<>();
            isUpdateUserIcon.setValue(false);
        }
        return isUpdateUserIcon;
    }
}
