/*
 * Keeps all of RQIndexSubStrategy's behaviour but reports index type 9.
 */
package com.garneto.app1.score.ui.detail.fragment;

/**
 * 角球
 */
public class JiaoQiuIndexSubStrategy extends RQIndexSubStrategy {

    @Override
    public int getIndexType() {
        return 9;
    }

}
