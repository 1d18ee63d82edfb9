package com.garneto.app1.baselib.widget.datepicker;

public class LoopView {
}
