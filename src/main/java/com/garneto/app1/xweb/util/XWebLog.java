package com.garneto.app1.xweb.util;

public class XWebLog {
}
