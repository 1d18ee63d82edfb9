package com.garneto.app1.common.widget.locktableview3;

public class LockTableView {
}
