package com.valravel.common.callBacks;

/**
 * Reports add-on selection, default changes and price changes, keyed by the row's position and
 * the previously selected one.
 */
public interface OnFoodChecked {
    void onChecked(int parentPosition, boolean isSelected, String finalPrice, int type, int previousPosition, boolean isDefault);
    void onBottomReached(int position);
    void onDefaultChanged(int parentPosition,int previousPosition);
    void onDefaultFoodSelected(String defaultFood);
    void onPriceChanged(int position, boolean isAdd, String price);
}
