package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Row of an advertisement shown after a story; landscapeFile is the name of its image file in
 * the ads folder.
 */
@DatabaseTable(tableName = AdsTable.TABLE_NAME)
public class AdsTable extends BaseEntity {

  public static final String TABLE_NAME = "ads";

  public static final String FIELD_ID = "id";
  public static final String FIELD_AD_ID = "ad_id";
  public static final String FIELD_STORY = "story_id";
  public static final String FIELD_INDEX = "index";
  public static final String FIELD_URL = "url";
  public static final String FIELD_FOLIO = "folio";
  public static final String FIELD_LANDSCAPE_FILE = "landscape_file";

  @DatabaseField(columnName = FIELD_ID, generatedId = true)
  private Integer id;

  @DatabaseField(columnName = FIELD_AD_ID, dataType = DataType.INTEGER)
  private int adId;

  @DatabaseField(columnName = FIELD_STORY, foreign = true)
  private StoriesTable story;

  @DatabaseField(columnName = FIELD_INDEX, dataType = DataType.INTEGER)
  private int index;

  @DatabaseField(columnName = FIELD_URL, dataType = DataType.STRING)
  private String url;

  @DatabaseField(columnName = FIELD_FOLIO, dataType = DataType.STRING)
  private String folio;

  @DatabaseField(columnName = FIELD_LANDSCAPE_FILE, dataType = DataType.STRING)
  private String landscapeFile;

  public AdsTable() {}

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public int getAdId() {
    return adId;
  }

  public void setAdId(int adId) {
    this.adId = adId;
  }

  public StoriesTable getStory() {
    return story;
  }

  public void setStory(StoriesTable story) {
    this.story = story;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getFolio() {
    return folio;
  }

  public void setFolio(String folio) {
    this.folio = folio;
  }

  public String getLandscapeFile() {
    return landscapeFile;
  }

  public void setLandscapeFile(String landscapeFile) {
    this.landscapeFile = landscapeFile;
  }
}
