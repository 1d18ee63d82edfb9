package com.garneto.app1.common.widget.banner.holder;

public class MZHolderCreator<T> {
}
