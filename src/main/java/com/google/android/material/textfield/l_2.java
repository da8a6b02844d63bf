package com.google.android.material.textfield;

import android.content.Intent;
import android.view.View;

import com.belnelia.tmchatforwa.activity.howtouse.IntroDcActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroSsActivity;

/**
 * Merged click listener; kind 1 (the intro's next card) opens the second intro page.
 */
public final class l_2 implements View.OnClickListener {
    public final IntroDcActivity activity;

    public l_2(IntroDcActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, IntroSsActivity.class));
    }
}
