/*
 * Empty class with no fields or methods; it holds no configuration of its own.
 */
package com.alveren.updata.config;

public class UpDataConfig {
}
