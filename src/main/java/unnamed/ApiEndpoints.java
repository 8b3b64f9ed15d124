package unnamed;

/**
 * Fixed endpoint URLs on one host, grouped by path prefix: app_login, invitation, challenge,
 * activity, mission and withdraw, each under api/v1. Every method takes no arguments and returns a
 * constant string, so changing the host means editing each method.
 */
public class ApiEndpoints {

    /**
     * Uses the invitation prefix, the same one invitationRecordsUrl reads from.
     */
    public static String bindInvitationCodeUrl() {
        return "https://api.quiz.example/invitation/api/v1/bind_invitation_code";
    }

    public static String bindUrl() {
        return "https://api.quiz.example/app_login/api/v1/bind";
    }

    /**
     * The challenge prefix is shared with reportQualifiedUrl and requestApplyUrl; only the last
     * path segment differs.
     */
    public static String getStatusUrl() {
        return "https://api.quiz.example/challenge/api/v1/get_status";
    }

    public static String reportQualifiedUrl() {
        return "https://api.quiz.example/challenge/api/v1/report_qualified";
    }

    public static String requestApplyUrl() {
        return "https://api.quiz.example/challenge/api/v1/request_apply";
    }

    public static String bindCheckUrl() {
        return "https://api.quiz.example/app_login/api/v1/bind_check";
    }

    public static String invitationRecordsUrl() {
        return "https://api.quiz.example/invitation/api/v1/get_invitation_records";
    }

    /**
     * The activity prefix is shared with reportClaimPrizeUrl and reportCollectPrizeUrl.
     */
    public static String prizeStatusUrl() {
        return "https://api.quiz.example/activity/api/v1/get_prize_status";
    }

    public static String userInfoUrl() {
        return "https://api.quiz.example/app_login/api/v1/user_info";
    }

    public static String retrieveDataUrl() {
        return "https://api.quiz.example/app_login/api/v1/retrieve_data";
    }

    public static String cancelUrl() {
        return "https://api.quiz.example/app_login/api/v1/cancel";
    }

    public static String multiplyUrl() {
        return "https://api.quiz.example/mission/api/v1/multiply";
    }

    /**
     * The withdraw prefix is shared with requestWithdrawUrl.
     */
    public static String withdrawInfoUrl() {
        return "https://api.quiz.example/withdraw/api/v1/get_info";
    }

    /**
     * Of the prefixes, app_login has the most endpoints: register, bind, bind_check, user_info,
     * store_data, retrieve_data and cancel.
     */
    public static String registerUrl() {
        return "https://api.quiz.example/app_login/api/v1/register";
    }

    public static String queryMissionUrl() {
        return "https://api.quiz.example/mission/api/v1/query";
    }

    public static String reportClaimPrizeUrl() {
        return "https://api.quiz.example/activity/api/v1/report_claim_prize";
    }

    public static String reportCollectPrizeUrl() {
        return "https://api.quiz.example/activity/api/v1/report_collect_prize";
    }

    public static String requestWithdrawUrl() {
        return "https://api.quiz.example/withdraw/api/v1/request_withdraw";
    }

    /**
     * Pairs with retrieveDataUrl under app_login; the two differ only in the final segment.
     */
    public static String storeDataUrl() {
        return "https://api.quiz.example/app_login/api/v1/store_data";
    }


    /**
     * Shares the mission prefix with queryMissionUrl and multiplyUrl.
     */
    public static String submitMissionUrl() {
        return "https://api.quiz.example/mission/api/v1/submit";
    }

}
