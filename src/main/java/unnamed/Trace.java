package unnamed;

import com.airbnb.lottie.L;

/** Timing sections, kept by the served library's tracer when tracing is on. */
public class Trace {

    public static void beginSection(String section) {
        L.beginSection(section);
    }

    public static void endSection(String section) {
        L.endSection(section);
    }
}
