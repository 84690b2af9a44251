/*
 * Collects the matches to publish plus a flag for whether they came from match selection. It is
 * Serializable, as is each MaterialPublishMatch entry.
 */
package com.fennevo.mobile.kqd2.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialPublishParams implements Serializable {
	private boolean fromMatchSelect = false;
	private List<MaterialPublishMatch> matchList = new ArrayList<>();

	public List<MaterialPublishMatch> getMatchList() {
		return matchList;
	}

	public boolean isFromMatchSelect() {
		return fromMatchSelect;
	}

	public MaterialPublishParams setFromMatchSelect(boolean fromMatchSelect) {
		this.fromMatchSelect = fromMatchSelect;
		return this;
	}

	/**
	 * Appends a non-null match to the current list and skips null, then returns this.
	 */
	public MaterialPublishParams setMatch(MaterialPublishMatch match) {
		if (match != null) {
			matchList.add(match);
		}
		return this;
	}

	/**
	 * Replaces the list only with a non-null, non-empty one, so null or empty input keeps the
	 * existing list and cannot clear it. The new list is stored by reference, and later setMatch
	 * calls add to it.
	 */
	public MaterialPublishParams setMatchList(List<MaterialPublishMatch> matchList) {
		if (matchList != null && !matchList.isEmpty()) {
			this.matchList = matchList;
		}
		return this;
	}
}
