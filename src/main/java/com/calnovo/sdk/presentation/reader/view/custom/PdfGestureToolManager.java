/*
 * Gesture listener for a PDFViewCtrl that turns raw touch callbacks into reader events for a
 * PdfControlListener. A single tap records the annotation under the finger, and the later
 * post-confirm callback acts on it. In-document link jumps are run by the view, URI links go to
 * the listener as mail or web links, and anything else reports a plain page click. onDown and onUp
 * together detect a short, quick vertical swipe, and scale gestures are forwarded. Most other
 * callbacks do nothing and return false.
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

class PdfGestureToolManager implements PDFViewCtrl.ToolManager {

  private PDFViewCtrl mPdfViewCtrl;
  /**
   * Annotation found at the last confirmed single tap; it is read later by
   * onPostSingleTapConfirmed.
   */
  private Annot annot = null;
  /**
   * Y of the last press; 0 means no press is pending, and onUp resets it after a gesture it
   * judges.
   */
  private float downY = 0;
  private PdfControlListener mListener;

  PdfGestureToolManager(PDFViewCtrl pdfViewCtrl, PdfControlListener listener) {
    this.mPdfViewCtrl = pdfViewCtrl;
    this.mListener = listener;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    if (mPdfViewCtrl == null) {
      return false;
    }

    // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative coordinates,
    // e.g. 12.6 becomes 13.
    int x = (int) (e.getX() + 0.5);
    int y = (int) (e.getY() + 0.5);
    annot = mPdfViewCtrl.getAnnotationAt(x, y);

    return false;
  }

  @Override
  public void onLayout(boolean b, int i, int i1, int i2, int i3) {

  }

  @Override
  public void onDraw(Canvas canvas, Matrix matrix) {

  }

  @Override
  public void onPullEdgeEffects(int i, float v) {

  }

  @Override
  public void onReleaseEdgeEffects() {

  }

  @Override
  public boolean onDrawEdgeEffects(Canvas canvas, int i, int i1) {
    return false;
  }

  @Override
  public boolean isCreatingAnnotation() {
    return false;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    downY = e.getY();
    return false;
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {

  }

  @Override
  public boolean onLongPress(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onUp(MotionEvent e, PDFViewCtrl.PriorEventMode priorEventMode) {

    // A press at y 0 is treated the same as no press recorded.
    if (downY <= 0) {
      return false;
    }

    float diff = Math.abs(downY - e.getY());

    // Moves over 350 pixels are not treated as a swipe and return without clearing downY.
    if (diff > 350) {
      return false;
    }

    long time = e.getEventTime() - e.getDownTime();

    // Example: down at 400, up at 300 after 200 ms gives a diff of 100, so it counts. Only upward
    // motion calls onSwipeUp, but a quick downward move of the same size still returns true.
    if (time < 500 && diff > 70) {
      if (downY > e.getY() && mListener != null) {
        mListener.onSwipeUp();
      }

      downY = 0;
      return true;
    }

    downY = 0;
    return false;
  }

  @Override
  public void onPageTurning(int i, int i1) {

  }

  @Override
  public boolean onScale(float v, float v1) {
    if (mListener != null) {
      // The third argument is always 0 from this path.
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
  public void onPause() {

  }

  @Override
  public void onResume() {

  }

  @Override
  public void onRenderingFinished() {

  }

  @Override
  public void onSetDoc() {

  }

  @Override
  public void onPostSingleTapConfirmed() {
    if (mListener != null) {
      try {
        // Only link annotations are examined; any other tap falls through to onPageClicked.
        if (annot != null && annot.getType() == Annot.e_Link) {
          Link link = new Link(annot);
          Action action = link.getAction();
          if (action != null) {
            switch (action.getType()) {
              case Action.e_GoTo:
                if (mPdfViewCtrl != null) {
                  ActionParameter actionParameter = new ActionParameter(action, annot);
                  // An in-document jump is run by the view itself and returns early, so no page
                  // click is reported.
                  mPdfViewCtrl.executeAction(actionParameter);
                  return;
                }
                break;
              case Action.e_URI:
                Obj actionObj = action.getSDFObj();
                if (actionObj != null) {
                  Obj uri = actionObj.findObj("URI");
                  if (uri != null) {
                    String uriString = uri.getAsPDFText();
                    if (uriString != null) {

                      if (uriString.startsWith("mailto:")) {
                        // replace removes every occurrence, so mailto:name yields name.
                        uriString = uriString.replace("mailto:", "");
                        if (mListener != null) {
                          mListener.onMailToLinkClicked(uriString);
                        }
                      } else {

                        if (!StringUtils.isAbsoluteUrl(uriString)) {
                          uriString = "https://" + uriString;
                        }

                        if (mListener != null) {
                          mListener.onHyperLinkClicked(uriString);
                        }
                      }

                      return;
                    }
                  }
                }
                break;
            }
          }
        }
      } catch (PDFNetException ignored) {

      }

      // Reached when no link was handled, including after a PDFNetException while reading the
      // annotation or action.
      if (mListener != null) {
        mListener.onPageClicked();
      }
    }
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    return false;
  }

  @Override
  public void onDoubleTapEnd(MotionEvent e) {

  }

  @Override
  public void onDoubleTapZoomAnimationBegin() {

  }

  @Override
  public void onDoubleTapZoomAnimationEnd() {

  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public boolean onFlingStop() {
    return false;
  }

  @Override
  public boolean onGenericMotionEvent(MotionEvent motionEvent) {
    return false;
  }

  @Override
  public boolean onPointerDown(MotionEvent motionEvent) {
    return false;
  }

  @Override
  public boolean onScaleBegin(float v, float v1) {
    return false;
  }

  @Override
  public void onControlReady() {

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
  public void onDocumentDownloadEvent(PDFViewCtrl.DownloadState state, int pageNo, int filesize, int downloaded, String message) {

  }

  @Override
  public void onCustomEvent(Object o) {

  }

  @Override
  public void onAnnotPainterUpdated(int painterType, long curveId, CurvePainter painter) {

  }

  @Override
  public void onChangePointerIcon(PointerIcon pointerIcon) {

  }

  @Override
  public boolean onShowPress(MotionEvent motionEvent) {
    return false;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent motionEvent) {
    return false;
  }

  @Override
  public boolean onMove(MotionEvent e, MotionEvent e1, float v, float v1) {
    return false;
  }
}
