/*
 * Acts as the tool manager of a PDFTron PDFViewCtrl and turns a few touch events into
 * PdfControlListener callbacks. onDown stores the touch's y position, and onUp compares it with
 * the release to detect a quick upward swipe. onSingleTapConfirmed saves the annotation under the
 * tap. onPostSingleTapConfirmed then sends that annotation out as a mail link, a web link or an
 * in-document jump, or as a plain page click. Scale events go to the listener, and most other
 * hooks do nothing and return false, leaving those events to the view.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.PointerIcon;

import com.pdftron.common.PDFNetException;
import com.pdftron.pdf.Action;
import com.pdftron.pdf.ActionParameter;
import com.pdftron.pdf.Annot;
import com.pdftron.pdf.CurvePainter;
import com.pdftron.pdf.PDFViewCtrl;
import com.pdftron.pdf.annots.Link;
import com.pdftron.sdf.Obj;
import com.calnovo.sdk.presentation.utils.StringUtils;

/**
 * Pdf gesture interactions manager
 */
class PdfGestureToolManager implements PDFViewCtrl.ToolManager {

  /**
   * Used as a lower bound: a release must move more than 70 px up or down to count as a swipe.
   */
  private static final float MAX_DIS_SWIPE_Y = 70f;
  /**
   * A vertical move beyond 350 px is never treated as a swipe, and onUp returns false before
   * resetting downY.
   */
  private static final float MIN_DIS_SWIPE_UP_DOWN = 350f;
  /**
   * The gesture must finish less than 500 ms after its down event.
   */
  private static final long EVENT_TIME_OUT = 500L;

  private PDFViewCtrl mPdfViewCtrl;
  private PdfControlListener mListener;
  /**
   * Set by onSingleTapConfirmed and read by onPostSingleTapConfirmed, so the first call must come
   * before the second.
   */
  private Annot annot = null;
  /**
   * Zero means no down is pending. A down exactly at y = 0 is therefore never checked as a swipe.
   */
  private float downY = 0;

  PdfGestureToolManager(PDFViewCtrl mPdfViewCtrl, PdfControlListener listener) {
    this.mPdfViewCtrl = mPdfViewCtrl;
    mListener = listener;
  }

  @Override
  public boolean onUp(MotionEvent motionEvent, PDFViewCtrl.PriorEventMode priorEventMode) {
    if (downY > 0) {

      // Example: a down at y 800 and an up at y 650 within 300 ms gives a delta of 150. That is
      // above 70 and not above 350, so it is a swipe. Because 800 > 650 it moves upward, so
      // onSwipeUp fires and onUp returns true.
      float deltaY = Math.abs(downY - motionEvent.getY());

      if (deltaY > MIN_DIS_SWIPE_UP_DOWN) {
        return false;
      }

      boolean isSwipe = (((motionEvent.getEventTime() - motionEvent.getDownTime()) < EVENT_TIME_OUT) && (deltaY > MAX_DIS_SWIPE_Y));
      if (isSwipe) {
        // A fast downward move still returns true but sends no callback.
        if (downY > motionEvent.getY()) {
          if (mListener != null) {
            mListener.onSwipeUp();
          }
        }
      }

      // Reset so a later up without a new down is ignored.
      downY = 0;
      return isSwipe;
    }

    return false;
  }

  @Override
  public boolean onDrawEdgeEffects(Canvas canvas, int dx, int dy) {
    return false;
  }

  @Override
  public void onReleaseEdgeEffects() {

  }

  @Override
  public void onPullEdgeEffects(int offset, float diff) {

  }

  @Override
  public void onPageTurning(int current_page, int max_page) {

  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
    if (mPdfViewCtrl == null) return false;
    // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel.
    int x = (int) (motionEvent.getX() + 0.5);
    int y = (int) (motionEvent.getY() + 0.5);

    // Null when no annotation lies under the tap. In that case onPostSingleTapConfirmed reports a
    // page click.
    annot = mPdfViewCtrl.getAnnotationAt(x, y);

    return false;
  }

