/*
 * Carries the text labels and two int progress values for one left/right comparison row, plus an
 * id and an isShowLeft flag. Every String getter passes its field through isNotNull, so callers
 * get "" instead of null. The ints read 0 and the flag reads false until they are set.
 */
package com.garneto.app1.baselib.api.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class TechProgressBean implements Serializable {

	private String topLeft, topRight, topCenter;
	private String left, right;
	/**
	 * Plain ints with no range check; whatever the setters receive is returned unchanged by the
	 * getters.
	 */
	private int leftProgress, rightProgress;
	private String id;
	private boolean isShowLeft;

	/**
	 * Maps both null and the empty string to "", so every String getter returns a non-null value;
	 * any other string, including whitespace, is returned as it is.
	 */
	private String isNotNull(String value) {
		return TextUtils.isEmpty(value) ? "" : value;
	}

	public String getId() {
		return isNotNull(id);
	}

	public String getLeft() {
		return isNotNull(left);
	}

	public int getLeftProgress() {
		return leftProgress;
	}

	public String getRight() {
		return isNotNull(right);
	}

	public int getRightProgress() {
		return rightProgress;
	}

	public String getTopCenter() {
		return isNotNull(topCenter);
	}

	public String getTopLeft() {
		return isNotNull(topLeft);
	}

	public String getTopRight() {
		return isNotNull(topRight);
	}

	public boolean isShowLeft() {
		return isShowLeft;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLeft(String left) {
		this.left = left;
	}

	public void setLeftProgress(int leftProgress) {
		this.leftProgress = leftProgress;
	}

	public void setRight(String right) {
		this.right = right;
	}

	public void setRightProgress(int rightProgress) {
		this.rightProgress = rightProgress;
	}

	public void setShowLeft(boolean isShowLeft) {
		this.isShowLeft = isShowLeft;
	}

	public void setTopCenter(String topCenter) {
		this.topCenter = topCenter;
	}

	public void setTopLeft(String topLeft) {
		this.topLeft = topLeft;
	}

	public void setTopRight(String topRight) {
		this.topRight = topRight;
	}
}
