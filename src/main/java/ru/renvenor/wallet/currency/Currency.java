/*
 * Defines a currency's id, channel, logging flag and scale.
 */
package ru.renvenor.wallet.currency;

public interface Currency {
    int DEFAULT_SCALE = 2;
    /**
     * 100.0 with the default scale of 2.
     */
    double SCALE_FACTOR = Math.pow(10, DEFAULT_SCALE);
    String getId();
    String getChannel();
    boolean isLogging();
}