  @Override
  public void onPostSingleTapConfirmed() {
    if (mListener == null) return;
    try {
      if (annot == null) {
        mListener.onPageClicked();
        return;
      }
      // Non-link annotations, and links without an action, go on to the page click at the end of
      // the method.
      if (annot.getType() == Annot.e_Link) {
        Link link = new Link(annot);
        Action action = link.getAction();

        if (action != null) {
          switch (action.getType()) {
            case Action.e_URI: {
              Obj dict = action.getSDFObj();
              if (dict != null) {
                Obj uri = dict.findObj("URI");
                if (uri != null) {
                  String url = uri.getAsPDFText();
                  if (url != null) {
                    if (url.startsWith("mailto:")) {
                      // replace removes every occurrence of the prefix, and only the address part
                      // goes to the listener.
                      mListener.onMailToLinkClicked(url.replace("mailto:", ""));
                      return;
                    }
                    if (!StringUtils.isAbsoluteUrl(url)) {
                      // A URL that StringUtils.isAbsoluteUrl rejects is given an https scheme
                      // before it is passed on.
                      url = "https://" + url;
                    }
                    mListener.onHyperLinkClicked(url);
                    return;
                  }
                }
              }
              // A URI action without a readable URI falls through to a page click.
              break;
            }
            case Action.e_GoTo: {
              if (mPdfViewCtrl != null) {
                // An in-document jump is run by the view itself, and the listener gets no callback
                // for it.
                mPdfViewCtrl.executeAction(new ActionParameter(action, annot));
                return;
              }
              break;
            }
          }
        }
      }
    } catch (PDFNetException e) {
      // an unreadable link is treated as a plain page click
    }
    // Reached for any link that was not handled above and for any link that threw while being
    // read.
    mListener.onPageClicked();
  }

  @Override
  public boolean onDoubleTap(MotionEvent motionEvent) {
    return false;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent motionEvent) {
    return false;
  }

  @Override
  public void onDoubleTapEnd(MotionEvent motionEvent) {

  }

  @Override
  public boolean onFlingStop() {
    return false;
  }

  @Override
  public boolean onDown(MotionEvent motionEvent) {
    // Always returns false, so recording the y position does not consume the touch.
    downY = motionEvent.getY();
    return false;
  }

  @Override
  public boolean onLongPress(MotionEvent motionEvent) {
    return false;
  }

  @Override
  public boolean onScaleBegin(float v, float v1) {
    return false;
  }

  @Override
  public boolean onScale(float v, float v1) {
    if (mListener != null) {
      // Both floats are passed on as the focus point, and the scale factor is always sent as 0.
      mListener.onScale(v, v1, 0);
    }
    return false;
  }

  @Override
  public boolean onScaleEnd(float v, float v1) {
    mListener.onScaleEnd();
    return false;
  }

  @Override
  public boolean onMove(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
    return false;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  @Override
  public void onDraw(Canvas canvas, Matrix matrix) {

  }

  @Override
  public void onPause() {

  }

  @Override
  public void onResume() {

  }

  @Override
  public void onScrollChanged(int i, int i1, int i2, int i3) {

  }

  @Override
  public void onLayout(boolean b, int i, int i1, int i2, int i3) {

  }

  @Override
  public void onClose() {

  }

  @Override
  public void onDestroy() {

  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {

  }

  @Override
  public void onSetDoc() {

  }

  @Override
  public void onControlReady() {

  }

  @Override
  public boolean onShowPress(MotionEvent motionEvent) {
    return false;
  }

  @Override
  public boolean isCreatingAnnotation() {
    return false;
  }

  @Override
  public boolean onPointerDown(MotionEvent motionEvent) {
    return false;
  }

  @Override
  public void onDocumentDownloadEvent(PDFViewCtrl.DownloadState downloadState, int i, int i1, int i2, String s) {

  }

  @Override
  public void onRenderingFinished() {

  }

  @Override
  public void onDoubleTapZoomAnimationBegin() {

  }

  @Override
  public void onDoubleTapZoomAnimationEnd() {

  }

  @Override
  public boolean onKeyUp(int i, KeyEvent keyEvent) {
    return false;
  }

  @Override
  public void onCustomEvent(Object o) {

  }

  @Override
  public boolean onGenericMotionEvent(MotionEvent motionEvent) {
    return false;
  }

  @Override
  public void onChangePointerIcon(PointerIcon pointerIcon) {

  }

  @Override
  public void onAnnotPainterUpdated(int i, long l, CurvePainter curvePainter) {

  }
}
