/*
 * Creates a new, argument-less CategoriesFragment.
 */
package com.calnovo.baseapplication.categories

fun newInstanceOfCategoriesFragment(): CategoriesFragment = CategoriesFragment()
