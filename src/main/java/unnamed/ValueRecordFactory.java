/*
 * Static factory that builds a ValueRecord from its three arguments, passed in the same order.
 */
package unnamed;

public final class ValueRecordFactory
{
	public static ValueRecord createRecord(int remainingSlots, int maxParticipants, String currentData)
	{
		return new ValueRecord(remainingSlots, maxParticipants, currentData);
	}
}
