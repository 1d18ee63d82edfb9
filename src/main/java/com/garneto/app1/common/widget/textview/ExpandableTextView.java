package com.garneto.app1.common.widget.textview;

public class ExpandableTextView {
}
