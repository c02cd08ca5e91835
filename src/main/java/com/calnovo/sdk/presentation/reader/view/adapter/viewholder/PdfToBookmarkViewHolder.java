/*
 * Looks up the views of a row holding a page number, a PDF page thumbnail and a bookmark icon
 * once, when the holder is created. Binding code then reaches them through public fields.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.sdk.R;

public class PdfToBookmarkViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView tvPageNum;
    public ImageView ivPdfThumbnailImage;
    public ImageView ivBookmark;

    public PdfToBookmarkViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        tvPageNum = itemView.findViewById(R.id.tv_page_num);
        ivPdfThumbnailImage = itemView.findViewById(R.id.iv_pdf_thumbnail);
        ivBookmark = itemView.findViewById(R.id.iv_bookmark);
    }
}
