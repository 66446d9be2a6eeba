/*
 * Packs many subscriptions into fewer merged ones, grouped by the text before the first '|' of
 * each subscription string. Members of a group are joined with spaces, and their schemas and
 * streamables are appended in input order. This keeps dispatchUpdate's item index pointing at the
 * matching streamable and schema. Each merged subscription holds at most 250 members and takes its
 * type and update frequency from its first member.
 */
package com.ig.legacy.android.endpoint.lightstreamer;

import com.ig.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Merges multiple Lightstreamer subscriptions whose subscription strings share
 * the same prefix up to the first '|' into combined subscriptions, each taking
 * the subscription type and update frequency of its first member.
 */
public final class LightstreamerSubscriptionMerger {
    public LightstreamerSubscriptionMerger() {
    }


    public List<LightstreamerSubscription> merge(List<LightstreamerSubscription> subscriptions) {
        // Null or empty input yields null rather than an empty list, so callers must handle a null
        // result.
        if (subscriptions == null || subscriptions.isEmpty()) {
            return null;
        }
        List<LightstreamerSubscription> result = new ArrayList<LightstreamerSubscription>();
        Map<String, MergedLightstreamerSubscription> mergedMap =
                new HashMap<String, MergedLightstreamerSubscription>();

        for (LightstreamerSubscription sub : subscriptions) {
            mergeInto(sub, result, mergedMap);
        }

        // Groups that filled up were already added in the order they filled; the still-open groups
        // follow in HashMap order, which need not match the input order.
        result.addAll(mergedMap.values());

        return result;
    }

    private void mergeInto(
            LightstreamerSubscription subscription,
            List<LightstreamerSubscription> result,
            Map<String, MergedLightstreamerSubscription> mergedMap) {
        String mergeKey = getMergeKey(subscription.getSubscriptionString());
        MergedLightstreamerSubscription mergedSub = null;

        if (mergedMap.containsKey(mergeKey)) {
            mergedSub = mergedMap.get(mergeKey);

            // A full merged subscription is handed out and a new one is started
            if (mergedSub.getMergedSubscriptionCount() >= 250) {
                result.add(mergedSub);
                mergedMap.remove(mergeKey);
                mergedSub = null;
            }
        }
        if (mergedSub == null) {
            mergedSub =
                    new MergedLightstreamerSubscription(
                            subscription.getSubscriptionType(),
                            subscription.getUpdateFrequency());
            mergedMap.put(mergeKey, mergedSub);
        }
        // Example: merging 'A|1' and then 'A|2' gives the key 'A' and the string 'A|1 A|2'. The
        // first member finds the string empty and takes its own string unchanged.
        mergedSub.setSubscriptionString(StringUtils.isEmpty(mergedSub.getSubscriptionString())
                        ? subscription.getSubscriptionString() :
                        mergedSub.getSubscriptionString() + ' ' + subscription.getSubscriptionString()
        );
        mergedSub.getSchemas().addAll(subscription.getSchemas());
        mergedSub.getStreamables().addAll(subscription.getStreamables());
        mergedSub.incrementMergedCount();
    }

    private String getMergeKey(String subscriptionString) {
        int index = subscriptionString.indexOf('|');
        // A string without '|' gives an indexOf of -1, and substring(0, -1) then throws
        // StringIndexOutOfBoundsException, so every subscription string must contain '|'.
        return subscriptionString.substring(0, index);
    }
}
