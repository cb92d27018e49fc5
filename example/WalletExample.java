/*
 * Registers the API, adds a currency, credits 12.5 and debits 2.25 for one player, then prints a
 * balance of 10.25 and unregisters; joining each stage keeps the steps in order.
 */
import ru.renvenor.wallet.WalletAPIImpl;
import ru.renvenor.wallet.WalletAPIProvider;
import ru.renvenor.wallet.currency.Currency;

public class WalletExample {
    /**
     * The component names double as the accessor methods that Currency requires.
     */
    record Coin(String getId, String getChannel, boolean isLogging) implements Currency {}
    public static void main(String[] args) {
        WalletAPIImpl.load();
        var api = WalletAPIProvider.get();
        // Registration must come first, because an unknown currency id makes the later calls fail.
        api.getCurrencyRegistry().register(new Coin("gold", "main", false));
        api.add("alice", "gold", 12.5).toCompletableFuture().join();
        api.take("alice", "gold", 2.25).toCompletableFuture().join();
        System.out.println("alice: " + api.look("alice", "gold").toCompletableFuture().join().asBigDecimal());
        WalletAPIImpl.unload();
    }
}
