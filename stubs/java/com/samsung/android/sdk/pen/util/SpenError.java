// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.util.SpenError.
package com.samsung.android.sdk.pen.util;

public class SpenError {
    public static final int E_INVALID_ARG = 7;
    public static final int E_INVALID_STATE = 8;

    /** Throws the unchecked exception that matches the error code. */
    public static void ThrowUncheckedException(int errorCode) {
        switch (errorCode) {
            case E_INVALID_ARG:
                throw new IllegalArgumentException("invalid argument (" + errorCode + ")");
            case E_INVALID_STATE:
                throw new IllegalStateException("invalid state (" + errorCode + ")");
            default:
                throw new RuntimeException("pen SDK error " + errorCode);
        }
    }
}
