package com.garneto.app1.common.widget.refresh;

public class RecyclerViewNoBugLinearLayoutManager {
}
