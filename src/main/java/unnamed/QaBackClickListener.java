/*
 * Forwards the clicked view to the QaActivity's viewClick, which decides the action. The binding
 * passed in is stored but not read.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.QaActivity;
import com.ixmerix.dati.money.billionaire.activity.QaActivity_ViewBinding;

/**
 * The help page's back button: closes it.
 */
public class QaBackClickListener extends ViewClickAction {

  public final QaActivity_ViewBinding binding;
  public final QaActivity target;

  public QaBackClickListener(QaActivity_ViewBinding binding, QaActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.viewClick(view);
  }
}
