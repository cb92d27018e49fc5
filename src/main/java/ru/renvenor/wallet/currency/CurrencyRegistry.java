/*
 * Looks up currencies by id, registers new ones and lists all.
 */
package ru.renvenor.wallet.currency;

import java.util.Collection;

public interface CurrencyRegistry {
    Currency getCurrency(String id);
    void register(Currency currency);
    Collection<Currency> all();
}
