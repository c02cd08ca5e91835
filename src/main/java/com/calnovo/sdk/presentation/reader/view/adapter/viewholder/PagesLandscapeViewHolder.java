/*
 * Binds one or two page thumbnails into a landscape spread row. Each bind method loads page
 * content into the sides it fills, using the base class's bindContentPage. Single-page binds
 * whiten the other side. Every bind sizes the pair to the target height through
 * setImageSizeLandscape and then sets the folio label.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;
import com.calnovo.sdk.domain.model.ThumbnailItem;

public class PagesLandscapeViewHolder extends PagesBaseViewHolder {

    public ImageView ivThumbnailLeft;
    public ImageView ivThumbnailRight;
    public ConstraintLayout llThumbNailsCont;

    public PagesLandscapeViewHolder(View itemView) {
        super(itemView);
        setTvFolioNumber((TextView) itemView.findViewById(R.id.tv_folio_number));
        ivThumbnailLeft = itemView.findViewById(R.id.iv_thumbnail_left);
        ivThumbnailRight = itemView.findViewById(R.id.iv_thumbnail_right);
        llThumbNailsCont = itemView.findViewById(R.id.ll_landsc_thumbnails_cont);
    }

    private void bindBlankPage(ImageView view) {
        // Clearing the drawable stops a recycled row from still showing an image from an earlier
        // binding. The white background makes the empty slot look like a blank page.
        view.setImageDrawable(null);
        view.setBackgroundColor(Color.WHITE);
    }

    public void bindLeftPage(final ThumbnailItem thumbnailItem, final int targetHeight) {
        final Context context = itemView.getContext();

        // A lone left page sits beside an empty white right slot.
        bindBlankPage(ivThumbnailRight);
        bindContentPage(context, ivThumbnailLeft, thumbnailItem);
        setImageSizeLandscape(context, targetHeight, llThumbNailsCont, ivThumbnailLeft, ivThumbnailRight);
        getTvFolioNumber().setText(thumbnailItem.getFolioNumber());
    }

    /**
     * Mirror of bindLeftPage: the left slot is blanked and the page goes on the right.
     */
    public void bindRightPage(final ThumbnailItem thumbnailItem, final int targetHeight) {
        final Context context = itemView.getContext();
        bindBlankPage(ivThumbnailLeft);
        bindContentPage(context, ivThumbnailRight, thumbnailItem);
        setImageSizeLandscape(context, targetHeight, llThumbNailsCont, ivThumbnailLeft, ivThumbnailRight);
        getTvFolioNumber().setText(thumbnailItem.getFolioNumber());
    }

    public void bindTwoPages(final ThumbnailItem leftThumbnailItem,
                             final ThumbnailItem rightThumbnailItem,
                             final int targetHeight) {
        final Context context = itemView.getContext();

        // Neither slot is blanked here because both receive page content.
        bindContentPage(context, ivThumbnailLeft, leftThumbnailItem);
        bindContentPage(context, ivThumbnailRight, rightThumbnailItem);
        setImageSizeLandscape(context, targetHeight, llThumbNailsCont, ivThumbnailLeft, ivThumbnailRight);
        // The label is a formatted string resource, with the left folio number as the first
        // argument and the right one as the second.
        getTvFolioNumber().setText(context.getString(R.string.zsdk_overview_folios_two_pages,
                leftThumbnailItem.getFolioNumber(), rightThumbnailItem.getFolioNumber()));
    }
}
