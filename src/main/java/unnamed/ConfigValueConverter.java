package unnamed;

/**
 * Converts by asking a ConfigValue for a new instance of its own kind.
 */
public final class ConfigValueConverter implements Converter2 {
	@Override
	public final Object convert(Object from) {
		// Input that is not a ConfigValue throws ClassCastException, and null throws
		// NullPointerException. Both extra arguments are always null.
		return ((ConfigValue) from).dispatch(ConfigValue.Operation.NEW_INSTANCE, null, null);
	}
}
