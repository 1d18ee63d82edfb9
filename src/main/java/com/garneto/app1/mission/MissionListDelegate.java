/*
 * Callback through which a mission list reports the grouped row that was tapped.
 */
package com.garneto.app1.mission;

interface MissionListDelegate {
    void itemTapped(MissionAdapterUseDataBean uidb);
}
