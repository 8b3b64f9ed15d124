package unnamed;

/**
 * Posted on the event bus when the user leaves the app from the main screen.
 */
public class ExitEvent {
}
