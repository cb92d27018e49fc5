/*
 * Gives a player's wallet state for a given currency.
 */
package ru.renvenor.wallet.player;

import ru.renvenor.wallet.currency.Currency;
import ru.renvenor.wallet.wallet.WalletCurrency;

public interface PlayerWallet {
    WalletCurrency getCurrencyState(Currency currency);
}
