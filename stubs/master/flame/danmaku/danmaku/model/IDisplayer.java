/*
 * Stand-in for DanmakuFlameMaster's IDisplayer (master.flame.danmaku): the danmaku text styles.
 */
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    int DANMAKU_STYLE_STROKEN = 2;
}
