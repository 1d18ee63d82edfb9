/*
 * Empty marker posted on the "KEY_SwitchOpenEvent" LiveEventBus channel.
 */
package com.garneto.app1.config.api;

public class SwitchOpenEvent {
}
