/*
 * Holds exchange limits as strings and exposes most of them as ints through NumberUtils.parseInt;
 * only the exchange rate stays a string and has a setter.
 */
package com.fennevo.mobile.kqd.data;

import com.app.mobile1.NumberUtils;

public class ExchangeLimit {
    /**
     * Every value is kept as a string and converted on each getter call, never cached.
     */
    private String exchangeRate;
    private String allowedTimes;
    private String limitFlow;
    private String effectFlow;

    private String allowedWalletAmount;
    private String remainTimes;
    private String remainWalletAmount;

    /**
     * Reads allowedWalletAmount despite its shorter name; getRemainAmount likewise reads
     * remainWalletAmount.
     */
    public int getAllowedAmount() {
        return NumberUtils.parseInt(allowedWalletAmount);
    }

    public int getAllowedTimes() {
        return NumberUtils.parseInt(allowedTimes);
    }

    public int getEffectFlow() {
        return NumberUtils.parseInt(effectFlow);
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public int getLimitFlow() {
        return NumberUtils.parseInt(limitFlow);
    }

    public int getRemainAmount() {
        return NumberUtils.parseInt(remainWalletAmount);
    }

    public int getRemainTimes() {
        return NumberUtils.parseInt(remainTimes);
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }
}
