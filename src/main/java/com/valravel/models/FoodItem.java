package com.valravel.models;

import java.util.List;

/**
 * One ordered food line. food_quantity is the ordered count; food_size holds the chosen size
 * (price per unit), item_price is used when there is no size.
 */
public class FoodItem {
    private String food_name;
    private String food_name_ar;
    private String food_name_kur;
    private String food_quantity;
    private String item_price;
    private List<FoodQuantity> food_size;
    private List<AddOns> add_ons;

    public String getFood_name() {
        return food_name;
    }

    public String getFood_name_ar() {
        return food_name_ar;
    }

    public String getFood_name_kur() {
        return food_name_kur;
    }

    public String getFood_quantity() {
        return food_quantity;
    }

    public String getItem_price() {
        return item_price;
    }

    public List<FoodQuantity> getFood_size() {
        return food_size;
    }

    public List<AddOns> getAdd_ons() {
        return add_ons;
    }
}
