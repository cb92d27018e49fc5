/*
 * Holds a balance as a BigDecimal built from a long unscaled amount and a scale.
 */
package ru.renvenor.wallet.operation;

import java.math.BigDecimal;

import ru.renvenor.wallet.currency.Currency;

public class BalanceResult {
    private final BigDecimal result;

    public BalanceResult(long result) {
        // 1234 becomes 12.34 at the default scale; asLong then returns 12.
        this.result = BigDecimal.valueOf(result, Currency.DEFAULT_SCALE);
    }
    public BalanceResult(long result, int scale) {
        this.result = BigDecimal.valueOf(result, scale);
    }

    public long asLong() {
        return this.result.longValue();
    }
    public BigDecimal asBigDecimal() {
        return this.result;
    }
}
