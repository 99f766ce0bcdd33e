package com.calnovo.baseapplication.issues

/**
 * Storefront item holding a list of issue references
 */
abstract class IssueCollection : StorefrontItem() {
    /**
     * Mutable so the collection's issue references can be replaced after construction.
     */
    abstract var items: List<IssueReference>
}
