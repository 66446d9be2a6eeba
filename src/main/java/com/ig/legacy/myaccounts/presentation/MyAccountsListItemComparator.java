/*
 * Orders accounts by a number computed from their product code, lower first.
 * AccountItemPriorityProvider takes the value of the first priority entry whose key occurs in the
 * code, or 500 when none does, and adds the weight of every weight entry whose key occurs in it.
 * compare subtracts the two totals.
 */
package com.ig.legacy.myaccounts.presentation;

import com.ig.legacy.myaccounts.model.AccountDetailsInfo;
import com.ig.legacy.utils.Pair;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class MyAccountsListItemComparator implements Comparator<AccountDetailsInfo> {

    private final AccountItemPriorityProvider priorityProvider;

    @Inject
    MyAccountsListItemComparator(AccountItemPriorityProvider priorityProvider) {
        this.priorityProvider = priorityProvider;
    }

    @Override
    public int compare(AccountDetailsInfo lhs, AccountDetailsInfo rhs) {
        // Example: "SB" scores 100 + 1 = 101 and "CFD" scores 100 + 2 = 102, so compare returns -1
        // and SB sorts first; totals never exceed 500 + 63 = 563, so the subtraction cannot
        // overflow.
        return priorityProvider.totalPriority(lhs.getAccountDetails().getProductCode()) -
                priorityProvider.totalPriority(rhs.getAccountDetails().getProductCode());
    }

    static class AccountItemPriorityProvider {

        private final static int MIN_PRIORITY = 0;
        private final static int MAX_PRIORITY = 500;

        private final List<Pair<String, Integer>> priorities;
        private final List<Pair<String, Integer>> weights;

        @Inject
        AccountItemPriorityProvider() {
            // Checked in list order and the first substring match wins, so order matters; SB and
            // CFD share 100 and rely on the weights to separate them.
            priorities = Arrays.asList(new Pair<>("SB", 100 ),
                    new Pair<>("CFD", 100),
                    new Pair<>("ISA", 200),
                    new Pair<>("STK", 300),
                    new Pair<>("SIPP", 400));
            // Unlike priorities, every key found in the code adds its weight, so a code containing
            // both "IG" and "CFD" gets 10 + 2 = 12 on top of its base.
            weights = Arrays.asList(new Pair<>("IG", 10),
                    new Pair<>("MT", 20),
                    new Pair<>("INV", 30),
                    new Pair<>("SB", 1),
                    new Pair<>("CFD", 2));
        }

        // First matching product group decides the base priority.
        private int matchPriority(String productCode) {
            // Calls contains on the code, so the code must be non-null.
            for (int i = 0; i < priorities.size(); i++) {
                final Pair<String, Integer> pair = priorities.get(i);
                if (productCode.contains(pair.getKey())) {
                    return pair.getValue();
                }
            }
            // A code matching no key, such as "XYZ", scores 500 + 0 and sorts after every known
            // group.
            return MAX_PRIORITY;
        }

        // Every matching code adds its weight to break ties within a group.
        private int sumWeights(String productCode) {
            int weight = MIN_PRIORITY;
            for (int i = 0; i < weights.size(); i++) {
                final Pair<String, Integer> pair = weights.get(i);
                if (productCode.contains(pair.getKey())) {
                    weight += pair.getValue();
                }
            }
            return weight;
        }

        int totalPriority(String productCode) {
            return matchPriority(productCode) + sumWeights(productCode);
        }
    }
}
