package unnamed;

public final class ConfigCallback implements ResultCallback3 {
    public final ConfigLoader owner;

    public ConfigCallback(ConfigLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        AdRequest2 request = (AdRequest2) obj;
        ConfigLoader.getDispatcher(this.owner).dispatch(request);
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
