package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

/**
 * Stand-in for the DKPlayer fork's IjkPlayer engine factory; no engine is rebuilt (see
 * {@link PlayerFactory}).
 */
public class IjkPlayerFactory extends PlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
