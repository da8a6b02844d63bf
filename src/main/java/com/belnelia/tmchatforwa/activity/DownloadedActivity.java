/*
 * Shows two fragment pages in a view pager, switched by two tab labels and by an initial choice
 * made from two access checks in PermissionUtil. When both checks pass, the tab bar is shown. When
 * only one passes, the bar is hidden and the pager moves to that check's page. Page changes are
 * also reported to a separate listener that receives this activity.
 */
package com.belnelia.tmchatforwa.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.media.DownloadedPageListener;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;
import com.belnelia.tmchatforwa.fragment.DowTwaFragment;
import com.belnelia.tmchatforwa.fragment.DowTwbFragment;
import com.belnelia.tmchatforwa.other.NonSwipeableViewPager;

import utils.PermissionUtil;

public class DownloadedActivity extends AppCompatActivity {

    public ImageView backButton;
    /**
     * Tab bar container. It is shown when both access checks pass and hidden when only one does.
     */
    public ConstraintLayout constraintLayout;
    public TextView imageTabButton;
    public TextView videoTabButton;
    public NonSwipeableViewPager viewPager;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dwonloaded);
        this.imageTabButton = (TextView) findViewById(R.id.tvImage);
        this.videoTabButton = (TextView) findViewById(R.id.tvVideo);
        this.viewPager = (NonSwipeableViewPager) findViewById(R.id.viewPager);
        this.backButton = (ImageView) findViewById(R.id.btnBack);
        this.constraintLayout = (ConstraintLayout) findViewById(R.id.constraintLayout25);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ListPrefMative.displayBannerCall(this, (FrameLayout) findViewById(R.id.frmSmall), (RelativeLayout) findViewById(R.id.ldBanner), 1);
        this.imageTabButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (viewPager != null) {
                    // Positions 0 and 1 match the two pages built by TabPagerAdapter.getItem.
                    viewPager.setCurrentItem(0);
                }
            }
        });
        this.videoTabButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
            }
        });
        // The page count of 2 must match the positions handled in TabPagerAdapter.getItem, where any
        // other position yields null.
        TabPagerAdapter downTabPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), 2);
        // The adapter is set before the access checks, so the setCurrentItem calls below have
        // pages to move to.
        this.viewPager.setAdapter(downTabPagerAdapter);
        this.viewPager.addOnPageChangeListener(new DownloadedPageListener(this));
        // If neither check passes, no branch runs. The bar keeps whatever visibility the layout
        // gave it, and the pager stays on its first page.
        if (PermissionUtil.hasTwaAccess(this) && PermissionUtil.hasTwbAccess(this)) {
            this.constraintLayout.setVisibility(View.VISIBLE);
        } else if (PermissionUtil.hasTwaAccess(this)) {
            this.constraintLayout.setVisibility(View.GONE);
            this.viewPager.setCurrentItem(0);
        } else if (PermissionUtil.hasTwbAccess(this)) {
            this.constraintLayout.setVisibility(View.GONE);
            this.viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Maps position 0 and position 1 to the two download fragments. The page count comes from the
     * constructor.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public int pageCount;

        public TabPagerAdapter(Context context, FragmentManager fragmentManager, int pageCount) {
            super(fragmentManager);
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return this.pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment. FragmentPagerAdapter calls getItem only when the
            // fragment manager does not already hold a fragment for that position.
            switch (position) {
                case 0:
                    return new DowTwaFragment();
                case 1:
                    return new DowTwbFragment();
                default:
                    return null;
            }
        }
    }
}
