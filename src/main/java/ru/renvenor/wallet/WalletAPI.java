/*
 * Declares the wallet entry point: access to the currency registry and the player wallet manager,
 * plus balance operations keyed by player and currency strings. Changes and reads complete
 * asynchronously with a BalanceResult, except lookOrZero, which returns one directly.
 */
package ru.renvenor.wallet;

import java.util.concurrent.CompletionStage;
import java.util.function.Function;

import ru.renvenor.wallet.currency.CurrencyRegistry;
import ru.renvenor.wallet.operation.BalanceResult;
import ru.renvenor.wallet.player.PlayerWalletManager;

public interface WalletAPI {
    CurrencyRegistry getCurrencyRegistry();
    PlayerWalletManager getWalletManager();

    CompletionStage<BalanceResult> add(
            String player, String currency, double value);
    CompletionStage<BalanceResult> take(
            String player, String currency, double value);
    CompletionStage<BalanceResult> set(
            String player, String currency, double value);

    CompletionStage<BalanceResult> look(
            String player, String currency);
    BalanceResult lookOrZero(
            String player, String currency);

    CompletionStage<BalanceResult> handle(
            String player, String currency, Function<Double, Double> operand);
}
