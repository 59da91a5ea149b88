// Stand-in for libGDX's AndroidApplicationConfiguration: the settings MainActivity gives.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    /**
     * Nothing here reads these; libGDX's backend uses them to pick GLES 2.0 and enable sensors.
     */
    public boolean useGL20, useAccelerometer, useCompass;
}
