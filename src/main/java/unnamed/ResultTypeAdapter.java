/*
 * Declares a ValueAdapter for ResultMessage.Type values and adds no members of its own.
 */
package unnamed;

public final class ResultTypeAdapter implements ValueAdapter<ResultMessage.Type> { }
