/*
 * Wraps a list of MaterialPublishReqMatch entries together with the fields shared by all of them:
 * author, level label, pay type, price, reason, title and user id. String getters read through
 * StringUtils2.orEmpty. getMatchList returns the stored list as it is, so it is null if
 * setMatchList was never called.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringUtils2;

import java.util.List;

public class MaterialPublishReqBody {
	private String authorName;
	private String levelLabel;
	private List<MaterialPublishReqMatch> matchList;
	private String payType;
	private String price;
	private String reason;
	private String title;
	private String userId;

	public String getAuthorName() {
		return StringUtils2.orEmpty(authorName);
	}

	public String getLevelLabel() {
		return StringUtils2.orEmpty(levelLabel);
	}

	public List<MaterialPublishReqMatch> getMatchList() {
		return matchList;
	}

	public String getPayType() {
		return StringUtils2.orEmpty(payType);
	}

	public String getPrice() {
		return StringUtils2.orEmpty(price);
	}

	public String getReason() {
		return StringUtils2.orEmpty(reason);
	}

	public String getTitle() {
		return StringUtils2.orEmpty(title);
	}

	public String getUserId() {
		return StringUtils2.orEmpty(userId);
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public void setLevelLabel(String levelLabel) {
		this.levelLabel = levelLabel;
	}

	/**
	 * Stores the caller's list by reference and accepts null. Entries the caller adds to that list
	 * afterwards appear in getMatchList.
	 */
	public void setMatchList(List<MaterialPublishReqMatch> matchList) {
		this.matchList = matchList;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
