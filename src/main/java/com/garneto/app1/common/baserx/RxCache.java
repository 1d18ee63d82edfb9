package com.garneto.app1.common.baserx;

/**
 * Declares no members; the caching steps are in RxCache$1 and RxCache$2.
 */
public class RxCache {
}
