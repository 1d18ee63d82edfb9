package com.garneto.app1.common.widget.picker.wheel;

/**
 * An item that names itself for a WheelView.
 */
public interface IWheelEntity {

    String getWheelText();
}
