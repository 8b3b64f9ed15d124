/*
 * Declares a plain Dialog with view fields for an ad container, a loading bar and a countdown
 * close button; nothing in this class assigns them.
 */
package com.ixmerix.dati.money.billionaire.acts.dailyturntable;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DailyTurntableGiftFLAdDialog extends Dialog {
    public ProgressBar flLoadingPb;
    public ImageView countDownCloseBtn;
    public TextView countDownTimeTv;
    public ImageView headerImage;
    public ImageView getBtn;
    public ImageView lightImageBg;
    public RelativeLayout flContainer;

    /**
     * Only passes the context to Dialog, without setting any layout or fields.
     */
    protected DailyTurntableGiftFLAdDialog(Context context) {
        super(context);
    }
}
