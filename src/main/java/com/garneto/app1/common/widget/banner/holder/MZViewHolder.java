package com.garneto.app1.common.widget.banner.holder;

public interface MZViewHolder<T> {
}
