// Plain stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the library is not
// served by the registry here. A small working bar chart with the members the app calls.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInCubic
    }

    /** The eased fraction of an animation that is at fraction t (0 to 1) of its duration. */
    public static float ease(EasingOption option, float t) {
        switch (option) {
            case EaseInCubic:
            default:
                return t * t * t;
        }
    }
}
