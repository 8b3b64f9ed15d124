package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import w.WebActivity;

/**
 * Clickable span that opens WebActivity with the LINKED page type.
 */
public class OpenActivityItem extends ClickableItem {
    public final SpanTextView owner;

    public OpenActivityItem(SpanTextView owner, int linkColor) {
        super(linkColor);
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull View view) {
        Intent intent = new Intent(this.owner.getContext(), WebActivity.class);
        // The page type is passed as its enum ordinal, so reordering WebPageType changes the meaning
        // of the value.
        intent.putExtra(StringDecoder.decode("Ki61"), WebPageType.LINKED.ordinal());
        this.owner.getContext().startActivity(intent);
    }
}
