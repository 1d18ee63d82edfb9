package com.garneto.app1.common.smartrefresh;

public class CustomClassicsFooter {
}
