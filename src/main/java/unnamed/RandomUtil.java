package unnamed;

import java.util.List;
import java.util.Random;

public class RandomUtil {

    static final Random RANDOM = new Random();

    /** A whole number from min to max, both included. */
    public static int pick(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static int randomItem(List<Integer> items) {
        return items.get(RANDOM.nextInt(items.size()));
    }
}
