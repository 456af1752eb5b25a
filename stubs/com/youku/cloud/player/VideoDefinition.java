// Stand-in for the Youku cloud player (com.youku.cloud.player), which no registry serves: the members this app calls, written from its callers.
package com.youku.cloud.player;

/** Video quality, stored by the app as its number. */
public enum VideoDefinition {
    STANDARD(1), HIGH(2), SUPER(3), FULL_HD(4);

    private final int number;

    VideoDefinition(int number) {
        this.number = number;
    }

    public static VideoDefinition fromInt(int number) {
        for (VideoDefinition definition : values()) {
            if (definition.number == number) {
                return definition;
            }
        }
        return STANDARD;
    }

    public static int toInt(VideoDefinition definition) {
        return definition == null ? STANDARD.number : definition.number;
    }
}
