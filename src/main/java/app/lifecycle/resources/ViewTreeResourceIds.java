/*
 * Holds one Android resource id as a compile-time integer constant.
 */
package app.lifecycle.resources;

public final class ViewTreeResourceIds {
    public static final int view_tree_view_model_store_owner = 2131428778;
}
