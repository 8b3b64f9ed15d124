package unnamed;

/**
 * Extra data kept with a crash record.
 */
public class CrashExtra {
}
