/*
 * Forwards clicks handled through ViewClickAction to MineFragment.onViewClicked, passing the
 * clicked view unchanged so the fragment can branch on it.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.fragment.MineFragment;
import com.ixmerix.dati.money.billionaire.fragment.MineFragment_ViewBinding;

public class MineFragmentClickListener extends ViewClickAction {

  public final MineFragment_ViewBinding binding;
  public final MineFragment fragment;

  public MineFragmentClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
