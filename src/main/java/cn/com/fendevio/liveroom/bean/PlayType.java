package cn.com.fendevio.liveroom.bean;

/**
 * Values of a room's isLive field: 0 replay (录播), 1 live now, 2 announced (预告).
 */
public enum PlayType {
    PLAYBACK(0),
    LIVE(1),
    ANNOUNCE(2);

    private final int value;

    PlayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
