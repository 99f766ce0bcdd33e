/*
 * Lists the callbacks a PDF view sends to its host: page changes and downloads, content loading,
 * taps, scaling, upward swipes, and clicked mail or web links.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

/**
 * Pdf control listener
 */
public interface PdfControlListener {
  void onPageChanged(int pNum);
  void onPageDownloaded(int pNum);
  void onSomeContentLoaded();
  void onBeginPageChange();
  void onPageClicked();
  void onScale(float focusX, float focusY, double scaleFactor);
  void onScaleEnd();
  void onSwipeUp();
  void onMailToLinkClicked(String mail);
  void onHyperLinkClicked(String uri);
}
