/*
 * Re-exports the app's generated R.id values for the video screen and its exit dialog as constants
 * of this class. Each constant holds the same int as its R.id counterpart.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.R;

/**
 * View ids of the TMS video screen and its exit dialog, in the app's R.
 */
public class ViewIds {
    public static final int layout_root = R.id.layout_root;
    public static final int videoView = R.id.videoView;
    public static final int progressBar = R.id.progressBar;
    public static final int roundProgressBar = R.id.roundProgressBar;
    public static final int imageView_icon = R.id.imageView_icon;
    public static final int textView_title = R.id.textView_title;
    public static final int textView_desc = R.id.textView_desc;
    public static final int textView_callToAction = R.id.textView_callToAction;
    public static final int layout_end = R.id.layout_end;
    public static final int imageView_end_icon = R.id.imageView_end_icon;
    public static final int textView_end_title = R.id.textView_end_title;
    public static final int textView_end_desc = R.id.textView_end_desc;
    public static final int textView_end_callToAction = R.id.textView_end_callToAction;
    /**
     * textview_left and textview_right keep the lower-case spelling of their R.id names, so
     * renaming either resource means changing both places.
     */
    public static final int textview_left = R.id.textview_left;
    public static final int textview_right = R.id.textview_right;
}
