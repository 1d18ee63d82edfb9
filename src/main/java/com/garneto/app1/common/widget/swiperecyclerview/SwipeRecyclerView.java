package com.garneto.app1.common.widget.swiperecyclerview;

public class SwipeRecyclerView {
}
