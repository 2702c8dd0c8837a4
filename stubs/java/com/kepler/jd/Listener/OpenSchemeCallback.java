// Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry serves: receives the scheme used to open the JD app.
package com.kepler.jd.Listener;

public interface OpenSchemeCallback {
    void callback(String scheme);
}
