/*
 * Gson matches the server's snake_case keys through @SerializedName. token, phone, coin and cash
 * carry no annotation, so they match JSON keys of the same name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account as the server sends it. wechat is null until WeChat is bound.
 */
public class AccountInfo {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("device_id")
    public String deviceId;
    public String token;
    public String phone;
    @SerializedName("name")
    public String userName;
    @SerializedName("avatar")
    public String avatarUrl;
    /**
     * A key missing from the reply leaves its default: 0 for coin and cash, and null for the
     * strings and wechat.
     */
    public int coin;
    public double cash;
    @SerializedName("invite_code")
    public String inviteCode;
    @SerializedName("invite_link")
    public String inviteLink;
    public WeChat wechat;
    @SerializedName("wechat_open_id")
    public String weChatOpenId;

    public static class WeChat {
        @SerializedName("open_id")
        public String openId;
        public String nickname;
    }
}
