/*
 * Caches one future per player name. The first getOrLoadPlayer starts an asynchronous load, and
 * later calls share that future, so every caller gets the same wallet. A player counts as
 * registered only after the future completes; isLoading covers the time before that.
 */
package ru.renvenor.wallet.player;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ConcurrentHashMap;

import ru.renvenor.wallet.currency.Currency;
import ru.renvenor.wallet.wallet.WalletCurrency;
import ru.renvenor.wallet.wallet.WalletCurrencyImpl;

public class PlayerWalletManagerImpl implements PlayerWalletManager {
    private final Map<String, CompletableFuture<PlayerWallet>> wallets = new ConcurrentHashMap<>();
    public boolean isRegisteredPlayer(String name) {
        return getIfLoaded(name).isPresent();
    }
    public boolean isLoading(String name) {
        return wallets.containsKey(name) && !isRegisteredPlayer(name);
    }
    public CompletionStage<PlayerWallet> getOrLoadPlayer(String name) {
        return wallets.computeIfAbsent(name, key -> CompletableFuture.supplyAsync(() -> {
            var states = new ConcurrentHashMap<Currency, WalletCurrency>();
            // The wallet is a lambda over its own map that creates a zero-balance state the first
            // time each currency is requested.
            return currency -> states.computeIfAbsent(currency, any -> new WalletCurrencyImpl());
        }));
    }
    /**
     * Drops the cached future, so the next getOrLoadPlayer builds a new empty wallet.
     */
    public void unregister(String name) {
        wallets.remove(name);
    }
    public Optional<PlayerWallet> getIfLoaded(String name) {
        // getNow(null) yields null while loading, so a pending load reads as empty.
        return Optional.ofNullable(wallets.get(name)).map(wallet -> wallet.getNow(null));
    }
}
