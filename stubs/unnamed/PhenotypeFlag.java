// Stands in for Phenotype's PhenotypeFlag: a named flag with its default; each kind of flag parses its stored value.
package unnamed;

public abstract class PhenotypeFlag {
    public final FlagSource source;
    public final String name;
    public final Object defaultValue;
    public final Object overrideValue;

    public PhenotypeFlag(FlagSource source, String name, Object defaultValue, Object overrideValue) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
        this.overrideValue = overrideValue;
    }

    public String getName() {
        return name;
    }

    /** The stored value as this flag's type, or null when it can't be read as one. */
    public abstract Object parseValue(Object value);
}
