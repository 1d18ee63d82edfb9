/*
 * Wheel item that hands its stored text to the wheel for display.
 */
package com.garneto.app1.user.ui.tk;

import jsc.kit.wheel.base.IWheel;

public class BallSortStringWheel implements IWheel
{
	private String showText;

	@Override
	public String getShowText()
	{
		return showText;
	}
}
