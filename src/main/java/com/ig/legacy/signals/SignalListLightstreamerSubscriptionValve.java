/*
 * Defines the single Lightstreamer subscription for signal-centre messages. createSubscriptions
 * builds one RAW subscription whose item name carries the container's locale, asks only for the
 * UPDATE field, and attaches a SignalListStreamable so incoming updates are parsed into that same
 * container.
 */
package com.ig.legacy.signals;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.SubscriptionType;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateRate;
import com.ig.legacy.android.lightstreamer.AbstractLightstreamerSubscriptionValve;
import com.ig.legacy.android.lightstreamer.LightstreamerController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SignalListLightstreamerSubscriptionValve extends AbstractLightstreamerSubscriptionValve<SignalListResponseContainer> {

    public SignalListLightstreamerSubscriptionValve(@NonNull LightstreamerController addAccountLightstreamerController,
                                                    @NonNull SignalListResponseContainer container,
                                                    @NonNull UpdatableFieldMapper mapper) {
        super(addAccountLightstreamerController, container, mapper);
    }

    @Override
    protected List<LightstreamerSubscription> createSubscriptions(SignalListResponseContainer container) {

        ArrayList<LightstreamerSubscription> subscriptions = new ArrayList<>();

        // The locale is appended through %s; for a locale of en the item becomes
        // V2-M-MESSAGE_EVENT_HANDLER|SIGNAL_CENTRE_en.
        LightstreamerSubscription subscription =
            new LightstreamerSubscription(
                String.format("V2-M-MESSAGE_EVENT_HANDLER|SIGNAL_CENTRE_%s", container.getSignalLocale()),
                    SubscriptionType.RAW,
                    UpdateRate.FIVE,
                    Collections.singletonList(Fid.UPDATE.getFid()));

        // Uses the container argument passed in, so the streamable's addInfo calls land on it.
        subscription.addStreamable(new SignalListStreamable(container));
        subscriptions.add(subscription);

        // Always a one-element list.
        return subscriptions;
    }
}
