/*
 * Keeps attribute resource ids as compile-time int constants. The compiler copies them into every
 * class that reads them, so a changed value reaches only code compiled afterwards.
 */
package app.resources6;

/**
 * Contains reference ids to resource attributes
 */
public final class AttrResourceIds {

	public static final int font = 2130969031;
	public static final int fontProviderAuthority = 2130969033;
	public static final int fontProviderCerts = 2130969034;
	public static final int fontProviderFetchStrategy = 2130969035;
	public static final int fontProviderFetchTimeout = 2130969036;
	public static final int fontProviderPackage = 2130969037;
	public static final int fontProviderQuery = 2130969038;
	public static final int fontProviderSystemFontFamily = 2130969039;
	public static final int fontStyle = 2130969040;
	public static final int fontVariationSettings = 2130969041;
	public static final int fontWeight = 2130969042;
	public static final int queryPatterns = 2130969387;
	public static final int shortcutMatchRequired = 2130969437;
	public static final int ttcIndex = 2130969664;

	 /**
	  * Declaration order has no effect: these two are listed after the font group, although
	  * alpha's value is lower than every font constant.
	  */
	 public static final int alpha = 2130968622;
	 public static final int lStar = 2130969138;

	 public static final int nestedScrollViewStyle = 2130969323;

 }
