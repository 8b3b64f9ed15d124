/*
 * Dialog that reads an invite code, rejects an empty entry with a toast and passes the trimmed
 * code to its listener, while setCoin and setMoney rewrite the reward line from both stored
 * values.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

/**
 * Asks for a friend's invite code and shows what entering it earns. The listener gets the code.
 */
public class InviteDialog extends Dialog {

    public interface Listener {
        void onSubmit(InviteDialog dialog, String code);
    }

    public Listener listener;
    /**
     * coin and money are both kept so that either setter can format the reward string with the
     * other's latest value; until they are set they are 0 and 0.0.
     */
    public int coin;
    public float money;
    public final TextView rewardTv;
    public final EditText codeEt;

    public InviteDialog(Activity activity) {
        super(activity, R.style.dialogNoBg_dark);
        setContentView(R.layout.dialog_invite_layout);
        rewardTv = findViewById(R.id.invite_reward_tv);
        codeEt = findViewById(R.id.invite_code_et);
        findViewById(R.id.invite_submit_tv).setOnClickListener(v -> {
            // Trimmed, so a code made only of spaces counts as empty.
            String code = codeEt.getText().toString().trim();
            if (code.isEmpty()) {
                ToastUtil.show("请输入邀请码");
            } else if (listener != null) {
                listener.onSubmit(this, code);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        rewardTv.setText(getContext().getString(R.string.invite_reward, coin, money));
    }

    public void setMoney(float money) {
        this.money = money;
        rewardTv.setText(getContext().getString(R.string.invite_reward, coin, money));
    }
}
