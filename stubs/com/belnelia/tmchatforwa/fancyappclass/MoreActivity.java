package com.belnelia.tmchatforwa.fancyappclass;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the "more apps" screen opened from the settings: the maker's list of apps comes from the ad and
 * config service, which is not available here, so the screen is empty and back returns to the settings.
 */
public class MoreActivity extends AppCompatActivity {
}
