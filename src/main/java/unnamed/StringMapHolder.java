/*
 * Type marker for maps from String keys to values of any type.
 */
package unnamed;

import java.util.Map;

public final class StringMapHolder implements TypeMarker<Map<String, ?>> {}
