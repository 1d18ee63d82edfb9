package com.garneto.app1.common.im.parser;

public class PushParsers {
}
