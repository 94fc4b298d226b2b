/*
 * Holds a success flag with today's earnings and incentives. The amounts stay strings, so callers
 * must parse them before any arithmetic.
 */
package com.valravel.models;

/**
 * One day's earnings and incentives, as numeric strings.
 */
public class DailyEarningsResponse {
    private boolean status;
    private String today_incentives;
    private String today_earnings;

    public boolean isStatus() {
        return status;
    }

    public String getToday_incentives() {
        return today_incentives;
    }

    public String getToday_earnings() {
        return today_earnings;
    }
}
