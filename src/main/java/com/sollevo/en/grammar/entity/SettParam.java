/*
 * Ten free-form String slots, settOne to settTen, on a BmobObject subclass. The class gives none
 * of them a meaning, type or default, so each stays null until set or loaded. Readers must parse
 * any number or flag they expect.
 */
package com.sollevo.en.grammar.entity;

import cn.bmob.v3.BmobObject;

public class SettParam extends BmobObject {

    /**
     * The slots are independent of each other. The accessors below are ordered alphabetically by
     * name, not by slot number, so member order says nothing about slot order.
     */
    private String settOne;
    private String settTwo;
    private String settThree;
    private String settFour;
    private String settFive;
    private String settSix;
    private String settSeven;
    private String settEight;
    private String settNine;
    private String settTen;
    
	public String getSettEight() {
		return settEight;
	}
	public String getSettFive() {
		return settFive;
	}
	public String getSettFour() {
		return settFour;
	}
	public String getSettNine() {
		return settNine;
	}
	public String getSettOne() {
		return settOne;
	}
	public String getSettSeven() {
		return settSeven;
	}
	public String getSettSix() {
		return settSix;
	}
	public String getSettTen() {
		return settTen;
	}
	public String getSettThree() {
		return settThree;
	}
	public String getSettTwo() {
		return settTwo;
	}
	public void setSettEight(String settEight) {
		this.settEight = settEight;
	}
	public void setSettFive(String settFive) {
		this.settFive = settFive;
	}
	public void setSettFour(String settFour) {
		this.settFour = settFour;
	}
	public void setSettNine(String settNine) {
		this.settNine = settNine;
	}
	public void setSettOne(String settOne) {
		this.settOne = settOne;
	}
	public void setSettSeven(String settSeven) {
		this.settSeven = settSeven;
	}
	public void setSettSix(String settSix) {
		this.settSix = settSix;
	}
	public void setSettTen(String settTen) {
		this.settTen = settTen;
	}
	public void setSettThree(String settThree) {
		this.settThree = settThree;
	}
	public void setSettTwo(String settTwo) {
		this.settTwo = settTwo;
	}
	
	
}
