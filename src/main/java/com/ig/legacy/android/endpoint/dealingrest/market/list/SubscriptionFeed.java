/*
 * Describes one subscription feed by epic, delay time and a set of modifiers, with a toString that
 * adds these fields to Object's default form.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.list;

import com.ig.legacy.android.lightstreamer.SubscriptionModifier;

import java.util.Set;

public class SubscriptionFeed {

    /**
     * Primitive int, so it reads 0 when never set, while epic and modifiers stay null.
     */
    private int delayTime;
    private String epic;
    private Set<SubscriptionModifier> modifiers;

    public int getDelayTime() {
        return delayTime;
    }

    public String getEpic() {
        return epic;
    }

    public Set<SubscriptionModifier> getModifiers() {
        return modifiers;
    }

    public void setDelayTime(final int delayTime) {
        this.delayTime = delayTime;
    }

    public void setEpic(final String epic) {
        this.epic = epic;
    }

    public void setModifiers(final Set<SubscriptionModifier> modifiers) {
        this.modifiers = modifiers;
    }

    /**
     * The output starts with Object's class name and hash code, then lists the three fields.
     */
    @Override
    public String toString() {
        // Fields that have not been set print as null or 0.
        return super.toString() + ", delayTime = " + delayTime + ", epic = " + epic + ", modifiers = " + modifiers;
    }

}
