package com.garneto.app1.common.sharesdk.system;

public class SystemShareManager {
}
