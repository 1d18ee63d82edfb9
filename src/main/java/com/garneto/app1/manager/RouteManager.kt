/*
 * Declares RouteManager as a singleton object that has no members.
 */
package com.garneto.app1.manager

object RouteManager {
}
