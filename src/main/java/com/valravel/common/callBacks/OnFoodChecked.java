package com.valravel.common.callBacks;

/**
 * Reports add-on selection, default changes and price changes, keyed by parent and add-on
 * positions.
 */
public interface OnFoodChecked {
    void onChecked(int parentPosition, boolean isSelected, String finalPrice, int quantity, int addonPosition, boolean isSelect);
    void onBottomReached(int position);
    void onDefaultChanged(int parentPosition,int addonPosition);
    void onDefaultFoodSelected(String defaultFood);
    void onPriceChanged(int position, boolean isAdd, String price);
}
