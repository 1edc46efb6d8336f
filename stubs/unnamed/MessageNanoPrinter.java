// Stand-in for protobuf-nano's MessageNanoPrinter: the public fields of a message as "Name { field=value ... }".
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public final class MessageNanoPrinter {
    public static String print(ProtoMessage message) {
        StringBuilder text = new StringBuilder(message.getClass().getSimpleName()).append(" {");
        for (Field field : message.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.getDeclaringClass() == ProtoMessage.class) {
                continue;
            }
            try {
                Object value = field.get(message);
                // Nulls print too, on one line; protobuf-nano's printer skips null fields and
                // indents snake_case names.
                text.append(' ').append(field.getName()).append('=')
                        .append(value instanceof byte[] ? Arrays.toString((byte[]) value) : String.valueOf(value));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return text.append(" }").toString();
    }
}
