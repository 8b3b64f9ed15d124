package unnamed;

/**
 * Reads the outcome of a reply envelope: code 0 is success.
 */
public class LoginResultUtil {

    public static boolean isSuccess(ApiResponse response) {
        return response != null && response.code == 0;
    }

    public static int getCode(ApiResponse response) {
        return response == null ? -1 : response.code;
    }

    public static String getMessage(ApiResponse response) {
        return response == null ? "服务器无响应" : response.msg;
    }
}
