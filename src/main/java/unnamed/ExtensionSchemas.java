/*
 * Holds the lite extension schema and, when the full protobuf runtime class can be created by
 * reflection, the full one. Callers asking for the full schema get an IllegalStateException if
 * loading failed.
 */
package unnamed;

public final class ExtensionSchemas {
    public static final ExtensionSchema<?> liteSchema = new ExtensionSchemaLite();
    /**
     * Set once during class initialization and stays null if reflection fails, so
     * getFullSchemaOrThrow only reports the failure later, when called.
     */
    public static final ExtensionSchema<?> fullSchema = loadFullSchema();

    public static ExtensionSchema<?> getLiteSchema() {
        return liteSchema;
    }

    public static ExtensionSchema<?> getFullSchemaOrThrow() {
        ExtensionSchema b = fullSchema;
        if (b == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
        return b;
    }

    // Returns null when the full protobuf runtime cannot be loaded.
    public static ExtensionSchema<?> loadFullSchema() {
        try {
            return (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
