/*
 * Cloud record for a sales offer. It holds an on/off flag, content text, button text and three
 * float prices, exposed only through getters and setters on a BmobObject subclass.
 */
package com.sollevo.en.grammar.entity;

import cn.bmob.v3.BmobObject;

public class SalesEntity extends BmobObject {

    private static final long serialVersionUID = 1687858185330809104L;
    /**
     * Uses boolean bean naming, so the accessors are isOpen and setOpen rather than getIsOpen.
     */
    private boolean isOpen;
    private String salesContent;
    private String salesBtnText;
    /**
     * Prices are float, so a value like 0.1 is held inexactly. No currency, rounding or range
     * check is applied in this class.
     */
    private float voicePrice;
    private float videoPrice;
    private float salesPrice;
    
	public boolean isOpen() {
		return isOpen;
	}
	public String getSalesBtnText() {
		return salesBtnText;
	}
	public String getSalesContent() {
		return salesContent;
	}
	public float getSalesPrice() {
		return salesPrice;
	}
	public float getVideoPrice() {
		return videoPrice;
	}
	public float getVoicePrice() {
		return voicePrice;
	}
	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}
	public void setSalesBtnText(String salesBtnText) {
		this.salesBtnText = salesBtnText;
	}
	public void setSalesContent(String salesContent) {
		this.salesContent = salesContent;
	}
	public void setSalesPrice(float salesPrice) {
		this.salesPrice = salesPrice;
	}
	public void setVideoPrice(float videoPrice) {
		this.videoPrice = videoPrice;
	}
	public void setVoicePrice(float voicePrice) {
		this.voicePrice = voicePrice;
	}
}
