package com.garneto.app1.widget;

public class DividerItemDecoration {
}
