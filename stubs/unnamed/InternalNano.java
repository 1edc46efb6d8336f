// Stand-in for protobuf-nano's InternalNano.cloneUnknownFieldData: gives a cloned message its own set of extra fields.
package unnamed;

public final class InternalNano {
    public static void cloneUnknownFieldData(ExtendableMessage from, ExtendableMessage to) {
        // ArrayList's clone is shallow, so both messages share the entries; protobuf-nano's
        // FieldArray also clones each entry.
        to.unknownFields = from.unknownFields == null ? null : (FieldArray) from.unknownFields.clone();
    }
}
