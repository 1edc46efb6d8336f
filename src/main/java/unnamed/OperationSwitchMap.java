/*
 * Fills a lookup table once, when the class loads, giving each listed MethodToInvoke constant a
 * case number from 1 to 7 at the slot equal to the constant minus one.
 */
package unnamed;

/**
 * Maps operation constants to the case numbers of a switch statement.
 */
public final class OperationSwitchMap {
	/**
	 * Sized to the number of constants; any slot not filled keeps 0.
	 */
	public static final int[] SWITCH_MAP = new int[GeneratedMessageLite.MethodToInvoke.values().length];

	static {
		// Each entry has its own try, so a constant missing at run time skips only that entry.
		try {
			SWITCH_MAP[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
		} catch (NoSuchFieldError ignored) {}
		try {
			SWITCH_MAP[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER - 1] = 2;
		} catch (NoSuchFieldError ignored) {}
		try {
			SWITCH_MAP[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
		} catch (NoSuchFieldError ignored) {}
		try {
			SWITCH_MAP[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
		} catch (NoSuchFieldError ignored) {}
		try {
			SWITCH_MAP[GeneratedMessageLite.MethodToInvoke.GET_PARSER - 1] = 5;
		} catch (NoSuchFieldError ignored) {}
		try {
			SWITCH_MAP[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
		} catch (NoSuchFieldError ignored) {}
		try {
			SWITCH_MAP[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
		} catch (NoSuchFieldError ignored) {}
	}
}
