package unnamed;

public final class MapFieldSchemas2 {
    /**
     * Null when the full map schema class cannot be loaded reflectively. Callers must allow for
     * that.
     */
    public static final MapSchema fullSchema = MapFieldSchemas2.loadFullSchema();
    public static final MapSchema liteSchema = new LiteMapSchema();

    public static MapSchema getFullSchema() {
        return fullSchema;
    }

    public static MapSchema getLiteSchema() {
        return liteSchema;
    }

    public static MapSchema loadFullSchema() {
        try {
            return (MapSchema)Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        }
        catch (Exception exception) {
            // Any load or construction failure yields null rather than an exception.
            return null;
        }
    }
}
