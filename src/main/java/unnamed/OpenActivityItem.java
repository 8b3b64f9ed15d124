package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import web.WebPageActivity;

/**
 * Clickable span that opens WebPageActivity with the LINKED page type.
 */
public class OpenActivityItem extends ClickableItem {
    public final SpanTextView owner;

    public OpenActivityItem(SpanTextView owner, int linkColor) {
        super(linkColor);
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull View view) {
        Intent intent = new Intent(this.owner.getContext(), WebPageActivity.class);
        // The page type is passed as its enum ordinal, so reordering PageType changes the meaning
        // of the value.
        intent.putExtra(StringDecoder.decode("Ki61"), PageType.LINKED.ordinal());
        this.owner.getContext().startActivity(intent);
    }
}
