/*
 * Click action for the lucky-box dialog that hands each clicked view to
 * GuessIdiomLuckyBoxDialog.viewClick, so the dialog decides the effect of a click. The generated
 * view binding is kept alongside the dialog reference.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomLuckyBoxDialog;
import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomLuckyBoxDialog_ViewBinding;

public class GuessIdiomClickListener extends ViewClickAction {

    public final GuessIdiomLuckyBoxDialog_ViewBinding binding;
    public final GuessIdiomLuckyBoxDialog dialog;

    public GuessIdiomClickListener(GuessIdiomLuckyBoxDialog_ViewBinding binding,
                                   GuessIdiomLuckyBoxDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.viewClick(view);
    }
}
