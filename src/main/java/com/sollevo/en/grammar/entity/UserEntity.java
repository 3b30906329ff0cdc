/*
 * Extends BmobUser with extra user data: app name and version, an avatar URL, a key, a digest
 * string, a VIP level, a banned flag and an order number. All of these are plain fields with
 * accessors, carried alongside whatever BmobUser itself defines.
 */
package com.sollevo.en.grammar.entity;

import cn.bmob.v3.BmobUser;

public class UserEntity extends BmobUser {

	private static final long serialVersionUID = 3686432308718650519L;
	
	private String appName;//app名称
	private String appVer;//app版本号
	private String userIconUrl;//用户的头像
	private String userKey;//用户的秘钥
	private String signMd5;
	/**
	 * Unlike the other fields, vipType is public, so code can change it directly without calling
	 * setVipType. Its numeric values are not defined in this class.
	 */
	public int vipType;
	/**
	 * Defaults to false on a new object; isBanned and setBanned follow boolean bean naming.
	 */
	private boolean banned;
	private String buyOrder;//交易订单号
	
	public String getAppName() {
		return appName;
	}
	public String getAppVer() {
		return appVer;
	}
	public String getBuyOrder() {
		return buyOrder;
	}
	public String getSignMd5() {
		return signMd5;
	}
	public String getUserIconUrl() {
		return userIconUrl;
	}
	public String getUserKey() {
		return userKey;
	}
	public int getVipType() {
		return vipType;
	}
	public boolean isBanned() {
		return banned;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setAppVer(String appVer) {
		this.appVer = appVer;
	}
	public void setBanned(boolean banned) {
		this.banned = banned;
	}
	public void setBuyOrder(String buyOrder) {
		this.buyOrder = buyOrder;
	}
	public void setSignMd5(String signMd5) {
		this.signMd5 = signMd5;
	}
	public void setUserIconUrl(String userIconUrl) {
		this.userIconUrl = userIconUrl;
	}
	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}
	public void setVipType(int vipType) {
		this.vipType = vipType;
	}
	
}
