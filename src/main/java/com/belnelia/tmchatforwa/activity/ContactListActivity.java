/*
 * Lists the contacts saved in PreferenceStore for one tool type, in reverse of their stored order.
 * The views, adapter and store are held in static fields so that refreshContacts can reload the
 * open screen without a reference to it. onCreate must run before that method does anything, and
 * onDestroy releases those fields. An empty or missing list replaces the RecyclerView with a
 * no-data layout.
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import app.adapters.ContactListAdapter;

import utils.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;

public class ContactListActivity extends Activity {

    /**
     * Taken from the launching intent. It chooses the header text and which stored list is read,
     * and refreshContacts reuses it.
     */
    public static String toolType;
    public static RecyclerView recyclerView;
    public static LinearLayout noDataLayout;
    public static PreferenceStore contactStore;
    /**
     * Holds the reversed list. refreshContacts replaces it and hands the new list to the adapter.
     */
    public static ArrayList<String> contacts = new ArrayList<>();
    public static TextView headerText;
    public static ContactListAdapter contactAdapter;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);

        contactStore = new PreferenceStore(this);
        recyclerView = findViewById(R.id.recyclerView);
        noDataLayout = findViewById(R.id.tvNoData);
        backButton = findViewById(R.id.btnBack);
        headerText = findViewById(R.id.tvHeader);


        // Set up RecyclerView with a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        Bundle extras = getIntent().getExtras();
        // The intent must carry a "toolType" extra. "gbwa" selects one header text, and every
        // other value selects the other.
        toolType =  extras.getString("toolType");


        //display ad
        FrameLayout adContainer = findViewById(R.id.frmSmall);
        RelativeLayout masterView = findViewById(R.id.ldBanner);
        ListPrefMative.displayBannerCall(this, adContainer, masterView, 1);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        if (toolType.equals("gbwa")) {
            headerText.setText("Wahtz Chat");
        } else {
            headerText.setText("WahtzB Chat");
        }

        // A null result from the store is replaced by an empty list, so the visibility check and
        // the adapter below get a non-null list.
        contacts = contactStore.getContacts(toolType);
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        if (contacts.isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Reverse the order of the contacts list
        Collections.reverse(contacts);

        contactAdapter = new ContactListAdapter(this, contacts, toolType);
        recyclerView.setAdapter(contactAdapter);



    }
    /**
     * Reloads from the store and redraws. Does nothing until onCreate has set recyclerView, or
     * once that screen is destroyed. A null list is taken as empty, as in onCreate.
     */
    public static void refreshContacts() {
        if (recyclerView != null) {
            try {
                // Repeats onCreate's load, empty check and reversal, then swaps the adapter's list
                // and redraws it fully. Any exception is printed rather than thrown.
                contacts = contactStore.getContacts(toolType);
                if (contacts == null) {
                    contacts = new ArrayList<>();
                }
                if (contacts.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                Collections.reverse(contacts);
                contactAdapter.contactList = contacts;
                contactAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lets go of the static views, adapter and store, which hold this screen, unless a newer
     * opening has already replaced them.
     */
    @Override
    public void onDestroy() {
        if (recyclerView == findViewById(R.id.recyclerView)) {
            recyclerView = null;
            noDataLayout = null;
            headerText = null;
            contactAdapter = null;
            contactStore = null;
        }
        super.onDestroy();
    }
}
