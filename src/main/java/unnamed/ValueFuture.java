package unnamed;

public final class ValueFuture<T> extends SettableListenableFuture<T> implements ResultConsumer<T> {
    @Override
    public final void setResult(T result) {
        super.set(result);
    }
}
