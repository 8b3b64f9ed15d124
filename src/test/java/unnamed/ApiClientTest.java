/*
 * Runs ApiClient calls against a local BackendServer started for each test, with the base URL
 * pointed at it and the account cleared, and checks what reaches each DataCallback. Host counts
 * loading starts against ends and can report that it is finishing. Result keeps the data or the
 * error code, and await idles the main looper until a code arrives. The tests cover guest sign-in,
 * reward, double and user info, then error paths, challenge sign-up and stored properties, setting
 * the account in UserManager before the calls that need it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    BackendServer server;
    /**
     * Shared listener; loading must be back to 0 after the calls complete, showing every start was
     * matched by an end.
     */
    Host host = new Host();

    static class Host implements ApiClient.ApiListener {
        int loading;
        boolean finishing;

        @Override public void onLoadingStart(String msg) { loading++; }
        @Override public void onLoadingEnd() { loading--; }
        @Override public boolean isHostFinishing() { return finishing; }
    }

    /** Keeps what reached it. */
    static class Result<T> extends DataCallback<T> {
        T data;
        Integer code;
        String msg;

        /**
         * Success also sets code, to 0, so await can stop on either outcome with one null check.
         */
        @Override public void onSuccess(T data) { this.data = data; code = 0; }
        @Override public void onError(int code, String msg) { this.code = code; this.msg = msg; }
    }

    static class AccountResult extends Result<AccountInfo> { }
    static class RewardReply extends Result<RewardResult> { }
    static class ChallengeReply extends Result<ChallengeData> { }
    static class Questions extends Result<QuestionData> { }

    static <R extends Result<?>> R await(R r) throws InterruptedException {
        // Up to 1000 rounds of 5 ms, about 5 s, idling the main looper each round, since the
        // callbacks arrive through it.
        for (int i = 0; i < 1000 && r.code == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("no callback", r.code);
        return r;
    }

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start();
        ApiUrls.setBaseUrl(server.baseUrl());
        // Each test starts signed out, which the 401 refusal below depends on.
        UserManager.setAccount(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }


    @Test
    public void rewardAndDoubleChangeTheBalanceTheNextUserInfoShows() throws Exception {
        AccountResult login = new AccountResult();
        // The second argument is the starting coin count, and the 500 here comes back as the new
        // guest's coin.
        ApiClient.signInGuest(host, 500, System.currentTimeMillis(), true, login);
        await(login);
        assertEquals(500, login.data.coin);
        UserManager.setAccount(login.data);
        assertEquals(login.data.userId, LevelManager.getInstance().userId);

        RewardReply reward = new RewardReply();
        ApiClient.requestReward(host, "daily_ling_coin", 88, 0, "每日奖励", reward);
        assertEquals(88, await(reward).data.data.reward.amount);
        RewardReply twice = new RewardReply();
        ApiClient.doubleCoin(host, "daily_ling_coin", reward.data.data.reward.id, 2, "翻倍", twice);
        assertEquals(0, (int) await(twice).code);

        AccountResult info = new AccountResult();
        ApiClient.fetchUserInfo(host, false, info);
        // 500 at start + 88 reward + 88 from the double = 676, which UserManager also holds; the
        // day's coin sum is 88 + 88 = 176.
        assertEquals(500 + 88 + 88, await(info).data.coin);
        assertEquals(676, UserManager.getCoinCount());
        assertEquals(176, DailyLimitManager.getInstance().getCoinSum(DateUtils.format(DateUtils.DAY_FORMAT), true));
        assertEquals(0, host.loading);

        // A second double of the same award is refused by the server and reaches the callback.
        RewardReply again = new RewardReply();
        ApiClient.doubleCoin(host, "daily_ling_coin", reward.data.data.reward.id, 2, "翻倍", again);
        // The server's refusal code, -7, reaches onError unchanged.
        assertEquals(-7, (int) await(again).code);
    }

    @Test
    public void serverErrorAndNoConnectionReachTheCallback() throws Exception {
        // Not signed in: the server refuses.
        RewardReply refused = new RewardReply();
        ApiClient.requestReward(host, "daily_ling_coin", 88, 0, "每日奖励", refused);
        assertEquals(401, (int) await(refused).code);
        assertNull(refused.data);

        int closed;
        // Binds a free port and closes it at once, leaving a port with nothing listening, so the
        // request cannot connect and reports -1.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        ApiUrls.setBaseUrl("http://127.0.0.1:" + closed);
        AccountResult offline = new AccountResult();
        ApiClient.fetchUserInfo(host, true, offline);
        assertEquals(-1, (int) await(offline).code);
        assertEquals(0, host.loading);
    }

    @Test
    public void aFinishingHostGetsNoCallbackButItsLoadingEnds() throws Exception {
        host.finishing = true;
        AccountResult r = new AccountResult();
        ApiClient.fetchUserInfo(host, true, r);
        // There is no code to wait for, so it idles for a fixed 200 rounds of 5 ms instead of
        // using await.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNull(r.code);
        assertEquals(0, host.loading);
    }

    @Test
    public void challengeSignUpCheckInAndQuestions() throws Exception {
        AccountResult login = new AccountResult();
        ApiClient.signInGuest(host, 0, System.currentTimeMillis(), true, login);
        UserManager.setAccount(await(login).data);

        ChallengeReply checkIn = new ChallengeReply();
        ApiClient.openSignUp(host, "报名早起挑战赛", checkIn);
        // Opening the sign-up before signing up gives -6.
        assertEquals(-6, (int) await(checkIn).code);
        ChallengeReply signUp = new ChallengeReply();
        ApiClient.signUp(host, "报名早起挑战赛", signUp);
        await(signUp);
        ChallengeReply tomorrow = new ChallengeReply();
        ApiClient.loadChallengeData(host, tomorrow);
        // After sign-up, the challenge data shows signed up with one participant, while the first
        // state still shows not signed up.
        assertTrue(await(tomorrow).data.state.signedUp);
        assertEquals(1, tomorrow.data.data.stats.joinCount);
        ChallengeReply today = new ChallengeReply();
        ApiClient.loadFirstState(host, today);
        assertFalse(await(today).data.state.signedUp);

        Questions q = new Questions();
        // Asks for five questions; the first one has four answers.
        LevelManager.getInstance().loadQuestions(6, 5, q);
        assertEquals(5, await(q).data.questions.size());
        assertEquals(4, q.data.questions.get(0).answers.size());

        // Stored properties go through ApiResponseCallback.
        Result<Object> stored = new Result<>();
        // Stores user_level as "3" with a null host; reading it back returns the same string.
        LevelManager.getInstance().reportProperty(null, "user_level", "3", stored);
        await(stored);
        Result<Object> level = new Result<>();
        LevelManager.getInstance().requestLevel(null, "user_level", level);
        assertEquals("3", await(level).data);
    }
}
