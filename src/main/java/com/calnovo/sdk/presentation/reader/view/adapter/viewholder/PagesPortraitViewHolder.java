/*
 * Holds the views of a single-page portrait thumbnail cell and binds one page into it. The page
 * content is loaded by the base class, the thumbnail container is sized to the target height, and
 * the folio number is shown.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;
import com.calnovo.sdk.domain.model.ThumbnailItem;

public class PagesPortraitViewHolder extends PagesBaseViewHolder {

    public ImageView ivThumbnail;
    public CardView thumbNailContainer;
    public ConstraintLayout pagesPortraitContainer;
    public ConstraintLayout pageThumbnailContainer;

    public PagesPortraitViewHolder(View itemView) {
        super(itemView);
        setTvFolioNumber((TextView) itemView.findViewById(R.id.tv_folio_number));
        // The portrait layout reuses the iv_thumbnail_left id for its only image.
        ivThumbnail = itemView.findViewById(R.id.iv_thumbnail_left);
        thumbNailContainer = itemView.findViewById(R.id.thumbnail_overview_cont);
        pagesPortraitContainer = itemView.findViewById(R.id.pages_portrait_container);
        pageThumbnailContainer = itemView.findViewById(R.id.page_thumbnail_container);
    }

    /**
     * Unlike the landscape holder, this takes the context as a parameter instead of reading it
     * from itemView.
     */
    public void bind(final Context context, final ThumbnailItem thumbnailItem, final int targetHeight) {
        bindContentPage(context, ivThumbnail, thumbnailItem);
        setImageSizePortrait(context, targetHeight, pageThumbnailContainer, ivThumbnail);
        getTvFolioNumber().setText(thumbnailItem.getFolioNumber());
    }
}
