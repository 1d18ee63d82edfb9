/*
 * Stand-in for DanmakuFlameMaster's DanmakuTimer (master.flame.danmaku): the playback time a
 * DanmakuView reports.
 */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;

    public DanmakuTimer(long currMillisecond) {
        this.currMillisecond = currMillisecond;
    }
}
