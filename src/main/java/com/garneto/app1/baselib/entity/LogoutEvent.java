package com.garneto.app1.baselib.entity;

/**
 * Posted on "KEY_LogoutEvent" when the user logs out or the account goes away.
 */
public class LogoutEvent {
}
