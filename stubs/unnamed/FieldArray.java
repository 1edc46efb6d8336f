// Stand-in for protobuf-nano's FieldArray: the extra fields a nano message carries and writes after its own.
package unnamed;

import java.util.ArrayList;

public final class FieldArray extends ArrayList<ProtoMessage> {
}
