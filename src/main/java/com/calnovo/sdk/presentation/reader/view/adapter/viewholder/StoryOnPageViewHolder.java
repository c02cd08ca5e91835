/*
 * Looks up a row's title, intro, page number, story image and bookmark icon views once, at
 * creation. The adapter can then set them through public fields.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.sdk.R;

public class StoryOnPageViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView tvTitle;
    public TextView tvIntro;
    public TextView tvPageNumber;
    public ImageView ivStoryImage;
    public ImageView ivBookmark;

    public StoryOnPageViewHolder(View itemView) {
        super(itemView);
        // rootView is the same object as itemView, exposed under another name.
        rootView = itemView;
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvIntro = itemView.findViewById(R.id.tv_intro);
        tvPageNumber = itemView.findViewById(R.id.tv_page_num);
        ivStoryImage = itemView.findViewById(R.id.iv_story_image);
        ivBookmark = itemView.findViewById(R.id.iv_bookmark);
    }
}
