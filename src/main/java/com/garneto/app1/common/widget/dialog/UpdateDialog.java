package com.garneto.app1.common.widget.dialog;

public class UpdateDialog {
}
