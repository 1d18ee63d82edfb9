package com.garneto.app1.information.widget;

import android.widget.BaseAdapter;

public class TagAdapter<T> extends BaseAdapter {
}
