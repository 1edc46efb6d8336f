/*
 * Task that, when run, sends one health-data log call through the service obtained from its
 * MeasurementClient, wrapping each extra object with ObjectWrapper.
 */
package unnamed;

public final class HealthDataLogTask extends MeasurementClient.ServiceTask {

    public final int eventCode;
    public final String message;
    public final Object extraOne;
    public final Object extraTwo;
    public final Object extraThree;
    public final MeasurementClient client;

    public HealthDataLogTask( MeasurementClient client, boolean flag, int eventCode, String message, Object extraOne, Object extraTwo, Object extraThree) {
        // The qualified client.super call is required because ServiceTask is an inner class of
        // MeasurementClient; it passes false whatever flag was given.
        client.super(false);
        this.client = client;
        // The event code is always 5 and only the first extra object is kept.
        this.eventCode = 5;
        this.message = message;
        this.extraOne = extraOne;
        this.extraTwo = null;
        this.extraThree = null;
    }

    @Override
    public final void run() {
        // Only extraOne carries a caller value; the other two slots are wrapped from null.
        MeasurementClient.getService(client).logHealthData(eventCode,
            message,
            ObjectWrapper.wrap(extraOne),
            ObjectWrapper.wrap(extraTwo),
            ObjectWrapper.wrap(extraThree));
    }
}
