package app.paywall.config.user

/**
 * AUTH STATE - User authentication and guest access combination states
 * 
 */
enum class AuthState(val value: Int) {
    /**
     * GUEST_AND_USER (3) equals GUEST (1) plus USER (2) as bits, but nothing in this enum enforces
     * that.
     */
    NONE        (0),
    GUEST       (1),
    USER        (2),
    GUEST_AND_USER(3);
}
