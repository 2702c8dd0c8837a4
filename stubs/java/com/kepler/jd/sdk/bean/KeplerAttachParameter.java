// Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry serves: extra key/value data passed along with an open request.
package com.kepler.jd.sdk.bean;

import com.kepler.jd.sdk.exception.KeplerAttachException;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeplerAttachParameter {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void putKeplerAttachParameter(String key, String value) throws KeplerBufferOverflowException, KeplerAttachException {
        if (key == null || key.isEmpty()) {
            throw new KeplerAttachException("empty key");
        }
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }
}
