/*
 * Holds two shared map-field schemas. The full one is loaded by reflection when its class is
 * present; the lite one is created directly.
 */
package unnamed;

/**
 * Utility class for accessing different {@code MapFieldSchema}s.
 *
 */
public final class MapFieldSchemas {
  public static final MapFieldSchema FULL_SCHEMA = loadSchemaForFullRuntime();
  public static final MapFieldSchema LITE_SCHEMA = new MapFieldOperations();

  public static MapFieldSchema fullSchema() {
    return FULL_SCHEMA;
  }

  public static MapFieldSchema liteSchema() {
    return LITE_SCHEMA;
  }

  /**
   * Any failure to find or construct the class returns null, so FULL_SCHEMA and fullSchema() can
   * be null.
   */
  public static MapFieldSchema loadSchemaForFullRuntime() {
    try {
      Class<?> clazz =
          Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MapFieldSchema)
          clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
