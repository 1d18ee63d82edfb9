/*
 * Stand-in for the wheel picker kit's IWheel (jsc.kit.wheel): an item a wheel shows by its text.
 */
package jsc.kit.wheel.base;

public interface IWheel {
    String getShowText();
}
