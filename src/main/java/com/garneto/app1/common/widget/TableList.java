package com.garneto.app1.common.widget;

public class TableList {
}
