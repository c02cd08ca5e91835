// Stand-in for PDFTron's PDFViewCtrl (the SDK is not served here): a plain ViewGroup that renders
// nothing. It keeps the document and the current page and tells its PageChangeListeners when the
// page changes; the display settings are accepted and not used.
package com.pdftron.pdf;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.ViewGroup;

import com.pdftron.common.PDFNetException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PDFViewCtrl extends ViewGroup {
  public enum PageChangeState { BEGIN, ONGOING, END }

  public enum ZoomLimitMode { RELATIVE }

  public enum PagePresentationMode { SINGLE, FACING_COVER }

  public enum PageViewMode { FIT_WIDTH, FIT_HEIGHT }

  public enum PriorEventMode { }

  public enum DownloadState { }

  public interface PageChangeListener {
    void onPageChange(int oldPage, int currentPage, PageChangeState state);
  }

  public interface DocumentLoadListener {
    void onDocumentLoaded();
  }

  /** The gesture and drawing callbacks of the control; this stand-in calls none of them. */
  public interface ToolManager {
    boolean onSingleTapConfirmed(MotionEvent e);

    void onPostSingleTapConfirmed();

    boolean onSingleTapUp(MotionEvent e);

    boolean onShowPress(MotionEvent e);

    boolean onDown(MotionEvent e);

    boolean onUp(MotionEvent e, PriorEventMode priorEventMode);

    boolean onMove(MotionEvent e1, MotionEvent e2, float x, float y);

    boolean onLongPress(MotionEvent e);

    boolean onDoubleTap(MotionEvent e);

    boolean onDoubleTapEvent(MotionEvent e);

    void onDoubleTapEnd(MotionEvent e);

    void onDoubleTapZoomAnimationBegin();

    void onDoubleTapZoomAnimationEnd();

    boolean onScaleBegin(float x, float y);

    boolean onScale(float x, float y);

    boolean onScaleEnd(float x, float y);

    boolean onFlingStop();

    boolean onPointerDown(MotionEvent e);

    boolean onGenericMotionEvent(MotionEvent e);

    boolean onKeyUp(int keyCode, KeyEvent event);

    void onLayout(boolean changed, int l, int t, int r, int b);

    void onDraw(Canvas canvas, Matrix matrix);

    void onPullEdgeEffects(int whichEdge, float deltaDistance);

    void onReleaseEdgeEffects();

    boolean onDrawEdgeEffects(Canvas canvas, int width, int verticalOffset);

    void onScrollChanged(int l, int t, int oldl, int oldt);

    void onPageTurning(int oldPage, int newPage);

    void onRenderingFinished();

    void onAnnotPainterUpdated(int painterType, long curveId, CurvePainter painter);

    void onChangePointerIcon(PointerIcon pointerIcon);

    boolean isCreatingAnnotation();

    void onSetDoc();

    void onControlReady();

    void onClose();

    void onDestroy();

    void onPause();

    void onResume();

    void onConfigurationChanged(Configuration configuration);

    void onDocumentDownloadEvent(DownloadState state, int pageNum, int fileSize, int downloaded,
        String message);

    void onCustomEvent(Object event);
  }

  private final List<PageChangeListener> pageChangeListeners = new CopyOnWriteArrayList<>();
  private final List<DocumentLoadListener> documentLoadListeners = new CopyOnWriteArrayList<>();
  private PDFDoc doc;
  private int currentPage;
  private ToolManager toolManager;
  private PageViewMode pageViewMode = PageViewMode.FIT_WIDTH;
  private long renderedContentCacheSize;
  private boolean caching;
  private boolean highlightFields;
  private boolean drawAnnotations = true;

  public PDFViewCtrl(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PDFViewCtrl(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Lays out nothing here, where PDFTron's control places its rendered pages in the view.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
  }

  public PDFDoc getDoc() {
    return doc;
  }

  /** Shows the document from its first page and tells the DocumentLoadListeners. */
  public void setDoc(PDFDoc doc) throws PDFNetException {
    this.doc = doc;
    currentPage = doc == null ? 0 : 1;
    if (doc != null) {
      for (DocumentLoadListener listener : documentLoadListeners) {
        listener.onDocumentLoaded();
      }
    }
  }

  public int getPageCount() {
    return doc == null ? 0 : doc.getPageCount();
  }

  public int getCurrentPage() {
    return currentPage;
  }

  /**
   * Moves to a 1-based page of the document, telling the PageChangeListeners BEGIN, ONGOING and END.
   * False for a page the document does not have.
   */
  public boolean setCurrentPage(int page) {
    if (page < 1 || page > getPageCount()) {
      return false;
    }
    int oldPage = currentPage;
    if (page != oldPage) {
      currentPage = page;
      for (PageChangeState state : PageChangeState.values()) {
        for (PageChangeListener listener : pageChangeListeners) {
          listener.onPageChange(oldPage, page, state);
        }
      }
    }
    return true;
  }

  public void addPageChangeListener(PageChangeListener listener) {
    pageChangeListeners.add(listener);
  }

  public void removePageChangeListener(PageChangeListener listener) {
    pageChangeListeners.remove(listener);
  }

  public void addDocumentLoadListener(DocumentLoadListener listener) {
    documentLoadListeners.add(listener);
  }

  public ToolManager getToolManager() {
    return toolManager;
  }

  public void setToolManager(ToolManager toolManager) {
    this.toolManager = toolManager;
  }

  public long getRenderedContentCacheSize() {
    return renderedContentCacheSize;
  }

  public void setRenderedContentCacheSize(long sizeMb) {
    this.renderedContentCacheSize = sizeMb;
  }

  public boolean isCaching() {
    return caching;
  }

  public void setCaching(boolean caching) {
    this.caching = caching;
  }

  public boolean isHighlightFields() {
    return highlightFields;
  }

  public void setHighlightFields(boolean highlightFields) {
    this.highlightFields = highlightFields;
  }

  public boolean getDrawAnnotations() {
    return drawAnnotations;
  }

  public void setDrawAnnotations(boolean drawAnnotations) {
    this.drawAnnotations = drawAnnotations;
  }

  public PageViewMode getPageViewMode() {
    return pageViewMode;
  }

  public void setPageViewMode(PageViewMode pageViewMode) {
    this.pageViewMode = pageViewMode;
  }

  /**
   * Ignored here, where PDFTron's control switches between single pages and facing pages with a
   * cover.
   */
  public void setPagePresentationMode(PagePresentationMode mode) {
  }

  /**
   * Ignored here, where PDFTron's control bounds how far the user can zoom.
   */
  public void setZoomLimits(ZoomLimitMode mode, double minimum, double maximum) {
  }

  public void setPageSpacing(int horizontalColumn, int verticalColumn, int horizontalPad,
      int verticalPad) {
  }

  public void setProgressiveRendering(boolean progressive, int initialDelay, int interval) {
  }

  public void setClientBackgroundColor(int red, int green, int blue, boolean transparent) {
  }

  public void setRightToLeftLanguage(boolean rightToLeft) throws PDFNetException {
  }

  /** Always 1: the stand-in does not zoom. */
  public double getZoom() {
    return 1.0;
  }

  /** Always null: the stand-in finds no annotations. */
  public Annot getAnnotationAt(int x, int y) {
    return null;
  }

  /**
   * Does nothing here, where PDFTron's control runs the action, such as following a link.
   */
  public void executeAction(ActionParameter action) {
  }

  public void updatePageLayout() {
  }

  /**
   * Does nothing here, where PDFTron's control frees its rendered content cache.
   */
  public void purgeMemory() {
  }

  public void pause() {
  }

  public void resume() {
  }

  /**
   * Does nothing here, where PDFTron's control stops rendering and releases its resources.
   */
  public void destroy() {
  }
}
