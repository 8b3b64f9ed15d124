package unnamed;

public class RandomHelper {

    /** True with the given chance in percent. */
    public static boolean randomChance(int percent) {
        return RandomUtil.RANDOM.nextInt(100) < percent;
    }

    public static Integer randomPick(Integer[] items) {
        return items[RandomUtil.RANDOM.nextInt(items.length)];
    }
}
