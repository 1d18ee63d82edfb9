package com.garneto.app1.score.ui.match.score;

import com.garneto.app1.common.im.iminterface.ICallback;

/**
 * Join callback of a score push room; it keeps the id of the room it was made for.
 */
public abstract class ScoreRoomCallback implements ICallback {

    protected final String roomId;

    public ScoreRoomCallback(String roomId) {
        this.roomId = roomId;
    }
}
