/*
 * Empty supertype shared by the team stat classes; it adds no fields or behaviour.
 */
package com.garneto.app1.baselib.api.data;

public class TeamDataBase {
}
