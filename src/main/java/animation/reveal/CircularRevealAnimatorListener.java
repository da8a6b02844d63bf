package animation.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.c_2;

/**
 * Forwards animation start to c() and end to a(). A cancelled Animator also reaches
 * onAnimationEnd, so a() runs then too.
 */
public class CircularRevealAnimatorListener extends AnimatorListenerAdapter {
    public final c_2 revealView;

    public CircularRevealAnimatorListener(final c_2 revealView) {
        this.revealView = revealView;
    }

    public void onAnimationEnd(final Animator animator) {
        this.revealView.a();
    }

    public void onAnimationStart(final Animator animator) {
        this.revealView.c();
    }
}
