package unnamed;

public final class LoggingObserver implements ResultCallback3<Object> {
    public final String tag;

    public LoggingObserver(String tag) {
        this.tag = tag;
    }

    @Override // unnamed.ResultCallback3
    public final void onSuccess(Object result) {
    }

    @Override // unnamed.ResultCallback3
    public final void onError(Throwable throwable) {
        AppComponents.get().record(throwable, this.tag);
    }
}
