// Stand-in for protobuf-lite's ExtensionSchemaLite: no lite message in this code declares extensions, so each has the empty, frozen extension set.
package unnamed;

import java.util.Map;

public final class ExtensionSchemaLite extends ExtensionSchema {
    @Override
    public boolean hasExtensions(MessageView prototype) {
        // Always false in this stub, unlike protobuf-lite, which answers true for every extendable
        // message type.
        return false;
    }

    @Override
    public FieldSet getExtensions(Object message) {
        return FieldSet.EMPTY;
    }

    @Override
    public FieldSet getMutableExtensions(Object message) {
        // Throws in this stub, whereas protobuf-lite hands back the message's own extension set
        // after making it mutable.
        throw noExtensions();
    }

    @Override
    public void clearExtensions(Object message) {
        // the empty set has nothing to clear
    }

    @Override
    public void makeImmutable(Object message) {
        // the empty set is frozen already
    }

    @Override
    public int getEntrySize(Map.Entry extension) {
        throw noExtensions();
    }

    @Override
    public void serializeExtension(FieldWriter writer, Map.Entry extension) {
        throw noExtensions();
    }

    @Override
    public Object parseExtension(WireReader reader, Object extensionObject, ExtensionRegistry extensionRegistry,
            FieldSet extensions, Object unknownFields, UnknownFieldSchema unknownFieldSchema) {
        throw noExtensions();
    }

    @Override
    public void parseExtensionField(WireReader reader, Object extensionObject, ExtensionRegistry extensionRegistry,
            FieldSet extensions) {
        throw noExtensions();
    }

    @Override
    public void parseLiteExtension(ByteString input, Object extensionObject, ExtensionRegistry extensionRegistry,
            FieldSet extensions) {
        throw noExtensions();
    }

    @Override
    public Object findExtensionByNumber(ExtensionRegistry extensionRegistry, MessageView defaultInstance, int fieldNumber) {
        return extensionRegistry.findLiteExtensionByNumber(defaultInstance, fieldNumber);
    }

    public static UnsupportedOperationException noExtensions() {
        return new UnsupportedOperationException("No lite message here declares extensions.");
    }
}
