/*
 * An empty public class that declares no fields or methods.
 */
package com.garneto.app1.match.constant;

public class MatchPageCons {
}
