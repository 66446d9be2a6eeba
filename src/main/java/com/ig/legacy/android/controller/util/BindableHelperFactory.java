package com.ig.legacy.android.controller.util;

import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.dataprovider.RequestHolder;
import com.ig.legacy.android.dataprovider.RequestValueExtractor;
import com.ig.legacy.android.dataprovider.UpdatableNotifier;

/**
 * Fabina na trvorenie {@link BindableHelper} s connectnutym mapperom, notifier a extractorom.
 * BindableHelper zabezpeci unbinding a binding fieldov z map po jednom.
 *
 */
public class BindableHelperFactory {

    /**
     * Every helper from one factory shares this mapper, notifier and holder, so bindings made
     * through any of them see the same state.
     */
    private final UpdatableFieldMapper fieldMapper;
    private final UpdatableNotifier notifier;
    private final RequestHolder<Void> requestHolder;

    /**
     * vytvori potrebne komponenty
     */
    public BindableHelperFactory() {
        fieldMapper = new UpdatableFieldMapper();
        notifier = new UpdatableNotifier(fieldMapper);
        // The holder starts with a null request. Its values reach bound fields through the shared
        // notifier.
        requestHolder = new RequestHolder<Void>(null, notifier);
    }

    /**
     * vygeneruje novu instanciu {@link BindableHelper}
     */
    public BindableHelper createHelper() {
        // Each call creates a new extractor, but all extractors read the same shared holder.
        RequestValueExtractor extractor = new RequestValueExtractor(requestHolder);
        return new BindableHelper(fieldMapper, notifier, extractor);
    }

    public RequestHolder<Void> getHolder() {
        return requestHolder;
    }

}
