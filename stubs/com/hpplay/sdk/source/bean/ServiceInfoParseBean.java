package com.hpplay.sdk.source.bean;

/**
 * Stand-in for the cast SDK's result of parsing a device code. None of its contents is read, so it
 * carries none.
 */
public class ServiceInfoParseBean {
}
