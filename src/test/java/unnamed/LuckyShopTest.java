/*
 * Drives the lucky-shop turntable helpers and exchange screen against the BackendRig server with
 * event "lucky_1". It covers the draw result, the daily cap, the event start day, award counts,
 * earned chances and a prize exchange. Each test reloads ActRepository so its schedules come from
 * the server as that test configured it. Draws answer through callbacks, so the tests poll with
 * await until a result arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.ixmerix.dati.money.billionaire.BackendRig;
import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;
import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntableExchangeSubmitDialog;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The lucky shop's draws and exchange against the backend stand-in's event "lucky_1". */
@RunWith(RobolectricTestRunner.class)
public class LuckyShopTest extends BackendRig {
    /**
     * Starting coin balance for the user; the exchange test depends on 500 dropping to 400 after
     * one exchange.
     */
    @Override
    protected int coins() {
        return 500;
    }

    @After
    public void forgetActs() {
        // Dropping the static singleton keeps schedules built from one test's server settings out
        // of the next test.
        ActRepository.instance = null;
    }

    /**
     * Rebuilds the repository and blocks until its schedule list is non-empty, so day lookups see
     * loaded data; server fields must be set before this call.
     */
    void loadActs() {
        ActRepository.instance = null;
        ActRepository repo = ActRepository.getInstance();
        await(() -> !repo.getSchedules().isEmpty());
    }

    /** One draw as the screen asks for it: the prize, or the error text. */
    Object draw() {
        // A one-slot array lets the lambda hand back its result; it stays null until the callback
        // fires, which is what await polls for.
        final Object[] out = new Object[1];
        // The callback gives either a prize or an error text, and whichever is non-null becomes
        // the result.
        TurntableHelper.getAwardOfLottery(RuntimeEnvironment.getApplication(), "lucky_1", (item, err) -> out[0] = item != null ? item : err);
        await(() -> out[0] != null);
        return out[0];
    }

    @Test
    public void drawGivesTheServersPrizeUntilTheDailyCap() {
        loadActs();
        assertTrue(TurntableHelper.getCurLotteryDayIndex("lucky_1") > 0);
        Object prize = draw();
        assertEquals("p0", ((ExchangeItem) prize).key);
        // 600000 ms is ten minutes between draws.
        assertEquals(600000, TurntableHelper.getLotteryIntervalMs("lucky_1"));
        int day = TurntableHelper.getCurLotteryDayIndex("lucky_1");
        // Writing the maximum count into today's draw-times key makes the daily cap look used up,
        // so the next draw returns the refusal text instead of a prize.
        SpHelper.putInt(LotteryKeys.drawTimesKey(day, "lucky_1"), TurntableHelper.getMaxTimesPerDay());
        assertEquals("很抱歉,您今天已无抽奖次数", draw());
    }

    @Test
    public void noDrawBeforeTheEventStarts() {
        // Moving the start one day ahead makes today's day index -1, and a draw is refused with
        // the not-started text.
        server.actStartDay = 1;
        loadActs();
        assertEquals(-1, TurntableHelper.getCurLotteryDayIndex("lucky_1"));
        assertEquals("活动暂未开启", draw());
    }

    @Test
    public void theAwardCountsCoverTheConfigsDaysAndDrawsAndNothingWithoutOne() {
        server.actDays = 3; // days 1..4 in the table: day 5 has no draws
        loadActs();
        assertEquals(Collections.singletonMap("p0", 48), TurntableHelper.getAwardCountMap(500, "lucky_1"));
        // An event id without a config gives an empty map, not null.
        assertTrue(TurntableHelper.getAwardCountMap(500, "lucky_2").isEmpty());
    }

    @Test
    public void anEarnedChanceIsUsedOnce() {
        loadActs();
        assertFalse(TurntableHelper.hasLotteryChance("lucky_1"));
        // A stored chance of 1 is consumed by the first check, so the second check finds none.
        SpHelper.putInt(LotteryKeys.chanceKey("lucky_1"), 1);
        assertTrue(TurntableHelper.hasLotteryChance("lucky_1"));
        assertFalse(TurntableHelper.hasLotteryChance("lucky_1"));
    }

    @Test
    public void exchangeAWonPrizeWithAnAddress() {
        loadActs();
        // Recording a won p0 is what makes item i0 exchangeable on the page.
        TurntableHelper.recordLotteryDraw("p0", "lucky_1");
        Intent intent = new Intent().putExtra("ACT_ID", "lucky_1");
        TurntableExchangeActivity page = Robolectric.buildActivity(TurntableExchangeActivity.class, intent).setup().get();
        Button p0 = page.buttons.get("i0");
        p0.performClick();
        // The form opens asynchronously after the click; by the time it shows, 100 coins have
        // already been taken, before any address is entered.
        await(() -> ShadowDialog.getLatestDialog() instanceof TurntableExchangeSubmitDialog);
        TurntableExchangeSubmitDialog form = (TurntableExchangeSubmitDialog) ShadowDialog.getLatestDialog();
        assertEquals(400, UserManager.getCoinCount());
        form.name.setText("张三");
        form.phone.setText("13800000000");
        form.address.setText("某路1号");
        // With all three fields filled, submitting closes the form and marks the button exchanged
        // and disabled.
        form.findViewById(com.ixmerix.dati.money.billionaire.R.id.lucky_address_submit).performClick();
        assertFalse(form.isShowing());
        assertEquals("已兑换", p0.getText().toString());
        assertFalse(p0.isEnabled());
        // Clicking i1, a prize that was not won, leaves the balance at 400.
        page.buttons.get("i1").performClick();
        assertEquals(400, UserManager.getCoinCount());
    }
}
