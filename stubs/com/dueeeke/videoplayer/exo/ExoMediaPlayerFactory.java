package com.dueeeke.videoplayer.exo;

import com.dueeeke.videoplayer.player.PlayerFactory;

/**
 * Stand-in for the DKPlayer fork's ExoPlayer engine factory; no engine is rebuilt (see
 * {@link PlayerFactory}).
 */
public class ExoMediaPlayerFactory extends PlayerFactory {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
