/*
 * Single-method callback that reports a click by the item's int position.
 */
package com.tellator.edu.interfaces;

public interface OnItemsClickListener {
    public void onItemsClick(int pos);
}
