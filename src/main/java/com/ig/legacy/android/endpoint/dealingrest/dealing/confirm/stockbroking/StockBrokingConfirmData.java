/*
 * Top-level payload returned by both PollingApi calls: a category naming the kind of confirm, and
 * the Content holding its details.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

import java.io.Serializable;

public class StockBrokingConfirmData implements Serializable {

    private CategoryType category;
    private Content content;

    public CategoryType getCategory() {
        return category;
    }

    public Content getContent() {
        return content;
    }

    public void setCategory(CategoryType category) {
        this.category = category;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * With Jackson defaults, a category outside these five names fails deserialization.
     */
    public enum CategoryType{
        EXCHANGE, EXCHANGE_REJECTED, QUOTE, QUOTE_REJECTED, EDIT
    }

}
