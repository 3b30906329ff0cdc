/*
 * Holds the answers a user gives when asking for an extra class: their job, English level,
 * learning goal, reason and user id. Each is a plain String with a getter and setter on a
 * BmobObject subclass, so the record can be saved and loaded through the Bmob SDK.
 */
package com.sollevo.en.grammar.entity;

import cn.bmob.v3.BmobObject;

/**
 * 加班申请原因类
 */
public class AddClassQue extends BmobObject{

	private static final long serialVersionUID = -8380226300974995941L;
	
	/**
	 * These fields have package access, not private, so other classes in this package can read and
	 * write them directly without the accessors.
	 */
	String yourJob;//你是做什么的？
	String userLevel;//你的英语水平大概处于什么程度
	String yourObjective;//你学习的目标？
	String addClassInfo;//您需要加班理由
	String userId;//用户的唯一ID
	public String getAddClassInfo() {
		return addClassInfo;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserLevel() {
		return userLevel;
	}
	public String getYourJob() {
		return yourJob;
	}
	public String getYourObjective() {
		return yourObjective;
	}
	public void setAddClassInfo(String addClassInfo) {
		this.addClassInfo = addClassInfo;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}
	public void setYourJob(String yourJob) {
		this.yourJob = yourJob;
	}
	public void setYourObjective(String yourObjective) {
		this.yourObjective = yourObjective;
	}
	
	
}
