// Stand-in for the RongCloud push library (io.rong.push), which no registry serves: the members this app calls, written from its callers.
package io.rong.push;

/** The channel a push came through. */
public enum PushType {
    RONG
}
