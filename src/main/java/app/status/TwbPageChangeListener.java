/*
 * Keeps TWBFragment's image and video tabs in step with its ViewPager as it scrolls. The selected
 * tab gets black text and a visible indicator, and the other gets the theme color with its
 * indicator hidden.
 */
package app.status;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.fragment.TWBFragment;

public class TwbPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TWBFragment fragment;

    public TwbPageChangeListener(TWBFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The position is the leftmost page on screen, so a swipe away from page 0 keeps the image
        // tab highlighted until it completes; positions above 0 all map to the video tab.
        if (position == 0) {
            this.fragment.imageTab.setTextColor(fragment.getResources().getColor(R.color.black));
            this.fragment.videoTab.setTextColor(fragment.getResources().getColor(R.color.theme_color));
            this.fragment.imageIndicator.setVisibility(View.VISIBLE);
            this.fragment.videoIndicator.setVisibility(View.GONE);
        } else {
            this.fragment.imageTab.setTextColor(fragment.getResources().getColor(R.color.theme_color));
            this.fragment.videoTab.setTextColor(fragment.getResources().getColor(R.color.black));
            this.fragment.videoIndicator.setVisibility(View.VISIBLE);
            this.fragment.imageIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }
}
