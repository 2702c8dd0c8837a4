// Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry serves: a pending open request (the SDK's own spelling).
package com.kepler.jd.sdk.bean;

public class KelperTask {
    private volatile boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCancel() {
        return cancel;
    }
}
