/*
 * Receives each request's result or token failure, keyed by request id.
 */
package com.melvetix.shuke.mvpandrequest;

public interface Iview {
    void onUpdateView(int reqId, Object response);

    void tokenInvalid(int reqId, String msg);
}
