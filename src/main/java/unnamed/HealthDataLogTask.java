package unnamed;

public final class HealthDataLogTask extends ActivityLifecycle.AsyncTask2 {

    public final int eventCode;
    public final String message;
    public final Object extraOne;
    public final Object extraTwo;
    public final Object extraThree;
    public final ActivityLifecycle logger;

    public HealthDataLogTask( ActivityLifecycle logger, boolean flag, int eventCode, String message, Object extraOne, Object extraTwo, Object extraThree) {
        logger.super(false);
        this.logger = logger;
        // The event code is always 5 and only the first extra object is kept.
        this.eventCode = 5;
        this.message = message;
        this.extraOne = extraOne;
        this.extraTwo = null;
        this.extraThree = null;
    }

    @Override
    public final void execute() {
        ActivityLifecycle.getService(logger).logHealthData(eventCode,
            message,
            ObjectWrapper.wrap(extraOne),
            ObjectWrapper.wrap(extraTwo),
            ObjectWrapper.wrap(extraThree));
    }
}
