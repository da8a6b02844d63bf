/*
 * Hosts two status pages in a ViewPager: TWAFragment at position 0 and TWBFragment at 1. The two
 * tab labels jump to those positions, and a page listener built with this activity follows page
 * changes. The download button bounces, then opens the downloaded list through an interstitial ad
 * callback. PermissionUtil's access checks for the two apps decide whether the tab bar shows or
 * the pager jumps straight to the one accessible page.
 */
package com.belnelia.tmchatforwa.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.media.OpenDownloadedCallback;
import app.media.StatusSaverPageListener;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;
import com.belnelia.tmchatforwa.fragment.TWAFragment;
import com.belnelia.tmchatforwa.fragment.TWBFragment;

import utils.PermissionUtil;

import ads.AdManager;

public class StatusSaverActivity extends AppCompatActivity {

    public ImageView backButton;

    public ImageView downloadButton;
    public TextView imageTab;
    public TextView videoTab;

    public ViewPager viewPager;

    public ConstraintLayout contentLayout;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ss);

        // One animation instance, used only by the download button.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);


        backButton = findViewById(R.id.btnBack);
        downloadButton = findViewById(R.id.btnDownload);
        imageTab = findViewById(R.id.tvImage);
        videoTab = findViewById(R.id.tvVideo);
        viewPager = findViewById(R.id.viewPager);

        contentLayout = findViewById(R.id.constraintLayout25);

        backButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        imageTab.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Guards a tap landing before viewPager is assigned; position 0 is the TWA page.
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }

            }
        });

        ListPrefMative.displayBannerCall(this, findViewById(R.id.frmSmall), findViewById(R.id.ldBanner), 1);


        videoTab.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (viewPager != null) {
                    // Position 1 is the TWB page, matching case 1 in getItem.
                    viewPager.setCurrentItem(1);
                }

            }
        });


        // Inside onClick, "this" is the listener, not the activity, which is why
        // OpenDownloadedCallback is handed the listener.
        downloadButton.setOnClickListener(new OpenDownloadListener() {
            public void onClick(View v) {
                downloadButton.startAnimation(myAnim);

                // Opening the downloaded list is left to the callback passed to showInterstitial.
                AdManager.getInstance().showInterstitial(StatusSaverActivity.this, new OpenDownloadedCallback(this));

            }
        });

        // The count of 2 must match the cases in getItem(). Any position past 1 gets null.
        TabPagerAdapter mAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), 2);
        // The adapter must be attached before the setCurrentItem calls below; otherwise those
        // jumps would not take effect.
        viewPager.setAdapter(mAdapter);

        // Added after the adapter; the listener receives this activity.
        viewPager.addOnPageChangeListener(new StatusSaverPageListener(this));

        // Show the tab bar only when both apps are accessible, otherwise jump to the available one
        if (PermissionUtil.hasTwaAccess(this) && PermissionUtil.hasTwbAccess(this)) {
            contentLayout.setVisibility(View.VISIBLE);

        } else if (PermissionUtil.hasTwaAccess(this)) {
            contentLayout.setVisibility(View.GONE);
            viewPager.setCurrentItem(0);

        } else if (PermissionUtil.hasTwbAccess(this)) {
            // Only the second app is accessible, so the bar is hidden and page 1 is shown. With
            // neither access, no branch runs: the layout's own visibility and page 0 stay.
            contentLayout.setVisibility(View.GONE);
            viewPager.setCurrentItem(1);

        }
    }


    /** The download button's listener; OpenDownloadedCallback reads its activity. */
    public abstract class OpenDownloadListener implements OnClickListener {
        public final StatusSaverActivity activity = StatusSaverActivity.this;
    }

    /**
     * A FragmentPagerAdapter keeps each created page in the FragmentManager and calls getItem only
     * for a position that has no fragment yet.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public int tabCount;

        public TabPagerAdapter(Context context, FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a fresh fragment; positions outside 0 and 1 return null.
            switch (position) {
                case 0:
                    return new TWAFragment();
                case 1:
                    return new TWBFragment();
                default:
                    return null;
            }
        }
    }
}
