package com.belnelia.tmchatforwa.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.SystemClock;

import utils.PreferenceStore;

/**
 * Listens to the accelerometer and opens the app chosen in ShakeToOpenActivity ("WHICH_OPEN":
 * "gbwa" or "gbwb") when the phone is shaken.
 */
public class ShakeServiceGb extends Service implements SensorEventListener {
    public SensorManager sensorManager;
    public long quietUntil;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = SystemClock.elapsedRealtime();
        // More than 2.5 g is a shake (a phone at rest reads 1 g); one shake opens the app once a second at most.
        if (Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > 2.5 && now > quietUntil) {
            quietUntil = now + 1000;
            String type = new PreferenceStore(this).preferences.getString("WHICH_OPEN", "gbwa");
            Intent intent = getPackageManager().getLaunchIntentForPackage(type.equals("gbwa") ? "com.whatsapp" : "com.whatsapp.w4b");
            if (intent != null) {
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
