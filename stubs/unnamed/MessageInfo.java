// Stand-in for protobuf-lite's MessageInfo: what a schema needs to know of a message class.
package unnamed;

public interface MessageInfo {
    boolean isMessageSetWireFormat();

    MessageView getDefaultInstance();

    GeneratedMessageLite.Syntax getSyntax();
}
