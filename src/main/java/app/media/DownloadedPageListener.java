/*
 * Restyles the image and video tab buttons of the downloaded-media screen while its ViewPager
 * scrolls, so that the tab for the visible page looks selected.
 */
package app.media;

import androidx.viewpager.widget.ViewPager;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.activity.DownloadedActivity;

public class DownloadedPageListener implements ViewPager.OnPageChangeListener {
    public final DownloadedActivity activity;

    public DownloadedPageListener(DownloadedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position 0 belongs to the image tab, which gets white text on dr_tab_bg while the video
        // tab gets black text on the bordered drawable. onPageScrolled reports the left page of a
        // drag, so position stays 0 while swiping from page 0 toward page 1. The style switches
        // only once page 1 is the left page.
        if (position == 0) {
            activity.imageTabButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.videoTabButton.setTextColor(activity.getResources().getColor(R.color.black));
            activity.imageTabButton.setBackground(activity.getResources().getDrawable(R.drawable.dr_tab_bg));
            activity.videoTabButton.setBackground(activity.getResources().getDrawable(R.drawable.dr_boder_balck));
            return;
        }
        // Any position other than 0 gives the video tab the selected look and the image tab the
        // plain one.
        activity.imageTabButton.setTextColor(activity.getResources().getColor(R.color.black));
        activity.videoTabButton.setBackground(activity.getResources().getDrawable(R.drawable.dr_tab_bg));
        activity.imageTabButton.setBackground(activity.getResources().getDrawable(R.drawable.dr_boder_balck));
        activity.videoTabButton.setTextColor(activity.getResources().getColor(R.color.white));
    }

    /**
     * Styling is driven from onPageScrolled alone, so this callback and onPageSelected do nothing.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
