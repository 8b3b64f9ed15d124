/*
 * Routes clicks received through ViewClickAction's doClick hook to the task fragment's viewClick,
 * passing the clicked view unchanged so the fragment decides what to do with it.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.fragment.TaskFragment;
import com.ixmerix.dati.money.billionaire.fragment.TaskFragment_ViewBinding;

public class TaskClickListener extends ViewClickAction {
    public final TaskFragment fragment;
    public final TaskFragment_ViewBinding binding;

    public TaskClickListener(TaskFragment_ViewBinding binding, TaskFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.viewClick(view);
    }
}
