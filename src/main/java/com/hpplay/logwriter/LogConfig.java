package com.hpplay.logwriter;

/**
 * The type Log config.
 */
public class LogConfig {
}
