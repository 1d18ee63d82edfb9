/*
 * An empty type: an instance carries no data, so code that receives one can act only on its class.
 */
package com.garneto.app1.baselib.api.entity;

public class RefreshIndexListEvent {
}
