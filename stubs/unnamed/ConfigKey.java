// Stand-in for the mobile ads SDK's flag key (play-services-ads is not served): a name and the value used while no flag is stored under it.
package unnamed;

public final class ConfigKey<T> {
    public final String name;
    public final T defaultValue;

    public ConfigKey(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
