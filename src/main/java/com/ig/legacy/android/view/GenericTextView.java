/*
 * Shows values of one type as text, either by handing each update to an optional Renderer, which
 * then works on the view itself, or, when no renderer is set, by converting the value with a
 * StringParser and setting the result. Subclasses fix the type by passing a parser through the
 * constructors, and both collaborators can be swapped later.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ig.legacy.android.model.parser.StringParser;
import com.ig.legacy.android.ui.framework.renderer.Renderer;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;

public class GenericTextView<UPDATABLE_TYPE> extends AppCompatTextView implements Updatable<UPDATABLE_TYPE> {

    private StringParser<UPDATABLE_TYPE> parser;

    private Renderer<UPDATABLE_TYPE> renderer;

    public GenericTextView(Context context, AttributeSet attrs, StringParser<UPDATABLE_TYPE> parser) {
        super(context, attrs);
        initParser(parser);
    }

    public GenericTextView(Context context, AttributeSet attrs, int defStyle, StringParser<UPDATABLE_TYPE> parser) {
        super(context, attrs, defStyle);
        initParser(parser);
    }

    public GenericTextView(Context context, StringParser<UPDATABLE_TYPE> parser) {
        super(context);
        initParser(parser);
    }

    /**
     * Protected and called from every constructor, so an override in a subclass runs during super
     * construction, before that subclass's own field initialisers.
     */
    protected void initParser(StringParser<UPDATABLE_TYPE> parser) {
        new ColorDrawable(0);
        this.parser = parser;
    }

    @Override
    public void update(UPDATABLE_TYPE value, DisplaySettings displaySettings) {
        // The renderer takes priority; the parser is used only when no renderer is set, so a
        // parser must be present whenever the renderer is null.
        if(renderer!=null) {
            renderer.render(this, value, displaySettings);
        }
        else {
            CharSequence text = parser.parse(value);
            setText(text);
        }
    }

    public void setParser(StringParser<UPDATABLE_TYPE> parser) {
        this.parser = parser;
    }

    public void setRenderer(Renderer<UPDATABLE_TYPE> renderer) {
        this.renderer = renderer;
    }
}
