/*
 * Declares a single callback, showAds, that receives a boolean ad-display flag.
 */
package com.rendaria.hoppingdots;

public interface IActivityRequestHandler {
    void showAds(boolean show);
}
