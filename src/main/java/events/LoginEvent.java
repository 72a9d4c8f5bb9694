package events;

/**
 * Login state change: the cart, wishlist, order list and product detail reload their
 * user-specific data when login is set.
 */
public class LoginEvent {
    private final boolean login;

    public LoginEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
