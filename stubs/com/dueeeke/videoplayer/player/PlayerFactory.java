package com.dueeeke.videoplayer.player;

/**
 * Stand-in for the DKPlayer fork's media-engine factory. No engine (renderer) is rebuilt, so a
 * factory's class only names the engine that was chosen.
 */
public abstract class PlayerFactory {
}
