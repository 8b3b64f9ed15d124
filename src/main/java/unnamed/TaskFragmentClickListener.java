/*
 * Click action for the task fragment's views: doClick hands each clicked view to the fragment's
 * viewClick, which decides what the click does.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.fragment.TaskFragment;
import com.ixmerix.dati.money.billionaire.fragment.TaskFragment_ViewBinding;

public class TaskFragmentClickListener extends ViewClickAction {
    public final TaskFragment_ViewBinding binding;
    public final TaskFragment fragment;

    public TaskFragmentClickListener(TaskFragment_ViewBinding binding, TaskFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.viewClick(v);
    }
}
