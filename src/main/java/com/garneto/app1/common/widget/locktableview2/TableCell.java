package com.garneto.app1.common.widget.locktableview2;

public class TableCell {
}
