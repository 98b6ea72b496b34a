// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.SpenAlreadyClosedException.
package com.samsung.android.sdk.pen.document;

/** Thrown when a document or object is used after it was closed. */
public class SpenAlreadyClosedException extends IllegalStateException {
    public SpenAlreadyClosedException(String message) {
        super(message);
    }
}
