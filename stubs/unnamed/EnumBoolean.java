// Stand-in for the mobile ads SDK's three-valued signal enum (play-services-ads is not served).
package unnamed;

public enum EnumBoolean {
    ENUM_FALSE, ENUM_TRUE, ENUM_UNKNOWN
}
