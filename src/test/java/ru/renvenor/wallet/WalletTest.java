/*
 * Tests the wallet stack with JUnit 4. One test drives PlayerWalletManagerImpl directly: repeated
 * loads must return the same wallet, chained updates must accumulate, and unregister must forget
 * the player. The other test loads the full API and checks that players and currencies stay
 * separate, that wallets are created lazily, the zero fallback, and failure on an unknown
 * currency. Balances are compared as BigDecimal strings.
 */
package ru.renvenor.wallet;

import static org.junit.Assert.*;

import java.util.concurrent.CompletionException;
import java.util.concurrent.CompletionStage;

import org.junit.Test;

import ru.renvenor.wallet.currency.Currency;
import ru.renvenor.wallet.operation.BalanceResult;
import ru.renvenor.wallet.player.PlayerWalletManagerImpl;

public class WalletTest {
    record Coin(String getId, String getChannel, boolean isLogging) implements Currency {}
    static final Coin GOLD = new Coin("gold", "main", false);
    static <T> T done(CompletionStage<T> stage) {
        return stage.toCompletableFuture().join();
    }
    static void assertBalance(String expected, CompletionStage<BalanceResult> stage) {
        assertEquals(expected, done(stage).asBigDecimal().toString());
    }
    @Test
    public void walletLoadsOnceAndKeepsBalance() {
        var manager = new PlayerWalletManagerImpl();
        var wallet = done(manager.getOrLoadPlayer("ann"));
        assertSame(wallet, done(manager.getOrLoadPlayer("ann")));
        assertSame(wallet, manager.getIfLoaded("ann").get());
        var state = wallet.getCurrencyState(GOLD);
        assertBalance("10.25", state.add(10.25));
        assertBalance("7.75", state.subtract(2.5));
        // 7.75 doubled gives 15.5, shown with two decimals.
        assertBalance("15.50", state.handle(x -> x * 2));
        assertEquals("15.50", state.getCachedBalanceAsBigDecimal().toString());
        // The long form drops the fraction, so 15.50 gives 15.
        assertEquals(15, state.getCachedBalanceAsLong());
        manager.unregister("ann");
        assertFalse(manager.getIfLoaded("ann").isPresent());
    }
    @Test
    public void loadedApiKeepsPlayersAndCurrenciesApart() {
        // The provider is static, so this test needs nothing registered at the start and unloads
        // at the end to restore that state.
        assertThrows(IllegalStateException.class, WalletAPIProvider::get);
        WalletAPIImpl.load();
        var api = WalletAPIProvider.get();
        api.getCurrencyRegistry().register(GOLD);
        api.getCurrencyRegistry().register(new Coin("silver", "main", false));
        assertBalance("5.00", api.add("ann", "gold", 5));
        assertBalance("3.50", api.take("ann", "gold", 1.5));
        assertBalance("7.00", api.set("ann", "gold", 7));
        // Silver starts at zero independently of gold, and the balance may go negative.
        assertBalance("-1.00", api.handle("ann", "silver", x -> x - 1));
        // bob was never used, so look creates his wallet at zero.
        assertBalance("0.00", api.look("bob", "gold"));
        assertBalance("7.00", api.look("ann", "gold"));
        assertEquals(7, api.lookOrZero("ann", "gold").asLong());
        assertEquals(0, api.lookOrZero("cid", "gold").asLong());
        assertFalse(api.getWalletManager().isRegisteredPlayer("cid"));
        // copper is unregistered, so the null currency makes the stage fail.
        assertThrows(CompletionException.class, () -> done(api.add("ann", "copper", 1)));
        WalletAPIImpl.unload();
        assertThrows(IllegalStateException.class, WalletAPIProvider::get);
    }
}
