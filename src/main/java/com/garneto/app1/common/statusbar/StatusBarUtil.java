package com.garneto.app1.common.statusbar;

public class StatusBarUtil {
}
