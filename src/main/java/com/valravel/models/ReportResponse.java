/*
 * Response model for the dashboard report: a status flag plus one nested object per period, each
 * holding cancelled, completed and total order counts and amounts as strings. The classes have
 * only getters, so values are set by reflective deserialization. With Gson's default naming each
 * field name is the exact JSON key it reads, which is why the underscored names must not be
 * renamed. Callers read the period objects through the getters and parse the strings themselves.
 */
package com.valravel.models;

/**
 * Dashboard report: order counts and amounts for yesterday, today, last/this week and last/this
 * month.
 */
public class ReportResponse {
    /**
     * Primitive, so it reads false when the key is missing from the reply.
     */
    private boolean status;
    /**
     * Each period object stays null when its key is absent, so callers should check it before
     * calling its getters.
     */
    private Yesterday yesterday;
    private Today today;
    private LastWeek last_week;
    /**
     * The field keeps its underscored JSON key name, while the getter is getLast_week.
     */
    private ThisWeek this_week;
    private LastMonth last_month;
    private ThisMonth this_month;

    /**
     * Returns the raw flag; nothing here checks that the period objects were filled when it is
     * true.
     */
    public boolean isStatus() {
        return status;
    }

    public Yesterday getYesterday() {
        return yesterday;
    }

    public Today getToday() {
        return today;
    }

    public LastWeek getLast_week() {
        return last_week;
    }

    public ThisWeek getThis_week() {
        return this_week;
    }

    public LastMonth getLast_month() {
        return last_month;
    }

    public ThisMonth getThis_month() {
        return this_month;
    }

    /**
     * Yesterday's totals under a yesterday_ prefix. Amounts and counts are strings.
     */
    public static class Yesterday {
        /**
         * Values are kept as sent: a count such as "3" or an amount such as "12.50" needs parsing
         * by the caller, and a missing key leaves null.
         */
        private String yesterday_cancel_order;
        private String yesterday_cancel_amount;
        private String yesterday_complete_order;
        private String yesterday_complete_amount;
        /**
         * Kept as its own key; nothing here derives it from the cancel and complete fields.
         */
        private String yesterday_total_order;
        private String yesterday_total_amount;

        public String getYesterday_cancel_order() {
            return yesterday_cancel_order;
        }

        public String getYesterday_cancel_amount() {
            return yesterday_cancel_amount;
        }

        public String getYesterday_complete_order() {
            return yesterday_complete_order;
        }

        public String getYesterday_complete_amount() {
            return yesterday_complete_amount;
        }

        public String getYesterday_total_order() {
            return yesterday_total_order;
        }

        public String getYesterday_total_amount() {
            return yesterday_total_amount;
        }
    }

    /**
     * Today's totals under a today_ prefix. Amounts and counts are strings.
     */
    public static class Today {
        /**
         * Same six values as Yesterday, differing only in the today_ key prefix.
         */
        private String today_cancel_order;
        private String today_cancel_amount;
        private String today_complete_order;
        private String today_complete_amount;
        private String today_total_order;
        private String today_total_amount;

        public String getToday_cancel_order() {
            return today_cancel_order;
        }

        public String getToday_cancel_amount() {
            return today_cancel_amount;
        }

        public String getToday_complete_order() {
            return today_complete_order;
        }

        public String getToday_complete_amount() {
            return today_complete_amount;
        }

        public String getToday_total_order() {
            return today_total_order;
        }

        public String getToday_total_amount() {
            return today_total_amount;
        }
    }

    /**
     * This week's totals under a week_ prefix. Amounts and counts are strings.
     */
    public static class ThisWeek {
        /**
         * Keys use a bare week_ prefix, not this_week_, so the JSON must carry these exact names.
         */
        private String week_cancel_order;
        private String week_cancel_amount;
        private String week_complete_order;
        private String week_complete_amount;
        private String week_total_order;
        private String week_total_amount;

        public String getWeek_cancel_order() {
            return week_cancel_order;
        }

        public String getWeek_cancel_amount() {
            return week_cancel_amount;
        }

        public String getWeek_complete_order() {
            return week_complete_order;
        }

        public String getWeek_complete_amount() {
            return week_complete_amount;
        }

        public String getWeek_total_order() {
            return week_total_order;
        }

        public String getWeek_total_amount() {
            return week_total_amount;
        }
    }

    /**
     * This month's totals under a month_ prefix. Amounts and counts are strings.
     */
    public static class ThisMonth {
        /**
         * Likewise month_ rather than this_month_: the wrapper field is this_month while the inner
         * keys start with month_.
         */
        private String month_cancel_order;
        private String month_cancel_amount;
        private String month_complete_order;
        private String month_complete_amount;
        private String month_total_order;
        private String month_total_amount;

        public String getMonth_cancel_order() {
            return month_cancel_order;
        }

        public String getMonth_cancel_amount() {
            return month_cancel_amount;
        }

        public String getMonth_complete_order() {
            return month_complete_order;
        }

        public String getMonth_complete_amount() {
            return month_complete_amount;
        }

        public String getMonth_total_order() {
            return month_total_order;
        }

        public String getMonth_total_amount() {
            return month_total_amount;
        }
    }
}
