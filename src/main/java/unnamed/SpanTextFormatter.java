package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * Texts with some parts set off: each part, at its first place in the text, gets the colour (and
 * the size scale and typeface's style, where given).
 */
public class SpanTextFormatter {

    public static SpannableStringBuilder highlight(String text, int color, String part) {
        return highlightScaled(text, color, 1f, null, new String[]{part});
    }

    public static SpannableStringBuilder highlightScaled(String text, int color, float scale, Typeface typeface, String[] parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (String part : parts) {
            int start = text.indexOf(part);
            if (start < 0) {
                continue;
            }
            int end = start + part.length();
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (scale != 1f) {
                builder.setSpan(new RelativeSizeSpan(scale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (typeface != null) {
                builder.setSpan(new StyleSpan(typeface.getStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
