package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IM's delivery details of a received message. The app reads none of them,
 * and this in-process client delivers every message at once, so it carries nothing.
 */
public class ReceivedProfile {
}
