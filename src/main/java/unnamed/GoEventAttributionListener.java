package unnamed;

import com.headspring.goevent.GoEventLib;

import java.util.Map;

public class GoEventAttributionListener implements OnAttributionListener {

    public final GoEventLib goEvent;
    public final AttributionSink listener;

    public GoEventAttributionListener(GoEventLib goEvent, AttributionSink listener) {
        this.goEvent = goEvent;
        this.listener = listener;
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {

    }
}
