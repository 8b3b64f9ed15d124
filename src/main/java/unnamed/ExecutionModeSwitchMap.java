/*
 * Builds a lookup from ExecutionMode ordinal to a fixed case number: PARALLEL gets 1, SHUFFLE 2
 * and SERIAL 3, and any other constant keeps 0.
 */
package unnamed;

/**
 * Maps {@link ExecutionConfig.ExecutionMode} constants to switch case indices.
 */
public class ExecutionModeSwitchMap {

	public static final int[] $SwitchMap$unnamed$ExecutionConfig$ExecutionMode = new int[ExecutionConfig.ExecutionMode.values().length];

	static {
		// Each assignment is guarded on its own, so a constant missing at run time leaves only its
		// own slot at 0.
		try {
			$SwitchMap$unnamed$ExecutionConfig$ExecutionMode[ExecutionConfig.ExecutionMode.PARALLEL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$ExecutionConfig$ExecutionMode[ExecutionConfig.ExecutionMode.SHUFFLE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$ExecutionConfig$ExecutionMode[ExecutionConfig.ExecutionMode.SERIAL.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
