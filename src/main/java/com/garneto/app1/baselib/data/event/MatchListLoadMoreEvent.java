/*
 * Has no fields; its type alone serves as the signal.
 */
package com.garneto.app1.baselib.data.event;

public class MatchListLoadMoreEvent {
}
