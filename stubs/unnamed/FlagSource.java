// Stands in for Phenotype's PhenotypeFlag.Factory: where flags are read from (no member is called).
package unnamed;

public final class FlagSource {
}
