package ru.renvenor.wallet;

import static org.junit.Assert.*;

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
        assertBalance("15.50", state.handle(x -> x * 2));
        assertEquals("15.50", state.getCachedBalanceAsBigDecimal().toString());
        assertEquals(15, state.getCachedBalanceAsLong());
        manager.unregister("ann");
        assertFalse(manager.getIfLoaded("ann").isPresent());
    }
}
