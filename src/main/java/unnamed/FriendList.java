package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The friends a user invited and the coins they brought.
 */
public class FriendList {
    public int count;
    @SerializedName("coin_total")
    public int coinTotal;
    public ArrayList<Friend> friends;

    public static class Friend {
        @SerializedName("user_id")
        public String userId;
        public String name;
        public String time;
    }
}
