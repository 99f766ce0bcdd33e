/*
 * Holds no state: create() and newInstance() are static, and get() delegates to newInstance(), so
 * every injection point receives its own TocMapper.
 */
package com.calnovo.sdk.data.database.mapper;

import javax.inject.Provider;

/**
 * Provider that builds a new TocMapper on every get().
 */
public final class TocMapper_Factory implements Provider<TocMapper> {

    public static TocMapper_Factory create() {
        return new TocMapper_Factory();
    }

    public static TocMapper newInstance() {
        return new TocMapper();
    }

    @Override
    public TocMapper get() {
        return newInstance();
    }
}
