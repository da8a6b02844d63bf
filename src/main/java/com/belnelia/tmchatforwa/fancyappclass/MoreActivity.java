package com.belnelia.tmchatforwa.fancyappclass;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The "more apps" screen opened from the settings; nothing in the app says what it lists.
 */
public class MoreActivity extends AppCompatActivity {
}
