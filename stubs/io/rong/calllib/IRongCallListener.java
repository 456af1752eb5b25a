// Stand-in for the RongCloud call library (io.rong.calllib), which no registry serves: the members this app calls, written from its callers.
package io.rong.calllib;

/** Receives call events; no call ever happens here, so it declares none. */
public interface IRongCallListener {
}
