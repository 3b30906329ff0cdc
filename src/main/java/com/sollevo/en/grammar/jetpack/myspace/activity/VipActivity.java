/*
 * Shows the VIP purchase page: the view model supplies a LiveData list of VIP items that an
 * adapter mirrors, and a LiveData flag choosing between Alipay and WeChat pay that the click
 * handlers set and clickOpenVip reads. The activity registers itself as WXPayEntryActivity's
 * static payment listener in loadData and again in every onStart, and clears it in onDestroy. A
 * reported success makes the view model update the user's VIP state.
 */
package com.sollevo.en.grammar.jetpack.myspace.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.adapter.VipItemAdapter;
import com.sollevo.en.grammar.databinding.ActivityVipJBinding;
import com.sollevo.en.grammar.jetpack.myspace.viewmodel.VipViewModel;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.wxapi.WXPayEntryActivity;

public class VipActivity extends AppCompatActivity implements WXPayEntryActivity.WXPayListenter {
    ActivityVipJBinding binding;
    VipViewModel viewModel;

    public static void updateVipItems(VipItemAdapter adapter,String[] items){
        adapter.updateItems(items);
    }

    private void initView(){
        viewModel.init(VipActivity.this);
    }

    private void loadData(){
        viewModel.getVipSettParam();
        // Disabling nested scrolling lets the list scroll with its parent instead of on its own.
        binding.recycleview.setNestedScrollingEnabled(false);
        binding.recycleview.setHasFixedSize(false);
        // The adapter starts with whatever list the LiveData holds now, which may be null; later
        // values reach it through the observer below.
        VipItemAdapter vipItemAdapter=new VipItemAdapter(this, viewModel.getVipItems().getValue());
        binding.recycleview.setAdapter(vipItemAdapter);
        viewModel.getVipItems().observe(this,items -> updateVipItems(vipItemAdapter,items));
        viewModel.initAliWXInfo();
        viewModel.regToWx();
        WXPayEntryActivity.setmListener(this);
    }

    /**状态栏使用 vip 页顶部颜色*/
    private void setStatusBarTint(){
        Window window = this.getWindow();
        // The translucent flag must be cleared and system bar backgrounds enabled, otherwise
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.vip_top_color));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBarTint();
        super.onCreate(savedInstanceState);
        viewModel= new ViewModelProvider(this,new ViewModelProvider.NewInstanceFactory()).get(VipViewModel.class);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_vip_j);
        binding.setData(viewModel);
        binding.setClick(new ClickProxy());
        binding.setLifecycleOwner(this);
        initView();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the destroyed activity is not kept by WXPayEntryActivity.
        WXPayEntryActivity.setmListener(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes this instance the payment listener again each time it becomes visible, even if the
        // shared field changed meanwhile.
        WXPayEntryActivity.setmListener(this);
    }

    public class ClickProxy{
        public void clickBack(){
            finish();
        }

        public void clickCopyWX(){
            viewModel.copyWx();
        }

        public void clickOpenVip(){
            if(viewModel.getIsAlipaySelect().getValue()){
                viewModel.aliPay();
            }else{
                // With WeChat selected, nothing happens when wxCanPay returns false.
                if(viewModel.wxCanPay()){
                    viewModel.wxpay();
                }
            }
        }

        public void clickSelectAlipay(){
            viewModel.getIsAlipaySelect().setValue(true);
        }

        public void clickSelectWXpay(){
            viewModel.getIsAlipaySelect().setValue(false);
        }
    }

    @Override
    public void paymentCanceled() {
        Logger.i("paymentCanceled()..");
        BaseUtils.toast(VipActivity.this, getResources().getString(R.string.pay_wx_cancel));
    }

    @Override
    public void paymentFailed() {
        BaseUtils.toast(VipActivity.this, getResources().getString(R.string.pay_wx_fail));
    }

    @Override
    public void paymentSucceed() {
        // The VIP state is updated before the success toast is shown.
        viewModel.updateUserVip();
        BaseUtils.toast(VipActivity.this, getResources().getString(R.string.pay_wx_success));
    }
}
