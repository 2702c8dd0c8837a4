// Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry serves: hears how opening a JD page went.
// Status 1 means the page is loading; 3 means the JD app is not installed, and url is the page to show in a web
// view instead.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
