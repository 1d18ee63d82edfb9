package com.garneto.app1.common.thirdparty.paysdk;

/**
 * What a PayProvider needs to start a payment; one subclass per pay channel.
 */
public abstract class PayBean {
}
