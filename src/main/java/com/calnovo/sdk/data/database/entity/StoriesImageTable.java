/*
 * Maps one image of a story onto a row of the stories_image table, tying the image URL and a path
 * to the story row by foreign key. The row's own id is generated by the database on insert.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Row of an image of a story, by the URL the story names it with.
 */
@DatabaseTable(tableName = StoriesImageTable.TABLE_NAME)
public class StoriesImageTable extends BaseEntity {

  public static final String TABLE_NAME = "stories_image";

  public static final String FIELD_ID = "id";
  public static final String FIELD_STORY = "story_id";
  /**
   * Unlike the snake-case column names elsewhere, this column is named imageUrl, so queries should
   * use this constant rather than a typed-out name.
   */
  public static final String FIELD_IMAGE_URL = "imageUrl";
  public static final String FIELD_PATH = "path";

  @DatabaseField(columnName = FIELD_ID, generatedId = true)
  private Integer id;

  /**
   * Holds the story's generated id, not its storyId; a loaded image's story has only that id set
   * until it is refreshed.
   */
  @DatabaseField(columnName = FIELD_STORY, foreign = true)
  private StoriesTable story;

  @DatabaseField(columnName = FIELD_IMAGE_URL, dataType = DataType.STRING)
  private String imageUrl;

  @DatabaseField(columnName = FIELD_PATH, dataType = DataType.STRING)
  private String path;

  public StoriesImageTable() {}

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

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }
}
