package unnamed;

/**
 * Which feedback channel the 我的 tab offers (remote setting "feedback_cloud_key"): showType 1 the
 * feedback SDK, 2 Udesk with its domain, app id and app key, 3 none.
 */
public class FeedbackConfig {
    public int showType;
    public String domain;
    public String appId;
    public String appKey;
}
