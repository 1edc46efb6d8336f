// Stand-in for protobuf-lite's GeneratedMessageLite: the base of the generated lite messages, whose blanked message info leaves only their Java fields to work on.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B> {
    public static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.getDefault();

    /** Answers the MethodToInvoke operation asked: a new instance or builder, the message info, the default instance, the parser, or the memoized initialization state. */
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
    }

    public static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    /** Initializes the class first when it has not registered its default instance yet. */
    public static GeneratedMessageLite<?, ?> getDefaultInstance(Class<?> type) {
        GeneratedMessageLite<?, ?> instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = defaultInstances.get(type);
        }
        if (instance == null) {
            // Throws in this stub, where protobuf-lite falls back to allocating an instance of the
            // class and asking it for its default instance.
            throw new IllegalStateException("No default instance registered for " + type.getName());
        }
        return instance;
    }

    public static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        // Ignores the default instance and the objects and keeps only the first character of info,
        // where protobuf-lite builds a RawMessageInfo from all three.
        return new Info(info);
    }

    public static <E> ModifiableList<E> emptyProtobufList() {
        return ProtoArrayList.emptyList();
    }

    public static <E> ModifiableList<E> mutableCopy(ModifiableList<E> list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** The operations of dynamicMethod, numbered from 1; generated code indexes its switch tables with them. */
    public static final class MethodToInvoke {
        /**
         * Plain int constants in this stub; protobuf-lite declares MethodToInvoke as an enum and
         * passes its values to dynamicMethod.
         */
        public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
        public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
        public static final int BUILD_MESSAGE_INFO = 3;
        public static final int NEW_MUTABLE_INSTANCE = 4;
        public static final int NEW_BUILDER = 5;
        public static final int GET_DEFAULT_INSTANCE = 6;
        public static final int GET_PARSER = 7;

        public static int[] values() {
            return new int[] {GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER};
        }
    }

    public enum Syntax {
        PROTO2,
        PROTO3
    }

    /** The message info built from a generated message's info string; its first character holds the flags. */
    public static final class Info implements MessageInfo {
        public final int flags;

        public Info(String info) {
            this.flags = info.isEmpty() ? 0 : info.charAt(0);
        }

        @Override
        public boolean isMessageSetWireFormat() {
            return (flags & 2) != 0;
        }

        /** A blank info string holds no flags; its message keeps has-bits, as proto2 messages do. */
        @Override
        public Syntax getSyntax() {
            return flags == 0 || (flags & 1) != 0 ? Syntax.PROTO2 : Syntax.PROTO3;
        }

        /** A generated lite message is no MessageView; only message-set wire format asks for it. */
        @Override
        public MessageView getDefaultInstance() {
            throw new UnsupportedOperationException("A generated lite message is not a MessageView.");
        }
    }

    /** Builds a message on a mutable instance, which it copies before writing once it has been built. */
    public abstract static class MessageBuilder<M extends GeneratedMessageLite<M, B>, B extends MessageBuilder<M, B>> {
        public final M defaultInstance;
        public M instance;
        public boolean isBuilt;

        public MessageBuilder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = newMutableInstance();
        }

        @SuppressWarnings("unchecked")
        public final M newMutableInstance() {
            return (M) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        }

        public final void copyOnWrite() {
            if (isBuilt) {
                M copy = newMutableInstance();
                for (Field field : fieldsOf(instance)) {
                    try {
                        // Copies each field's value by reference, where protobuf-lite merges the
                        // built message into the new instance through the message's schema.
                        field.set(copy, field.get(instance));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
                instance = copy;
                isBuilt = false;
            }
        }

        /** The same hook as copyOnWrite, under the name some generated builders call. */
        public final void ensureMutable() {
            copyOnWrite();
        }

        /** The same hook as copyOnWrite, under the name some generated builders call. */
        public final void prepareForWrite() {
            copyOnWrite();
        }

        /** Freezes the message's lists and unknown fields; later writes go to a copy. */
        public final M build() {
            // No check for missing required fields here, unlike protobuf-lite, whose build throws
            // UninitializedMessageException for an uninitialized message.
            if (!isBuilt) {
                for (Field field : fieldsOf(instance)) {
                    try {
                        Object value = field.get(instance);
                        if (value instanceof ModifiableList) {
                            ((ModifiableList<?>) value).makeImmutable();
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
                instance.unknownFields.makeImmutable();
                isBuilt = true;
            }
            return instance;
        }

        public static List<Field> fieldsOf(Object message) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> type = message.getClass(); type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        }
    }

    /** The parser a generated message hands out; it keeps the default instance it parses into. */
    public static class MessageParser<M extends GeneratedMessageLite<M, ?>> implements Parser<M> {
        public final M defaultInstance;

        public MessageParser(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
