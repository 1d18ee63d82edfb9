/*
 * Empty interface with no methods for implementers to provide.
 */
package com.garneto.app1.cast.engine;

public interface DeviceController {
}
