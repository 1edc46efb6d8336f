package unnamed;

/**
 * Converts by asking a GeneratedMessageBase for a new instance of its own kind.
 */
public final class NewInstanceSchemaLite implements NewInstanceSchema {
	@Override
	public final Object convert(Object from) {
		// Input that is not a GeneratedMessageBase throws ClassCastException, and null throws
		// NullPointerException. Both extra arguments are always null.
		return ((GeneratedMessageBase) from).dynamicMethod(GeneratedMessageBase.MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
	}
}
