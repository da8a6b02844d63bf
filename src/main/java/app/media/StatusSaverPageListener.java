/*
 * Restyles the image and video tabs of the status saver screen while its ViewPager scrolls,
 * highlighting the tab of the visible page.
 */
package app.media;

import androidx.viewpager.widget.ViewPager;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.activity.StatusSaverActivity;

public class StatusSaverPageListener implements ViewPager.OnPageChangeListener {
    public final StatusSaverActivity activity;

    public StatusSaverPageListener(StatusSaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position 0 is the image tab, which gets white text on dr_tab_bg while the video tab gets
        // black text on the bordered drawable. Since onPageScrolled reports the left page of a
        // drag, the highlight flips only once page 1 becomes that left page.
        if (position == 0) {
            activity.imageTab.setTextColor(activity.getResources().getColor(R.color.white));
            activity.videoTab.setTextColor(activity.getResources().getColor(R.color.black));
            activity.imageTab.setBackground(activity.getResources().getDrawable(R.drawable.dr_tab_bg));
            activity.videoTab.setBackground(activity.getResources().getDrawable(R.drawable.dr_boder_balck));
            return;
        }
        // Any position other than 0 moves the highlight to the video tab and gives the image tab
        // the plain style.
        activity.imageTab.setTextColor(activity.getResources().getColor(R.color.black));
        activity.videoTab.setBackground(activity.getResources().getDrawable(R.drawable.dr_tab_bg));
        activity.imageTab.setBackground(activity.getResources().getDrawable(R.drawable.dr_boder_balck));
        activity.videoTab.setTextColor(activity.getResources().getColor(R.color.white));
    }

    /**
     * Tab styling depends only on scrolling, so this callback and onPageSelected are left empty.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
