package unnamed;

/**
 * A routine card's state today: its slot is open (canPunch), past and missed (canMakeUpCard),
 * not open yet (Pending), punched in its slot (completed) or made up later (makeUpCard).
 */
public enum PunchStatus {
    canPunch(0), canMakeUpCard(1), Pending(2), completed(3), makeUpCard(4);

    private final int value;

    PunchStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
