package unnamed;

/**
 * Preference keys shared by several screens.
 */
public class SpKeys {
    public static final String key_last_friend_count = "key_last_friend_count";
    public static final String key_friend_invite_state = "key_friend_invite_state";
}
