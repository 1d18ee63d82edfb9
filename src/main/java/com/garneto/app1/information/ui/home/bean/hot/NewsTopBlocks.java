package com.garneto.app1.information.ui.home.bean.hot;

import com.garneto.app1.information.data.InfoNews;

/**
 * A pinned news item of the hot list; shown above the news page like any other news row.
 */
public class NewsTopBlocks extends InfoNews {
}
