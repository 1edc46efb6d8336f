// Stand-in for protobuf-lite's NewInstanceSchemas: the new-instance schema of lite messages and, when loaded, of full ones.
package unnamed;

public final class NewInstanceSchemas {
    public static final NewInstanceSchema LITE_SCHEMA = new NewInstanceSchemaLite();
    public static final NewInstanceSchema FULL_SCHEMA = loadFullSchema();

    public static NewInstanceSchema forLiteRuntime() {
        return LITE_SCHEMA;
    }

    public static NewInstanceSchema forFullRuntime() {
        return FULL_SCHEMA;
    }

    /** Null when the full runtime cannot be loaded, as for the other full-runtime schemas. */
    public static NewInstanceSchema loadFullSchema() {
        try {
            return (NewInstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
