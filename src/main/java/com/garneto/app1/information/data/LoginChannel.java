/*
 * Holds channel codes as strings; LIVE is "1", a String like LoginParams.channelType.
 */
package com.garneto.app1.information.data;

public class LoginChannel {

    public static final String LIVE = "1";

}
