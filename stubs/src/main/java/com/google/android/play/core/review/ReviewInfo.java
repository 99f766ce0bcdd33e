// Stand-in for Play Core's review info (not served here).
package com.google.android.play.core.review;

public class ReviewInfo {
}
