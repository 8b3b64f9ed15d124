package unnamed;

import android.support.v4.util.ArraySet;
import android.support.v4.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AnimatedValueStore {
    public boolean enabled = false;
    public final Set<Listener> listeners = new ArraySet();
    public final Map<String, ValueState> valueStates = new HashMap();
    public final Comparator<Pair<String, Float>> keyComparator = new ValueComparator(this);

    public interface Listener {
        void onFloatValue(float f);
    }

    public void setValue(String key, float value) {
        if (this.enabled) {
            ValueState valueState = this.valueStates.get(key);
            if (valueState == null) {
                valueState = new ValueState();
                this.valueStates.put(key, valueState);
            }
            valueState.update(value);
            if (key.equals("__container")) {
                for (Listener listener : this.listeners) {
                    listener.onFloatValue(value);
                }
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
