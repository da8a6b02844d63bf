package com.belnelia.tmchatforwa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnelia.tmchatforwa.R;

import app.status.TwbPageChangeListener;

public class TWBFragment extends Fragment {

    public TextView imageTab, videoTab;
    public View imageIndicator, videoIndicator;
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_twb, container, false);

        imageTab = rootView.findViewById(R.id.tvImage);
        videoTab = rootView.findViewById(R.id.tvVideo);
        viewPager = rootView.findViewById(R.id.viewPager);
        imageIndicator = rootView.findViewById(R.id.view1);
        videoIndicator = rootView.findViewById(R.id.view2);

        imageTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Protects against a layout without the viewPager id.
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
            }
        });

        videoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
            }

        });

        // The 2 sets getCount, and positions 0 and 1 are exactly the ones getItem maps; raising it
        // would need matching cases.
        TWBPagerAdapter pagerAdapter = new TWBPagerAdapter(getActivity(), getChildFragmentManager(), 2);
        viewPager.setAdapter(pagerAdapter);

        // TwbPageChangeListener is given this fragment and receives page changes, which gives it
        // the public tab and indicator fields.
        viewPager.addOnPageChangeListener(new TwbPageChangeListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class TWBPagerAdapter extends FragmentPagerAdapter {
        public int page;

        public TWBPagerAdapter(Context context, FragmentManager fragmentManager, int page) {
            super(fragmentManager);
            this.page = page;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new ImageBFragment();
                case 1:
                    return new VideoBFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return page;
        }
    }
}
