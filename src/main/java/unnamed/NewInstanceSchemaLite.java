/*
 * Produces a fresh mutable instance of the same message type as the given object, by dispatching
 * through the message's own dynamicMethod.
 */
package unnamed;

/**
 * Converts by asking a GeneratedMessageLite for a new instance of its own kind.
 */
public final class NewInstanceSchemaLite implements NewInstanceSchema {
	@Override
	public final Object convert(Object from) {
		// Input that is not a GeneratedMessageLite throws ClassCastException, and null throws
		// NullPointerException. Both extra arguments are always null.
		return ((GeneratedMessageLite) from).dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
	}
}
