package unnamed;

/**
 * Smallest version for the base screens (issue 3); issue 4 writes the real one.
 */
public class ApiClient {

    public interface ApiListener {
        void onLoadingStart(String msg);

        void onLoadingEnd();

        boolean isHostFinishing();
    }
}
