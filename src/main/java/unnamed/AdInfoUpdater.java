/*
 * Runnable that searches every view under the owner activity's decor view for three text views,
 * looked up by resource name. It copies their visible, non-empty text into the ad content info of
 * the owner's track holder and unit holder, then notifies each holder's tracker or listener. The
 * title and description take priority. The H5 description becomes the body only when both of those
 * are empty. Any exception during the search or the update is swallowed, so the run ends silently.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

public final class AdInfoUpdater implements Runnable {
    public final RewardActivityHelper owner;

    public AdInfoUpdater(RewardActivityHelper owner){
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // Without an activity there is nothing to search, so the run does nothing.
            if(owner.activity != null) {
                List views = ViewTreeUtils.getAllChildren(owner.activity.getWindow().getDecorView());
                // Each id is resolved by name through ResourceIdUtils, and all three are compared
                // against the id of every view in the loop below.
                int ksad_app_title = ResourceIdUtils.getId(owner.activity, "ksad_app_title");
                int ksad_app_desc = ResourceIdUtils.getId(owner.activity, "ksad_app_desc");
                int ksad_h5_ad_desc = ResourceIdUtils.getId(owner.activity, "ksad_h5_ad_desc");
                Iterator iterator = views.iterator();

                // Empty defaults mean a view that is not found leaves its field empty. When
                // several visible views share one id, the last one in iteration order wins.
                String title = "";
                String desc = "";
                String h5Desc = "";
                while(iterator.hasNext()) {
                    View view = (View)iterator.next();
                    // Hidden and gone views are skipped.
                    if(view.getVisibility() == View.VISIBLE) {
                        if(ksad_app_title == view.getId() && !TextUtils.isEmpty(((TextView)view).getText().toString())) {
                            title = ((TextView)view).getText().toString();
                        }

                        if(ksad_app_desc == view.getId() && !TextUtils.isEmpty(((TextView)view).getText().toString())) {
                            desc = ((TextView)view).getText().toString();
                        }

                        if(ksad_h5_ad_desc == view.getId() && !TextUtils.isEmpty(((TextView)view).getText().toString())) {
                            h5Desc = ((TextView)view).getText().toString();
                        }
                    }
                }

                // Example: a title of "A" with an empty description still takes this branch, and
                // the body is set to the empty string.
                if(!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
                    // Both holders are optional, and each one is updated on its own when present.
                    if(owner.trackHolder != null) {
                        owner.trackHolder.adUnit.getAdContentInfo().setTitle(title);
                        owner.trackHolder.adUnit.getAdContentInfo().setBody(desc);
                        owner.trackHolder.tracker.updateTrackInfo(owner.trackHolder.adUnit);
                    }

                    if(owner.unitHolder != null) {
                        owner.unitHolder.adUnit.getAdContentInfo().setTitle(title);
                        owner.unitHolder.adUnit.getAdContentInfo().setBody(desc);
                        owner.unitHolder.listener.updateAdUnitInfo(owner.unitHolder.adUnit);
                    }
                } else if(!TextUtils.isEmpty(h5Desc)) {
                    if(owner.trackHolder != null) {
                        owner.trackHolder.adUnit.getAdContentInfo().setTitle(title);
                        owner.trackHolder.adUnit.getAdContentInfo().setBody(h5Desc);
                        owner.trackHolder.tracker.updateTrackInfo(owner.trackHolder.adUnit);
                    }

                    if(owner.unitHolder != null) {
                        owner.unitHolder.adUnit.getAdContentInfo().setTitle(title);
                        owner.unitHolder.adUnit.getAdContentInfo().setBody(h5Desc);
                        owner.unitHolder.listener.updateAdUnitInfo(owner.unitHolder.adUnit);
                    }
                }
            }
        } catch (Exception e) {
            ;
        }

    }
}
