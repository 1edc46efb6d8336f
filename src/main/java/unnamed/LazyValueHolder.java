/*
 * Holds a message as a parsed value, its serialized bytes, or both. Both fields are volatile and
 * written under the object's lock with double-checked locking. setValueIfAbsent stores a value
 * together with the empty byte sequence, while replaceValue nulls the cache so that getCache()
 * serializes the new value.
 */
package unnamed;

public class LazyValueHolder {
    public volatile MessageView value;
    public volatile ByteSequence cache;
    /**
     * Only the first non-null value is stored; later calls leave it unchanged and return the
     * stored value.
     */
    public final MessageView setValueIfAbsent(MessageView value) {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        this.value = value;
                        this.cache = ByteSequence.EMPTY;
                    } catch (InvalidProtocolBufferException e) {
                        this.value = value;
                        this.cache = ByteSequence.EMPTY;
                    }
                }
            }
        }
        return this.value;
    }

    /**
     * Returns the previous value, possibly null. Nulling the cache makes getCache() and getSize()
     * work from the new value.
     */
    public final MessageView replaceValue(MessageView value) {
        MessageView oldValue = this.value;
        this.cache = null;
        this.value = value;
        return oldValue;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LazyValueHolder)) {
            return false;
        }
        LazyValueHolder other = (LazyValueHolder) object;
        MessageOrBuilder thisValue = this.value;
        MessageOrBuilder otherValue = other.value;
        if (thisValue == null && otherValue == null) {
            return this.getCache().equals(other.getCache());
        }
        if (thisValue != null && otherValue != null) {
            return thisValue.equals(otherValue);
        }
        // When only one side has a value, fill the other side from that value's default instance
        // before comparing.
        if (thisValue != null) {
            // The other holder keeps this default instance afterward.
            return thisValue.equals(other.setValueIfAbsent(thisValue.getDefaultInstanceForType()));
        }
        return this.setValueIfAbsent(otherValue.getDefaultInstanceForType()).equals(otherValue);
    }

    /**
     * A cached 12-byte sequence reports 12 without touching the value. With neither field set, the
     * result is 0.
     */
    public final int getSize() {
        if (this.cache != null) {
            return this.cache.size();
        }
        if (this.value != null) {
            return this.value.getSerializedSize();
        }
        return 0;
    }

    /**
     * The unlocked read skips locking once a cache exists, and the locked re-check stops two
     * threads from both serializing. A null value yields the empty sequence.
     */
    public final ByteSequence getCache() {
        if (this.cache != null) {
            return this.cache;
        }
        synchronized (this) {
            if (this.cache != null) {
                return this.cache;
            }
            if (this.value == null) {
                this.cache = ByteSequence.EMPTY;
            } else {
                this.cache = this.value.toByteString();
            }
            return this.cache;
        }
    }

    @Override
    public int hashCode() {
        // Every holder hashes alike, so holders that equals() treats as equal always share a hash
        // code, whichever form each one holds.
        return 1;
    }

    static {
        ExtensionRegistry.getInstance();
    }
}
