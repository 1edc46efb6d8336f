// Stand-in for protobuf-nano's InternalNano.cloneUnknownFieldData: gives a cloned message its own set of extra fields.
package unnamed;

public final class FieldCopier {
    public static void copyUnknownFields(ExtendableMessage from, ExtendableMessage to) {
        to.unknownFields = from.unknownFields == null ? null : (FieldSet) from.unknownFields.clone();
    }
}
