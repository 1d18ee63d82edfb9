package com.garneto.app1.baselib.widget.excelpanel;

public class ExcelPanel {
}
