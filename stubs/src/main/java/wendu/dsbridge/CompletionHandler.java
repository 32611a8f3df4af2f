// Stand-in for DSBridge's wendu.dsbridge.CompletionHandler: how a bridged method answers the page
// (a final value, or progress values before it).
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void setProgressData(T value);
}
