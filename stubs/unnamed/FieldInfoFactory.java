// Stand-in for protobuf-lite's NewInstanceSchemas: the new-instance schema of lite messages and, when loaded, of full ones.
package unnamed;

public final class FieldInfoFactory {
    public static final Converter2 LITE_SCHEMA = new ConfigValueConverter();
    public static final Converter2 FULL_SCHEMA = loadFullSchema();

    public static Converter2 forLiteRuntime() {
        return LITE_SCHEMA;
    }

    public static Converter2 forFullRuntime() {
        return FULL_SCHEMA;
    }

    /** Null when the full runtime cannot be loaded, as for the other full-runtime schemas. */
    public static Converter2 loadFullSchema() {
        try {
            return (Converter2) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
