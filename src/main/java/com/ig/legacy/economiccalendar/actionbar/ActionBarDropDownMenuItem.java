/*
 * Supplies the string resource ids that a drop-down entry shows as its title and as its name.
 */
package com.ig.legacy.economiccalendar.actionbar;

public interface ActionBarDropDownMenuItem {
    int getTitleResId();

    int getItemNameResId();
}
