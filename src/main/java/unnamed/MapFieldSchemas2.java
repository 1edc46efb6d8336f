/*
 * Holds two map-field schemas built once at class load. The lite schema is constructed directly.
 * The full schema is loaded by reflection from the protobuf runtime and stays null if that class
 * is absent or cannot be instantiated.
 */
package unnamed;

public final class MapFieldSchemas2 {
    public static final MapFieldSchema fullSchema = MapFieldSchemas2.loadFullSchema();
    public static final MapFieldSchema liteSchema = new MapFieldOperations();

    public static MapFieldSchema getFullSchema() {
        return fullSchema;
    }

    public static MapFieldSchema getLiteSchema() {
        return liteSchema;
    }

    public static MapFieldSchema loadFullSchema() {
        try {
            return (MapFieldSchema)Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        }
        catch (Exception exception) {
            return null;
        }
    }
}
