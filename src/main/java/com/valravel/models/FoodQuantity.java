package com.valravel.models;

/**
 * A food quantity (size) with its price. is_default is "1" for the default quantity, else "0".
 * Also used for an ordered item's food_size.
 */
public class FoodQuantity {
    private String id;
    private String name;
    private String name_ar;
    private String name_kur;
    private String price;
    private String is_default;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_ar() {
        return name_ar;
    }

    public String getName_kur() {
        return name_kur;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
