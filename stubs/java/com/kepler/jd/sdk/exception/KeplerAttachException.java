// Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry serves: a bad attach parameter.
package com.kepler.jd.sdk.exception;

public class KeplerAttachException extends Exception {
    public KeplerAttachException(String message) {
        super(message);
    }
}
