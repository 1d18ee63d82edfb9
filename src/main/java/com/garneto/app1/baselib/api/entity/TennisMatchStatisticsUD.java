/*
 * Holds one display row: a name, plus an int value and a unit string for each of the left and
 * right sides.
 */
package com.garneto.app1.baselib.api.entity;

public class TennisMatchStatisticsUD {
	String name;
	int left;
	String leftUnit;
	int right;
	String rightUnit;

	/**
	 * Arguments come as name, left, right, then the two units, which differs from the field order,
	 * so swapping the unit arguments swaps the sides.
	 */
	public TennisMatchStatisticsUD(String name, int left, int right,String leftUnit,String rightUnit){
		this.name = name;
		this.left = left;
		this.right = right;
		this.leftUnit = leftUnit;
		this.rightUnit = rightUnit;
	}

	public int getLeft() {
		return left;
	}

	public String getLeftUnit() {
		return leftUnit;
	}

	public String getName() {
		return name;
	}

	public int getRight() {
		return right;
	}

	public String getRightUnit() {
		return rightUnit;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public void setLeftUnit(String leftUnit) {
		this.leftUnit = leftUnit;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRight(int right) {
		this.right = right;
	}

	public void setRightUnit(String rightUnit) {
		this.rightUnit = rightUnit;
	}
}
