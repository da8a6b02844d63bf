/*
 * Shows the last intro step, with previous and done actions delegated to listeners built with this
 * activity. A back arrow triggers normal back handling, and a banner is requested through
 * ListPrefMative. The static instance field is set on creation so other code can reach this
 * screen.
 */
package com.belnelia.tmchatforwa.activity.howtouse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;
import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import listeners.IntroVsPreviousListener;
import listeners.IntroVsDoneListener;

import utils.PreferenceStore;

public class IntroVsActivity extends AppCompatActivity {
    public static IntroVsActivity instance;

    public TextView previousButton;
    public MaterialCardView doneCard;

    public PreferenceStore userSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_intro_vs);

        userSession = new PreferenceStore(this);

        previousButton = findViewById(R.id.introVsPrevious);
        doneCard = findViewById(R.id.introVsDone);

        // The arrow is a local view, not kept as a field, and it stays visible because nothing
        // here changes it.
        ImageView backBtn = findViewById(R.id.btnBack);
        backBtn.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view){
                onBackPressed();
            }
        });
        ListPrefMative.displayBannerCall(IntroVsActivity.this, findViewById(R.id.frmSmall), findViewById(R.id.ldBanner),1);


        previousButton.setOnClickListener(new IntroVsPreviousListener(this));
        doneCard.setOnClickListener(new IntroVsDoneListener(this));
    }

}
