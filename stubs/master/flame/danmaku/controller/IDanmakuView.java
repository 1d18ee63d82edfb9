/*
 * Stand-in for DanmakuFlameMaster's IDanmakuView (master.flame.danmaku).
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Only the click listener is declared here; the library's interface also declares the view's
 * playback and danmaku methods.
 */
public interface IDanmakuView {

    interface OnDanmakuClickListener {
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        boolean onViewClick(IDanmakuView view);
    }
}
