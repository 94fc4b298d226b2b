/*
 * Groups the food items of one category: the category's id, its name variants and its list of
 * Items. Items carries the same food fields as FinalFoodList, but keeps is_veg, item_count and
 * item_tax as strings and is_available as an int. Both classes expose only getters, so their
 * values are fixed once built.
 */
package com.valravel.models;

import java.util.List;

/**
 * One category with its food items.
 */
public class FoodList {
    private String category_name;
    private String category_name_ar;
    private String category_name_kur;
    private String category_id;
    /**
     * Nothing in this class assigns this list, so it stays null unless something fills the field
     * by reflection, for example a JSON parser.
     */
    private List<Items> items;

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_name_ar() {
        return category_name_ar;
    }

    public String getCategory_name_kur() {
        return category_name_kur;
    }

    public String getCategory_id() {
        return category_id;
    }

    public List<Items> getItems() {
        return items;
    }

    /**
     * One food item. is_veg, item_count and item_tax are numeric strings; is_available is 1 when
     * the item is on.
     */
    public static class Items {
        /**
         * Each item carries its own category_id next to the enclosing FoodList's, so either one
         * can identify the category.
         */
        private String category_id;
        private String food_id;
        private String description;
        private String description_ar;
        private String description_kur;
        private String name;
        private String name_ar;
        private String name_kur;
        /**
         * A string here, so checks need a string compare or a parse first; "1" and 1 are not equal
         * to equals().
         */
        private String is_veg;
        private String price;
        /**
         * Unlike the numeric strings around it, is_available is an int, so a comparison with 1
         * needs no parsing.
         */
        private int is_available;
        private String item_count;
        /**
         * A numeric string; Double.parseDouble turns "5.5" into 5.5, and a null or non-numeric
         * value throws.
         */
        private String item_tax;
        private List<AddOns> add_ons;
        /**
         * The item's sizes. Each FoodQuantity's is_default marks the preselected size with "1".
         */
        private List<FoodQuantity> food_quantity;
        private String image;

        public String getCategory_id() {
            return category_id;
        }

        public String getFood_id() {
            return food_id;
        }

        public String getDescription() {
            return description;
        }

        public String getDescription_ar() {
            return description_ar;
        }

        public String getDescription_kur() {
            return description_kur;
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

        public String getIs_veg() {
            return is_veg;
        }

        public String getPrice() {
            return price;
        }

        public int getIs_available() {
            return is_available;
        }

        public String getItem_count() {
            return item_count;
        }

        public String getItem_tax() {
            return item_tax;
        }

        public List<AddOns> getAdd_ons() {
            return add_ons;
        }

        public List<FoodQuantity> getFood_quantity() {
            return food_quantity;
        }

        public String getImage() {
            return image;
        }
    }
}
