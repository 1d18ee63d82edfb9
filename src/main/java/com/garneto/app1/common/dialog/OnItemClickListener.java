package com.garneto.app1.common.dialog;

public class OnItemClickListener {
}
