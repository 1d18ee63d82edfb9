/*
 * Declares an empty generic interface with no methods to implement.
 */
package com.garneto.app1.match.constant;

public interface IChatClickListener<T> {
}
