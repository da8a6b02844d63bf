package com.google.android.material.textfield;

import android.app.Activity;
import android.content.Intent;

import com.belnelia.tmchatforwa.activity.TextRepeaterActivity;

import app.callbacks.ResultCallback;

/**
 * Merged ResultCallback; kind 1 (text tools' cardView3) opens the text repeater.
 */
public final class q_2 implements ResultCallback {
    public final Activity activity;

    public q_2(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent(activity, TextRepeaterActivity.class));
    }
}
