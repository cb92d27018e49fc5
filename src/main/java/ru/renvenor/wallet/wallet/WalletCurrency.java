/*
 * Declares one currency's balance within a wallet: an AtomicLong handle, cached readings as long
 * or BigDecimal, and asynchronous add, subtract, set or custom-function updates that complete with
 * a BalanceResult.
 */
package ru.renvenor.wallet.wallet;

import java.math.BigDecimal;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import ru.renvenor.wallet.operation.BalanceResult;

public interface WalletCurrency {
    AtomicLong getHandle();
    long getCachedBalanceAsLong();
    BigDecimal getCachedBalanceAsBigDecimal();
    CompletionStage<BalanceResult> add(double value);
    CompletionStage<BalanceResult> subtract(double value);
    CompletionStage<BalanceResult> set(double value);
    CompletionStage<BalanceResult> handle(Function<Double, Double> operand);
}
