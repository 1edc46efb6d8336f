// Stand-in for a generated protobuf-lite message whose ForceRefresh enum constants the first commit does not hold: fromNumber finds a constant by its number.
package unnamed;

public final class RefreshConfig {
    public enum ForceRefresh {
        ;

        public final int number;

        ForceRefresh(int number) {
            this.number = number;
        }

        public static ForceRefresh fromNumber(int number) {
            for (ForceRefresh value : values()) {
                if (value.number == number) {
                    return value;
                }
            }
            return null;
        }
    }
}
