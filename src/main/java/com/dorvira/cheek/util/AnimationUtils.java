/*
 * Builds a view Animation that changes a view's layout width a little on each frame.
 */
package com.dorvira.cheek.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class AnimationUtils {

    private AnimationUtils() {
    }

    /**
     * Grows or shrinks the view's width from its current width to targetWidth over duration ms.
     */
    public static Animation resizeWidth(final View view, final float targetWidth, int duration) {
        // The start width is read when the animation is built, not when it starts.
        final int startWidth = view.getWidth();
        final Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Interpolates linearly; from 100 to 300 at interpolatedTime 0.5 the width is 100
                // + 200 * 0.5 = 200.
                view.getLayoutParams().width = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
                // Needed so the new width takes effect in the next layout pass.
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the framework that the view's bounds change while the animation runs.
                return true;
            }
        };
        animation.setDuration(duration);
        return animation;
    }
}
