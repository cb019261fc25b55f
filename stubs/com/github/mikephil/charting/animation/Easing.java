// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.animation;

/**
 * Easing curves of chart animations. The stand-in charts draw their data at once, without
 * animation.
 */
public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
