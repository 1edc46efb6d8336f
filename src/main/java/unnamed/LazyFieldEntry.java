/*
 * Presents a map entry whose value is a LazyField as an entry with a plain Object value. The key
 * is passed straight through. setValue accepts only a MessageView and passes it to the LazyField's
 * replaceValue. getValue returns null only when the stored LazyField is null.
 */
package unnamed;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
   public Map.Entry<K, LazyField> entry;

   public LazyFieldEntry(Map.Entry<K, LazyField> entry) {
      this.entry = entry;
   }

   public LazyFieldEntry(Map.Entry entry, LazyField owner) {
      // The owner argument is not used.
      this(entry);
   }

   public final LazyField getEntryValue() {
      return this.entry.getValue();
   }

   @Override
   public final K getKey() {
      return this.entry.getKey();
   }

   @Override
   public final Object getValue() {
      if (this.entry.getValue() != null) {
         LazyField.valueUnreadable();
         throw null;
      }
      return null;
   }

   @Override
   public final Object setValue(Object value) {
      // Any value that is not a MessageView, including null, is rejected.
      if(!(value instanceof MessageView)) {
         throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
      } else {
         return this.entry.getValue().replaceValue((MessageView)value);
      }
   }
}
