/*
 * Tracks player wallets by name: checks registration and loading, loads asynchronously, fetches an
 * already loaded wallet, or unregisters one.
 */
package ru.renvenor.wallet.player;

import java.util.Optional;
import java.util.concurrent.CompletionStage;

public interface PlayerWalletManager {
    boolean isRegisteredPlayer(String name);
    boolean isLoading(String name);
    CompletionStage<PlayerWallet> getOrLoadPlayer(String name);
    void unregister(String name);
    Optional<PlayerWallet> getIfLoaded(String name);
}
