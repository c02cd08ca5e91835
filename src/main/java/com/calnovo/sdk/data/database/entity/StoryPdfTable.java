/*
 * Maps one story-to-page link onto a row of the story_pdf table, so a story spread over several
 * pages has one row per page. ORMLite loads both ends in full when a link is read.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Link between a story and a PDF page it appears on.
 */
@DatabaseTable(tableName = StoryPdfTable.TABLE_NAME)
public class StoryPdfTable extends BaseEntity {

  public static final String TABLE_NAME = "story_pdf";

  public static final String FIELD_ID = "id";
  public static final String FIELD_STORY = "story_id";
  public static final String FIELD_PAGE = "page_id";

  @DatabaseField(columnName = FIELD_ID, generatedId = true)
  private Integer id;

  /**
   * foreignAutoRefresh makes ORMLite query the whole story row on load, so the title and other
   * columns are set, not just the id.
   */
  @DatabaseField(columnName = FIELD_STORY, foreign = true, foreignAutoRefresh = true)
  private StoriesTable story;

  /**
   * Refreshed the same way, so the page's url and folio number are available without a second
   * query.
   */
  @DatabaseField(columnName = FIELD_PAGE, foreign = true, foreignAutoRefresh = true)
  private PdfTable page;

  public StoryPdfTable() {}

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public StoriesTable getStory() {
    return story;
  }

  public void setStory(StoriesTable story) {
    this.story = story;
  }

  public PdfTable getPage() {
    return page;
  }

  public void setPage(PdfTable page) {
    this.page = page;
  }
}
