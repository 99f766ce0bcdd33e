/*
 * TocMapper takes no dependencies, so the factory holds no state, and create() simply returns a
 * new factory each time.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc.mapper;

import javax.inject.Provider;

/**
 * Provider that builds a new TocMapper on every get().
 */
public final class TocMapper_Factory implements Provider<TocMapper> {

    public static TocMapper_Factory create() {
        return new TocMapper_Factory();
    }

    @Override
    public TocMapper get() {
        return new TocMapper();
    }
}
