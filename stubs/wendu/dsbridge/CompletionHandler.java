// Stand-in for DSBridge (wendu.dsbridge), which no registry serves: the members this app calls, written from its callers.
package wendu.dsbridge;

/** Hands the result of an asynchronous JavaScript call back to the page. */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
