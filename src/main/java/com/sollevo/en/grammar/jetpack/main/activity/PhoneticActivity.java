/*
 * Shows a pull-to-refresh list of phonetic types, plays a pronunciation when an item is tapped,
 * and restyles that item as playback broadcasts arrive. onCreate connects the data-binding layout
 * to PhoneticViewModel, builds the adapter, loads the list through the view model and observes its
 * LiveData, registers the playback receiver, and may load a banner ad before obtaining the audio
 * player. The binding of the last tapped item is kept in bindingItem, which the click listener
 * writes and the broadcast receiver reads. onDestroy clears it and releases the receiver, the ad
 * and the player.
 */
package com.sollevo.en.grammar.jetpack.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.core.app.g;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.UnstableApi;

import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.b_2;
import com.bytedance.sdk.openadsdk.g0;
import com.bytedance.sdk.openadsdk.n;
import com.bytedance.sdk.openadsdk.q_2;
import com.bytedance.sdk.openadsdk.r;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityPhoneticJBinding;
import com.sollevo.en.grammar.databinding.AdapterPhoneticLearnItemJBinding;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.main.adapter.PhoneticAdapter;
import com.sollevo.en.grammar.jetpack.main.common.PhoneticWordDefin;
import com.sollevo.en.grammar.jetpack.main.entity.PhoneticTypeEntity;
import com.sollevo.en.grammar.jetpack.main.viewmodel.PhoneticViewModel;
import com.sollevo.en.grammar.jetpack.media3.PhoneticAudioPlayer;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.view.PubDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@UnstableApi
public class PhoneticActivity extends BaseActivity {
    /**
     * Holds the first ad returned by loadBannerAd so that onDestroy can destroy it; it stays null
     * when the banner is not shown or nothing loads.
     */
    private g0 mBannerAd;


