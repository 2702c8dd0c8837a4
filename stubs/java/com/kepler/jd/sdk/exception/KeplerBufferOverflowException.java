// Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry serves: attach parameters too long.
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
    public KeplerBufferOverflowException(String message) {
        super(message);
    }
}
