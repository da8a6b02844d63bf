/*
 * Shows one category of quotes received as JSON in the "quotes" intent extra. Gson turns the extra
 * into a Quote, whose type name becomes the heading and whose icon resource fills imgIcon. Its
 * string array is handed to QuotesAdapter in a vertical RecyclerView. The ad slot is chosen the
 * same way as on the other screens.
 */
package com.belnelia.tmchatforwa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ShowQuotesBackListener;

import com.google.gson.Gson;
import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import app.adapters.QuotesAdapter;

import models.Quote;

public class ShowSelectedQuotes extends AppCompatActivity {
    /**
     * Kept only to pass to the adapter; the adapter reads the same array instance.
     */
    public String[] quotes;
    public RecyclerView quotesList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_selected_quotes);

        // The caller must supply this extra. Gson returns null for a null string, and
        // quote.getQuotes() would then throw.
        String quotesModel = getIntent().getStringExtra("quotes");
        Quote quote = new Gson().fromJson(quotesModel, Quote.class);

        quotes = quote.getQuotes();

        TextView txtHeading = findViewById(R.id.txtHeading);
        // Shows the enum constant's name exactly as declared, without reformatting.
        txtHeading.setText(quote.getType().name());
        ((ImageView)findViewById(R.id.imgIcon)).setImageResource(quote.getIconRes());

        quotesList = findViewById(R.id.rvQuotes);

        if (StatussaverApp.getFrequencyFromSerial() == 1){
            findViewById(R.id.ldBanner).setVisibility(View.GONE);
            ListPrefMative.displayMative(this, findViewById(R.id.frmLarge), findViewById(R.id.ldNative),1);
        }
        else {

            findViewById(R.id.ldNative).setVisibility(View.GONE);
            ListPrefMative.displayBannerCall(this, findViewById(R.id.frmSmall), findViewById(R.id.ldBanner), 1);

        }


        // The back button gets a listener built with this activity.
        findViewById(R.id.btnBack).setOnClickListener(new ShowQuotesBackListener(this));
        // A vertical, non-reversed list: the first array entry appears at the top.
        quotesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        QuotesAdapter adapter = new QuotesAdapter(this, quotes);
        quotesList.setAdapter(adapter);
    }
}
