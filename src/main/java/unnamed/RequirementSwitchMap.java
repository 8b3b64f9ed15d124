package unnamed;

public class RequirementSwitchMap {
    // Case index of each result value, used when switching over it.
    public static final int[] resultCases = new int[RequirementCheck.Result.values().length];

    static {
        try {
            resultCases[RequirementCheck.Result.REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resultCases[RequirementCheck.Result.NOT_REQUIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            resultCases[RequirementCheck.Result.ABORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            resultCases[RequirementCheck.Result.SKIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
