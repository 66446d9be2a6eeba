/*
 * Builds the two streaming subscriptions that the confirm provider needs for an account: merge
 * mode, update rate ONE and one field each. Their item names differ only in the QMS_ or ERS_
 * prefix before the account id.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

import androidx.annotation.NonNull;

import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.SubscriptionType;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateRate;
import com.ig.utils.Validate;

import java.util.Collections;
import java.util.List;

class StockbrokingSubscriptionFactory {

    LightstreamerSubscription createQuoteSubscription(@NonNull String accountId) {
        // A null account id fails validation here rather than producing an item whose name ends in
        // null.
        Validate.notNull(accountId);

        final List<String> fields = Collections.singletonList(Fid.UPDATE.getFid());
        // For account id ABC the item is V2-M-MESSAGE_EVENT_HANDLER|QMS_ABC.
        final String item = String.format("V2-M-MESSAGE_EVENT_HANDLER|QMS_%s", accountId);
        return new LightstreamerSubscription(item, SubscriptionType.MERGE, UpdateRate.ONE, fields);
    }

    LightstreamerSubscription createConfirmSubscription(@NonNull String accountId) {
        Validate.notNull(accountId);

        final List<String> fields = Collections.singletonList("CONFIRMS");
        final String item = String.format("V2-M-MESSAGE_EVENT_HANDLER|ERS_%s", accountId);
        return new LightstreamerSubscription(item, SubscriptionType.MERGE, UpdateRate.ONE, fields);
    }

}
