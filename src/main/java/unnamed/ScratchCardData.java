package unnamed;

import java.util.List;

/**
 * The day's scratch cards as saved in "sp_scratch_card_info" (first from R.string.card_json).
 */
public class ScratchCardData {
    public List<CardInfo> cards;

    /**
     * One card: its headline prize (amount, in yuan when cash, else in coins) and whether it has
     * been scratched and claimed today.
     */
    public static class CardInfo {
        public int id;
        public boolean cash;
        public int amount;
        public boolean claimed;
    }
}
