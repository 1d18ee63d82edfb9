/*
 * Holds no fields or behaviour; it has only a public no-argument constructor.
 */
package com.garneto.app1.mission;

public class MissionAuthorAdapterUseDataBean {

    public MissionAuthorAdapterUseDataBean() {
    }
}
