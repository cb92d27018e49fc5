/*
 * Holds one currency balance as an unscaled long in an AtomicLong. add, subtract and set all go
 * through handle, which converts to currency units, applies the function, then converts back.
 * Because the update is atomic, concurrent changes to the same state do not overwrite each other.
 */
package ru.renvenor.wallet.wallet;

import java.math.BigDecimal;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import ru.renvenor.wallet.currency.Currency;
import ru.renvenor.wallet.operation.BalanceResult;

public class WalletCurrencyImpl implements WalletCurrency {
    private final AtomicLong handle = new AtomicLong();
    public AtomicLong getHandle() {
        return handle;
    }
    public long getCachedBalanceAsLong() {
        return new BalanceResult(handle.get()).asLong();
    }
    public BigDecimal getCachedBalanceAsBigDecimal() {
        return new BalanceResult(handle.get()).asBigDecimal();
    }
    public CompletionStage<BalanceResult> add(double value) {
        return handle(balance -> balance + value);
    }
    public CompletionStage<BalanceResult> subtract(double value) {
        return handle(balance -> balance - value);
    }
    public CompletionStage<BalanceResult> set(double value) {
        return handle(balance -> value);
    }
    public CompletionStage<BalanceResult> handle(Function<Double, Double> operand) {
        // Computes new = round(f(old / SCALE_FACTOR) * SCALE_FACTOR) on the common pool.
        // updateAndGet may call the function again under contention, so operand must not have side
        // effects.
        return CompletableFuture.supplyAsync(() -> new BalanceResult(handle.updateAndGet(
                unscaled -> Math.round(operand.apply(unscaled / Currency.SCALE_FACTOR) * Currency.SCALE_FACTOR))));
    }
}
