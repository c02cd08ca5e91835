/*
 * ORMLite maps one row per file to fetch for an issue. A row carries its owning publication and
 * issue ids, story id, page number and ad id columns, the source url, the target path and a
 * completed flag. The ids are plain ints, not foreign fields, so nothing links these rows to their
 * issue or deletes them with it.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One file of an issue download: where it comes from, where it goes and whether it is done. Type 0 is a PDF page, 1 a page thumbnail, 2 a story file, 3 an ad.
 */
@DatabaseTable(tableName = DownloadMetadataTable.TABLE_NAME)
public class DownloadMetadataTable extends BaseEntity {

  public static final String TABLE_NAME = "download_metadata";

  public static final String FIELD_ID = "id";
  public static final String FIELD_PUBLICATION_ID = "publication_id";
  public static final String FIELD_ISSUE_ID = "issue_id";
  public static final String FIELD_STORY_ID = "story_id";
  public static final String FIELD_PAGE_NUMBER = "page_number";
  public static final String FIELD_AD_ID = "ad_id";
  public static final String FIELD_TYPE = "type";
  public static final String FIELD_COMPLETED = "completed";
  public static final String FIELD_URL = "url";
  public static final String FIELD_PATH = "path";

  /**
   * Null until create assigns a key.
   */
  @DatabaseField(columnName = FIELD_ID, generatedId = true)
  private Integer id;

  /**
   * These ids are primitive ints, so an unset one is saved as 0 rather than NULL, and a query
   * cannot tell an unset id from a real 0.
   */
  @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER)
  private int publicationId;

  @DatabaseField(columnName = FIELD_ISSUE_ID, dataType = DataType.INTEGER)
  private int issueId;

  @DatabaseField(columnName = FIELD_STORY_ID, dataType = DataType.INTEGER)
  private int storyId;

  @DatabaseField(columnName = FIELD_PAGE_NUMBER, dataType = DataType.INTEGER)
  private int pageNumber;

  @DatabaseField(columnName = FIELD_AD_ID, dataType = DataType.INTEGER)
  private int adId;

  /**
   * Also a primitive int: a row created without setType reads back as 0, the PDF-page type.
   */
  @DatabaseField(columnName = FIELD_TYPE, dataType = DataType.INTEGER)
  private int type;

  /**
   * False on a new row, so a file counts as pending until setCompleted(true) is saved.
   */
  @DatabaseField(columnName = FIELD_COMPLETED, dataType = DataType.BOOLEAN)
  private boolean completed;

  @DatabaseField(columnName = FIELD_URL, dataType = DataType.STRING)
  private String url;

  @DatabaseField(columnName = FIELD_PATH, dataType = DataType.STRING)
  private String path;

  public DownloadMetadataTable() {}

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public int getPublicationId() {
    return publicationId;
  }

  public void setPublicationId(int publicationId) {
    this.publicationId = publicationId;
  }

  public int getIssueId() {
    return issueId;
  }

  public void setIssueId(int issueId) {
    this.issueId = issueId;
  }

  public int getStoryId() {
    return storyId;
  }

  public void setStoryId(int storyId) {
    this.storyId = storyId;
  }

  public int getPageNumber() {
    return pageNumber;
  }

  public void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }

  public int getAdId() {
    return adId;
  }

  public void setAdId(int adId) {
    this.adId = adId;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  /**
   * Named getCompleted rather than isCompleted; ORMLite reads the field directly by default, so
   * the getter's name does not affect mapping.
   */
  public boolean getCompleted() {
    return completed;
  }

  public void setCompleted(boolean completed) {
    this.completed = completed;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }
}
