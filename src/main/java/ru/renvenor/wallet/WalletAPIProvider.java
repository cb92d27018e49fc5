package ru.renvenor.wallet;

/**
 * The holder stays empty until register is called; get throws until then.
 */
public class WalletAPIProvider {
    private static WalletAPI instance = null;
    public static WalletAPI get() {
        if (instance == null)
            throw new IllegalStateException("Wallet implementation not loaded");
        return instance;
    }
    /**
     * Package-private, so only classes in ru.renvenor.wallet can set or clear the instance.
     */
    static void register(WalletAPI impl) {
        instance = impl;
    }
    static void unregister() {
        instance = null;
    }

    private WalletAPIProvider() {
        throw new UnsupportedOperationException("This class cannot be instantiated.");
    }
}
