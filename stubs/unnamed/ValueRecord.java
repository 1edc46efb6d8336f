// Stands in for the record ValueRecordFactory makes: free slots, the most participants, and the current data.
package unnamed;

public final class ValueRecord {
    public final int remainingSlots;
    public final int maxParticipants;
    public final String currentData;

    public ValueRecord(int remainingSlots, int maxParticipants, String currentData) {
        this.remainingSlots = remainingSlots;
        this.maxParticipants = maxParticipants;
        this.currentData = currentData;
    }
}
