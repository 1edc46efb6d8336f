// Stand-in for protobuf-lite's WireFormat.JavaType: the Java type a field's values have.
package unnamed;

public enum JavaType {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
