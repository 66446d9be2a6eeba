/*
 * Base for parsers that produce text from Android string resources. It requires non-null Resources
 * at construction, gives subclasses a final getString lookup and leaves parse abstract.
 */
package com.ig.legacy.android.ui.framework.parser;

import android.content.res.Resources;

import com.ig.legacy.android.model.parser.StringParser;
import com.ig.utils.Validate;

public abstract class ResourceStringParser<T> implements StringParser<T> {

    protected final Resources resources;

    protected ResourceStringParser(Resources resources) {
        Validate.notNull(resources);
        this.resources = resources;
    }

    @Override
    public abstract String parse(T t);

    protected final String getString(int id) {
        return resources.getString(id);
    }
}
