/*
 * Holds one withdrawal entry and maps its status code to a label and a color. Any code other than
 * 2 to 5 gets the under-review label.
 */
package unnamed;

import android.graphics.Color;

/**
 * One withdrawal request. status: 1 under review, 2 paid, 3 refused, 4 paying, 5 failed
 * (3 and 5 carry a reason).
 */
public class WithdrawRecord {
    public double amount;
    public String time;
    public int status;
    public String reason;

    public String getStatusText() {
        switch (status) {
            case 2: return "已到账";
            case 3: return "审核未通过";
            case 4: return "打款中";
            case 5: return "提现失败";
            default: return "审核中";
        }
    }

    public int getStatusColor() {
        switch (status) {
            case 2: return Color.parseColor("#4CAF50");
            // Codes 3 and 5 share red; 1, 4 and unknown codes fall to orange.
            case 3:
            case 5: return Color.parseColor("#F44336");
            default: return Color.parseColor("#FF9800");
        }
    }
}
