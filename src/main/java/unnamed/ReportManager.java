package unnamed;

/**
 * The reporter under its other name: the same as {@link Reporter}.
 */
public class ReportManager extends Reporter {
}
