/*
 * Stand-in for DanmakuFlameMaster's IDanmakus (master.flame.danmaku): a set of danmaku.
 */
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {

    /** The last one added, or null. */
    BaseDanmaku last();
}
