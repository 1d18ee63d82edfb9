/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class LiveDetailEntityV3 {
}
