/*
 * Serves as the wallet facade over a currency registry and a player wallet manager. Each balance
 * call first loads or reuses the player's wallet asynchronously. It then picks that wallet's state
 * for the currency found by id in the registry and hands the arithmetic to that state. load and
 * unload publish and withdraw an instance through WalletAPIProvider.
 */
package ru.renvenor.wallet;

import java.util.concurrent.CompletionStage;
import java.util.function.Function;

import ru.renvenor.wallet.currency.CurrencyRegistry;
import ru.renvenor.wallet.currency.CurrencyRegistryImpl;
import ru.renvenor.wallet.operation.BalanceResult;
import ru.renvenor.wallet.player.PlayerWalletManager;
import ru.renvenor.wallet.player.PlayerWalletManagerImpl;
import ru.renvenor.wallet.wallet.WalletCurrency;

public class WalletAPIImpl implements WalletAPI {
    private final CurrencyRegistry registry = new CurrencyRegistryImpl();
    private final PlayerWalletManager manager = new PlayerWalletManagerImpl();
    /**
     * Each call builds a fresh instance, so currencies and wallets from an earlier load are not
     * carried over.
     */
    public static void load() {
        WalletAPIProvider.register(new WalletAPIImpl());
    }
    public static void unload() {
        WalletAPIProvider.unregister();
    }
    public CurrencyRegistry getCurrencyRegistry() {
        return registry;
    }
    public PlayerWalletManager getWalletManager() {
        return manager;
    }
    /**
     * An unknown id gives a null currency, and the wallet's map rejects null keys, so the returned
     * stage completes exceptionally.
     */
    private CompletionStage<WalletCurrency> state(String player, String currency) {
        return manager.getOrLoadPlayer(player)
                .thenApply(wallet -> wallet.getCurrencyState(registry.getCurrency(currency)));
    }
    public CompletionStage<BalanceResult> add(String player, String currency, double value) {
        return state(player, currency).thenCompose(state -> state.add(value));
    }
    public CompletionStage<BalanceResult> take(String player, String currency, double value) {
        return state(player, currency).thenCompose(state -> state.subtract(value));
    }
    public CompletionStage<BalanceResult> set(String player, String currency, double value) {
        return state(player, currency).thenCompose(state -> state.set(value));
    }
    public CompletionStage<BalanceResult> look(String player, String currency) {
        // Reads the raw unscaled long without changing it. It still loads the wallet, so looking
        // up an unseen player creates a zero-balance wallet.
        return state(player, currency).thenApply(state -> new BalanceResult(state.getHandle().get()));
    }
    /**
     * Stays synchronous and never starts a load. A player who is absent or still loading reads as
     * 0.
     */
    public BalanceResult lookOrZero(String player, String currency) {
        return new BalanceResult(manager.getIfLoaded(player)
                .map(wallet -> wallet.getCurrencyState(registry.getCurrency(currency)).getHandle().get())
                .orElse(0L));
    }
    /**
     * The function receives and returns the balance in currency units. The state rescales and
     * rounds the result.
     */
    public CompletionStage<BalanceResult> handle(String player, String currency, Function<Double, Double> operand) {
        return state(player, currency).thenCompose(state -> state.handle(operand));
    }
}
