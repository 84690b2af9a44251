/*
 * Carries wallet and price fields as strings. Most getters pass their field through
 * StringUtils2.orEmpty. getTopUpBalance and getUnTopUpBalance return the raw field, which can be
 * null. getBalance is the only numeric getter.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.NumberUtils;
import com.app.mobile1.StringUtils2;

public class MaterialDetailWallet {

	private String actualPrice;
	private String balance;
	private String integral;
	private String payType;
	private String price;
	private String topUpBalance;
	private String unTopUpBalance;
	private String userId;

	public String getActualPrice() {
		return StringUtils2.orEmpty(actualPrice);
	}

	/**
	 * Divides the value that NumberUtils.parseNumber gives for the stored string by 100.0. For
	 * example, a parsed 1250 returns 12.5. The stored string itself is left as set.
	 */
	public double getBalance() {
		return NumberUtils.parseNumber(balance) / 100.0;
	}

	public String getIntegral() {
		return StringUtils2.orEmpty(integral);
	}

	public String getPayType() {
		return StringUtils2.orEmpty(payType);
	}

	public String getPrice() {
		return StringUtils2.orEmpty(price);
	}

	public String getTopUpBalance() {
		return topUpBalance;
	}

	public String getUnTopUpBalance() {
		return unTopUpBalance;
	}

	public String getUserId() {
		return StringUtils2.orEmpty(userId);
	}

	public void setActualPrice(String actualPrice) {
		this.actualPrice = actualPrice;
	}

	/**
	 * Stores the raw string that getBalance parses; getBalance reports one hundredth of its parsed
	 * value.
	 */
	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTopUpBalance(String topUpBalance) {
		this.topUpBalance = topUpBalance;
	}

	public void setUnTopUpBalance(String unTopUpBalance) {
		this.unTopUpBalance = unTopUpBalance;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
