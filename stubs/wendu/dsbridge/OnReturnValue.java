// Stand-in for DSBridge (wendu.dsbridge), which no registry serves: the members this app calls, written from its callers.
package wendu.dsbridge;

/** Receives the value a JavaScript handler returned to callHandler. */
public interface OnReturnValue<T> {
    void onValue(T retValue);
}
