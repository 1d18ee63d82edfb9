package com.garneto.app1.information.ui.personal.adapter;

public class ItemPraiseAdapterHelper {
}
