/*
 * Builds the whole dialog in its constructor: it inflates the rule layout, stretches the window to
 * full width, sets the text and wires the OK view to dismiss.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

/**
 * An activity's rules: the given text under the title, closed by its button.
 */
public class RuleDialog extends Dialog {
    public final TextView contentTv;

    public RuleDialog(Activity activity, String rules) {
        super(activity, R.style.dialogNoBg);
        setContentView(R.layout.dialog_idiom_rule);
        // A transparent window background means only the layout's own drawing shows, not the
        // theme's default frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentTv = findViewById(R.id.rule_content_tv);
        contentTv.setText(rules);
        findViewById(R.id.rule_ok_tv).setOnClickListener(v -> dismiss());
    }
}
