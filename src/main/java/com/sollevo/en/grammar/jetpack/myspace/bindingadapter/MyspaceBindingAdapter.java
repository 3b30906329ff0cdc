/*
 * Static data-binding adapters for the personal space and VIP pages; each maps a bound UserEntity
 * or boolean to a view's visibility, text or background. A null UserEntity is treated as not
 * logged in, and VIP checks use getVipType(), where values above zero count as VIP. With
 * requireAll false each attribute works on its own.
 */
package com.sollevo.en.grammar.jetpack.myspace.bindingadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.widget.PubLineBtnView;
import com.sollevo.en.grammar.utils.BaseUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyspaceBindingAdapter {
    /**用户头像*/
    @BindingAdapter("userHeadImg")
    public static void userHeadImg(CircleImageView iv, UserEntity entity){
        // The entity value is not read; it only makes binding rerun this whenever the bound user
        // changes, and the icon comes from BaseUtils.
        BaseUtils.setUserIcon(iv.getContext(),iv);
    }

    /**更新用户头像*/
    @BindingAdapter(value ={"updateUserHeadImg"},requireAll = false)
    public static void updateUserHeadImg(CircleImageView iv, boolean isUpdate){
        if(isUpdate){
            BaseUtils.setUserIcon(iv.getContext(),iv);
        }
    }

    /**已登录时显示*/
    @BindingAdapter(value ={"isUserLoginedVisible"},requireAll = false)
    public static void isUserLoginedVisible(View view, UserEntity entity){
        // Paired with isUserLoginedGone, which sets the opposite visibility for the same entity.
        if(entity!=null){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**已登录时隐藏*/
    @BindingAdapter(value ={"isUserLoginedGone"},requireAll = false)
    public static void isUserLoginedGone(View view, UserEntity entity){
        if(entity!=null){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
    }

    /**显示vip icon buttomImage*/
    @BindingAdapter(value ={"isShowVipIconUsername"},requireAll = false)
    public static void isShowVipIconUsername(ImageView view, UserEntity entity){
        // A null entity or a VIP type of zero or below hides the icon.
        if(entity!=null && entity.getVipType() > 0){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**用户vip类型*/
    @BindingAdapter(value ={"userVipTypeName"},requireAll = false)
    public static void userVipTypeName(TextView view, UserEntity entity){
        // Types 1 to 6 and types 7 and above get the same member label, and a null entity or type
        // zero or below shows the ordinary-user text, e.g. type 3 and type 9 both read as member.
        if(entity!=null && entity.getVipType() > 0 && entity.getVipType()<=6){
            view.setText("软件服务会员");
        }else if(entity!=null && entity.getVipType() >=7){
            view.setText("软件服务会员");
        }else{
            view.setText("普通用户");
        }
    }

    /**用户vip名称*/
    @BindingAdapter(value ={"userVipDesName"},requireAll = false)
    public static void userVipDesName(TextView view, UserEntity entity){
        if(entity!=null && entity.getVipType() > 0&& entity.getVipType()<=6){
            // Both branches set the same string resource, so the text does not vary with the
            // entity.
            view.setText(view.getContext().getResources().getString(R.string.my_space_vip_level_hy));
        }else{
            view.setText(view.getContext().getResources().getString(R.string.my_space_vip_level_hy));
        }
    }

    /**vip 支付页,微信支付和支付宝的选中icon背景*/
    @BindingAdapter(value ={"isSelectAlipay"},requireAll = false)
    public static void isSelectAlipay(ImageView view,boolean isSelectAlipay){
        // isUnSelectAlipay applies the opposite drawables, so binding both to the same flag keeps
        // one radio icon on and the other off; true turns this one on.
        if(isSelectAlipay){
            view.setBackground(view.getResources().getDrawable(R.drawable.vector_ds_pay_radio_on));
        }else{
            view.setBackground(view.getResources().getDrawable(R.drawable.vector_ds_pay_radio_off));
        }
    }

    /**vip 支付页,微信支付和支付宝的选中icon背景*/
    @BindingAdapter(value ={"isUnSelectAlipay"},requireAll = false)
    public static void isUnSelectAlipay(ImageView view,boolean isSelectAlipay){
        if(isSelectAlipay){
            view.setBackground(view.getResources().getDrawable(R.drawable.vector_ds_pay_radio_off));
        }else{
            view.setBackground(view.getResources().getDrawable(R.drawable.vector_ds_pay_radio_on));
        }
    }

    /**显示、隐藏版本更新小点*/
    @BindingAdapter(value ={"showVerDot"},requireAll = false)
    public static void showVerDot(View view, boolean hasNewVer){
        //新版本有效，则展示版本更新
        if(hasNewVer) {
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**检查更新*/
    @BindingAdapter(value ={"checkVer"},requireAll = false)
    public static void checkVer(PubLineBtnView pubLineBtnView, boolean hasNewVer){
        //新版本有效，则展示版本更新
        if(hasNewVer) {
            // A false value leaves the current right text as it was; nothing resets it here.
            pubLineBtnView.setLineBtnRightText(R.string.update_title);
        }
    }
}
