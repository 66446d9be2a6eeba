/*
 * Keeps the four inputs of a holding's value (shares held, sell price, scaling factor and lot
 * size) and publishes their product, rounded to two decimal places, under
 * HoldingsField.HOLDINGS_VALUE. Each input arrives through its own Updatable. That Updatable
 * parses the message, ignores a value equal to the current one, and otherwise calls recalculate().
 * The currency-code Updatable always recalculates, so the ISO code is sent with the value as
 * display settings. A new HOLDINGS_VALUE registration gets the current value at once, and reset()
 * restores the starting inputs and publishes zero.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.calculator;

import com.ig.legacy.android.framework.updatable.UpdatableRegistration;
import com.ig.legacy.android.util.MarketUtil;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Calculates the value of a holding, (shares held x sell price x scaling factor x lot size)
 */
public class HoldingsCalculator extends UpdatableRegistration {

    private BigDecimal lotSize;
    private BigDecimal scalingFactor;
    private BigDecimal sellPrice;
    private BigDecimal sharesHeld;
    /**
     * Last published value, rounded to two decimal places, kept so register() can hand it to a
     * subscriber that joins later.
     */
    private BigDecimal holdingsValue;

    public static enum HoldingsField{
        HOLDINGS_VALUE
    }

    Updatable<Float> lotSizeUpdatable;

    Updatable<Float> scalingFactorUpdatable;

    Updatable<String> sellPriceUpdatable;

    Updatable<Integer> sharesHeldUpdatable;

    /**
     * Null until the first currency code arrives, and passed to update() as it is.
     */
    private DisplaySettings displaySettings;

    public HoldingsCalculator(){
        // The multipliers start at one and the other inputs at zero, so the holding shows 0.00
        // until shares and a price arrive, and an unset lot size or scaling factor leaves the
        // product unchanged.
        scalingFactor = BigDecimal.ONE;
        lotSize = BigDecimal.ONE;

        sellPrice = sharesHeld = holdingsValue = BigDecimal.ZERO;

        lotSizeUpdatable = ( updateMessage, displayFormatSelector) -> {
            // A null message falls back to one, the neutral factor; the Float goes through its
            // string form, so 100.0f becomes 100.0 with a scale of 1.
            BigDecimal value = updateMessage != null ? new BigDecimal(updateMessage.toString()) : BigDecimal.ONE;
            // BigDecimal.equals also compares scale, so 1 and 1.0 count as a change and trigger a
            // recalculation that publishes the same amount.
            if(!value.equals(lotSize)){
                lotSize = value;
                recalculate();
            }
        };

        scalingFactorUpdatable = (updateMessage, displayFormatSelector) -> {
            BigDecimal value = updateMessage != null ? new BigDecimal(updateMessage.toString()) : BigDecimal.ONE;
            if(!value.equals(scalingFactor)){
                scalingFactor = value;
                recalculate();
            }
        };

        sellPriceUpdatable = ( updateMessage, displayFormatSelector) -> {
            // The price arrives as text rather than a number, and zero is given as the fallback
            // value.
            BigDecimal value = MarketUtil.parseBigDecimalOrDefault(updateMessage, BigDecimal.ZERO);
            if(!value.equals(sellPrice)){
                sellPrice = value;
                recalculate();
            }
        };

        sharesHeldUpdatable = ( updateMessage, displayFormatSelector) -> {
            BigDecimal value = updateMessage != null ? new BigDecimal(updateMessage.intValue()) : BigDecimal.ZERO;

            if(!value.equals(sharesHeld)){
                sharesHeld = value;
                recalculate();
            }
        };
    }


    @Override
    public synchronized void register(Enum<?> field, Updatable<?> updatable) {
        // The parent registers the updatable first, then only this updatable is sent the cached
        // value, without a recalculation.
        super.register(field, updatable);
        if (field instanceof HoldingsField) {
            switch ((HoldingsField)field) {
                case HOLDINGS_VALUE:
                    notifyUpdatable(updatable, holdingsValue.toPlainString());
                    break;
            }
        }
    }

    public void recalculate() {
        // Example: 150 shares × 2.345 × 0.01 × 1 = 3.51750, which rounds half-up to 3.52.
        holdingsValue = sharesHeld.multiply(sellPrice).multiply(scalingFactor).multiply(lotSize).setScale(2, RoundingMode.HALF_UP);
        update(HoldingsField.HOLDINGS_VALUE, holdingsValue.toPlainString(), displaySettings);
    }

    /**
     * Puts every input back to its starting value and publishes the zero holding value.
     */
    public void reset() {
        scalingFactor = BigDecimal.ONE;
        lotSize = BigDecimal.ONE;
        sellPrice = sharesHeld = BigDecimal.ZERO;
        recalculate();
    }

    Updatable<String> currencyCodeUpdatable =  new Updatable<String>() {
        @Override
        public void update(String updateMessage, DisplaySettings displayFormatSelector) {
            // Each update replaces the settings object, so it carries only the latest currency
            // code.
            displaySettings = new DisplaySettings();
            displaySettings.put(DisplaySettings.Field.ISO_CURRENCY_CODE, updateMessage);
            recalculate();
        }
    };

    public Updatable<String> getCurrencyCodeUpdatable() {
        return currencyCodeUpdatable;
    }

    public Updatable<Float> getLotSizeUpdatable() {
        return lotSizeUpdatable;
    }

    public Updatable<Float> getScalingFactorUpdatable() {
        return scalingFactorUpdatable;
    }

    public Updatable<String> getSellPriceUpdatable() {
        return sellPriceUpdatable;
    }

    public Updatable<Integer> getSharesHeldUpdatable() {
        return sharesHeldUpdatable;
    }
}
