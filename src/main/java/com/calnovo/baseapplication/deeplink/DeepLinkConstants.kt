/*
 * Holds the constants the deep-link code shares: path strings that DeepLinkResolver compares with
 * a URI's path, query parameter names used both to read the URI and as keys in the argument maps,
 * and integer screen ids that each DeepLinkResponse carries. Paths are compared by exact string
 * equality, so each one must keep its leading slash and exact letter case.
 */
package com.calnovo.baseapplication.deeplink

object DeepLinkConstants {
    /**
     * Tags every error DeepLinkResolver logs. It is taken from the resolver class rather than this
     * object, so it reads "DeepLinkResolver".
     */
    internal val TAG: String = DeepLinkResolver::class.java.simpleName
    const val STOREFRONT_PATH = "/storefront"

    const val ABANDONED_CART_PATH = "/abandonedCart"

    const val ISSUE_PROFILE_PATH = "/issueProfile"

    const val SUBSCRIPTION_PAGE_PATH = "/subscriptionPage"

    const val PRODUCT_PAGE_PATH = "/productPage"

    /**
     * Differs from SIGN_UP_EMAIL_PATH only in letter case. "/signup" opens plain sign-up and
     * "/signUp" opens sign-up with a prefilled email, so changing either case swaps or breaks a
     * route.
     */
    const val SIGN_UP_PATH = "/signup"

    const val SIGN_UP_EMAIL_PATH = "/signUp"

    const val FH_SIGN_UP_PATH = "/fhSignUp"

    const val FH_SIGN_IN_PATH = "/FHsignin"

    const val CATEGORY_PATH = "/category"

    const val EXPLORE_PATH = "/explore"

    const val EXPLORE_FREE_PATH = "/explore/free"

    const val EXPLORE_TRENDING_PATH = "/explore/trending"

    const val EXPLORE_MOST_READ_PATH = "/explore/most_read"

    const val READER_PATH = "/reader"

    const val LIBRARY_PATH = "/library"

    const val ISSUE_LIST_PATH = "/issueList"

    const val CAMPAIGN_PATH = "/campaign"

    const val PREFERENCES_PATH = "/preferences"

    const val SEARCH_PATH = "/search"

    const val LATEST_NEWS_PATH = "/latestnews"

    const val QUERY_PARAM_KEY_EXPLORE_TAB = "explore_tab"

    const val QUERY_PARAM_KEY_ARTICLE_ID = "articleId"

    const val QUERY_PARAM_KEY_PAGE_INDEX = "pageIndex"

    const val QUERY_PARAM_KEY_ISSUE_ID = "issueId"

    const val QUERY_PARAM_KEY_PUBLICATION_ID = "publicationId"

    const val QUERY_PARAM_KEY_CATEGORY_ID = "categoryId"

    const val QUERY_PARAM_KEY_CATEGORY_NAME = "categoryName"

    const val QUERY_PARAM_KEY_LIST_TYPE = "listType"

    const val QUERY_PARAM_KEY_LIST_ID = "listId"

    const val QUERY_PARAM_KEY_LIST_TITLE = "listTitle"

    const val QUERY_PARAM_KEY_SORT_BY = "sort"

    const val QUERY_PARAM_KEY_CAMPAIGN_CODE = "code"

    const val QUERY_PARAM_KEY_PRODUCT_ID = "productId"

    const val QUERY_PARAM_KEY_EMAIL = "email"

    const val QUERY_PARAM_KEY_SOURCE_SCREEN = "sourceScreen"

    const val QUERY_PARAM_KEY_USER_ID = "userId"

    const val QUERY_PARAM_KEY_SEARCH = "keyword"

    /**
     * Screen ids are distinct values from 1 to 19 but are not declared in numeric order
     * (READER_ARTICLE is 18), so check all of them before adding a new one.
     */
    const val HOME = 1

    const val ISSUE_PROFILE = 2

    const val READER_ARTICLE = 18

    const val ISSUE_LIST = 3

    const val CATEGORY = 4

    const val LIBRARY = 5

    const val EXPLORE = 6

    const val EXPLORE_ARTICLE = 7

    const val PRODUCT_PAGE = 8

    const val SIGN_UP_EMAIL = 9

    const val READER = 10

    const val SIGN_UP = 11

    const val FH_SIGN_UP = 12

    const val CAMPAIGN_ISSUE_LIST = 13

    const val SUBSCRIPTION_PAGE = 14

    const val SEARCH = 15

    const val FH_SIGN_IN = 16

    const val PREFERENCES = 17

    const val LATEST_NEWS = 19

    const val AN_VALUE_OPEN_ISSUE_PROFILE_SOURCE_SCREEN_DEEP_LINK = "Deeplink"
}
