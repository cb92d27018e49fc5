/*
 * Keeps currencies in a concurrent map keyed by getId. Registering an id again replaces the
 * earlier entry, and an unknown id returns null.
 */
package ru.renvenor.wallet.currency;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CurrencyRegistryImpl implements CurrencyRegistry {
    private final Map<String, Currency> currencies = new ConcurrentHashMap<>();
    public Currency getCurrency(String id) {
        return currencies.get(id);
    }
    public void register(Currency currency) {
        currencies.put(currency.getId(), currency);
    }
    /**
     * Returns a live view of the map's values.
     */
    public Collection<Currency> all() {
        return currencies.values();
    }
}
