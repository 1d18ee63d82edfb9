/*
 * Empty class with no fields or methods, so instances carry only their type.
 */
package com.garneto.app1.base.event;

public class TimeToRefreshScoreDataEvent {
}
