/*
 * A LinkedHashMap for map fields that can be frozen and that checks keys and values on put. Every
 * mutator calls checkMutable first and throws UnsupportedOperationException once makeImmutable has
 * run. mutableCopy gives a fresh writable map. equals and hashCode compare byte[] values by
 * content rather than identity, so the two stay consistent. EMPTY is one shared frozen instance
 * that emptyMap returns.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapFieldLite<K, V> extends LinkedHashMap<K,V>{
    /**
     * Made frozen in the static block, so any write to it throws.
     */
    public static final MapFieldLite EMPTY;
    /**
     * true after either constructor; nothing here sets it back once it is false.
     */
    public boolean mutable;

    public MapFieldLite() {
        this.mutable = true;
    }

    public MapFieldLite(Map<K, V> map) {
        super(map);
        this.mutable = true;
    }

    public final void putAllChecked(MapFieldLite<K, V> other) {
        checkMutable();
        // checkMutable runs first, so a frozen map throws even when other is empty.
        if (!other.isEmpty()) {
            putAll(other);
        }
    }

    public static int valueHashCode(Object obj) {
        // byte[] is hashed by content through ProtoUtil, to match how equals compares arrays.
        if (obj instanceof byte[]) {
            return ProtoUtil.hashBytes((byte[]) obj);
        }
        if (obj instanceof ByteSizeable) {
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    public final void makeImmutable() {
        this.mutable = false;
    }

    public final MapFieldLite<K, V> mutableCopy() {
        // The copy is always writable, even when this map is frozen.
        return isEmpty() ? new MapFieldLite<>() : new MapFieldLite<>(this);
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map returns the shared empty set instead of its own view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            // Sizes must match first. Then each key of this map must be present in the other with
            // an equal value; for example, two distinct arrays both holding 1,2 count as equal.
            if (size() == map.size()) {
                for (Map.Entry entry : entrySet()) {
                    if (!map.containsKey(entry.getKey())) {
                        return false;
                    }
                    Object value = entry.getValue();
                    Object otherValue = map.get(entry.getKey());
                    if (!((value instanceof byte[]) && (otherValue instanceof byte[]) ? Arrays.equals((byte[]) value, (byte[]) otherValue) : value.equals(otherValue))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : entrySet()) {
            // Each entry adds its value hash XOR its key hash, so order does not matter. For
            // example, 5^3=6 plus 1^2=3 gives 9.
            i += valueHashCode(entry.getValue()) ^ valueHashCode(entry.getKey());
        }
        return i;
    }

    @Override
    public final V put(K k, V v) {
        checkMutable();
        // Nulls are checked only after the mutability check.
        ProtoUtil.checkNotNull(k);
        ProtoUtil.checkNotNull(v);
        return super.put(k, v);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        // Every pair is checked before super.putAll adds any of them.
        for (K k : map.keySet()) {
            ProtoUtil.checkNotNull(k);
            ProtoUtil.checkNotNull(map.get(k));
        }
        super.putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    static {
        // Assigned first and frozen right after, before emptyMap can hand it out.
        MapFieldLite h = new MapFieldLite();
        EMPTY = h;
        h.makeImmutable();
    }

    public static <K, V> MapFieldLite<K, V> emptyMap() {
        return EMPTY;
    }
}
