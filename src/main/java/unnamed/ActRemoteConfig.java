package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.List;

/** The art and prizes of an event, as the server serves them. */
public class ActRemoteConfig {
    public String actId;
    public String bgUrl;
    public String nineWheelBgUrl;
    public String titleUrl;
    public String collectTitleUrl;
    /** Colour of the lucky-user strip, e.g. "#66000000". */
    public String stripColor;
    public List<ExchangeItem> prizes;

    /** The lucky-user strip's background with corners of radiusDp. */
    public Drawable createBackground(Context context, int radiusDp) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radiusDp * context.getResources().getDisplayMetrics().density);
        d.setColor(stripColor == null ? 0x66000000 : android.graphics.Color.parseColor(stripColor));
        return d;
    }
}
