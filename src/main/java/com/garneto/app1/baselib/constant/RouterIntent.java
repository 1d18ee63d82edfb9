package com.garneto.app1.baselib.constant;

public class RouterIntent {
}