    PhoneticViewModel viewModel;
    ActivityPhoneticJBinding binding;
    PhoneticAdapter phoneticAdapter;
    /**
     * Item binding of the phonetic tapped most recently, written by the adapter click listener and
     * read by the receiver to restyle that row. It is null until the first tap and again after
     * onDestroy, and in both cases isBindingItemValid fails.
     */
    AdapterPhoneticLearnItemJBinding bindingItem;
    UpdatePhoneticPlayBroadcastReceiver updatePlayBroadcastReceiver;
    PhoneticAudioPlayer audioPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NewInstanceFactory builds PhoneticViewModel through its no-argument constructor, and the
        // provider hands back the same instance for this activity across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PhoneticViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phonetic_j);
        WhiteStatusBarHelper.apply(this, binding.titleBarContainer);
        binding.setData(viewModel);
        binding.setClick(new ClickProxy());
        binding.setLifecycleOwner(this);
        // initView must run before loadPhoneData, because the observer registered there submits
        // lists to phoneticAdapter, which initView creates.
        initView();
        loadPhoneData();
        registerBroadcast();
        if (AdVipPolicy.shouldShowBannerAd()) {
            loadBannerAd(this);
        }
        initAudioPlayer();
    }

    private void initAudioPlayer() {
        audioPlayer = PhoneticAudioPlayer.getInstance(this);
    }

    @Override
    @OptIn(markerClass = UnstableApi.class)
    public void onDestroy() {
        // Teardown order: the ad is destroyed, then bindingItem is dropped so that a late
        // broadcast stops at isBindingItemValid, then the receiver is unregistered and the player
        // released, all before the base class finishes destruction.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        bindingItem = null;
        if (updatePlayBroadcastReceiver != null) {
            // unregisterReceiver throws when the receiver is not registered; any exception is
            // swallowed so that teardown continues.
            try {
                this.unregisterReceiver(updatePlayBroadcastReceiver);
            } catch (Exception ignored) {}
            updatePlayBroadcastReceiver = null;
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        super.onDestroy();
    }





    /**
     * The receiver is kept in a field so that onDestroy can unregister the same object.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast.phonetic.play.progress");
        intentFilter.addAction("broadcast.phonetic.play");
        intentFilter.addAction("broadcast.phonetic.play.finish");

        updatePlayBroadcastReceiver = new UpdatePhoneticPlayBroadcastReceiver();
        // From API 33 (TIRAMISU) on, registration goes through g.f; older versions call
        // registerReceiver directly, and the SuppressLint annotation covers that call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            g.f(this, updatePlayBroadcastReceiver, intentFilter);
        } else {
            registerReceiver(updatePlayBroadcastReceiver, intentFilter);
        }
    }

    public void initView() {
        binding.pubTitleBar.setActivity(this);
        // The adapter receives the phonetic types from the view model and a listener that moves
        // the highlight to the tapped item and starts playback.
        phoneticAdapter = new PhoneticAdapter(this, viewModel.getPhoneticType(this), new PhoneticWordDefin.ClickListener() {
            @Override
            public void onClick(int audioType, AdapterPhoneticLearnItemJBinding itemBinding) {
                if (null != itemBinding) {
                    try {
                        // Resets the previously tapped item to its normal background, speaker icon
                        // and text colours before the new item takes over, so that only one row
                        // looks active.
                        if (isBindingItemValid()) {
                            bindingItem.phoneticLayout.setBackground(getResources().getDrawable(R.drawable.shape_phonetic_item_nor));
                            bindingItem.phoneticBugleImageview.setVisibility(View.VISIBLE);
                            bindingItem.phoneticBugleImageview.setBackground(getResources().getDrawable(R.drawable.phonetic_audio_normal));
                            bindingItem.progressView.setVisibility(View.GONE);
                            bindingItem.phoneticText.setTextColor(getResources().getColor(R.color.pub_title_color));
                            bindingItem.phoneticDes.setTextColor(getResources().getColor(R.color.pub_mark_color));
                        }
                        // The new item shows the progress view in place of the speaker icon until
                        // the play broadcast swaps them back.
                        bindingItem = itemBinding;
                        bindingItem.phoneticBugleImageview.setVisibility(View.GONE);
                        bindingItem.progressView.setVisibility(View.VISIBLE);
                        // The address is read from the shared App field at tap time, not from the
                        // item binding; playback is skipped while the player has not been
                        // obtained.
                        String reul = App.app.phonetic_word_audio_play_url;
                        Logger.i("音标发音URL：" + reul);
                        if (audioPlayer != null) {
                            audioPlayer.playAudio(reul);
                        }
                    } catch (Exception e) {
                        // Any exception while restyling or starting playback is only printed,
                        // which leaves the row as far as the styling got.
                        e.printStackTrace();
                    }
                }
            }
        });
        binding.phoneticRecyclerView.setAdapter(phoneticAdapter);

        // Load-more is disabled, so only the pull-down gesture triggers onRefresh.
        MaterialHeader materialHeader = new MaterialHeader(this);
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.public_mian_btn_press_color));
        binding.refreshLayout.setRefreshHeader(materialHeader);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // When a non-empty list is already loaded, a pull only closes the header after 500
                // ms. Otherwise the data is requested again and the header closes after 1000 ms,
                // whatever the result of the request.
                if (viewModel.getPhoneticTypeEntityListData().getValue() != null && viewModel.getPhoneticTypeEntityListData().getValue().size() != 0) {
                    binding.refreshLayout.finishRefresh(500);
                    return;
                }
                loadPhoneData();
                binding.refreshLayout.finishRefresh(1000);
            }
        });

    }


    /**
     * Returns true only when bindingItem and all five views that the click listener and receiver
     * touch are non-null; both callers skip restyling otherwise.
     */
    private boolean isBindingItemValid() {
        if (null != bindingItem) {
            if (null != bindingItem.phoneticLayout && null != bindingItem.phoneticBugleImageview && null != bindingItem.progressView &&
                    null != bindingItem.phoneticText && null != bindingItem.phoneticDes) {
                return true;
            }
        }
        return false;
    }

    /**
     * 音标广播-接收器
     */
    public class UpdatePhoneticPlayBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops intents without an action, broadcasts that arrive while the activity is
            // finishing or destroyed, and any broadcast that comes before an item has been tapped.
            if (intent == null || intent.getAction() == null) {
                return;
            }

            if (isFinishing() || isDestroyed()) {
                return;
            }

            if (!isBindingItemValid()) {
                return;
            }

            String action = intent.getAction();
            switch (action) {
                // Playback has started: the spinner is hidden, the speaker icon returns with the
                // playing drawable, and the row takes the playing background and text colour.
                case "broadcast.phonetic.play":
                    try {
                        bindingItem.phoneticBugleImageview.setVisibility(View.VISIBLE);
                        bindingItem.progressView.setVisibility(View.GONE);
                        bindingItem.phoneticLayout.setBackground(getResources().getDrawable(R.drawable.shape_phonetic_item_play));
                        bindingItem.phoneticText.setTextColor(getResources().getColor(R.color.phonetic_play_text_color));
                        bindingItem.phoneticDes.setTextColor(getResources().getColor(R.color.phonetic_play_text_color));
                        bindingItem.phoneticBugleImageview.setBackground(getResources().getDrawable(R.drawable.phonetic_audio_play));
                    } catch (Exception e) {
                        Logger.e("Phonetic play UI update failed: " + e.getMessage());
                    }
                    break;

                // Playback has ended: the row returns to the normal background, colours and
                // speaker drawable, and view visibility stays as the play case set it.
                case "broadcast.phonetic.play.finish":
                    try {
                        bindingItem.phoneticLayout.setBackground(getResources().getDrawable(R.drawable.shape_phonetic_item_nor));
                        bindingItem.phoneticText.setTextColor(getResources().getColor(R.color.pub_title_color));
                        bindingItem.phoneticDes.setTextColor(getResources().getColor(R.color.pub_mark_color));
                        bindingItem.phoneticBugleImageview.setBackground(getResources().getDrawable(R.drawable.phonetic_audio_normal));
                    } catch (Exception e) {
                        Logger.e("Phonetic finish UI update failed: " + e.getMessage());
                    }
                    break;
            }
        }
    }

    /**
     * 音标学习---横幅广告
     */
    private void loadBannerAd(Activity act) {
        // Only the first ad of a non-empty result is kept and shown in containerAd; onError does
        // nothing, so the container stays as laid out.
        r.b_2.a.ix().createAdNative(act).loadBannerExpressAd(buildBannerAdslot(), new q_2.f() {
            @Override
            public void onError(int code, String message) {}
            @Override
            public void onNativeExpressAdLoad(List<g0> ads) {
                if (ads != null && ads.size() > 0) {
                    mBannerAd = ads.get(0);
                    showBannerView(act, mBannerAd, binding.containerAd);
                }
            }
        });
    }

    // 横幅广告位参数，宽高比 300:45
    private b_2 buildBannerAdslot() {
        TTAdLoadType adType = TTAdLoadType.UNKNOWN;
        int adWidth = App.app.width;
        // With integer division, a width of 1080 gives 1080 * 45 / 300 = 162, and a width of 720
        // gives 108.
        int adHeight = adWidth * 45 / 300;
        b_2 adSlot = new b_2();
        adSlot.a = "YOUR_BANNER_CODE_ID";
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
        adSlot.u = adType;
        adSlot.x = null;
        adSlot.w = 0;
        adSlot.v = null;
        return adSlot;
    }

    private void showBannerView(Activity activity, g0 ad, ViewGroup container) {
        if (null == ad || null == container) {
            return;
        }
        // The interaction callbacks are empty; only a dislike choice has an effect, which is to
        // remove the banner from the container.
        ad.setExpressInteractionListener(new g0.b_2() {
            @Override
            public void onAdClicked(View view, int type) {   }
            @Override
            public void onAdShow(View view, int type) { }
            @Override
            public void onRenderSuccess(View view, float width, float height) { }
            @Override
            public void onRenderFail(View view, String message, int code) { }
        });
        ad.setDislikeCallback(activity, new n.a_2() {
            @Override
            public void onSelected(int position, String value, boolean enforce) { container.removeAllViews(); }
            @Override
            public void onCancel() { }
            @Override
            public void onShow() { }
        });
        // The container is emptied before adding, so repeated calls leave one banner; a null
        // express view leaves the container untouched.
        View adView = ad.getExpressAdView();
        if(null != adView){
            container.removeAllViews();
            container.addView(adView);
        }
    }

    /**
     * 加载音标数据
     */
    private void loadPhoneData() {
        // Both outcomes dismiss the loading dialog: a failure shows refreshLoadDataText and a
        // success hides it. The list itself reaches the adapter through the LiveData observer
        // below, not through this callback.
        viewModel.getPhoneticTypeEntityData(this, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object entity) {
                dismissLoadDialog();
                binding.refreshLoadDataText.setVisibility(View.GONE);
            }
            @Override
            public void getDataFail(String failCause) {
                dismissLoadDialog();
                binding.refreshLoadDataText.setVisibility(View.VISIBLE);
            }
        });

        // With this activity as owner, updates arrive only while it is started and the observer is
        // removed on destroy; each emitted list is passed to submitList.
        viewModel.getPhoneticTypeEntityListData().observe(this, new Observer<List<PhoneticTypeEntity>>() {
            @Override
            public void onChanged(List<PhoneticTypeEntity> phoneticTypeEntities) {
                phoneticAdapter.submitList(phoneticTypeEntities);
            }
        });
    }


    public class ClickProxy {
        public void clickLearnBtn() {
            // Looks up a setting by its key. When the setting exists and its sixth field is not
            // the string "true", a dialog shows its fourth field as the title and its fifth as the
            // message, with no cancel button. A missing setting or a "true" value makes the tap do
            // nothing.
            SettParam settParam = ComBusinessUtils.getInstance().getSettParam("E3HC2112");
            if (settParam != null && !"true".equals(settParam.getSettSix())) {
                PubDialog pubDeleteDialog = new PubDialog(PhoneticActivity.this, new PubDialog.OnClickListener() {
                    @Override
                    public void cancel() {}
                    @Override
                    public void submit() {}
                    @Override
                    public void threeClick() {}
                });
                pubDeleteDialog.setTitle(settParam.getSettFour());
                pubDeleteDialog.setMessage(settParam.getSettFive());
                pubDeleteDialog.setIsShowCancel(false);
                pubDeleteDialog.show();
            }
        }
    }




}
