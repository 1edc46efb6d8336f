/*
 * Marker options type that carries no data and only implements NoOptions.
 */
package unnamed;

public final class ListenerMarker implements SignInApi.Options.NoOptions {}
