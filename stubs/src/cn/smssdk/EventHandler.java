// Stand-in for MobSMS's event handler (cn.smssdk, not served by any registry): SMSSDK calls
// afterEvent on the main thread with the event (2 code sent, 3 code checked) and its result.
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
