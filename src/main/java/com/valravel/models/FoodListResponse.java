package com.valravel.models;

import java.util.List;

/**
 * The restaurant's food list, grouped by category.
 */
public class FoodListResponse {
    private boolean status;
    private List<FoodList> details;

    public boolean isStatus() {
        return status;
    }

    public List<FoodList> getDetails() {
        return details;
    }
}
